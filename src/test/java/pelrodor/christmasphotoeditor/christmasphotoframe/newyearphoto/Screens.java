/*
 * Helpers that let the tests act on the app as a user would under Robolectric. They build and set
 * up activities, follow the intents those activities start, tap and touch views, draw a view into
 * a bitmap, and answer the gallery pick with a generated photo. Most helpers end by running the
 * main looper with idle, so any work the app posted during a tap or a result has run before the
 * caller asserts.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests do as a user would: start screens, tap, drag, pick a photo, look at a view. */
class Screens {
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs the activity through create, start, post-create, resume and becoming visible.
        // A null intent is allowed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the activity asked for, which must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next one.
        // If nothing was started, getComponent throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    static void idle() {
        // Robolectric's main looper is paused, so tasks posted by the app run only when this
        // drains the ones that are due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        // performClick calls the click listener directly, with no touch events.
        view.performClick();
        idle();
    }

    static Bitmap draw(View view) {
        // The view must already be laid out: createBitmap throws IllegalArgumentException for a
        // width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with metaState 0. The return value tells whether
        // the view handled the event, which TextStickerTest checks.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A PNG of one colour in app storage, as a gallery would hand it on. */
    static Uri photo(int color) throws IOException {
        // 40 by 40 pixels, so (20, 20) is the centre that EditorTest samples.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file name is fixed, so each new photo overwrites the one before.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the gallery button and answers the pick with that photo, or cancels it with null. */
    static void pick(EditorActivity editor, Uri photo) {
        tap(editor.findViewById(R.id.llglarry));
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // The editor must ask for the pick with request code 1.
        assertEquals(1, request.requestCode);
        if (photo == null) {
            // A cancel hands back no data, while a pick hands the photo back as the result
            // intent's data.
            shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        } else {
            shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        }
        idle();
    }
}
