/*
 * Creates and swaps the soft keyboard view and its LatinKeyboard layouts for the
 * HindiKeyboard_LatinIME service. The constructor reads preferences and registers for later
 * changes. changeKeyboardView inflates the input view inside a themed context. setInputMode and
 * loadKeyboard turn an input mode into a layout plus mode id, fetch the keyboard from a cache
 * keyed by KeyboardMode, and attach it to the view. The static appContext and keyboardStyle set by
 * changeKeyboardView are reused by getKeyboard, which also reads keyboardView, so a view must
 * exist before any keyboard is built. Preference changes reload the matching setting and force the
 * view to be rebuilt.
 */
package app.keyboard.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_SoftKeyboardView;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class KeyboardSwitcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Ten text-entry mode ids: normal, url, email, im and webentry, each with and without the
     * settings key. isSpecialMode matches against this list, and showKeyboard refuses to toggle
     * symbols while one of them is active.
     */
    public static final int[] modeIds = new int[]{R.id.mode_normal, R.id.mode_url,
            R.id.mode_email, R.id.mode_im, R.id.mode_webentry, R.id.mode_normal_with_settings_key,
            R.id.mode_url_with_settings_key, R.id.mode_email_with_settings_key,
            R.id.mode_im_with_settings_key, R.id.mode_webentry_with_settings_key};
    /**
     * Last mode passed to loadKeyboard. Its switch handles values 0 to 9.
     */
    public int mode = 0;
    public boolean showLanguageBar;
    public LanguageSelector languageList;
    public boolean showSettingsKey;
    /**
     * Values 0 and 2 allow language switching in hasMultipleLanguages.
     */
    public int languageKeyMode;
    public int maxWidth;
    /**
     * 0 never uses five-row layouts, 1 uses them unless the IME orientation is 2, and any other
     * value always uses them.
     */
    public int extendedRowMode;
    public boolean symbolsMode;
    public boolean numberMode;
    public int inputFlags;
    public int pendingInput;
    public Locale keyboardLocale;
    public int layoutId;
    public boolean autoHideMiniKeyboard = false;
    /**
     * Style resource chosen by the last rebuild. It themes appContext and is passed to each
     * LatinKeyboard built through appContext.
     */
    public static int keyboardStyle;
    public static int backgroundColor;
    public LinearLayout inputView;
    public HindiKeyboard_SoftKeyboardView keyboardView;
    public KeyboardMode symbolsKeyboard;
    public KeyboardMode symbolsShiftKeyboard;
    public LatinKeyboard currentKeyboard = null;
    public final HindiKeyboard_LatinIME latinIme;
    /**
     * Null until the first changeKeyboardView. Until then getKeyboard builds keyboards from the
     * IME itself with style 0.
     */
    public static Context appContext;
    public KeyboardMode currentMode;
    /**
     * Soft references let cached keyboards be reclaimed under memory pressure. getKeyboard
     * rebuilds any entry whose referent has been cleared. Keys compare by value through
     * KeyboardMode.equals.
     */
    public final HashMap<KeyboardMode, SoftReference<LatinKeyboard>> keyboardCache;

    /**
     * Order matters here. createMode reads showSettingsKey, and the symbols layouts read
     * extendedRowMode, so both are loaded first. languageList is still null, so
     * hasMultipleLanguages is false, and showSettingsKey alone decides the mode id.
     */
    public KeyboardSwitcher(HindiKeyboard_LatinIME latinIme) {
        this.latinIme = latinIme;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(latinIme);
        // The stored layout is a string. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        layoutId = Integer.valueOf(prefs.getString("keyboard_layout", "5"));
        loadSettingsKey(prefs);
        prefs.registerOnSharedPreferenceChangeListener(this);
        loadAutoHideMiniKeyboard(prefs);

        loadBackgroundColor(prefs);

        loadExtendedRow(prefs);

        keyboardCache = new HashMap<>();
        symbolsKeyboard = createMode(getSymbolsLayout());
        symbolsShiftKeyboard = createMode(getSymbolsShiftLayout());
        createMode(isFiveRowLayout()
                ? R.xml.kbd_qwerty_5rows
                : R.xml.kbd_qwerty);
    }

    /**
     * Rebuilds the view only when the layout id differs, when no view exists yet, or when force is
     * set. In every case it posts an update of the shown input view.
     */
    @SuppressLint("InflateParams")
    public void changeKeyboardView(int layoutId, boolean force) {
        if (this.layoutId != layoutId || keyboardView == null || force) {
            if (keyboardView != null) {
                // The old view is closed before its replacement is inflated.
                keyboardView.closing();
            }
            int style;
            // themeIndex must be 0 to 8 for both table lookups. A custom or image background
            // always takes the transparent style instead.
            if (HindiKeyboard_LatinIME.customBackground || HindiKeyboard_LatinIME.imageBackground) {
                style = R.style.KeyboardBaseView_transparent;
            } else {
                style = BackgroundResources.keyboardStyles[HindiKeyboard_LatinIME.themeIndex];
            }
            keyboardStyle = style;
            int candidateColorStyle = BackgroundResources.candidateColors[HindiKeyboard_LatinIME.themeIndex];
            appContext = new ContextThemeWrapper(latinIme, keyboardStyle);
            GcRetryHelper retry = GcRetryHelper.instance;
            // The retry count is reset before the loop. Inflation is tried at most five times, and
            // after an OutOfMemoryError or InflateException it continues only while retry returns
            // true.
            retry.retryCount = 0;
            boolean retryNeeded = true;
            for (int i = 0; i < 5 && retryNeeded; i++) {
                try {
                    inputView = (LinearLayout) LayoutInflater.from(appContext)
                            .inflate(R.layout.some_layout, null);
                    keyboardView = inputView.findViewById(R.id.keyboard);
                    keyboardView.setPreviewEnabled(true);

                    retryNeeded = false;
                } catch (OutOfMemoryError | InflateException e) {
                    retryNeeded = retry.retry(this.layoutId + "," + layoutId, e);
                }
            }
            Log.d("background", "changeSoftKeyboardView: " + appContext);
            Log.d("background", "changeSoftKeyboardView: " + keyboardStyle);
            Log.d("background", "changeSoftKeyboardView: " + backgroundColor);

            keyboardView.applyTheme(appContext, keyboardStyle, backgroundColor,
                    HindiKeyboard_LatinIME.themeOptionEnabled, HindiKeyboard_LatinIME.themeKeyColor,
                    HindiKeyboard_LatinIME.themeTextColor);
            keyboardView.setAutoHideMiniKeyboard(autoHideMiniKeyboard);
            keyboardView.setOnKeyboardActionListener(latinIme);
            inputView.findViewById(R.id.seecktext_setting).setOnClickListener(new RecordAudioPermissionListener(latinIme));
            latinIme.bindTopBar(inputView);
            latinIme.applyBackground(inputView);
            // Recorded only once the new view is fully wired, so the comparison at the top of the
            // next call sees this layout.
            this.layoutId = layoutId;
        }

        // Runs later through the IME's handler, even when nothing was rebuilt. The null check
        // skips setInputView if no view was ever inflated.
        latinIme.handler.post(new Runnable() {
            @Override
            public void run() {
                if (KeyboardSwitcher.this.keyboardView != null) {
                    latinIme.setInputView(inputView);
                }
                latinIme.updateInputViewShown();
            }
        });

    }

    /**
     * Example: languageKeyMode 1 gives false whatever the locales. Mode 0 with two locales gives
     * true.
     */
    public boolean hasMultipleLanguages() {
        return ((languageKeyMode == 2) ||
                (languageKeyMode == 0))
                && (languageList != null && languageList.locales.length > 1);
    }

    /**
     * On a cache miss, temporarily sets the app Resources' locale to keyboardLocale so the layout
     * is built under that locale. It builds and caches the keyboard, then restores the saved
     * locale.
     */
    public final LatinKeyboard getKeyboard(KeyboardMode mode) {
        SoftReference<LatinKeyboard> ref = keyboardCache.get(mode);
        LatinKeyboard keyboard = ref == null ? null : ref.get();

        if (keyboard == null) {
            Resources appResources = latinIme.getResources();
            Configuration conf = appResources.getConfiguration();
            Locale saveLocale = conf.locale;
            conf.locale = keyboardLocale;
            appResources.updateConfiguration(conf, null);
            if (appContext != null) {
                keyboard = new LatinKeyboard(appContext, mode.layoutId, mode.modeId, keyboardStyle);
            } else {
                keyboard = new LatinKeyboard(latinIme, mode.layoutId, mode.modeId, 0);
            }
            // keyboardView must be non-null here, because its language bar colors are read.
            keyboard.setLanguageSwitcher(languageList, showLanguageBar, keyboardView.getLanguagebarTextColor(),
                    keyboardView.getLanguagebarShadowColor(), languageKeyMode);
            // Only modes created with autoShiftEnabled get shift lock enabled.
            if (mode.autoShiftEnabled) {
                keyboard.enableShiftLock();
            }
            keyboardCache.put(mode, new SoftReference<>(keyboard));
            conf.locale = saveLocale;
            appResources.updateConfiguration(conf, null);
        }
        return keyboard;
    }

    public boolean isKeyboardVisible() {
        return keyboardView != null && keyboardView.keyboardVisible;
    }

    /**
     * Example: extendedRowMode 1 with orientation 2 gives false, and with orientation 1 gives
     * true. A missing IME gives false.
     */
    public boolean isFiveRowLayout() {
        HindiKeyboard_LatinIME latinIme = this.latinIme;
        if (latinIme == null) {
            return false;
        }
        int imeMode = latinIme.orientation;
        int extendedRowMode = this.extendedRowMode;
        if (extendedRowMode != 0) {
            if (extendedRowMode != 1) {
                return true;
            }
            return imeMode != 2;
        }
        return false;
    }

    /**
     * Returns without touching any state when there is no view. Key text scale follows
     * keyTextSizeMode: 1 gives 0.85, 3 gives 1.2, 4 gives 1.8, and anything else gives 1.
     */
    public final void loadKeyboard(int mode, int inputFlags, boolean includeSymbols) {
        KeyboardMode layout = null;
        if (keyboardView == null) {
            return;
        }
        this.mode = mode;
        this.inputFlags = inputFlags;
        symbolsMode = includeSymbols;
        float scale;
        switch (latinIme.keyTextSizeMode) {
            case 1: scale = 0.85f; break;
            case 3: scale = 1.2f; break;
            case 4: scale = 1.8f; break;
            default: scale = 1f; break;
        }
        keyboardView.setTextSizeScale(scale);
        keyboardView.setPreviewEnabled(latinIme.keyPreviewEnabled);
        int symbolLayout = getSymbolsLayout();
        int qwerty = isFiveRowLayout()
                ? R.xml.kbd_qwerty_5rows
                : R.xml.kbd_qwerty;
        isFiveRowLayout();
        // With symbols on, mode 3 uses the phone symbols layout and mode 8 the number symbols
        // layout, both with mode id 0 and no auto shift. Every other mode uses the symbols layout.
        if (includeSymbols) {
            if (mode == 3) {
                layout = new KeyboardMode(R.xml.kbd_phone_symbols, 0, false);
            } else if (mode == 8) {
                layout = new KeyboardMode(R.xml.kbd_number_symbols, 0, false);
            } else {
                int modeWithSettings = showSettingsKey || hasMultipleLanguages()
                        ? R.id.mode_symbols_with_settings_key
                        : R.id.mode_symbols;
                layout = new KeyboardMode(symbolLayout, modeWithSettings, false);
            }
        } else {
            int settings;
            // Modes 3 and 8 use mode id 0 and no auto shift. Mode 9 always uses the kbd_qwertyurdu
            // layout with the normal mode id. A mode outside 0 to 9 leaves layout null, and the
            // RuntimeException that follows is caught by setInputMode.
            switch (mode) {
                case 0:
                case 1:
                    settings = showSettingsKey || hasMultipleLanguages()
                            ? R.id.mode_normal_with_settings_key
                            : R.id.mode_normal;
                    layout = new KeyboardMode(qwerty, settings, true);
                    break;
                case 2:
                    settings = showSettingsKey || hasMultipleLanguages()
                            ? R.id.mode_symbols_with_settings_key
                            : R.id.mode_symbols;
                    layout = new KeyboardMode(symbolLayout, settings, false);
                    break;
                case 3:
                    layout = new KeyboardMode(R.xml.kbd_phone, 0, false);
                    break;
                case 4:
                    int urlMode = R.id.mode_url;
                    settings = !showSettingsKey && !hasMultipleLanguages()
                            ? urlMode
                            : R.id.mode_url_with_settings_key;
                    layout = new KeyboardMode(qwerty, settings, true);
                    break;
                case 9:
                    settings = showSettingsKey || hasMultipleLanguages()
                            ? R.id.mode_normal_with_settings_key
                            : R.id.mode_normal;
                    layout = new KeyboardMode(R.xml.kbd_qwertyurdu, settings, true);
                    break;
                case 5:
                    int emailMode = R.id.mode_email;
                    settings = !showSettingsKey && !hasMultipleLanguages()
                            ? emailMode
                            : R.id.mode_email_with_settings_key;
                    layout = new KeyboardMode(qwerty, settings, true);
                    break;
                case 6:
                    int imMode = R.id.mode_im;
                    settings = !showSettingsKey && !hasMultipleLanguages()
                            ? imMode
                            : R.id.mode_im_with_settings_key;
                    layout = new KeyboardMode(qwerty, settings, true);
                    break;
                case 7:
                    int webMode = R.id.mode_webentry;
                    settings = !showSettingsKey && !hasMultipleLanguages()
                            ? webMode
                            : R.id.mode_webentry_with_settings_key;
                    layout = new KeyboardMode(qwerty, settings, true);
                    break;
                case 8:
                    layout = new KeyboardMode(R.xml.kbd_number, 0, false);
                    break;
            }
        }
        // currentMode is updated only after getKeyboard returns, so a failed build keeps the
        // earlier mode.
        currentKeyboard = getKeyboard(layout);
        currentMode = layout;
        keyboardView.setKeyboard(currentKeyboard);
        // Every load starts unshifted.
        currentKeyboard.setShifted(false);
        latinIme.getResources();
        // The tint applies only when the keyboard has a tinted key and keyTintColor is non-empty.
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        if (currentKeyboard.tintedKey != null && !HindiKeyboard_LatinIME.keyTintColor.equals("")) {
            currentKeyboard.tintedKey.icon.setTint(Color.parseColor(HindiKeyboard_LatinIME.keyTintColor));
        }
        currentKeyboard.refreshKeys();
        currentKeyboard.setImeOptions(latinIme.getResources(), this.mode, inputFlags);
        currentKeyboard.updateLanguageBar(showLanguageBar,
                keyboardView.getLanguagebarTextColor(), keyboardView.getLanguagebarShadowColor());
        // These settings are re-read after the keyboard is built, so they shape the next load, not
        // this one.
        loadSettingsKey(PreferenceManager.getDefaultSharedPreferences(latinIme));
        loadLanguageKeyMode(PreferenceManager.getDefaultSharedPreferences(latinIme));
    }

    /**
     * Toggles between the symbols and shifted-symbols keyboards. The two modes are recreated first
     * so they match the current row setting. From shifted symbols it goes to plain symbols,
     * unshifted. From plain symbols, or from any other mode that is not in modeIds, it goes to
     * shifted symbols with shift locked.
     */
    public void showKeyboard() {
        symbolsKeyboard  = createMode(getSymbolsLayout());
        symbolsShiftKeyboard = createMode(getSymbolsShiftLayout());
        if (isSpecialMode()) {
            return;
        }
        LatinKeyboard keyboard;
        if (!currentMode.sameAs(symbolsKeyboard) && currentMode.sameAs(symbolsShiftKeyboard)) {
            currentMode = symbolsKeyboard;
            keyboard = getKeyboard(symbolsKeyboard);
            keyboard.enableShiftLock();
            keyboard.setShifted(false);
        } else {
            currentMode = symbolsShiftKeyboard;
            keyboard = getKeyboard(symbolsShiftKeyboard);
            keyboard.enableShiftLock();
            keyboard.setShiftLocked(true);
        }
        keyboard.setImeOptions(latinIme.getResources(), this.mode, this.inputFlags);
        keyboardView.setKeyboard(keyboard);
        latinIme.setInputView(inputView);
    }

    public final int getSymbolsLayout() {
        return isFiveRowLayout()
                ? R.xml.kbd_symbols_5rows
                : R.xml.kbd_symbols;
    }

    public final int getSymbolsShiftLayout() {
        return isFiveRowLayout()
                ? R.xml.kbd_symbols_shift_5rows
                : R.xml.kbd_symbols_shift;
    }

    /**
     * Returns false when no mode has been loaded yet. Otherwise it linearly scans the ten ids in
     * modeIds.
     */
    public boolean isSpecialMode() {
        if (currentMode == null) {
            return false;
        }
        int modeId = currentMode.modeId;
        for (int id : modeIds) {
            if (modeId == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the cache when asked to, or when the IME's maximum width has changed. The inner guard
     * stops a second clear in the same call. Example: clearCache false with a width change from
     * 1080 to 720 clears once and stores 720.
     */
    public void onWidthChanged(boolean clearCache) {
        symbolsKeyboard = createMode(getSymbolsLayout());
        symbolsShiftKeyboard = createMode(getSymbolsShiftLayout());

        if (clearCache) {
            keyboardCache.clear();
        }
        int maxWidth = latinIme.getMaxWidth();
        if (maxWidth != this.maxWidth) {
            this.maxWidth = maxWidth;
            if (!clearCache) {
                keyboardCache.clear();
            }
        }
    }

    /**
     * Always produces the symbols mode id (with or without the settings key) and no auto shift,
     * whichever layout is given.
     */
    public final KeyboardMode createMode(int layout) {
        return new KeyboardMode(layout,
                showSettingsKey || hasMultipleLanguages()
                        ? R.id.mode_symbols_with_settings_key
                        : R.id.mode_symbols,
                false);
    }

    public void reloadCurrentKeyboard() {
        changeKeyboardView(this.layoutId, true);
    }

    /**
     * Mode 2 becomes input mode 1 with symbols on. For example, setInputMode(2, f) calls
     * loadKeyboard(1, f, true) and takes the general symbols layout. A RuntimeException during
     * loading is swallowed, leaving the previous keyboard on screen.
     */
    public void setInputMode(int mode, int flags) {
        pendingInput = 0;
        boolean includeSymbols = mode == 2;
        numberMode = includeSymbols;
        int inputMode = mode == 2 ? 1 : mode;
        try {
            loadKeyboard(inputMode, flags, includeSymbols);
        } catch (RuntimeException ignored) {
        }
    }

    public void setShiftState(boolean on) {
        if (keyboardView != null) {
            keyboardView.setShiftState(on);
        }
    }

    /**
     * A layout change rebuilds the view without force, so rebuilding happens only if the id
     * differs. Each other recognized key reloads its value and forces a rebuild. Unrecognized
     * keys, including a null key, return without rebuilding.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("keyboard_layout".equals(key)) {
            changeKeyboardView(Integer.valueOf(prefs.getString(key, "5")), false);
        } else {
            if ("settings_key".equals(key)) {
                loadSettingsKey(prefs);
            } else if ("language_key".equals(key)) {
                loadLanguageKeyMode(prefs);
            } else if ("auto_hide_minikeyboard".equals(key)) {
                loadAutoHideMiniKeyboard(prefs);
            } else if ("extended_row".equals(key)) {
                loadExtendedRow(prefs);
            } else if ("keyboard_background_color".equals(key)) {
                loadBackgroundColor(prefs);
            } else {
                return;
            }
            reloadCurrentKeyboard();
        }
    }

    public final void loadAutoHideMiniKeyboard(SharedPreferences prefs) {
        autoHideMiniKeyboard = prefs.getBoolean("auto_hide_minikeyboard", latinIme.getResources().getBoolean(R.bool.default_auto_hide_minikeyboard));
    }

    public final void loadExtendedRow(SharedPreferences prefs) {
        extendedRowMode = Integer.valueOf(
                prefs.getString("extended_row",
                        latinIme.getResources().getString(R.string.default_extended_row)));
    }

    public final void loadBackgroundColor(SharedPreferences prefs) {
        // Defaults to the transparent color resource when the preference has never been set.
        backgroundColor = prefs.getInt("keyboard_background_color", latinIme.getResources().getColor(R.color.transparent));
    }

    public final void loadLanguageKeyMode(SharedPreferences prefs) {
        languageKeyMode = Integer.valueOf(
                prefs.getString("language_key",
                        latinIme.getResources().getString(R.string.default_language_key_mode)));
    }

    public final void loadSettingsKey(SharedPreferences prefs) {
        showSettingsKey = prefs.getBoolean("settings_key",
                latinIme.getResources().getBoolean(R.bool.default_show_settings_key));
    }

    /**
     * Value key for keyboardCache. The hash is computed once from the same three fields that
     * sameAs compares, so equal modes always hash alike.
     */
    public static class KeyboardMode {
        public final int layoutId;
        public final int modeId;
        public final boolean autoShiftEnabled;
        public final int hash;

        public KeyboardMode(int layoutId, int modeId, boolean autoShiftEnabled) {
            this.layoutId = layoutId;
            this.modeId = modeId;
            this.autoShiftEnabled = autoShiftEnabled;
            hash = Arrays.hashCode(new Object[]{layoutId, modeId, autoShiftEnabled});
        }

        /**
         * Throws on a null argument. equals guards against that with its instanceof check.
         */
        public final boolean sameAs(KeyboardMode km) {
            return km.layoutId == layoutId && km.modeId == modeId && km.autoShiftEnabled == autoShiftEnabled;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof KeyboardMode && sameAs((KeyboardMode) other);
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }
}
