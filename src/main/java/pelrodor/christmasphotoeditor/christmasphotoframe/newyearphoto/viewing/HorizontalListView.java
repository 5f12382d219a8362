/*
 * Builds every item view from the adapter at once into a horizontal LinearLayout inside the scroll
 * view, with no recycling, and gives each item its own click handler. Each handler captures its
 * position and id when setAdapter runs, so later changes to the adapter show only after setAdapter
 * is called again.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.viewing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal, scrollable row of the views that a ListAdapter makes. A tap on an item reports its
 * position to the OnItemClickListener; the AdapterView argument is null, as this is no AdapterView.
 */
public class HorizontalListView extends HorizontalScrollView {
    public final LinearLayout row;
    public AdapterView.OnItemClickListener onItemClickListener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.row = new LinearLayout(context);
        this.row.setOrientation(LinearLayout.HORIZONTAL);
        addView(this.row);
    }

    public void setAdapter(ListAdapter adapter) {
        // Clearing first makes a second setAdapter replace the row instead of adding to it.
        this.row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final long id = adapter.getItemId(i);
            // A null convertView makes the adapter build a new view for each item.
            View item = adapter.getView(i, null, this.row);
            item.setOnClickListener(view -> {
                // The listener is read at click time, so it can be set before or after setAdapter.
                if (this.onItemClickListener != null) {
                    this.onItemClickListener.onItemClick(null, view, position, id);
                }
            });
            this.row.addView(item);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
