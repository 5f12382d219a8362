/*
 * Draws one bitmap sticker at the view's centre, shifted by a drag offset, and decides on each
 * touch whether the touch belongs to the sticker. bitmapBounds is the only place the on-screen
 * rectangle is computed, so drawing, hit testing and the delete handle always agree. Edit mode is
 * the view's selected state. The OperationListener is told of a delete tap or of a touch that
 * starts editing, and it does the removal or deselects the other stickers itself.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import unnamed.EditorUtils;

/**
 * A text sticker: its bitmap drawn over the whole picture, centred at first. A touch on the
 * bitmap puts it in edit mode (the view is selected: a border and a delete handle at its top
 * left), and a drag moves it. Touches outside the bitmap reach the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    private static final int BORDER_COLOR = 0xFFFFFFFF;
    private static final int DELETE_COLOR = 0xFFD32F2F;

    public Bitmap bitmap;
    public OperationListener operationListener;
    /**
     * The distance the drag has moved the bitmap from the centre, in pixels; it changes only
     * through ACTION_MOVE.
     */
    private float offsetX;
    private float offsetY;
    /**
     * The last touch position in view coordinates; the view itself never moves, only the bitmap
     * inside it, so these coordinates stay steady through a drag.
     */
    private float lastX;
    private float lastY;
    /**
     * The side of the square delete handle, 24 dp; at density 3 that is 72 px.
     */
    private final int handleSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public StickerView(Context context) {
        super(context);
        this.handleSize = EditorUtils.dpToPx(context, 24);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        setSelected(inEdit);
        invalidate();
    }

    /**
     * Needs a non-null bitmap, so both callers check first. It returns the shared bounds object,
     * which the next call overwrites. Example: in a 1080x1920 view, a 400x100 bitmap with zero
     * offset gets left 340 and top 910.
     */
    private RectF bitmapBounds() {
        float left = (getWidth() - this.bitmap.getWidth()) / 2f + this.offsetX;
        float top = (getHeight() - this.bitmap.getHeight()) / 2f + this.offsetY;
        this.bounds.set(left, top, left + this.bitmap.getWidth(), top + this.bitmap.getHeight());
        return this.bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bitmap == null) {
            return;
        }
        RectF rect = bitmapBounds();
        canvas.drawBitmap(this.bitmap, rect.left, rect.top, null);
        if (isSelected()) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(EditorUtils.dpToPx(getContext(), 2));
            this.paint.setColor(BORDER_COLOR);
            canvas.drawRect(rect, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(DELETE_COLOR);
            // The handle covers the bitmap's top left corner inside the border, the same square
            // that onTouchEvent tests for a delete.
            canvas.drawRect(rect.left, rect.top, rect.left + this.handleSize, rect.top + this.handleSize, this.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass to the views below while there is nothing to show.
        if (this.bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF rect = bitmapBounds();
                if (!rect.contains(event.getX(), event.getY())) {
                    // A DOWN outside the bitmap returns false, so this view gets none of that
                    // gesture's later events and the views beneath receive it.
                    return false;
                }
                // The handle works only in edit mode, so the first tap on a sticker selects it
                // instead of deleting it.
                if (isSelected() && event.getX() < rect.left + this.handleSize && event.getY() < rect.top + this.handleSize) {
                    if (this.operationListener != null) {
                        this.operationListener.onDeleteClick();
                    }
                    return true;
                }
                // Anchoring here means the first MOVE adds only the distance moved since the DOWN.
                this.lastX = event.getX();
                this.lastY = event.getY();
                if (this.operationListener != null) {
                    this.operationListener.onEdit(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: lastX 500 and an event x of 520 add 20 to offsetX, so on the next draw
                // the bitmap sits 20 pixels further right.
                this.offsetX += event.getX() - this.lastX;
                this.offsetY += event.getY() - this.lastY;
                this.lastX = event.getX();
                this.lastY = event.getY();
                invalidate();
                return true;
            // UP and CANCEL are consumed with no change, so the sticker stays where the drag left
            // it.
            default:
                return true;
        }
    }
}
