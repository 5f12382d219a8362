/*
 * Negative-button handler for the text color picker; its onClick is empty, so cancel leaves the
 * preview text unchanged.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess;

import android.content.DialogInterface;

public class TextColorCancelListener implements DialogInterface.OnClickListener {
    public TextColorCancelListener(EditorActivity.TextDailog textDailog) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
