/*
 * Links one StickerView to the editor that holds it. Delete removes the view from the editor's
 * frame and from stickerViews. Edit keeps at most one sticker in edit mode by taking the previous
 * one out before it marks the new one. The activity comes from the dialog's mActivity, cast to
 * EditorActivity.
 */
package unnamed;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.TextDemo.StickerView;

/**
 * A text sticker's operations: delete takes it off the picture, edit makes it the one sticker in
 * edit mode.
 */
public class TextStickerOperationListener implements StickerView.OperationListener {
    public final EditorActivity activity;
    public final StickerView stickerView;

    public TextStickerOperationListener(EditorActivity.TextDailog textDailog, StickerView stickerView) {
        this.activity = (EditorActivity) textDailog.mActivity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        EditorActivity.getEditorFrame(this.activity).removeView(this.stickerView);
        // Both steps are needed: the first takes the sticker off screen, the second drops it from
        // the activity's list.
        this.activity.stickerViews.remove(this.stickerView);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // The old sticker must be turned off before the new one becomes current, since afterwards
        // currentEditSticker no longer points to it. The same sticker is skipped so it is not
        // switched off and on again.
        if (this.activity.currentEditSticker != null && this.activity.currentEditSticker != stickerView) {
            this.activity.currentEditSticker.setInEdit(false);
        }
        EditorActivity.setCurrentEditSticker(this.activity, stickerView).setInEdit(true);
    }
}
