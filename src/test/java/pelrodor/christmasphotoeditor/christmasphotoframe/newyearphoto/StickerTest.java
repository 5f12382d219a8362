/*
 * Walks picture stickers through their life in one test. Two taps on the sticker strip add two
 * ResizableStickerView children to txt_sticker_rel, each 140 dp square and centred across. A drag
 * from the middle moves a sticker, a drag from just inside its bottom-right corner resizes it, and
 * touching another sticker moves the selection. Tapping llframe clears the selection, and a touch
 * near a selected sticker's top-left corner removes it.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activity.Menu_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.TextSticker.ResizableStickerView;
import unnamed.EditorUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    @Test
    public void stickersAreAddedSelectedMovedResizedAndDeleted() {
        Menu_Activity.frameType = 1;
        EditorActivity editor = Screens.start(EditorActivity.class, null);
        Screens.tap(editor.findViewById(R.id.llsticker));
        assertEquals(View.VISIBLE, editor.stickerList.getVisibility());
        LinearLayout strip = (LinearLayout) editor.stickerList.getChildAt(0);
        Screens.tap(strip.getChildAt(0));
        Screens.tap(strip.getChildAt(1));
        RelativeLayout picture = editor.findViewById(R.id.txt_sticker_rel);
        assertEquals(2, picture.getChildCount());
        int size = EditorUtils.dpToPx(editor, 140);
        ResizableStickerView first = (ResizableStickerView) picture.getChildAt(0);
        ResizableStickerView second = (ResizableStickerView) picture.getChildAt(1);
        assertEquals(size, first.getWidth());
        assertEquals(size, second.getHeight());
        // Centred across, so left is (picture width - size) / 2, give or take 1 for rounding.
        assertEquals((picture.getWidth() - size) / 2, first.getLeft(), 1);

        // A drag from the middle of 15 across and 10 down must select the sticker and move its
        // left edge by 15.
        Screens.touch(first, MotionEvent.ACTION_DOWN, size / 2f, size / 2f);
        Screens.touch(first, MotionEvent.ACTION_MOVE, size / 2f + 15, size / 2f + 10);
        Screens.touch(first, MotionEvent.ACTION_UP, size / 2f + 15, size / 2f + 10);
        Screens.idle();
        assertTrue(first.isSelected());
        assertEquals((picture.getWidth() - size) / 2 + 15, first.getLeft(), 1);

        // The touch lands 2 pixels inside the bottom-right corner. The move goes to size + 18 and
        // size + 28, which is 20 and 30 further, so the sticker must grow by exactly that.
        Screens.touch(first, MotionEvent.ACTION_DOWN, size - 2, size - 2);
        Screens.touch(first, MotionEvent.ACTION_MOVE, size + 18, size + 28);
        Screens.idle();
        assertEquals(size + 20, first.getWidth());
        assertEquals(size + 30, first.getHeight());

        // A tap on the second sticker selects it and deselects the first.
        Screens.touch(second, MotionEvent.ACTION_DOWN, size / 2f, size / 2f);
        Screens.touch(second, MotionEvent.ACTION_UP, size / 2f, size / 2f);
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());
        // Tapping the frame button must clear the selection as well.
        Screens.tap(editor.findViewById(R.id.llframe));
        assertFalse(second.isSelected());

        // The first touch selects the second sticker. The next touch at (2, 2), its top-left
        // corner, removes it and leaves the first at index 0.
        Screens.touch(second, MotionEvent.ACTION_DOWN, size / 2f, size / 2f);
        Screens.touch(second, MotionEvent.ACTION_DOWN, 2, 2);
        assertEquals(1, picture.getChildCount());
        assertEquals(first, picture.getChildAt(0));
    }
}
