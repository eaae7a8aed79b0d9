/*
 * Renders a KeyboardLayout's keys and turns touches into key events. A touch down presses the key
 * that finder.search returns for the point, a move presses again only when that index changes, and
 * a lift clears the press and reports through sendKey unless the delayed longPress runnable
 * already fired and handled the key. pressKey is the one place that swaps the pressed key: it
 * clears the old key's flag, reschedules longPress on the main-thread handler and moves the
 * preview popup, all keyed on tracker.keyIndex. A long press on a key with popup characters opens
 * a second KeyboardHost in a PopupWindow as a mini keyboard. Until setKeyboard is called the view
 * measures no keys, draws nothing and ignores touches.
 */
package app.keyboard.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.Arrays;

/**
 * The keyboard view: draws a KeyboardLayout's keys in the themed style, finds the key under a touch
 * through a KeyFinder and reports it to its OnKeyboardActionListener.
 */
public class KeyboardHost extends View {

    /**
     * Receives the view's output; in this view only sendKey calls it, and only through onKey.
     */
    public interface OnKeyboardActionListener {
        void onKey(int primaryCode, int[] keyCodes, int x, int y);
        void onSuggest(int size, int[] chars, int offset, int length);
        void onClear(int cursor);
        void onDelete(int length);
        void onComposing(CharSequence text);
    }

    public KeyboardLayout keyboard;
    public KeyboardLayout.Key[] keys;
    /**
     * Searches the keys for a point; setKeyboard hands it the keyboard, its keys, the negated
     * paddings and the squared proximity threshold before any touch is handled.
     */
    public final KeyFinder finder = new ProximityNearestKeyFinder();
    /**
     * Its keyIndex is the key under the pointer, -1 when none; every findKey result here is
     * null-checked before use.
     */
    public final PointerTracker tracker = new PointerTracker(this);
    public OnKeyboardActionListener actionListener;
    public boolean keyboardVisible;
    public boolean previewEnabled = true;
    public boolean autoHideMiniKeyboard;
    /**
     * Set when the long-press runnable handled the key, so the following ACTION_UP sends nothing;
     * each ACTION_DOWN clears it.
     */
    public boolean longPressed;
    public float textScale = 1f;
    public Drawable keyBackground;
    public int keyTextColor;
    public int keyTextSize;
    public int labelTextSize;
    public int languagebarTextColor;
    public int languagebarShadowColor;
    /** The user's key and text colours, used instead of the style's while set. */
    public boolean customColors;
    public int keyColor;
    public int textColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Translucent black (alpha 0x40) laid over a pressed key's background.
     */
    public final Paint pressedPaint = new Paint();
    public PopupWindow preview;
    public TextView previewText;
    /** The mini keyboard a long press opens, and its window. */
    public KeyboardHost miniKeyboard;
    public PopupWindow miniPopup;

    /**
     * Runs longPress on the main thread after the system long-press timeout; pressKey and closing
     * remove any pending run.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            // Looks up the key still pressed when the timeout ends; pressKey(-1) then drops its
            // pressed look and preview without sending it.
            KeyboardLayout.Key key = tracker.findKey(tracker.keyIndex);
            if (key != null && onLongPress(key)) {
                longPressed = true;
                pressKey(-1);
            }
        }
    };

    public KeyboardHost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads the KeyboardBaseView attributes from the XML and default style; loadStyle recycles
        // the array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardBaseView, defStyle, 0);
        loadStyle(a);
        paint.setTextAlign(Paint.Align.CENTER);
        pressedPaint.setColor(0x40000000);
    }

    /**
     * Recycles the array at the end, so callers must not read it afterwards. Missing attributes
     * fall back to a grey key background, white text, a black shadow colour and the app's key text
     * dimensions.
     */
    public final void loadStyle(TypedArray a) {
        keyBackground = a.getDrawable(R.styleable.KeyboardBaseView_android_keyBackground);
        if (keyBackground == null) {
            keyBackground = new ColorDrawable(Color.GRAY);
        }
        keyTextColor = a.getColor(R.styleable.KeyboardBaseView_android_keyTextColor, Color.WHITE);
        keyTextSize = a.getDimensionPixelSize(R.styleable.KeyboardBaseView_android_keyTextSize,
                getResources().getDimensionPixelSize(R.dimen.key_text_size));
        labelTextSize = a.getDimensionPixelSize(R.styleable.KeyboardBaseView_android_labelTextSize,
                getResources().getDimensionPixelSize(R.dimen.key_label_text_size));
        languagebarTextColor = a.getColor(R.styleable.KeyboardBaseView_languagebarTextColor, Color.WHITE);
        languagebarShadowColor = a.getColor(R.styleable.KeyboardBaseView_languagebarShadowColor, Color.BLACK);
        a.recycle();
    }

