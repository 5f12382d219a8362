/*
 * Keeps just enough state across a gesture to turn MotionEvents into changes of the view's
 * translation and scale. One finger adds its screen movement since the last event to the
 * translation. Two fingers set the scale to the starting scale times the ratio of the current
 * finger spacing to the starting spacing. onTouch always returns true, so the view receives the
 * whole gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Moves the view it is set on with one finger and scales it with two. */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    /**
     * Whether lastX and lastY belong to the finger now being tracked; while it is false, a move
     * only re-anchors.
     */
    private boolean anchored;
    private float startSpacing;
    private float startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchor(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Measured between pointers 0 and 1 at the moment the second finger lands.
                this.startSpacing = spacing(event);
                this.startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left may not be the first one: take up the drag afresh on the next move.
                this.anchored = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // A start spacing of zero would divide by zero, so scaling waits until a real
                    // spacing has been recorded.
                    if (this.startSpacing > 0) {
                        // Example: a start scale of 1.0, with fingers 200 px apart at the start
                        // and 300 px apart now, gives a scale of 1.5.
                        float scale = this.startScale * spacing(event) / this.startSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    if (this.anchored) {
                        // Raw coordinates are used because translating the view moves its local
                        // coordinate system along with it.
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - this.lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - this.lastY);
                    }
                    anchor(event);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void anchor(MotionEvent event) {
        this.lastX = event.getRawX();
        this.lastY = event.getRawY();
        this.anchored = true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
