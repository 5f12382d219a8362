/*
 * Turns a tap on the sticker strip into EditorActivity.addSticker. The tapped position indexes the
 * activity's stickerFilePath list, and the asset there is decoded on the calling thread first; a
 * null from decodeAsset is passed on as it is.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;

/** A tap on a sticker of the strip adds it to the picture. */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final EditorActivity activity;

    public StickerItemClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.addSticker(EditorUtils.decodeAsset(this.activity, this.activity.stickerFilePath.get(position)));
    }
}
