// Stand-in for the discrete seek bar widget: a plain View holding an integer progress that is
// always kept within [min, max] (default 0..100, or the dsb_min / dsb_max / dsb_value layout
// attributes when given). It draws a track, a thumb and the transformed value, follows touches,
// and tells its listener of every change and of the start and end of each touch, through the
// library's NumericTransformer and OnProgressChangeListener.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DiscreteSeekBar extends View {
    private int min = 0;
    private int max = 100;
    private int progress = 0;
    private NumericTransformer transformer;
    private OnProgressChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes are matched by bare name and read as literal integers, so values set
            // through a style or theme are missed, unlike the library, which reads them as styled
            // attributes.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("dsb_min".equals(name)) {
                    min = attrs.getAttributeIntValue(i, min);
                } else if ("dsb_max".equals(name)) {
                    max = attrs.getAttributeIntValue(i, max);
                } else if ("dsb_value".equals(name)) {
                    progress = attrs.getAttributeIntValue(i, progress);
                }
            }
        }
        if (max < min) {
            max = min;
        }
        progress = clamp(progress);
        float density = getResources().getDisplayMetrics().density;
        // Colours and sizes are fixed here, while the library takes the track, progress and
        // indicator colours from its own attributes.
        trackPaint.setColor(0xFF9E9E9E);
        trackPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(0xFF3F51B5);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setFocusable(true);
    }

    /** Sets what the bar shows for a progress value; null shows the value itself. */
    public void setNumericTransformer(NumericTransformer transformer) {
        this.transformer = transformer;
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress, clamped to [min, max]. */
    public void setProgress(int value) {
        update(value, false);
    }

    private void update(int value, boolean fromUser) {
        int clamped = clamp(value);
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    private int clamp(int value) {
        return Math.max(min, Math.min(max, value));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbRadius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (thumbRadius() * 2 + textPaint.getTextSize() * 2)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = trackStart();
        float end = trackEnd();
        float y = getHeight() - getPaddingBottom() - thumbRadius();
        canvas.drawLine(start, y, end, y, trackPaint);
        float fraction = max == min ? 0f : (progress - min) / (float) (max - min);
        float x = start + (end - start) * fraction;
        canvas.drawCircle(x, y, thumbRadius(), thumbPaint);
        // The value is always drawn as plain text above the thumb. The library instead shows it in
        // a floating indicator bubble while the thumb is being dragged.
        int shown = transformer != null ? transformer.transform(progress) : progress;
        canvas.drawText(String.valueOf(shown), x, y - thumbRadius() - textPaint.getTextSize() / 2,
                textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float start = trackStart();
                float end = trackEnd();
                if (end > start) {
                    float fraction = (event.getX() - start) / (end - start);
                    fraction = Math.max(0f, Math.min(1f, fraction));
                    update(min + Math.round(fraction * (max - min)), true);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Turns a progress value into the number the bar shows. */
    public abstract static class NumericTransformer {
        public abstract int transform(int value);
    }

    /** Told of progress changes and of the start and end of each touch. */
    public interface OnProgressChangeListener {
        /** The progress changed, by the user's touch or by code. */
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }
}
