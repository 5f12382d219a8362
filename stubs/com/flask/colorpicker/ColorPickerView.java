package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Part of a small replacement for a colour-picker library that the registries do not serve: a
 * wheel of hue around the centre and saturation outwards, in as many rings as its density (white
 * at the centre) and three times as many hue steps. A touch picks a colour from it.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    public WHEEL_TYPE wheelType = WHEEL_TYPE.CIRCLE;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private float markX = -1;
    private float markY = -1;
    private final ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /**
     * The type is only stored: onDraw draws the same wedges for both, unlike the library, whose
     * FLOWER and CIRCLE wheels look different.
     */
    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width == 0) {
            width = Math.round(240 * getResources().getDisplayMetrics().density);
        }
        int size = Math.min(width, resolveSize(width, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private int sectors() {
        return this.density * 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float step = 360f / sectors();
        this.paint.setStyle(Paint.Style.FILL);
        // Outer rings first: each inner ring covers the middle of the one before.
        for (int ring = this.density - 1; ring >= 0; ring--) {
            float r = radius() * (ring + 1) / this.density;
            this.oval.set(cx - r, cy - r, cx + r, cy + r);
            for (int sector = 0; sector < sectors(); sector++) {
                this.paint.setColor(colorOf(sector, ring));
                canvas.drawArc(this.oval, sector * step, step, true, this.paint);
            }
        }
        if (this.markX >= 0) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(3);
            this.paint.setColor(Color.BLACK);
            canvas.drawCircle(this.markX, this.markY, radius() / this.density / 2, this.paint);
        }
    }

    private int colorOf(int sector, int ring) {
        return Color.HSVToColor(new float[]{sector * 360f / sectors(), ring / (this.density - 1f), 1f});
    }

    /** The colour of the wheel's step under a point; a point outside the wheel takes its rim. */
    public int colorAt(float x, float y) {
        double dx = x - getWidth() / 2f;
        double dy = y - getHeight() / 2f;
        int ring = Math.min(this.density - 1, (int) (Math.hypot(dx, dy) / radius() * this.density));
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        int sector = (int) (angle / (360f / sectors())) % sectors();
        return colorOf(sector, ring);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // This stub calls onColorSelected on every press and drag, while the library reports drags
        // to its colour-changed listeners and calls onColorSelected only when the finger lifts.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            this.markX = event.getX();
            this.markY = event.getY();
            this.selectedColor = colorAt(this.markX, this.markY);
            for (OnColorSelectedListener listener : this.listeners) {
                listener.onColorSelected(this.selectedColor);
            }
            invalidate();
        }
        return true;
    }
}
