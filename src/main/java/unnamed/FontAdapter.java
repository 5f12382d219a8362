package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Spinner rows that show one word in each typeface. */
public class FontAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Typeface> typefaces;
    public final String word;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces, String word) {
        this.context = context;
        this.typefaces = typefaces;
        this.word = word;
    }

    @Override
    public int getCount() {
        return this.typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return this.typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(this.context);
        int padding = EditorUtils.dpToPx(this.context, 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(20);
        textView.setText(this.word);
        textView.setTypeface(this.typefaces.get(position));
        return textView;
    }
}
