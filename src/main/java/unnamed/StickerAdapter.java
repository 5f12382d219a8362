/*
 * FrameAdapter under another name, for the editor's sticker strip; its paths are asset paths,
 * decoded by FrameAdapter's decode.
 */
package unnamed;

import java.util.ArrayList;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;

/** Thumbnails of the sticker assets. */
public class StickerAdapter extends FrameAdapter {
    public StickerAdapter(ArrayList<String> assetPaths, EditorActivity activity) {
        super(assetPaths, activity);
    }
}