    /** Rereads the keys' look from a keyboard style, with the view's background colour and the
     * user's colours. */
    public void applyTheme(Context context, int style, int background, boolean customColors,
            int keyColor, int textColor) {
        // The style replaces the key look; the user colours are stored apart and only chosen at
        // draw time while customColors is set.
        loadStyle(context.obtainStyledAttributes(style, R.styleable.KeyboardBaseView));
        setBackgroundColor(background);
        this.customColors = customColors;
        this.keyColor = keyColor;
        this.textColor = textColor;
        invalidate();
    }

    public void setKeyboard(KeyboardLayout keyboard) {
        // Drops popups and the pressed key of the previous keyboard before its keys are replaced,
        // since tracker indexes point into the old array.
        closing();
        this.keyboard = keyboard;
        keys = keyboard.keyArray();
        finder.keyboard = keyboard;
        finder.keys = keys;
        finder.size = -getPaddingLeft();
        finder.position = -getPaddingTop();
        // Keys within 1.4 widths of a standard key (a tenth of the keyboard) count as near.
        int threshold = (int) (keyboard.width / 10 * 1.4f);
        // Squared, as Key.distance measures in squared pixels; e.g. a 1080-px keyboard gives 1080
        // / 10 = 108, 108 * 1.4 = 151 after truncation, depth 22801.
        finder.depth = threshold * threshold;
        finder.finished = true;
        keyboardVisible = true;
        requestLayout();
        invalidate();
    }

