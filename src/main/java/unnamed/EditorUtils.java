/*
 * Static helpers: eleven colour effects, each setting a 4x5 ColorMatrix filter on an ImageView, a
 * dp-to-pixel conversion, and an asset decoder that returns null on failure. Each effect replaces
 * any filter the view had, so effects never stack; applyEffect1's identity matrix shows the image
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The editor's colour effects, each the 4x5 colour matrix of the same effect in
 * EditorActivity.onClick, and small helpers.
 */
public class EditorUtils {

    public static void applyEffect1(ImageView view) {
        // Identity: each channel keeps its own value and every offset is zero.
        apply(view, new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    public static void applyEffect2(ImageView view) {
        // All three colour rows are the same weighted sum of R, G and B, so the result is grey.
        // The weights add up to 1, so white stays white; pure red becomes about 54 in every
        // channel.
        apply(view, new float[]{0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /** Sepia. */
    public static void applyEffect3(ImageView view) {
        // The red and green rows add up to more than 1, so bright pixels clip: white becomes about
        // (255, 255, 239).
        apply(view, new float[]{0.393f, 0.769f, 0.189f, 0.0f, 0.0f, 0.349f, 0.686f, 0.168f, 0.0f, 0.0f, 0.272f, 0.534f, 0.131f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    public static void applyEffect4(ImageView view) {
        // A negative weight keeps blue at 0. Alpha becomes alpha minus red, so opaque pure red
        // (255, 0, 0, 255) turns fully transparent.
        apply(view, new float[]{0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.8f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    public static void applyEffect5(ImageView view) {
        // Doubles the colour channels and halves alpha: (100, 50, 20, 255) becomes (200, 100, 40,
        // 127.5).
        apply(view, new float[]{2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f});
    }

    public static void applyEffect6(ImageView view) {
        // Doubles each colour channel and keeps alpha: (100, 50, 20) becomes (200, 100, 40), and
        // any value above 127 clips to 255.
        apply(view, new float[]{2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, -0.1f, -0.1f, -0.1f, 0.0f, 1.0f});
    }

    public static void applyEffect7(ImageView view) {
        // The colour rows ignore the input and use only the offsets, so every pixel gets the
        // colour (60, 60, 90). Alpha is 255 minus luminance, so black stays opaque and white
        // becomes fully transparent.
        apply(view, new float[]{0.0f, 0.0f, 0.0f, 0.0f, 60.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60.0f, 0.0f, 0.0f, 0.0f, 0.0f, 90.0f, -0.213f, -0.715f, -0.072f, 0.0f, 255.0f});
    }

    public static void applyEffect8(ImageView view) {
        // Subtracts 60 from red and green and 90 from blue, clipping at 0: (100, 100, 100) becomes
        // (40, 40, 10).
        apply(view, new float[]{1.0f, 0.0f, 0.0f, 0.0f, -60.0f, 0.0f, 1.0f, 0.0f, 0.0f, -60.0f, 0.0f, 0.0f, 1.0f, 0.0f, -90.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    public static void applyEffect9(ImageView view) {
        // The same darkening as effect 8. Alpha becomes luminance plus 255, which clamps to fully
        // opaque for every pixel, so the source alpha has no effect.
        apply(view, new float[]{1.0f, 0.0f, 0.0f, 0.0f, -60.0f, 0.0f, 1.0f, 0.0f, 0.0f, -60.0f, 0.0f, 0.0f, 1.0f, 0.0f, -90.0f, 0.213f, 0.715f, 0.072f, 0.0f, 255.0f});
    }

    public static void applyEffect10(ImageView view) {
        // The same darkening, with alpha set to 255 minus luminance: white turns fully transparent
        // and black stays opaque.
        apply(view, new float[]{1.0f, 0.0f, 0.0f, 0.0f, -60.0f, 0.0f, 1.0f, 0.0f, 0.0f, -60.0f, 0.0f, 0.0f, 1.0f, 0.0f, -90.0f, -0.213f, -0.715f, -0.072f, 0.0f, 255.0f});
    }

    public static void applyEffect11(ImageView view) {
        // Scales each channel by its own factor: (100, 100, 100, 128) becomes about (138, 139,
        // 116, 215).
        apply(view, new float[]{1.375f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.390625f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.1640625f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.6796875f, 0.0f});
    }

    private static void apply(ImageView view, float[] colorMatrix) {
        view.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /** Whole pixels for a size in dp on this screen. */
    public static int dpToPx(Context context, int dp) {
        // The result is rounded, not truncated: 2 dp at density 2.625 is 5.25 and becomes 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The image at an asset path, or null where it cannot be read. */
    public static Bitmap decodeAsset(Context context, String assetPath) {
        // try-with-resources closes the stream whether decoding succeeds or fails.
        try (InputStream in = context.getAssets().open(assetPath)) {
            // decodeStream returns null for data it cannot decode, so a caller gets null both for
            // a missing asset and for a bad image.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
