/*
 * Drives the editor screen under Robolectric through the Screens helpers. The tests pick a
 * one-colour photo and check that it shows in giframe and in the drawn finaleditorimage, apply
 * effect2, drag and pinch the photo, and swap the frame overlay from the frame strip.
 * openDialog-style setup runs in openEditor before every test: it fills the static
 * Menu_Activity.frameType and AppData.frameBitmap first and only then builds the activity, so
 * setup sees them. The tests read editor fields such as giframe, gi_frame, effectsScroll and
 * frameFilePath directly, so renaming those fields breaks these tests.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activity.Menu_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.viewing.HorizontalListView;
import unnamed.AppData;
import unnamed.EditorUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private EditorActivity editor;

    @Before
    public void openEditor() {
        // 1 is the value the portrait button leaves (MenuAndGridTest checks this), and it matches
        // the potraitframe asset loaded on the next line.
        Menu_Activity.frameType = 1;
        // The overlay goes into the shared AppData slot before the editor is built.
        AppData.frameBitmap = EditorUtils.decodeAsset(org.robolectric.RuntimeEnvironment.getApplication(), "potraitframe/frame1.png");
        // A null intent starts the editor with no extras.
        editor = Screens.start(EditorActivity.class, null);
    }

    /**
     * Throws ClassCastException if the view holds a drawable other than a BitmapDrawable, and
     * NullPointerException if it holds none.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void pickedPhotoShowsBehindTheFrameAndEffect2TurnsItGrey() throws Exception {
        // Screens.photo makes a 40 by 40 image, so pixel (20, 20) is its middle.
        Screens.pick(editor, Screens.photo(Color.RED));
        assertEquals(Color.RED, shown(editor.giframe).getPixel(20, 20));
        View picture = editor.findViewById(R.id.finaleditorimage);
        // Drawing the whole picture view and finding red at its centre shows the photo is not
        // covered there by the frame.
        assertEquals(Color.RED, Screens.draw(picture).getPixel(picture.getWidth() / 2, picture.getHeight() / 2));

        // effect2 lives in the effects scroll, so the effects button must first make that scroll
        // visible.
        Screens.tap(editor.findViewById(R.id.lleffects));
        assertEquals(View.VISIBLE, editor.effectsScroll.getVisibility());
        Screens.tap(editor.findViewById(R.id.effect2));
        // The view is drawn again after the effect. Equal channels near 54, each within 2, mean
        // the red photo is now grey.
        int grey = Screens.draw(picture).getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertEquals(54, Color.red(grey), 2);
        assertEquals(54, Color.green(grey), 2);
        assertEquals(54, Color.blue(grey), 2);
    }

    @Test
    public void cancelledPickLeavesThePhoto() throws Exception {
        Screens.pick(editor, Screens.photo(Color.BLUE));
        // assertSame checks the very same drawable instance, so a cancelled pick must not even put
        // in an equal copy.
        Drawable before = editor.giframe.getDrawable();
        Screens.pick(editor, null);
        assertSame(before, editor.giframe.getDrawable());
    }

    @Test
    public void oneFingerMovesThePhotoAndTwoZoomIt() throws Exception {
        Screens.pick(editor, Screens.photo(Color.RED));
        // Down at (10, 10) and a move to (30, 40) give a drag of 20 across and 30 down, which must
        // become the view's translation.
        Screens.touch(editor.giframe, MotionEvent.ACTION_DOWN, 10, 10);
        Screens.touch(editor.giframe, MotionEvent.ACTION_MOVE, 30, 40);
        assertEquals(20f, editor.giframe.getTranslationX(), 0.01f);
        assertEquals(30f, editor.giframe.getTranslationY(), 0.01f);

        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Both pointer properties start with id 0. The second gets id 1 so the two fingers are
        // told apart.
        ids[1].id = 1;
        // The pointer index 1 is shifted into the action bits, so this is the second finger
        // landing 50 pixels from the first.
        editor.giframe.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), ids, 50));
        // The fingers spread from 50 to 100 pixels apart, so the zoom must be 100 / 50 = 2 on both
        // axes.
        editor.giframe.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, ids, 100));
        assertEquals(2f, editor.giframe.getScaleX(), 0.01f);
        assertEquals(2f, editor.giframe.getScaleY(), 0.01f);
    }

    /** Two fingers on one line, the given distance apart. */
    private static MotionEvent twoFingers(int action, MotionEvent.PointerProperties[] ids, float apart) {
        MotionEvent.PointerCoords first = new MotionEvent.PointerCoords();
        MotionEvent.PointerCoords second = new MotionEvent.PointerCoords();
        first.x = 10;
        first.y = 10;
        second.x = 10 + apart;
        second.y = 10;
        // pointerCount 2 must match both arrays. Down and event times are 0, metaState and
        // buttonState are 0, both precisions are 1, and the device, edge flags, source and flags
        // are 0.
        return MotionEvent.obtain(0, 0, action, 2, ids, new MotionEvent.PointerCoords[]{first, second}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void stripFrameReplacesTheOverlay() {
        // The first tap on llframe shows the strip and the second tap, further down, hides it
        // again with GONE.
        Screens.tap(editor.findViewById(R.id.llframe));
        HorizontalListView strip = editor.findViewById(R.id.llframelistt);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The strip's first child is a row holding the three frame thumbnails.
        LinearLayout row = (LinearLayout) strip.getChildAt(0);
        assertEquals(3, row.getChildCount());
        Screens.tap(row.getChildAt(2));
        // Tapping the third thumbnail must put the asset at frameFilePath index 2 into gi_frame,
        // pixel for pixel.
        assertTrue(shown(editor.gi_frame).sameAs(EditorUtils.decodeAsset(editor, editor.frameFilePath.get(2))));
        Screens.tap(editor.findViewById(R.id.llframe));
        assertEquals(View.GONE, strip.getVisibility());
    }
}
