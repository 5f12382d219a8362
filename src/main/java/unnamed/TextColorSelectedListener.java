/*
 * The text-colour wheel calls this on each pick. onColorSelected returns without any effect, so
 * the text keeps its colour meanwhile.
 */
package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;

/**
 * Told of each colour that the text-colour wheel picks. The colour is applied by OK alone, so
 * Cancel has nothing to undo.
 */
public class TextColorSelectedListener implements OnColorSelectedListener {
    public TextColorSelectedListener(EditorActivity.TextDailog textDailog) {
    }

    @Override
    public void onColorSelected(int selectedColor) {
    }
}
