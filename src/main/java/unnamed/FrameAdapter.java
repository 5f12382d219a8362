package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** Thumbnails of the images at the given asset paths. */
public class FrameAdapter extends BaseAdapter {
    public final ArrayList<String> assetPaths;
    public final Context context;

    public FrameAdapter(ArrayList<String> assetPaths, Context context) {
        this.assetPaths = assetPaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.assetPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return this.assetPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(this.context);
        int padding = EditorUtils.dpToPx(this.context, 4);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(EditorUtils.decodeAsset(this.context, this.assetPaths.get(position)));
        return imageView;
    }
}
