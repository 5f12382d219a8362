/*
 * A Robolectric shadow that makes MediaStore.Images.Media.getBitmap open the Uri through the
 * content resolver and decode its bytes. This means the file Screens.photo writes is really read
 * back.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/** MediaStore.Images.Media.getBitmap as Android has it: the content resolver's stream, decoded. */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            // try-with-resources closes the stream, and decodeStream returns null if the bytes are
            // not an image.
            return BitmapFactory.decodeStream(in);
        }
    }
}
