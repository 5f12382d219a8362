/*
 * Shows each Typeface in the list as the same word at 20 sp with 8 dp padding, in the closed
 * spinner and in its drop-down alike, since getDropDownView reuses getView. A recycled view is
 * reused only if it is a TextView. Each reuse sets padding, size, text and typeface again, so
 * nothing carries over from the previous row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Spinner rows that show one word in each typeface. */
public class FontAdapter extends ArrayAdapter<Typeface> {
    public final String word;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces, String word) {
        // Resource id 0 is passed because getView builds its own TextView and never inflates a
        // layout.
        super(context, 0, typefaces);
        this.word = word;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        int padding = EditorUtils.dpToPx(getContext(), 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(20);
        textView.setText(this.word);
        textView.setTypeface(getItem(position));
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