    public KeyboardLayout getKeyboard() {
        return keyboard;
    }

    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        actionListener = listener;
    }

    public OnKeyboardActionListener getOnKeyboardActionListener() {
        return actionListener;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public void setAutoHideMiniKeyboard(boolean autoHide) {
        autoHideMiniKeyboard = autoHide;
    }

    public void setTextSizeScale(float scale) {
        textScale = scale;
        invalidate();
    }

    public int getLanguagebarTextColor() {
        return languagebarTextColor;
    }

    public int getLanguagebarShadowColor() {
        return languagebarShadowColor;
    }

    public void invalidateAllKeys() {
        invalidate();
    }

    public boolean isShiftLocked() {
        return false;
    }

    /** Returns true when it handled the long press, so the key is not sent on release: a key with
     * popup characters opens them above itself as a mini keyboard, whose keys go to this view's
     * listener. */
    public boolean onLongPress(KeyboardLayout.Key key) {
        // Keys without popup characters fall through to the normal send on release.
        if (TextUtils.isEmpty(key.popupCharacters)) {
            return false;
        }
        // The mini keyboard and its window are built on the first long press and reused by later
        // ones.
        if (miniPopup == null) {
            miniKeyboard = new KeyboardHost(getContext(), null, 0);
            miniKeyboard.setOnKeyboardActionListener(new SuggestionCallbackAdapter(this));
            miniKeyboard.setBackgroundColor(languagebarShadowColor);
            miniPopup = new PopupWindow(miniKeyboard);
        }
        // A fresh layout for this key's characters, one key each, sized by the kbd_popup template.
        KeyboardLayout popup = new KeyboardLayout(getContext(), R.xml.kbd_popup, key.popupCharacters);
        miniKeyboard.setKeyboard(popup);
        // Dismissed first so the window can be shown again at the new key's place and size.
        miniPopup.dismiss();
        miniPopup.setWidth(popup.width);
        miniPopup.setHeight(popup.height);
        int[] location = new int[2];
        getLocationInWindow(location);
        // Window coordinates of the key's left edge, raised by the popup's height so its bottom
        // meets the key's top; e.g. view at y 1500, no padding, key.y 40, popup height 120 gives y
        // 1420.
        miniPopup.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + getPaddingLeft() + key.x,
                location[1] + getPaddingTop() + key.y - popup.height);
        return true;
    }

    /** Ends touches, the preview and the mini keyboard, as when the view is about to go. */
    public void closing() {
        handler.removeCallbacks(longPress);
        if (preview != null) {
            preview.dismiss();
        }
        if (miniPopup != null) {
            miniPopup.dismiss();
        }
        tracker.keyIndex = -1;
        keyboardVisible = false;
    }

    public String labelOf(KeyboardLayout.Key key) {
        String label = key.label.toString();
        // Single-character labels are upper-cased while the keyboard is shifted; longer labels
        // stay as written.
        return label.length() == 1 && keyboard.isShifted() ? label.toUpperCase() : label;
    }

    /** Shows the key (by index) above itself while it is pressed; an index of no key hides it. */
    public void showKeyPopup(int keyIndex, PointerTracker tracker) {
        KeyboardLayout.Key key = tracker.findKey(keyIndex);
        // Any of these hides a showing preview: previews off, no key at the index, a key without a
        // label, or a view not attached to a window.
        if (!previewEnabled || key == null || key.label == null || getWindowToken() == null) {
            if (preview != null) {
                preview.dismiss();
            }
            return;
        }
        // Built once on first use; unclipped so it may extend past the screen edge, and
        // untouchable so touches reach the keyboard.
        if (preview == null) {
            previewText = new TextView(getContext());
            previewText.setGravity(Gravity.CENTER);
            preview = new PopupWindow(previewText);
            preview.setClippingEnabled(false);
            preview.setTouchable(false);
        }
        previewText.setText(labelOf(key));
        previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize * textScale);
        previewText.setTextColor(customColors ? textColor : keyTextColor);
        previewText.setBackgroundColor(languagebarShadowColor);
        int[] location = new int[2];
        getLocationInWindow(location);
        int x = location[0] + getPaddingLeft() + key.x;
        // One key height above the key, with the key's own width and height.
        int y = location[1] + getPaddingTop() + key.y - key.height;
        // An open preview is moved and resized in place; only a hidden one is shown anew.
        if (preview.isShowing()) {
            preview.update(x, y, key.width, key.height);
        } else {
            preview.setWidth(key.width);
            preview.setHeight(key.height);
            preview.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width goes through resolveSize against the parent's spec; height is always the
        // keyboard's plus padding, whatever the parent asks.
        int width = getPaddingLeft() + getPaddingRight() + (keyboard == null ? 0 : keyboard.width);
        int height = getPaddingTop() + getPaddingBottom() + (keyboard == null ? 0 : keyboard.height);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyboard == null) {
            return;
        }
        paint.setTypeface(BackgroundResources.symbolTypeface);
        paint.setColor(customColors ? textColor : keyTextColor);
        for (KeyboardLayout.Key key : keys) {
            int left = getPaddingLeft() + key.x;
            int top = getPaddingTop() + key.y;
            // Inset one pixel on each side, so neighbouring keys that touch show a two-pixel seam.
            keyBackground.setBounds(left + 1, top + 1, left + key.width - 1, top + key.height - 1);
            keyBackground.draw(canvas);
            if (key.pressed || key.on && isShiftLocked()) {
                canvas.drawRect(keyBackground.getBounds(), pressedPaint);
            }
            if (key.icon != null) {
                // The icon keeps its intrinsic size capped to the key, and fills the key when it
                // has none; e.g. a 48-px icon on a 100x60 key draws 48x48 at 26, 6 inside the key.
                int w = Math.min(key.width, key.icon.getIntrinsicWidth() > 0 ? key.icon.getIntrinsicWidth() : key.width);
                int h = Math.min(key.height, key.icon.getIntrinsicHeight() > 0 ? key.icon.getIntrinsicHeight() : key.height);
                int x = left + (key.width - w) / 2;
                int y = top + (key.height - h) / 2;
                // The user's key colour tints icons while custom colours are on; otherwise the
                // tint is cleared so the icon's own colours return.
                if (customColors) {
                    key.icon.setTint(keyColor);
                } else {
                    key.icon.setTintList(null);
                }
                key.icon.setBounds(x, y, x + w, y + h);
                key.icon.draw(canvas);
            } else if (key.label != null) {
                String label = labelOf(key);
                // Multi-character labels use the smaller label size, both scaled by textScale.
                paint.setTextSize((label.length() > 1 ? labelTextSize : keyTextSize) * textScale);
                // Shifting by half of ascent plus descent puts the text's vertical middle on the
                // key's centre.
                canvas.drawText(label, left + key.width / 2f,
                        top + key.height / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        if (keyboard == null) {
            return false;
        }
        int x = (int) me.getX();
        int y = (int) me.getY();
        switch (me.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                pressKey(finder.search(x, y, null));
                break;
            case MotionEvent.ACTION_MOVE:
                int index = finder.search(x, y, null);
                // Only a change of key restarts the press, so the long-press timer keeps running
                // while the finger stays on one key.
                if (index != tracker.keyIndex) {
                    pressKey(index);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing first cancels a pending long press; sendKey searches the lift point
                // again, so the key sent is the one under the finger at release.
                pressKey(-1);
                if (!longPressed) {
                    sendKey(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture releases the key without sending anything.
                pressKey(-1);
                break;
        }
        // Every event is consumed once a keyboard is set, so the whole gesture comes to this view.
        return true;
    }

    /** Moves the pointer onto the key at this index (-1 for none): its pressed look, its preview
     * and its long press timer. */
    public final void pressKey(int index) {
        // The old key must be unpressed and its timer removed before keyIndex moves, or it would
        // stay drawn as pressed and could still fire a long press.
        KeyboardLayout.Key old = tracker.findKey(tracker.keyIndex);
        if (old != null) {
            old.pressed = false;
        }
        handler.removeCallbacks(longPress);
        tracker.keyIndex = index;
        KeyboardLayout.Key key = tracker.findKey(index);
        if (key != null) {
            key.pressed = true;
            // Only a real key starts the long-press timer; index -1 just clears.
            handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
        }
        showKeyPopup(index, tracker);
        invalidate();
    }

    /** Reports the key at the point with the codes of the keys near it, nearest first. */
    public final void sendKey(int x, int y) {
        // One slot per key the finder can return, filled with -1 so unused slots read as no key.
        int[] codes = new int[finder.count()];
        Arrays.fill(codes, -1);
        KeyboardLayout.Key key = tracker.findKey(finder.search(x, y, codes));
        if (key != null && actionListener != null) {
            // The key's first code is the primary one; x and y are the lift point in view
            // coordinates.
            actionListener.onKey(key.codes[0], codes, x, y);
        }
    }

    /** What SuggestionCallbackAdapter hands on to the action listener; as the mini keyboard's
     * listener, it hands on its keys as suggestions. */
    public interface SuggestionCallback extends OnKeyboardActionListener {
        /**
         * A key press on a SuggestionCallback becomes onSuggest, with the code as size, the
         * neighbour codes as chars and the point as offset and length.
         */
        default void onKey(int primaryCode, int[] keyCodes, int x, int y) {
            onSuggest(primaryCode, keyCodes, x, y);
        }

        void onStart();
        void onSuggest(int size, int[] chars, int offset, int length);
        void onClear(int cursor);
        void onDelete(int length);
        void onFinish();
        void onComposing(CharSequence text);
        void onRefresh();
        void onReset();
        void onCancel();
    }

    /** Ends the pointer's action: no key stays pressed, previewed or waiting for a long press, and
     * the mini keyboard closes when it is set to hide after a tap. */
    public void finishAction() {
        // Clears the pressed key, its preview and any pending long press before the mini keyboard
        // is considered.
        pressKey(-1);
        if (autoHideMiniKeyboard && miniPopup != null) {
            miniPopup.dismiss();
        }
    }
}
