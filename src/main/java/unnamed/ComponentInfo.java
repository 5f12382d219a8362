/*
 * A plain holder that ResizableStickerView reads in setComponentInfo; posX and posY become the
 * view's left and top margins.
 */
package unnamed;

import android.graphics.Bitmap;

/** Where and how big an image sticker is placed, and what it shows. */
public class ComponentInfo {
    public int posX;
    public int posY;
    public int width;
    public int height;
    public float rotation;
    public Bitmap bitmap;
    public String type;

    public void setType(String type) {
        this.type = type;
    }
}
