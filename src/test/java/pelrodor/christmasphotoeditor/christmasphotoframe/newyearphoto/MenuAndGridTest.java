/*
 * Starts the app from its launcher intent and follows the menu into ListAcctivity. It checks which
 * asset folder the frame grid lists for each orientation, and that tapping a grid item opens
 * EditorActivity with that frame. launch first asserts that the launcher intent names
 * Menu_Activity, so both tests begin where a user would.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activity.Menu_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.EditorActivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.ListAcctivity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.My_Creation_Activity;
import unnamed.EditorUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuAndGridTest {
    private Menu_Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the app's main launcher activity from the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Menu_Activity.class.getName(), launch.getComponent().getClassName());
        return Screens.start(Menu_Activity.class, launch);
    }

    @Test
    public void landscapeGridOpensTheEditorWithTheTappedFrame() {
        Menu_Activity menu = launch();
        // Starting the menu must ask for storage write permission. Only the first name in the
        // request is checked.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        Screens.tap(menu.findViewById(R.id.btnLandscape));
        // Screens.next fails unless the menu's next started intent is for ListAcctivity.
        ListAcctivity list = Screens.next(menu, ListAcctivity.class);
        GridView grid = list.findViewById(R.id.listframegrid);
        // The landscape grid holds three items, and every one is a path under pastland/.
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(((String) grid.getAdapter().getItem(i)).startsWith("pastland/"));
        }
        // Clicks the second grid item, which must open the editor with the asset at Path index 1
        // in llframeimage.
        shadowOf(grid).performItemClick(1);
        EditorActivity editor = Screens.next(list, EditorActivity.class);
        Bitmap frame = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.llframeimage)).getDrawable()).getBitmap();
        assertTrue(frame.sameAs(EditorUtils.decodeAsset(editor, list.Path.get(1))));
    }

    @Test
    public void portraitListsPortraitFramesAndMyCreationOpens() {
        Menu_Activity menu = launch();
        Screens.tap(menu.findViewById(R.id.btnPortrait));
        ListAcctivity list = Screens.next(menu, ListAcctivity.class);
        // The portrait button leaves frameType at 1 in the static menu state.
        assertEquals(1, Menu_Activity.frameType);
        assertTrue(list.Path.get(0).startsWith("potraitframe/"));
        // The menu stays usable after it starts the list, and btnMyCreation must start
        // My_Creation_Activity.
        Screens.tap(menu.findViewById(R.id.btnMyCreation));
        Screens.next(menu, My_Creation_Activity.class);
    }
}
