/*
 * Shows an image sticker as a view whose place and size are its RelativeLayout margins, width and
 * height, taken first from a ComponentInfo. onTouchEvent turns each gesture into one of three
 * actions: delete (top left handle while selected), resize (bottom right handle while selected) or
 * move (anywhere else). The TouchEventListener hears of each touch down, touch up and delete.
 * onDraw paints the border and both handles only while the view is selected. The view must sit in
 * a RelativeLayout, because every move casts its layout params to that type.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.TextSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.ComponentInfo;
import unnamed.EditorUtils;

/**
 * An image sticker. A drag moves it; while its border shows (the view is selected), the handle at
 * its top left corner deletes it and the one at its bottom right resizes it.
 */
public class ResizableStickerView extends View {

    public interface TouchEventListener {
        void onTouchDown(View view);

        void onTouchUp(View view);

        void onEdit(View view, Uri uri);

        void onDelete();
    }

    private static final int DELETE_COLOR = 0xFFD32F2F;
    private static final int RESIZE_COLOR = 0xFF1976D2;
    private static final int BORDER_COLOR = 0xFFFFFFFF;

    /**
     * onDraw reads only the bitmap from this. Moves and resizes change the layout params, not
     * these fields.
     */
    public ComponentInfo componentInfo;
    public TouchEventListener touchEventListener;
    private final int handleSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    /**
     * Decided at ACTION_DOWN and kept for the whole gesture, so a drag that starts on the resize
     * handle keeps resizing after the finger leaves it.
     */
    private boolean resizing;
    private float lastX;
    private float lastY;

    public ResizableStickerView(Context context) {
        super(context);
        this.handleSize = EditorUtils.dpToPx(context, 24);
    }

    public void setComponentInfo(ComponentInfo info) {
        this.componentInfo = info;
        // Needs a non-null info. The new params replace any earlier ones, so this sets the
        // sticker's place and size from scratch.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(info.width, info.height);
        params.leftMargin = info.posX;
        params.topMargin = info.posY;
        setLayoutParams(params);
        setRotation(info.rotation);
        invalidate();
    }

    public void setTouchEventListener(TouchEventListener listener) {
        this.touchEventListener = listener;
    }

    public void setBorderVisibility(boolean visible) {
        setSelected(visible);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.bounds.set(0, 0, getWidth(), getHeight());
        if (this.componentInfo != null && this.componentInfo.bitmap != null) {
            // A null source rectangle draws the whole bitmap scaled into the view, so a resize
            // stretches the image to the new size.
            canvas.drawBitmap(this.componentInfo.bitmap, null, this.bounds, null);
        }
        if (!isSelected()) {
            return;
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(EditorUtils.dpToPx(getContext(), 2));
        this.paint.setColor(BORDER_COLOR);
        canvas.drawRect(this.bounds, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(DELETE_COLOR);
        canvas.drawRect(0, 0, this.handleSize, this.handleSize, this.paint);
        this.paint.setColor(RESIZE_COLOR);
        canvas.drawRect(getWidth() - this.handleSize, getHeight() - this.handleSize, getWidth(), getHeight(), this.paint);
        this.paint.setColor(Color.WHITE);
        // These two white lines form an X inside the delete handle, inset 4 px from its edges; the
        // paint still carries the border's stroke width.
        canvas.drawLine(4, 4, this.handleSize - 4, this.handleSize - 4, this.paint);
        canvas.drawLine(this.handleSize - 4, 4, 4, this.handleSize - 4, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The test uses view-local x and y. It applies only while selected, so a first tap
                // selects the sticker instead of deleting it.
                if (isSelected() && event.getX() < this.handleSize && event.getY() < this.handleSize) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        // The view removes itself before it tells the listener, so onDelete runs
                        // after it is already off screen.
                        parent.removeView(this);
                    }
                    if (this.touchEventListener != null) {
                        this.touchEventListener.onDelete();
                    }
                    return true;
                }
                // Example: with a 300x200 view and a 72 px handle, a selected DOWN at (250, 150)
                // starts a resize, since 250 > 228 and 150 > 128.
                this.resizing = isSelected() && event.getX() > getWidth() - this.handleSize && event.getY() > getHeight() - this.handleSize;
                // Raw screen coordinates are used because the view moves during the drag, and
                // view-local coordinates would shift under the finger.
                this.lastX = event.getRawX();
                this.lastY = event.getRawY();
                // The listener clears every border first, then this one shows.
                if (this.touchEventListener != null) {
                    this.touchEventListener.onTouchDown(this);
                }
                setBorderVisibility(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Rounding keeps margins and sizes in whole pixels. lastX advances only by the
                // rounded amount, so any fraction left over carries into the next move instead of
                // being lost.
                int dx = Math.round(event.getRawX() - this.lastX);
                int dy = Math.round(event.getRawY() - this.lastY);
                this.lastX += dx;
                this.lastY += dy;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                if (this.resizing) {
                    // Neither side can fall below two handles, so the delete and resize handles
                    // never overlap; with 72 px handles, each side stays at least 144.
                    params.width = Math.max(2 * this.handleSize, params.width + dx);
                    params.height = Math.max(2 * this.handleSize, params.height + dy);
                } else {
                    params.leftMargin += dx;
                    params.topMargin += dy;
                }
                // Setting the params again makes the parent lay the view out with the new margins
                // or size.
                setLayoutParams(params);
                return true;
            case MotionEvent.ACTION_UP:
                if (this.touchEventListener != null) {
                    this.touchEventListener.onTouchUp(this);
                }
                return true;
            default:
                return true;
        }
    }
}
