/*
 * Applies the color chosen in the text color picker when OK is pressed, reaching previewText
 * through the dialog's getEditorActivity and setting that color on the text.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class TextColorPickListener implements ColorPickerClickListener {

    public final EditorActivity.TextDailog dialog;

    public TextColorPickListener( EditorActivity.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int lastSelectedColor, Integer[] allColors) {
        // The shader is cleared first because a paint shader draws in place of the text color, so
        // textured or random-shader text would not show the new color; any emboss or deboss mask
        // filter is removed as well.
        dialog.getEditorActivity().previewText.getPaint().setMaskFilter(null);
        dialog.getEditorActivity().previewText.getPaint().setShader(null);
        // lastSelectedColor is the packed ARGB int the picker passes for the chosen color.
        dialog.getEditorActivity().previewText.setTextColor(lastSelectedColor);
        if (allColors != null) {
            StringBuilder sb = null;
            for (Integer valueOf : allColors) {
                if (valueOf != null) {
                    if (sb == null) {
                        sb = new StringBuilder("Color List:");
                    }
                    sb.append("\r\n#" + Integer.toHexString(valueOf).toUpperCase());
                }
            }
        }
    }
}
