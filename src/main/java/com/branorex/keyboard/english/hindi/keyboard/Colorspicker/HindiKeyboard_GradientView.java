/*
 * Draws either a hue/saturation field or, once flagged as another view's bar, a brightness strip,
 * and lets touch edit the HSV colour each view holds. A main view owns its bar. Linking flags the
 * bar and copies hue and saturation into it. Touches on the main view push those two values into
 * the bar and notify both listeners. Touches on the bar change only its brightness. setColor loads
 * a colour into both views without notifying anyone.
 */
package com.branorex.keyboard.english.hindi.keyboard.Colorspicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker view. On its own it shows hue across and saturation down; a view handed to
 * setBrightnessGradientView becomes its brightness bar, which shows black to the picked colour and
 * takes its hue and saturation. A touch tells the touched view's listener, and the brightness
 * bar's listener, the colour picked; setColor tells no one.
 */
public class HindiKeyboard_GradientView extends View {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Red sits at both ends, so the seven stops spread evenly at sixths of the width and cover hue
     * 0 to 360.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};
    /**
     * The colour starts as hue 0, saturation 0, value 1, which is white. The bar keeps its own
     * separate array.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HindiKeyboard_GradientView brightnessView;
    private boolean isBrightness;
    private OnColorChangedListener listener;

    public HindiKeyboard_GradientView(Context context) {
        this(context, null);
    }

    public HindiKeyboard_GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.GRAY);
    }

    public void setBrightnessGradientView(HindiKeyboard_GradientView view) {
        brightnessView = view;
        view.isBrightness = true;
        passHueAndSaturation();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        // The brightness bar's own pick comes back here through its listener: the hue stays then,
        // which black or grey would lose.
        if (brightnessView != null && Color.HSVToColor(brightnessView.hsv) == color) {
            return;
        }
        Color.colorToHSV(color, hsv);
        if (brightnessView != null) {
            // The bar receives the value as well as the hue and saturation, so its marker moves to
            // the loaded colour's brightness.
            System.arraycopy(hsv, 0, brightnessView.hsv, 0, 3);
            brightnessView.invalidate();
        }
        invalidate();
    }

    public static String hexColor(int color) {
        // Masking drops the alpha byte, so 0xFF336699 formats as #336699.
        return String.format("#%06X", color & 0xFFFFFF);
    }

    private void passHueAndSaturation() {
        if (brightnessView != null) {
            brightnessView.hsv[0] = hsv[0];
            brightnessView.hsv[1] = hsv[1];
            brightnessView.invalidate();
        }
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onColorChanged(Color.HSVToColor(hsv));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float x;
        float y;
        if (isBrightness) {
            paint.setShader(new LinearGradient(0, 0, w, 0, Color.BLACK,
                    Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            // Value 0 to 1 maps left to right, matching the black-to-full-colour gradient drawn
            // behind it.
            x = hsv[2] * w;
            y = h / 2f;
        } else {
            paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            // The overlay runs from transparent white at the top to opaque white at the bottom,
            // fading hues downward. So y = (1 - saturation) * h puts full saturation at the top.
            paint.setShader(new LinearGradient(0, 0, 0, h, 0x00FFFFFF, Color.WHITE, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            // For example, hue 180 on a 360-pixel-wide view gives x = 180, and saturation 0.25 on
            // a 200-pixel-tall view gives y = 150.
            x = hsv[0] / 360f * w;
            y = (1f - hsv[1]) * h;
        }
        // The marker's radius is an eighth of the shorter side.
        canvas.drawCircle(x, y, Math.min(w, h) / 8f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An unsized view would give non-finite fractions below, so touches are refused until
        // layout gives it a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking over the drag, so the whole gesture stays on
            // the picker.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Clamping pins a drag that goes past an edge at that edge's colour.
        float fx = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        float fy = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        if (isBrightness) {
            hsv[2] = fx;
        } else {
            // Holding hue under 360 keeps the right edge at the end of the hue range instead of
            // wrapping back to 0.
            hsv[0] = Math.min(fx * 360f, 359.9f);
            hsv[1] = 1f - fy;
            passHueAndSaturation();
            if (brightnessView != null) {
                // The bar's listener hears the new hue and saturation at the bar's own brightness,
                // before this view's listener hears this view's colour.
                brightnessView.changed();
            }
        }
        changed();
        return true;
    }
}
