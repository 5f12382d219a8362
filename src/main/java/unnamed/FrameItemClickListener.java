/*
 * One class serves two screens. The constructor that was used leaves exactly one of the two fields
 * non-null, and that field picks the branch in onItemClick. Both branches index the screen's own
 * list of asset paths with the tapped position, so each list must be in the same order as the
 * adapter that shows it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.ListAcctivity;

/**
 * A tap on a frame puts its asset into AppData.frameBitmap. From the grid it then opens the
 * editor; in the editor's strip it replaces the frame over the photo.
 */
public class FrameItemClickListener implements AdapterView.OnItemClickListener {
    public final ListAcctivity listActivity;
    public final EditorActivity editorActivity;

    public FrameItemClickListener(ListAcctivity listActivity) {
        this.listActivity = listActivity;
        this.editorActivity = null;
    }

    public FrameItemClickListener(EditorActivity editorActivity) {
        this.listActivity = null;
        this.editorActivity = editorActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.listActivity != null) {
            // The frame is stored before startActivity, so it is in place when the editor starts.
            AppData.frameBitmap = EditorUtils.decodeAsset(this.listActivity, this.listActivity.Path.get(position));
            this.listActivity.startActivity(new Intent(this.listActivity, EditorActivity.class));
        } else {
            AppData.frameBitmap = EditorUtils.decodeAsset(this.editorActivity, this.editorActivity.frameFilePath.get(position));
            // If the asset cannot be read, the bitmap is null and the frame view shows nothing.
            this.editorActivity.gi_frame.setImageBitmap(AppData.frameBitmap);
        }
    }
}
