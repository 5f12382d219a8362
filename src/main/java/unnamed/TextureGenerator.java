/*
 * Each call builds a new Shader from fresh random colours, placed by the Point given at
 * construction, for filling text. Colours come from HSV with any hue, saturation from 0.6 to 1 and
 * value from 0.5 to 1, so none is grey, washed out or near black.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/** Generated text fills in random colours, each sized to the given width and height. */
public class TextureGenerator {
    public final Point size;
    public final Random random = new Random();

    public TextureGenerator(Context context, Point size) {
        this.size = size;
    }

    /** A gradient along the diagonal, mirrored past its ends. */
    public Shader firstShader() {
        // Math.max(1, ...) keeps the end point away from the start when the size is zero, so the
        // gradient always has a direction.
        return new LinearGradient(0, 0, Math.max(1, this.size.x), Math.max(1, this.size.y), randomColor(), randomColor(), Shader.TileMode.MIRROR);
    }

    /** Rings from the centre outwards. */
    public Shader secondShader() {
        // Example: a 400x200 size gives a radius of 50, so the two colours repeat in mirrored
        // bands every 50 px out from the centre.
        float radius = Math.max(1, Math.min(this.size.x, this.size.y) / 4f);
        return new RadialGradient(this.size.x / 2f, this.size.y / 2f, radius, randomColor(), randomColor(), Shader.TileMode.MIRROR);
    }

    /** Colours swept around the centre. */
    public Shader thirdShader() {
        int first = randomColor();
        // The first colour is repeated at the end to close the sweep, so no hard seam shows where
        // 360 degrees meets 0.
        return new SweepGradient(this.size.x / 2f, this.size.y / 2f, new int[]{first, randomColor(), randomColor(), first}, null);
    }

    private int randomColor() {
        // nextInt(360) gives a hue from 0 to 359. nextFloat lies in [0, 1), so saturation falls in
        // [0.6, 1) and value in [0.5, 1).
        return Color.HSVToColor(new float[]{this.random.nextInt(360), 0.6f + this.random.nextFloat() * 0.4f, 0.5f + this.random.nextFloat() * 0.5f});
    }
}
