/*
 * Keyboard view that adds shift-lock handling, long-press shortcuts, swipe suppression and
 * space-bar language switching on top of KeyboardHost. setKeyboard derives a swipe distance
 * threshold and an edge line from the layout size. onTouchEvent uses them to decide when a fast
 * move should cancel the key press, and on release checks the LatinKeyboard's drag distance to
 * emit next- or previous-language key codes. Key codes go back through the keyboard action
 * listener via sendKeyCode.
 */
package com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.keyboard.input.InputMethodHelper;
import app.keyboard.input.GcRetryHelper;
import app.keyboard.input.KeyboardHost;
import app.keyboard.input.KeyboardLayout;
import app.keyboard.input.PointerTracker;
import app.keyboard.input.LatinKeyboard;

public class HindiKeyboard_SoftKeyboardView extends KeyboardHost {

    /**
     * Set once a move exceeds the swipe threshold; while true, further moves are consumed instead
     * of reaching the base view.
     */
    public boolean swipeTriggered;
    public int swipeThresholdSquared = Integer.MAX_VALUE;
    public int lastX;
    public int lastY;
    public int edgeThreshold;
    public boolean multiTouch;

    public HindiKeyboard_SoftKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Returns false and changes nothing when the current layout is not a LatinKeyboard; otherwise
     * sets the lock and redraws every key.
     */
    public boolean setShiftState(boolean wasActive) {
        final LatinKeyboard softKeyboard = getSoftKeyboard();
        if (softKeyboard != null) {
            softKeyboard.setShiftLocked(wasActive);
            invalidateAllKeys();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isShiftLocked() {
        final LatinKeyboard softKeyboard = getSoftKeyboard();
        if (softKeyboard == null) return false;
        // Reads as locked only when the keyboard is shifted and its lock flag is set, so a lock
        // flag left set while unshifted reads as unlocked.
        return softKeyboard.isShifted() && softKeyboard.shiftLocked;
    }

    @Override
    public void setKeyboard(KeyboardLayout keyboard) {
        super.setKeyboard(keyboard);
        // The threshold is one seventh of the layout width, squared so it compares directly with
        // dx²+dy²; e.g. width 700 gives 100, then 10000. The edge line is three quarters of the
        // height, e.g. 300 for height 400.
        swipeThresholdSquared = keyboard.width / 7;
        swipeThresholdSquared *= swipeThresholdSquared;
        edgeThreshold = (keyboard.height * 3) / 4;
        setKeyboardLocal(keyboard);
    }

    @Override
    public void draw(Canvas canvas) {
        // Retries drawing a few times when running out of memory
        GcRetryHelper.instance.retryCount = 0;
        boolean tryGc = true;
        for (int i = 0; i < 5 && tryGc; ++i) {
            try {
                super.draw(canvas);
                tryGc = false;
            } catch (OutOfMemoryError e) {
                tryGc = GcRetryHelper.instance.retry("LatinKeyboardView", e);
            }
        }
    }

    @Override
    public boolean onLongPress(KeyboardLayout.Key key) {
        final int code = key.codes[0];
        if (code == 32) {
            final LatinKeyboard softKeyboard = getSoftKeyboard();
            // Opens the input method picker only when language switching is off and more than one input
            // method is enabled.
            if (softKeyboard != null && !softKeyboard.isLanguageSwitchEnabled() && InputMethodHelper.hasMultipleInputMethods(getContext())) {
                sendKeyCode(HindiKeyboard_LatinIME.KEYCODE_INPUT_METHOD_PICKER);
                return true;
            }
            return false;
        } else if (code == HindiKeyboard_LatinIME.KEYCODE_LANGUAGE) {
            sendKeyCode(HindiKeyboard_LatinIME.KEYCODE_LANGUAGE_LONGPRESS);
            return true;
        } else if (code == Keyboard.KEYCODE_SHIFT) {
            sendKeyCode(HindiKeyboard_LatinIME.KEYCODE_CAPS_LOCK);
            return true;
        } else if (code == 48) {
            // Long press on '0' sends a '+' in mode 3
            final LatinKeyboard softKeyboard = getSoftKeyboard();
            if (softKeyboard == null || softKeyboard.mode != 3) {
                return super.onLongPress(key);
            } else {
                sendKeyCode('+');
                return true;
            }
        }
        return super.onLongPress(key);
    }

    @Override
    public void setPreviewEnabled(boolean previewEnabled) {
        KeyboardLayout kbd = getKeyboard();
        // A layout flagged disablePreview forces previews off whatever the caller asks.
        if (kbd != null && kbd.disablePreview) {
            previewEnabled = false;
        }
        super.setPreviewEnabled(previewEnabled);
    }

    public final boolean sendKeyCode(int keyCode) {
        getOnKeyboardActionListener().onKey(keyCode, null, -1, -1);
        return true;
    }

    /**
     * Null when no layout is set or the layout is another KeyboardLayout type, so callers check
     * before using LatinKeyboard features.
     */
    private LatinKeyboard getSoftKeyboard() {
        KeyboardLayout keyboard = getKeyboard();
        if (keyboard == null) return null;
        if (keyboard instanceof LatinKeyboard) return (LatinKeyboard)keyboard;
        return null;
    }

    private void setKeyboardLocal(KeyboardLayout k) {

    }

    @Override
    public void showKeyPopup(int keyIndex, PointerTracker tracker) {
        // The popup is suppressed only for the language key while language switching is off; every
        // other key goes to the base class.
        if (tracker.findKey(keyIndex) != null) {
            LatinKeyboard softKeyboard =  getSoftKeyboard();
            if (softKeyboard != null && tracker.isLanguageKey(keyIndex)) {
                if (!softKeyboard.isLanguageSwitchEnabled()) {
                    return;
                }
            }
        }
        super.showKeyPopup(keyIndex, tracker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        final int action = me.getAction();
        final int x = (int)me.getX();
        final int y = (int)me.getY();

        // Once a second pointer appears, swipe tracking is skipped and lastX/lastY are left alone
        // until an ACTION_UP clears the flag.
        if (me.getPointerCount() > 1) {
            multiTouch = true;
        }
        boolean handled = false;
        if (multiTouch) {
            if (action == MotionEvent.ACTION_UP)
                multiTouch = false;
        } else {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    swipeTriggered = false;
                    multiTouch = false;
                    break;
                case MotionEvent.ACTION_UP:
                    if (swipeTriggered) {
                        // After a swipe, the base view gets a synthetic ACTION_DOWN at the release
                        // point before the real ACTION_UP is passed on below.
                        MotionEvent cancel = MotionEvent.obtain(me.getEventTime(), me.getEventTime(), MotionEvent.ACTION_DOWN, x, y, me.getMetaState());
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        swipeTriggered = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Distance is measured from the previous event, not from touch-down, so only a
                    // fast step counts; with threshold 10000, dx 80 and dy 70 give 6400+4900 =
                    // 11300, which counts.
                    final int dx = lastX - x;
                    final int dy = lastY - y;
                    if ((dx * dx + dy * dy) > swipeThresholdSquared &&
                            (lastY < edgeThreshold || y < edgeThreshold)) {
                        if (!swipeTriggered) {
                            swipeTriggered = true;
                            // A synthetic ACTION_UP at the previous position releases the key
                            // under the finger in the base view; it is sent only on the first
                            // qualifying move.
                            MotionEvent cancel = MotionEvent.obtain(me.getEventTime(), me.getEventTime(), MotionEvent.ACTION_UP, lastX, lastY,
                                    me.getMetaState());
                            super.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        handled = true;
                    } else {
                        handled = swipeTriggered;
                    }
                    break;
            }

            lastX = x;
            lastY = y;
        }

        if (handled) {
            return true;
        }

        final LatinKeyboard softKeyboard =  getSoftKeyboard();
        if (softKeyboard != null) {
            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                softKeyboard.resetSwipe();
            }
            if (me.getAction() == MotionEvent.ACTION_UP && softKeyboard.isLanguageSwitchEnabled()) {
                int direction = 0;
                // A drag of at least 80% of the key width picks the next or previous language by its direction
                if (softKeyboard.spaceKey != null && softKeyboard.languageSwitcher.locales.length > 1
                        && !(Math.abs(softKeyboard.dragDistance) < (softKeyboard.spaceKey.width * 0.8f))) {
                    direction = softKeyboard.dragDistance > 0 ? 1 : -1;
                }
                if (direction != 0) {
                    final int code = direction == 1 ? HindiKeyboard_LatinIME.KEYCODE_NEXT_LANGUAGE : HindiKeyboard_LatinIME.KEYCODE_PREV_LANGUAGE;
                    getOnKeyboardActionListener().onKey(code, null, lastX, lastY);
                    // The release is passed on as ACTION_CANCEL rather than ACTION_UP, and the
                    // swipe state is reset for the next touch.
                    me.setAction(MotionEvent.ACTION_CANCEL);
                    softKeyboard.resetSwipe();
                    return super.onTouchEvent(me);
                }
            }
        }

        return super.onTouchEvent(me);
    }

}
