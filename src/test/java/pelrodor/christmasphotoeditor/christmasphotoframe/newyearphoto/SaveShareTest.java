/*
 * Follows a picture from the editor's save button to a file on external storage, then into
 * ShareActivity, its buttons and My_Creation_Activity. It also checks the path where saving fails
 * and how the creations grid lists files. The saved path is passed through the static
 * AppData.savedImagePath: both a save and a creations-grid tap set it, and the test clears it to
 * prove that a tap writes it again. All tests use the same Christmas Photo Editor folder under
 * Environment.getExternalStorageDirectory().
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activity.Menu_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.My_Creation_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.ShareActivity;
import unnamed.AppData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    @Test
    public void saveWritesTheCroppedPictureAndShareActivityHandsItOn() throws Exception {
        Menu_Activity.frameType = 1;
        // A null frame bitmap leaves no frame over the photo.
        AppData.frameBitmap = null;
        EditorActivity editor = Screens.start(EditorActivity.class, null);
        Screens.pick(editor, Screens.photo(Color.RED));
        Screens.tap(editor.findViewById(R.id.llsticker));
        // stickerList's first child is a strip of stickers, and its second item adds one sticker
        // to the picture.
        Screens.tap(((LinearLayout) editor.stickerList.getChildAt(0)).getChildAt(1));
        Screens.tap(editor.findViewById(R.id.llsve));

        // listFiles returns null if the folder does not exist, so the save itself must create the
        // folder before saved.length can be read.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Christmas Photo Editor").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // With no frame, only the photo (fitted to the square's width) and the sticker show.
        int width = editor.frame_texture.getWidth();
        // The file is a square as wide as frame_texture.
        assertEquals(width, picture.getWidth());
        assertEquals(width, picture.getHeight());
        // The centre is where the added sticker sits, so it must show the sticker's colours rather
        // than the red photo. Each channel is allowed 12 either way because JPEG compression
        // shifts colours.
        int centre = picture.getPixel(width / 2, width / 2);
        assertEquals(30, Color.red(centre), 12);
        assertEquals(150, Color.green(centre), 12);
        // Near the corner only the photo shows, so it stays red within the same tolerance.
        int corner = picture.getPixel(5, 5);
        assertEquals(255, Color.red(corner), 12);
        assertEquals(0, Color.green(corner), 12);
        // The save must also record the file's path in AppData and finish the editor.
        assertEquals(saved[0].getPath(), AppData.savedImagePath);
        assertTrue(editor.isFinishing());

        ShareActivity share = Screens.next(editor, ShareActivity.class);
        // The share screen shows the path it received in tvFinalImagePath.
        assertEquals(saved[0].getPath(), ((TextView) share.findViewById(R.id.tvFinalImagePath)).getText().toString());
        Screens.tap(share.findViewById(R.id.ivFinalImage));
        // Tapping the image opens a full-screen dialog whose iv_image must have a drawable.
        Dialog fullScreen = ShadowDialog.getLatestDialog();
        assertTrue(fullScreen.isShowing());
        assertNotNull(((ImageView) fullScreen.findViewById(R.id.iv_image)).getDrawable());
        fullScreen.dismiss();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity matches a started intent. That is how the ivWhatsApp tap meets the case where
        // its target app is absent and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.tap(share.findViewById(R.id.ivWhatsApp));
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        // The system's chooser is no activity that Robolectric knows of.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // The more-share button must start a chooser that wraps an intent whose EXTRA_STREAM is a
        // content Uri from the app's provider authority, not a file Uri.
        Screens.tap(share.findViewById(R.id.ivShareMore));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.provider", stream.getAuthority());

        Screens.tap(share.findViewById(R.id.llForMyCreation));
        My_Creation_Activity creations = Screens.next(share, My_Creation_Activity.class);
        GridView grid = creations.findViewById(R.id.mycreationgrid);
        // Only the one file just saved is in the folder, so the grid holds one item.
        assertEquals(1, grid.getAdapter().getCount());
        // Clearing the path first proves that the grid tap, not the earlier save, writes it.
        AppData.savedImagePath = null;
        shadowOf(grid).performItemClick(0);
        assertEquals(saved[0].getPath(), AppData.savedImagePath);
        // The tap must then open ShareActivity again.
        Screens.next(creations, ShareActivity.class);
        // Back on the share screen must lead to Menu_Activity.
        Screens.tap(share.findViewById(R.id.back));
        Screens.next(share, Menu_Activity.class);
    }

    @Test
    public void aSaveThatWritesNoPictureStaysInTheEditorAndLeavesNoFile() throws Exception {
        // With no photo and no frame nothing shows, so there is no picture to write.
        Menu_Activity.frameType = 1;
        // No frame bitmap is set, and no photo is picked before the save.
        AppData.frameBitmap = null;
        EditorActivity editor = Screens.start(EditorActivity.class, null);
        Screens.tap(editor.findViewById(R.id.llsve));
        // A save that writes nothing shows this toast, keeps the editor open and starts no screen.
        assertEquals("Picture could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // list() would return null for a missing folder, so the folder must exist even though no
        // file is written into it.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "Christmas Photo Editor").list().length);
    }

    @Test
    public void myCreationListsOnlyTheSavedPicturesNewestFirst() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Christmas Photo Editor");
        // mkdirs runs first because createNewFile fails when the folder is missing.
        folder.mkdirs();
        // Three jpeg names are made out of sort order, plus one text file that the grid must leave
        // out.
        for (String name : new String[]{"20261201_080000.jpeg", "20261215_080000.jpeg", "notes.txt", "20261210_080000.jpeg"}) {
            new File(folder, name).createNewFile();
        }
        My_Creation_Activity creations = Screens.start(My_Creation_Activity.class, null);
        GridView grid = creations.findViewById(R.id.mycreationgrid);
        // Only the three jpeg files count. The largest name must come first and the smallest last,
        // whatever order the file system lists them in.
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(((String) grid.getAdapter().getItem(0)).endsWith("20261215_080000.jpeg"));
        assertTrue(((String) grid.getAdapter().getItem(2)).endsWith("20261201_080000.jpeg"));
    }
}
