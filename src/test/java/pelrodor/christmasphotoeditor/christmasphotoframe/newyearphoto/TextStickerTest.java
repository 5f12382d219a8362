/*
 * Tests the text dialog TextDailog: its input checks, both colour pickers, textures, emboss and
 * fonts, and how closing it turns the text into a StickerView on finaleditorimage that is also
 * kept in editor.stickerViews. The helpers are used in a fixed order. openDialog taps lltext and
 * returns editor.textDialog. type fills textInput and taps ed_done, which is what copies the text
 * into previewText. addText closes the dialog and takes the last child of finaleditorimage as the
 * new sticker. Each test starts a fresh editor with frameType 1.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto;

import android.content.DialogInterface;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activity.Menu_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.TextDemo.StickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    private EditorActivity editor;

    @Before
    public void openEditor() {
        Menu_Activity.frameType = 1;
        editor = Screens.start(EditorActivity.class, null);
    }

    private EditorActivity.TextDailog openDialog() {
        Screens.tap(editor.findViewById(R.id.lltext));
        // Tapping lltext must show the dialog the editor keeps in textDialog.
        assertTrue(editor.textDialog.isShowing());
        return editor.textDialog;
    }

    private void type(EditorActivity.TextDailog dialog, String text) {
        // The text is set on the editor's field and then confirmed with ed_done, the way typing
        // and pressing done would.
        editor.textInput.setText(text);
        Screens.tap(dialog.findViewById(R.id.ed_done));
    }

    private StickerView addText(String text) {
        EditorActivity.TextDailog dialog = openDialog();
        type(dialog, text);
        Screens.tap(dialog.findViewById(R.id.dailog_close));
        ViewGroup picture = editor.findViewById(R.id.finaleditorimage);
        // The sticker made on close is the newest child, so it is the last one.
        return (StickerView) picture.getChildAt(picture.getChildCount() - 1);
    }

    /** Picks a colour from the wheel of the colour dialog that the button opens, then presses OK. */
    private int pickColor(EditorActivity.TextDailog dialog, int button) {
        Screens.tap(dialog.findViewById(button));
        // The button opens an AlertDialog, found as the latest dialog shown.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(picker.getWindow().getDecorView());
        // The wheel is touched at 90 percent of its width and halfway down, away from its centre,
        // and the test then expects a colour other than white.
        Screens.touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() * 0.9f, wheel.getHeight() / 2f);
        Screens.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The wheel's chosen colour is returned so it can be compared with the preview after OK.
        return wheel.getSelectedColor();
    }

    /**
     * A depth-first search of the view tree that returns the first ColorPickerView or null. With
     * null, the caller fails on getWidth.
     */
    private static ColorPickerView find(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        // The instanceof test sits in the loop condition, so views that are not groups are never
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void typedTextTakesThePickedColoursAndBecomesASticker() {
        EditorActivity.TextDailog dialog = openDialog();
        // Done with empty text must set an error on textInput.
        Screens.tap(dialog.findViewById(R.id.ed_done));
        assertEquals("Please Enter Text", editor.textInput.getError().toString());
        // Without text, the colour button shows a toast instead of opening the picker.
        Screens.tap(dialog.findViewById(R.id.colorpic));
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());

        type(dialog, "Noel");
        assertEquals("Noel", editor.previewText.getText().toString());
        // The picked foreground colour must become previewText's text colour.
        int color = pickColor(dialog, R.id.colorpic);
        assertNotEquals(Color.WHITE, color);
        assertEquals(color, editor.previewText.getCurrentTextColor());
        int back = pickColor(dialog, R.id.text_back_color);
        // The background picker sets previewText's background to a ColorDrawable of the picked
        // colour.
        assertEquals(back, ((android.graphics.drawable.ColorDrawable) editor.previewText.getBackground()).getColor());

        Screens.tap(dialog.findViewById(R.id.dailog_close));
        assertFalse(dialog.isShowing());
        // Closing adds exactly one sticker, which must sit on finaleditorimage and start selected.
        assertEquals(1, editor.stickerViews.size());
        StickerView sticker = (StickerView) editor.stickerViews.get(0);
        assertEquals(editor.findViewById(R.id.finaleditorimage), sticker.getParent());
        assertTrue(sticker.isSelected());
    }

    @Test
    public void stylesApplyAndTheFirstTextureRemovesTheFill() {
        EditorActivity.TextDailog dialog = openDialog();
        type(dialog, "Noel");
        // horizontalListView1's first child holds the three texture items.
        ViewGroup textures = (ViewGroup) editor.horizontalListView1.getChildAt(0);
        assertEquals(3, textures.getChildCount());
        // Texture 1 fills the text with a BitmapShader, and texture 0 removes the shader again.
        Screens.tap(textures.getChildAt(1));
        assertTrue(editor.previewText.getPaint().getShader() instanceof BitmapShader);
        Screens.tap(textures.getChildAt(0));
        assertNull(editor.previewText.getPaint().getShader());
        // btn must also set some shader on the text paint.
        Screens.tap(dialog.findViewById(R.id.btn));
        assertNotNull(editor.previewText.getPaint().getShader());
        // The emboss button adds a mask filter, and rb_normal removes it.
        editor.rg.check(R.id.rb_emboss);
        assertNotNull(editor.previewText.getPaint().getMaskFilter());
        editor.rg.check(R.id.rb_normal);
        assertNull(editor.previewText.getPaint().getMaskFilter());
        editor.font_Spinner.setSelection(7);
        // The spinner's selection listener runs through the looper, so idle lets it set the
        // typeface.
        Screens.idle();
        assertEquals(editor.mTypeFaces.size(), editor.font_Spinner.getCount());
        assertNotNull(editor.previewText.getTypeface());
    }

    @Test
    public void closingWithoutTextAddsAStickerThatDrawsAndHoldsNothing() {
        EditorActivity.TextDailog dialog = openDialog();
        // Closing with no text still adds a sticker, but its bitmap is null and a touch in its
        // middle is not handled.
        Screens.tap(dialog.findViewById(R.id.dailog_close));
        StickerView empty = (StickerView) editor.stickerViews.get(0);
        assertNull(empty.bitmap);
        assertFalse(Screens.touch(empty, MotionEvent.ACTION_DOWN, empty.getWidth() / 2f, empty.getHeight() / 2f));
    }

    @Test
    public void oneTextStickerIsInEditAtATimeAndDeleteRemovesIt() {
        StickerView first = addText("Noel");
        StickerView second = addText("Joy");
        // Adding the second sticker leaves only the newest one selected.
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());

        // The text bitmap is centred in the view, so these are its left and top offsets.
        float left = (first.getWidth() - first.bitmap.getWidth()) / 2f;
        float top = (first.getHeight() - first.bitmap.getHeight()) / 2f;
        // A touch at (1, 1), outside the bitmap, is not handled.
        assertFalse(Screens.touch(first, MotionEvent.ACTION_DOWN, 1, 1));
        // A touch 2 pixels inside the bitmap's bottom-right corner is handled, and it moves the
        // selection from the second sticker to the first.
        assertTrue(Screens.touch(first, MotionEvent.ACTION_DOWN, left + first.bitmap.getWidth() - 2, top + first.bitmap.getHeight() - 2));
        assertTrue(first.isSelected());
        assertFalse(second.isSelected());

        // A touch 2 pixels inside the bitmap's top-left corner deletes the sticker from both its
        // parent and editor.stickerViews.
        Screens.touch(first, MotionEvent.ACTION_DOWN, left + 2, top + 2);
        ViewGroup picture = editor.findViewById(R.id.finaleditorimage);
        assertEquals(-1, picture.indexOfChild(first));
        assertFalse(editor.stickerViews.contains(first));
        // The sticker button clears the selection of the sticker that is left.
        Screens.tap(editor.findViewById(R.id.llsticker));
        assertFalse(second.isSelected());
    }
}
