package app.keyboard.crop;

import android.graphics.Matrix;
import android.view.MotionEvent;

/**
 * Places a bitmap under a centred viewport of the given aspect ratio (width / height): the
 * viewport is the largest such rectangle that fits the view, the bitmap starts scaled to cover
 * it, one finger drags the bitmap and two pinch it, and the viewport always stays covered.
 */
public class TouchManager {
    public static final float MAX_ZOOM = 4f;

    public float aspectRatio = 1f;
    public int availableWidth, availableHeight;
    public int viewportWidth, viewportHeight;
    public int bitmapWidth, bitmapHeight;
    public float minScale = 1f, scale = 1f;
    /** The bitmap centre's distance from the viewport centre, in view pixels. */
    public float offsetX, offsetY;
    private float lastX, lastY, lastSpan;

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void resetFor(int bitmapWidth, int bitmapHeight, int availableWidth, int availableHeight) {
        this.availableWidth = availableWidth;
        this.availableHeight = availableHeight;
        // The full width is used when the height it implies still fits. Example: a 1000x800 view
        // gives 1000x500 at ratio 2 and 800x800 at ratio 1.
        if (availableWidth / aspectRatio <= availableHeight) {
            viewportWidth = availableWidth;
            viewportHeight = Math.round(availableWidth / aspectRatio);
        } else {
            viewportHeight = availableHeight;
            viewportWidth = Math.round(availableHeight * aspectRatio);
        }
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
        // The larger factor makes the bitmap cover both viewport sides. Example: a 1000x1000
        // bitmap in a 1000x500 viewport gives max(1, 0.5) = 1. A zero size leaves scale at 1.
        minScale = bitmapWidth > 0 && bitmapHeight > 0
                ? Math.max(viewportWidth / (float) bitmapWidth, viewportHeight / (float) bitmapHeight) : 1f;
        scale = minScale;
        offsetX = offsetY = 0;
    }

    public int getViewportLeft() {
        return (availableWidth - viewportWidth) / 2;
    }

    public int getViewportTop() {
        return (availableHeight - viewportHeight) / 2;
    }

    /**
     * Follows the centre of the fingers on the screen (the drag) and their mean distance from it
     * (the pinch); a lifted finger only restarts the tracking.
     */
    public void onEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The finger going up is still in this event, so it is left out of the centre and the
        // span.
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int count = 0;
        float x = 0, y = 0, span = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        // POINTER_UP always comes with another finger still down, so count is at least one here.
        x /= count;
        y /= count;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                span += (float) Math.hypot(event.getX(i) - x, event.getY(i) - y) / count;
            }
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // A zero last span means only one finger was down before, so a new second finger only
            // sets the baseline. Zoom is held between minScale and four times it.
            if (count > 1 && lastSpan > 0) {
                scale = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale * span / lastSpan));
            }
            offsetX += x - lastX;
            offsetY += y - lastY;
            // Offsets are clamped to half the overhang so no viewport edge is uncovered. Example:
            // 1200 px wide at scale 1 over a 1000 px viewport allows 100 each way.
            float maxX = (bitmapWidth * scale - viewportWidth) / 2;
            float maxY = (bitmapHeight * scale - viewportHeight) / 2;
            offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
            offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
        }
        // These are stored for every action, so the next move measures from here and not from
        // before a finger went down or up.
        lastX = x;
        lastY = y;
        lastSpan = span;
    }

    /** Sets the matrix that draws the bitmap at its place in the view. */
    public void applyPositioning(Matrix matrix) {
        // The bitmap is centred on the origin, scaled about that centre, then moved to the
        // viewport centre plus the offset.
        matrix.setTranslate(-bitmapWidth / 2f, -bitmapHeight / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getViewportLeft() + viewportWidth / 2f + offsetX,
                getViewportTop() + viewportHeight / 2f + offsetY);
    }
}
