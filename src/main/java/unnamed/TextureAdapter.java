/*
 * FrameAdapter under another name, for the editor's texture strip; its paths are asset paths,
 * decoded by FrameAdapter's decode.
 */
package unnamed;

import java.util.ArrayList;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;

/** Thumbnails of the texture assets. */
public class TextureAdapter extends FrameAdapter {
    public TextureAdapter(ArrayList<String> assetPaths, EditorActivity activity) {
        super(assetPaths, activity);
    }
}
