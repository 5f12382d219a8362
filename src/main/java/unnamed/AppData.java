package unnamed;

import android.graphics.Bitmap;

/** What the screens hand on to each other. */
public class AppData {
    /** The frame tapped in the grid or the editor's strip. */
    public static Bitmap frameBitmap;
    /** The photo picked from the gallery. */
    public static Bitmap galleryBitmap;
    /** The last saved picture. */
    public static Bitmap finalBitmap;
    /** The path of the picture that ShareActivity shows. */
    public static String savedImagePath;
}
