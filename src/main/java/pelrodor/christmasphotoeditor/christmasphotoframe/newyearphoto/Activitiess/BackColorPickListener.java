/*
 * Applies the color chosen in the text background color picker when OK is pressed. The preview
 * text's shader and mask filter are removed and the picked color becomes previewText's background.
 * previewText is reached through the dialog passed in, via TextDailog.getEditorActivity.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class BackColorPickListener implements ColorPickerClickListener {

    /**
     * The text dialog whose enclosing activity owns previewText; it is fixed at construction.
     */
    public final EditorActivity.TextDailog dialog;

    public BackColorPickListener( EditorActivity.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // Removing the shader and mask filter drops any texture, random shader or emboss set in
        // the dialog, so the text draws in its plain color again over the new background.
        dialog.getEditorActivity().previewText.getPaint().setMaskFilter(null);
        dialog.getEditorActivity().previewText.getPaint().setShader(null);
        dialog.getEditorActivity().previewText.setBackgroundColor(selectedColor);
        if (allColors != null) {
            StringBuilder sb = null;
            for (Integer c : allColors) {
                if (c != null) {
                    if (sb == null) {
                        sb = new StringBuilder("Color List:");
                    }
                    sb.append("\r\n#" + Integer.toHexString(c).toUpperCase());
                }
            }
        }
    }
}
