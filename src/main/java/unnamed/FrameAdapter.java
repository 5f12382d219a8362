/*
 * An ArrayAdapter of path strings whose getView decodes each path into an ImageView. Subclasses
 * change where images come from by overriding decode, as My_Creation_Activity does for files on
 * storage. Decoding runs on the calling thread every time a row is bound.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** Thumbnails of the images at the given asset paths. */
public class FrameAdapter extends ArrayAdapter<String> {
    public FrameAdapter(ArrayList<String> assetPaths, Context context) {
        super(context, 0, assetPaths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        int padding = EditorUtils.dpToPx(getContext(), 4);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setAdjustViewBounds(true);
        // A null bitmap from decode leaves the ImageView blank instead of failing.
        imageView.setImageBitmap(decode(getItem(position)));
        return imageView;
    }

    /** The thumbnail's image at a path of this adapter. */
    protected Bitmap decode(String path) {
        return EditorUtils.decodeAsset(getContext(), path);
    }
}
