package app.keyboard.input;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.Locale;

/**
 * The keyboard the IME types on: shift and shift lock, the enter key labelled by the editor's
 * action, and the language switcher on the space bar, whose drag is measured in dragDistance.
 */
public class LatinKeyboard extends KeyboardLayout {
    public final Context context;
    public boolean shiftLockEnabled;
    public boolean shiftLocked;
    /** The editor mode the keyboard was loaded for (3 is the phone keypad). */
    public int mode;
    public LanguageSelector languageSwitcher;
    public int languageKeyMode;
    public Key spaceKey;
    public Key enterKey;
    /** The key whose icon takes the user's key colour. */
    public Key tintedKey;
    public boolean inSpace;
    public int dragStartX;
    public int dragDistance;

    /** The keys take the theme from the view that draws them, so the style is not read here. */
    public LatinKeyboard(Context context, int layoutId, int modeId, int style) {
        // The superclass loads the layout for this mode, so getKeys is filled by the time the loop
        // below runs.
        super(context, layoutId, modeId);
        this.context = context;
        // Phone and number keypads are built with mode id 0.
        disablePreview = modeId == 0;
        // Code 32 is space and 10 is newline. If several keys share a code, the last one in key
        // order is kept.
        for (Keyboard.Key key : getKeys()) {
            if (key.codes[0] == 32) {
                spaceKey = (Key) key;
            } else if (key.codes[0] == 10) {
                enterKey = (Key) key;
            } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                tintedKey = (Key) key;
            }
        }
    }

    public void enableShiftLock() {
        shiftLockEnabled = true;
    }

    /**
     * setShifted runs first because it clears shiftLocked. In the reverse order the lock would be
     * lost at once.
     */
    public void setShiftLocked(boolean locked) {
        setShifted(locked);
        shiftLocked = locked && shiftLockEnabled;
    }

    @Override
    public boolean setShifted(boolean shifted) {
        // Any plain shift change drops the lock, so only setShiftLocked can leave it set.
        shiftLocked = false;
        return super.setShifted(shifted);
    }

    public void setLanguageSwitcher(LanguageSelector switcher, boolean showLanguageBar,
            int textColor, int shadowColor, int languageKeyMode) {
        languageSwitcher = switcher;
        this.languageKeyMode = languageKeyMode;
        updateLanguageBar(showLanguageBar, textColor, shadowColor);
    }

    /** On unless the language key is set to never, and with more than one language. */
    public boolean isLanguageSwitchEnabled() {
        return languageKeyMode != 1 && languageSwitcher != null
                && languageSwitcher.locales.length > 1;
    }

    /** Draws the current language's name on the space bar, or clears it. */
    public void updateLanguageBar(boolean show, int textColor, int shadowColor) {
        if (spaceKey == null) {
            return;
        }
        // Cleared first, so every early return leaves the space bar with no stale name.
        spaceKey.icon = null;
        // Bitmap.createBitmap rejects a zero width, so a zero-width space key is skipped.
        if (!show || !isLanguageSwitchEnabled() || spaceKey.width <= 0) {
            return;
        }
        Locale locale = languageSwitcher.getCurrentLocale();
        String name = LanguageSelector.capitalize(locale.getDisplayLanguage(locale));
        Resources res = context.getResources();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(res.getDimension(R.dimen.languagebar_textsize));
        paint.setColor(textColor);
        paint.setShadowLayer(2, 0, 0, shadowColor);
        Bitmap bmp = Bitmap.createBitmap(spaceKey.width, spaceKey.height, Bitmap.Config.ARGB_8888);
        // The text is centred horizontally, with the baseline at half of height plus text size.
        // For example, height 60 and size 20 put it at y 40.
        new Canvas(bmp).drawText(name, spaceKey.width / 2f,
                (spaceKey.height + paint.getTextSize()) / 2f, paint);
        spaceKey.icon = new BitmapDrawable(res, bmp);
        spaceKey.icon.setBounds(0, 0, spaceKey.width, spaceKey.height);
    }

    /** Labels the enter key with the editor's action. */
    public void setImeOptions(Resources res, int mode, int options) {
        this.mode = mode;
        if (enterKey == null) {
            return;
        }
        int label;
        // IME_FLAG_NO_ENTER_ACTION is in the mask, so when it is set no action case matches and
        // the plain enter label is used.
        switch (options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                label = R.string.label_go_key;
                break;
            case EditorInfo.IME_ACTION_NEXT:
                label = R.string.label_next_key;
                break;
            case EditorInfo.IME_ACTION_DONE:
                label = R.string.label_done_key;
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                label = R.string.label_search_key;
                break;
            case EditorInfo.IME_ACTION_SEND:
                label = R.string.label_send_key;
                break;
            default:
                label = R.string.label_enter_key;
                break;
        }
        enterKey.label = res.getText(label);
    }

    /** A cached keyboard may come back with a key still drawn as pressed. */
    public void refreshKeys() {
        for (Keyboard.Key key : getKeys()) {
            key.pressed = false;
        }
    }

    @Override
    public boolean isInside(Key key, int x, int y) {
        // While a touch that began on the space bar moves, the space bar keeps it and measures
        // how far it was dragged.
        if (key != spaceKey || !isLanguageSwitchEnabled()) {
            return super.isInside(key, x, y);
        }
        if (inSpace) {
            // Negative when dragged left. The key keeps the touch even after the finger leaves its
            // bounds.
            dragDistance = x - dragStartX;
            return true;
        }
        if (!key.isInside(x, y)) {
            return false;
        }
        inSpace = true;
        dragStartX = x;
        dragDistance = 0;
        return true;
    }

    /**
     * Until this runs, the space bar claims every point checked against it.
     */
    public void resetSwipe() {
        inSpace = false;
        dragDistance = 0;
    }
}
