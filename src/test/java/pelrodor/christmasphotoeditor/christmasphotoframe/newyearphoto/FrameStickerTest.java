/*
 * Checks the round trip for frameType 2. Picking a photo makes the editor start
 * FrameStickerActivity for a result. The answer, either OK after choosing m22 or Back, decides
 * whether a framed sticker is added to txt_sticker_rel. frameRound plays both screens: it starts
 * the requested screen with the editor's own intent, answers it, feeds the result code back to the
 * editor, and runs the main looper so the editor's handling has run before the caller asserts.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activity.Menu_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.FrameStickerActivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.TextSticker.ResizableStickerView;
import unnamed.EditorUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrameStickerTest {
    /** Picks the photo and answers the frame sticker screen that it starts, with OK or Back. */
    private FrameStickerActivity frameRound(EditorActivity editor, boolean ok) throws Exception {
        Screens.pick(editor, Screens.photo(Color.GREEN));
        // Screens.pick has already answered the gallery request, so the next request for a result
        // must be the one for the frame screen.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(FrameStickerActivity.class.getName(), request.intent.getComponent().getClassName());
        FrameStickerActivity frames = Screens.start(FrameStickerActivity.class, request.intent);
        if (ok) {
            Screens.tap(frames.findViewById(R.id.m22));
            Screens.tap(frames.findViewById(R.id.ok));
        } else {
            // Back must finish the screen just as OK does, and its result code is what the editor
            // receives.
            frames.onBackPressed();
        }
        assertTrue(frames.isFinishing());
        // Only the result code is handed back, with null data.
        shadowOf(editor).receiveResult(request.intent, shadowOf(frames).getResultCode(), null);
        // Runs work the editor posted while handling the result, so the sticker exists before the
        // test looks.
        Screens.idle();
        return frames;
    }

    @Test
    public void okAddsTheMaskedPhotoAsAStickerAndBackAddsNone() throws Exception {
        // With frameType 2 set before start, the editor hides the effects button, as the next
        // lines check.
        Menu_Activity.frameType = 2;
        EditorActivity editor = Screens.start(EditorActivity.class, null);
        assertEquals(View.GONE, editor.findViewById(R.id.lleffects).getVisibility());
        FrameStickerActivity frames = frameRound(editor, true);
        // Choosing m22 must show the frame_24 drawable in frameImage.
        Bitmap frame24 = BitmapFactory.decodeResource(frames.getResources(), R.drawable.frame_24);
        assertTrue(((BitmapDrawable) frames.frameImage.getDrawable()).getBitmap().sameAs(frame24));
        assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());

        RelativeLayout picture = editor.findViewById(R.id.txt_sticker_rel);
        assertEquals(1, picture.getChildCount());
        ResizableStickerView sticker = (ResizableStickerView) picture.getChildAt(0);
        // The new sticker is 200 dp wide, converted to pixels for this device.
        assertEquals(EditorUtils.dpToPx(editor, 200), sticker.getWidth());
        Bitmap framed = sticker.componentInfo.bitmap;
        int size = framed.getWidth();
        // The middle of the framed bitmap keeps the green photo.
        assertEquals(Color.GREEN, framed.getPixel(size / 2, size / 2));
        // The sampling treats frame_24 as 300 pixels across. So x 2, y 150 in the frame maps to 2
        // * size / 300, size / 2 in the sticker's bitmap, where the frame's own pixel must show.
        assertEquals(frame24.getPixel(2, 150), framed.getPixel(2 * size / 300, size / 2));
        // Inside the frame but outside mask_24's ellipse the photo is cut away.
        assertEquals(Color.TRANSPARENT, framed.getPixel(size / 10, size / 10));

        // A second round answered with Back must leave the one sticker from the OK round and add
        // nothing.
        frameRound(editor, false);
        assertEquals(1, picture.getChildCount());
    }
}
