package com.christophesmet.android.views.maskableframelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A small replacement for a masking layout that the registries do not serve: its children show
 * only where the mask drawable, stretched over the layout, is opaque.
 */
public class MaskableFrameLayout extends FrameLayout {
    private Drawable mask;
    private final Paint maskPaint = new Paint();

    /**
     * Unlike the library's layout, which reads its mask and PorterDuff mode from XML attributes,
     * this stub takes the mask only from setMask and always masks with DST_IN.
     */
    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(int drawableRes) {
        this.mask = getContext().getDrawable(drawableRes);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (this.mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // The mask is drawn on its own layer and then kept only where it is opaque over the children.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), this.maskPaint);
        this.mask.setBounds(0, 0, getWidth(), getHeight());
        this.mask.draw(canvas);
        canvas.restoreToCount(layer);
    }
}
