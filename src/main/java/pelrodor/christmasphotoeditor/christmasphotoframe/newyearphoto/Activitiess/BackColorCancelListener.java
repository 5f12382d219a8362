/*
 * Negative-button handler for the text background color picker; its onClick is empty, so pressing
 * cancel changes nothing on the preview text.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess;

import android.content.DialogInterface;

public class BackColorCancelListener implements DialogInterface.OnClickListener {
    public BackColorCancelListener(EditorActivity.TextDailog textDailog) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
