package com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import app.keyboard.input.BackgroundResources;
import app.keyboard.input.KeyboardSwitcher;
import app.keyboard.input.KeyboardHost;
import app.keyboard.input.LanguageSelector;
import app.keyboard.input.LatinKeyboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.keyboard.input.CommitWordListener;
import app.keyboard.input.ComposingWord;
import app.keyboard.input.DictionaryLoader;
import app.keyboard.input.WordDatabase;
import app.keyboard.input.WordRemoveLongClickListener;
import com.branorex.keyboard.hindi.english.keyboard.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The keyboard's input method service: it builds the keyboard view through KeyboardSwitcher,
 * picks the keyboard for each editor and types the keys the view reports.
 */
public class HindiKeyboard_LatinIME extends InputMethodService
        implements KeyboardHost.OnKeyboardActionListener {
    public static final int KEYCODE_NEXT_LANGUAGE = -117;
    public static final int KEYCODE_PREV_LANGUAGE = -118;
    /** The Hindi/English key; a long press on it sends KEYCODE_LANGUAGE_LONGPRESS. */
    public static final int KEYCODE_LANGUAGE = -176;
    public static final int KEYCODE_LANGUAGE_LONGPRESS = -175;
    public static final int KEYCODE_INPUT_METHOD_PICKER = -178;
    /**
     * Positive, unlike the other custom codes; onKey handles it before the default branch, so it
     * is never typed as a character.
     */
    public static final int KEYCODE_CAPS_LOCK = 9013;

    // The look, read from the settings screens' preferences by loadSettings.
    public static int themeIndex;
    public static int keyboardColorIndex;
    public static int backgroundIndex;
    /** A picture from the background list is shown (keyboard_theme_other). */
    public static boolean customBackground;
    /** The user's own picture is shown (keyboard_background_imageb). */
    public static boolean imageBackground;
    /**
     * Empty means no tint; loadSettings passes anything else to Color.parseColor, which throws on
     * a value it cannot parse.
     */
    public static String keyTintColor = "";
    public static boolean themeOptionEnabled;
    public static int themeKeyColor;
    public static int themeTextColor;

    /**
     * The main looper, so posted panel swaps run on the UI thread after the current event.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SharedPreferences sharedPreferences;
    public KeyboardSwitcher inputViewContainer;
    public LanguageSelector languageSelector;
    public int orientation;
    /** 1 small, 2 medium, 3 large, 4 huge, from keyboard_key_text_size. */
    public int keyTextSizeMode;
    public boolean keyPreviewEnabled = true;
    public boolean hindiMode;
    public int fontIndex;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        orientation = getResources().getConfiguration().orientation;
        languageSelector = new LanguageSelector(this);
        inputViewContainer = new KeyboardSwitcher(this);
        inputViewContainer.languageList = languageSelector;
        voiceInputService = new app.keyboard.input.VoiceInputService(this, inputViewContainer, this);
        // loadLanguages needs inputViewContainer: its null keyboardLocale on first start forces
        // onLanguageChanged.
        loadLanguages();
        loadSettings();
        // finishWord and updateSuggestions read this, so it must be set before any key comes in.
        DictionaryLoader.instance = new DictionaryLoader(getResources().openRawResource(R.raw.dictionary));
        WordDatabase db = new WordDatabase(this).open();
        // The user's list is read once here; after that finishWord adds each new word to memory
        // and the database together.
        userWords.addAll(db.readWords());
        db.close();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a change of orientation resizes the keyboard; other configuration changes go
        // straight to super.
        if (newConfig.orientation != orientation) {
            orientation = newConfig.orientation;
            inputViewContainer.onWidthChanged(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateInputView() {
        inputViewContainer.changeKeyboardView(inputViewContainer.layoutId, true);
        // The keys that the current editor gets, with its IME options.
        EditorInfo info = getCurrentInputEditorInfo();
        inputViewContainer.setInputMode(modeFor(info), info.imeOptions);
        return inputViewContainer.inputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The settings screens may have changed the look or the languages since the last editor.
        boolean restyle = loadSettings();
        loadLanguages();
        if (restyle) {
            // The view is rebuilt only when the look changed; a language change alone reuses it.
            setInputView(onCreateInputView());
        }
        // Runs after any rebuild, so the new view also gets the mode.
        inputViewContainer.setInputMode(modeFor(info), info.imeOptions);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        if (inputViewContainer.keyboardView != null) {
            inputViewContainer.keyboardView.closing();
        }
    }

    /** The KeyboardSwitcher mode for the editor's input type. */
    public int modeFor(EditorInfo info) {
        // A phone field gives 3 and an email field 5. Text with no listed variation, and every
        // other class, falls to 1 or 9 by hindiMode.
        switch (info.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
                return 8;
            case InputType.TYPE_CLASS_PHONE:
                return 3;
            case InputType.TYPE_CLASS_TEXT:
                switch (info.inputType & InputType.TYPE_MASK_VARIATION) {
                    case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                    case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                        return 5;
                    case InputType.TYPE_TEXT_VARIATION_URI:
                        return 4;
                    case InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE:
                        return 6;
                    case InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT:
                        return 7;
                }
        }
        return hindiMode ? 9 : 1;
    }

    /** Reads the look the settings screens chose; true when the keyboard view must be rebuilt. */
    public boolean loadSettings() {
        SharedPreferences prefs = sharedPreferences;
        // The old values are kept first so the return can tell whether the look changed.
        int oldTheme = themeIndex;
        boolean oldCustom = customBackground;
        boolean oldImage = imageBackground;
        int oldBackground = backgroundIndex;
        String oldTint = keyTintColor;
        themeIndex = prefs.getInt("keyboard_theme", 0);
        // The key colour follows the theme index.
        keyboardColorIndex = themeIndex;
        backgroundIndex = prefs.getInt("keyboard_background", 0);
        customBackground = prefs.getBoolean("keyboard_theme_other", false);
        imageBackground = prefs.getBoolean("keyboard_background_imageb", false);
        keyTintColor = prefs.getString("key_text_color", "");
        themeOptionEnabled = !keyTintColor.equals("");
        // 0 when no tint is set; keys and text share the one colour.
        themeKeyColor = themeOptionEnabled ? Color.parseColor(keyTintColor) : 0;
        themeTextColor = themeKeyColor;
        fontIndex = prefs.getInt("keyboard_font", 0);
        BackgroundResources.loadFontTypeface(this, fontIndex);
        // The same ranges as the Fonts screen's small, medium, large and huge.
        int size = prefs.getInt("keyboard_key_text_size", 15);
        // 14 gives 1, 15 to 17 give 2, 18 and 19 give 3, and 20 or more give 4.
        keyTextSizeMode = size < 15 ? 1 : size < 18 ? 2 : size < 20 ? 3 : 4;
        // Font and text size changes do not call for a rebuild.
        return oldTheme != themeIndex || oldCustom != customBackground || oldImage != imageBackground
                || oldBackground != backgroundIndex || !oldTint.equals(keyTintColor);
    }

    /** Reloads the selected languages; a changed list (or the first load) picks the layout anew. */
    public void loadLanguages() {
        // On first start the null locale forces onLanguageChanged, even when the list reports no
        // change.
        if (languageSelector.loadLanguages(sharedPreferences) || inputViewContainer.keyboardLocale == null) {
            onLanguageChanged();
        }
    }

    public void onLanguageChanged() {
        inputViewContainer.keyboardLocale = languageSelector.getCurrentLocale();
        // The language bar shows only with two or more languages.
        inputViewContainer.showLanguageBar = languageSelector.locales.length > 1;
        // Only an "en" locale counts as English; any other counts as Hindi.
        hindiMode = !"en".equals(inputViewContainer.keyboardLocale.getLanguage());
        // Null until bindTopBar has run on an inflated view.
        if (languageLabel != null) {
            languageLabel.setText(hindiMode ? "Hindi" : "ENG");
        }
    }

    // The panels: the top bar over the keys, the text editing toolbar and the skin panel.
    /** The top bar's language switch; it reads "Hindi" or "ENG". */
    public static android.widget.TextView languageLabel;
    /** The top bar's easy typing switch, ic_buttonon or ic_buttonof. */
    public static android.widget.ImageView easyTypingButton;
    public SharedPreferences.Editor preferencesEditor;
    /** 0 while easy typing is off; kept under easyboscount. */
    public int easyTypingCount;
    public boolean easyTypingFlag;
    public boolean refreshFlag;
    public int themeMode;
    public app.keyboard.input.TextEditingToolbar textEditingToolbar;
    public app.keyboard.input.KeyboardSkin keyboardSkin;

    /** Wires the top bar of a newly inflated input view; the two panels are made once. */
    public void bindTopBar(View inputView) {
        // Both panels are made together, so keyboardSkin is set whenever textEditingToolbar is.
        if (textEditingToolbar == null) {
            textEditingToolbar = new app.keyboard.input.TextEditingToolbar(this, inputViewContainer, this);
            keyboardSkin = new app.keyboard.input.KeyboardSkin(this, inputViewContainer, this);
        }
        languageLabel = inputView.findViewById(R.id.switchLng_setting);
        languageLabel.setText(hindiMode ? "Hindi" : "ENG");
        languageLabel.setOnClickListener(new app.keyboard.input.HindiToggleListener(this));
        // A count of 0 shows the off image; any other count shows on.
        easyTypingCount = sharedPreferences.getInt("easyboscount", 0);
        easyTypingButton = inputView.findViewById(R.id.easy_urdu_switch_setting);
        easyTypingButton.setImageResource(easyTypingCount == 0 ? R.drawable.ic_buttonof : R.drawable.ic_buttonon);
        easyTypingButton.setOnClickListener(new app.keyboard.input.EasyTypingToggleListener(this));
        inputView.findViewById(R.id.IVthems_setting).setOnClickListener(new app.keyboard.input.ShowSkinPanelListener(this));
        inputView.findViewById(R.id.clipcopy_setting).setOnClickListener(new app.keyboard.input.ShowEditToolbarListener(this));
    }

    /** The top bar's language switch: the next keys type in English or in Hindi. */
    public void switchLanguage(boolean english, boolean hindi) {
        // The selected language follows when the list has one of that kind (changeLanguage loads
        // its keys), so the space bar names the language of the keys.
        for (int i = 1; i < languageSelector.locales.length && hindiMode != hindi; i++) {
            changeLanguage(1);
        }
        // When the list holds no language of that kind, only the keys change: hindiMode is set
        // directly and the locale stays.
        if (hindiMode != hindi) {
            hindiMode = hindi;
            EditorInfo info = getCurrentInputEditorInfo();
            inputViewContainer.setInputMode(modeFor(info), info.imeOptions);
        }
    }

    /** Shows the skin panel in place of the keys. */
    public void showSkinPanel() {
        // Posted, not run, so the swap happens after the current click; the flag is taken now.
        handler.post(new app.keyboard.input.ShowSkinPanelRunnable(this, refreshFlag));
    }

    /** Shows the text editing toolbar in place of the keys. */
    public void showEditToolbar() {
        handler.post(new app.keyboard.input.ShowEditToolbarRunnable(this, refreshFlag));
    }

    /** Shows the keys again in the look the settings screens chose last. */
    public void reloadKeyboardView() {
        // The view is rebuilt whether or not the settings changed.
        loadSettings();
        reloadKeyboard();
    }

    // ImeActionListener..4 and DialogChoiceListener are on no view or dialog that the code builds,
    // so these do nothing.
    public void onImeAction() {
    }

    public void onImeAction2() {
    }

    public void onImeAction3() {
    }

    public void onImeAction4() {
    }

    public void onFirstDialogOption() {
    }

    public void onSecondDialogOption() {
    }

    /** The chosen picture, background or theme colour behind the keys. */
    public void applyBackground(View view) {
        // Indexes at or past the bundled pictures count into the downloaded ones: with 10 bundled,
        // index 12 is the third downloaded file.
        int extra = backgroundIndex - BackgroundResources.backgroundDrawables.length;
        String path = null;
        if (imageBackground) {
            // The user's picture has one path per orientation; an empty or unreadable path decodes
            // to null and falls to a resource.
            path = sharedPreferences.getString(orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? "background_landscape" : "background_portrait", "");
        } else if (customBackground && extra >= 0) {
            // Past the bundled pictures come the downloaded ones, listed as the background screens list them.
            File themesDir = new File(Environment.getExternalStorageDirectory(), ".keyboardThemes");
            // list returns null when the folder is missing or cannot be read.
            String[] downloaded = themesDir.list();
            if (downloaded != null && extra < downloaded.length) {
                path = new File(themesDir, downloaded[extra]).getPath();
            }
        }
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture != null) {
            view.setBackground(new BitmapDrawable(getResources(), picture));
            return;
        }
        // A downloaded pick that did not load falls back to the keyboard colour, not to a bundled
        // picture.
        view.setBackgroundResource(customBackground && extra < 0
                ? BackgroundResources.backgroundDrawables[backgroundIndex]
                : BackgroundResources.keyboardColors[keyboardColorIndex]);
    }

    public LatinKeyboard currentKeyboard() {
        // The cast holds only while the view carries a LatinKeyboard.
        return (LatinKeyboard) inputViewContainer.keyboardView.getKeyboard();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes, int x, int y) {
        InputConnection ic = getCurrentInputConnection();
        LatinKeyboard keyboard = currentKeyboard();
        // composeKey sees every key first; it consumes only a delete on a word being typed.
        if (ic != null && composeKey(ic, primaryCode)) {
            return;
        }
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                if (ic != null) {
                    // With a selection, delete replaces it with nothing; otherwise it removes one
                    // character before the cursor.
                    if (TextUtils.isEmpty(ic.getSelectedText(0))) {
                        ic.deleteSurroundingText(1, 0);
                    } else {
                        ic.commitText("", 1);
                    }
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                if (!inputViewContainer.isSpecialMode()) {
                    // Symbols: switch between the symbols and shifted symbols keyboards.
                    inputViewContainer.showKeyboard();
                } else {
                    // On the letters, shift flips on the current keyboard and the keys are redrawn
                    // in the new case.
                    keyboard.setShifted(!keyboard.isShifted());
                    inputViewContainer.keyboardView.invalidateAllKeys();
                }
                break;
            case KEYCODE_CAPS_LOCK:
                inputViewContainer.setShiftState(!keyboard.shiftLocked);
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                // Keeps the mode and flags and switches only between letters and symbols.
                inputViewContainer.loadKeyboard(inputViewContainer.mode, inputViewContainer.inputFlags,
                        !inputViewContainer.symbolsMode);
                break;
            // 10 is the newline character, sent by the enter key.
            case 10:
                EditorInfo info = getCurrentInputEditorInfo();
                int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
                if (ic == null) {
                    break;
                }
                // The editor's action is done unless the editor asks for a plain enter or sets no
                // action; then a newline is typed.
                if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0
                        && action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
                    ic.performEditorAction(action);
                } else {
                    ic.commitText("\n", 1);
                }
                break;
            case KEYCODE_NEXT_LANGUAGE:
            case KEYCODE_LANGUAGE:
                changeLanguage(1);
                break;
            case KEYCODE_PREV_LANGUAGE:
                changeLanguage(-1);
                break;
            case KEYCODE_LANGUAGE_LONGPRESS:
            case KEYCODE_INPUT_METHOD_PICKER:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
                break;
            default:
                // Zero and other negative codes are control keys with no text.
                if (primaryCode <= 0 || ic == null) {
                    break;
                }
                // toChars also covers code points above the 16-bit range.
                String text = new String(Character.toChars(primaryCode));
                if (keyboard.isShifted()) {
                    text = text.toUpperCase(languageSelector.getCurrentLocale());
                    // A shift (not caps lock) on the letters lasts for one character.
                    if (!keyboard.shiftLocked && inputViewContainer.isSpecialMode()) {
                        keyboard.setShifted(false);
                        inputViewContainer.keyboardView.invalidateAllKeys();
                    }
                }
                typeText(ic, text, keyCodes);
                break;
        }
    }

    /** Moves to the next (1) or previous (-1) selected language and loads its layout. */
    public void changeLanguage(int direction) {
        int count = languageSelector.locales.length;
        // With fewer than two languages there is nowhere to move, and the keys stay as they are.
        if (count < 2) {
            return;
        }
        // Adding count first keeps the index from going negative: with 3 languages, index 0 and
        // direction -1 give 2.
        languageSelector.selectedIndex = (languageSelector.selectedIndex + direction + count) % count;
        sharedPreferences.edit().putString("input_language", languageSelector.getCurrentLanguage()).apply();
        onLanguageChanged();
        EditorInfo info = getCurrentInputEditorInfo();
        inputViewContainer.setInputMode(modeFor(info), info.imeOptions);
    }

    // Suggestions: the word being typed, the user's word list and the rows above the keys that
    // offer the words of both lists that start with it.
    public final ComposingWord composingWord = new ComposingWord();
    public final ArrayList<String> userWords = new ArrayList<>();
    public WordDatabase wordDatabase;

    /** Runs before each key: delete takes the last letter off the word being typed, and enter
     * ends the word first. True when the key was handled here. */
    public boolean composeKey(InputConnection ic, int primaryCode) {
        StringBuilder buffer = composingWord.buffer;
        // The editor moved on (a suggestion was taken, the cursor moved): that word is over.
        if (!TextUtils.equals(ic.getTextBeforeCursor(buffer.length(), 0), buffer)) {
            ic.finishComposingText();
            composingWord.reset();
        }
        // getText is null when no word is being typed, so the delete then goes on to onKey.
        if (primaryCode == Keyboard.KEYCODE_DELETE && composingWord.getText() != null) {
            buffer.setLength(buffer.length() - 1);
            composingWord.points.remove(composingWord.points.size() - 1);
            ic.setComposingText(buffer, 1);
            updateSuggestions();
            return true;
        }
        // Enter is not consumed: after the word ends, onKey still does the editor action or types
        // the newline.
        if (primaryCode == 10) {
            finishWord(ic);
            updateSuggestions();
        }
        return false;
    }

    /** A letter (or a Devanagari vowel sign or mark) goes on the word being typed, shown as the
     * editor's composing text; any other character ends the word and follows it. */
    public void typeText(InputConnection ic, String text, int[] keyCodes) {
        int code = text.codePointAt(0);
        int type = Character.getType(code);
        if (Character.isLetter(code) || type == Character.NON_SPACING_MARK
                || type == Character.COMBINING_SPACING_MARK) {
            composingWord.buffer.append(text);
            composingWord.points.add(keyCodes);
            ic.setComposingText(composingWord.buffer, 1);
        } else {
            // The word ends before the character is committed, so a space or punctuation lands
            // after it.
            finishWord(ic);
            ic.commitText(text, 1);
        }
        updateSuggestions();
    }

    /** Ends the word being typed; a word that neither the word list nor the user's list holds
     * enters the user's list. */
    public void finishWord(InputConnection ic) {
        CharSequence typed = composingWord.getText();
        if (typed != null) {
            ic.finishComposingText();
            String word = typed.toString();
            // The word list is checked in lower case and the user's list as typed, so "Xyz" and
            // "xyz" can both enter the user's list.
            if (!DictionaryLoader.instance.words.contains(word.toLowerCase()) && !userWords.contains(word)) {
                (wordDatabase = new WordDatabase(this)).open();
                wordDatabase.addWord(word);
                wordDatabase.close();
                // Added to memory too, so the next check sees it without reading the database.
                userWords.add(word);
            }
        }
        composingWord.reset();
    }

    /** Offers the words of the user's list (read from the database at start and kept in step with
     * it), then the word list's, that start with the word being typed. */
    public void updateSuggestions() {
        ArrayList<String> suggestions = new ArrayList<>();
        CharSequence typed = composingWord.getText();
        // With no word being typed the list stays empty and the rows are cleared.
        if (typed != null) {
            String prefix = typed.toString().toLowerCase();
            // The user's words come first; a word in both lists appears once, where the user's
            // list put it.
            for (List<String> words : Arrays.asList(userWords, DictionaryLoader.instance.words)) {
                for (String word : words) {
                    // Matching ignores case: "ho" offers both "Home" and "house".
                    if (word.toLowerCase().startsWith(prefix) && !suggestions.contains(word)) {
                        suggestions.add(word);
                    }
                }
            }
        }
        RecyclerView rows = inputViewContainer.inputView.findViewById(R.id.suggestions);
        rows.setAdapter(new UserWordAdapter(this, suggestions));
    }

    // What KeyboardHost's SuggestionCallbackAdapter hands on: a key in onKey's form, a text, and
    // the press and release of a key, which need nothing here.
    @Override
    public void onSuggest(int primaryCode, int[] keyCodes, int x, int y) {
        onKey(primaryCode, keyCodes, x, y);
    }

    @Override
    public void onComposing(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            // A text from a suggestion ends the word being typed before it is committed.
            finishWord(ic);
            ic.commitText(text, 1);
        }
    }

    @Override
    public void onClear(int cursor) {
    }

    @Override
    public void onDelete(int length) {
    }

    /** The suggestion rows: a tap commits the word and a space, a long press on a word of the
     * user's list offers to remove it. */
    public static class UserWordAdapter extends RecyclerView.Adapter<UserWordAdapter.WordHolder> {
        public final HindiKeyboard_LatinIME ime;
        public final List<String> words;

        public UserWordAdapter(HindiKeyboard_LatinIME ime, List<String> words) {
            this.ime = ime;
            this.words = words;
        }

        @Override
        public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            WordHolder holder = new WordHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.suggestion_item, parent, false));
            // Set once when the holder is made, not at each bind.
            holder.itemView.setOnClickListener(new CommitWordListener(this, holder));
            holder.itemView.setOnLongClickListener(new WordRemoveLongClickListener(this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(WordHolder holder, int position) {
            holder.wordText.setText(words.get(position));
        }

        @Override
        public int getItemCount() {
            return words.size();
        }

        public static class WordHolder extends RecyclerView.ViewHolder {
            public final TextView wordText;

            public WordHolder(View view) {
                super(view);
                wordText = view.findViewById(R.id.suggestion_word);
            }
        }
    }

    // Voice typing: the mic's panel (VoiceInputService) and the ways back to the keys.
    public app.keyboard.input.VoiceInputService voiceInputService;
    /** Handed to PostShowInputRunnable when the mic shows the voice panel. */
    public boolean voiceInputEnabled;

    /** Shows the keys again in place of a panel. */
    public void reloadKeyboard() {
        // onCreateInputView rebuilds the keys and applies the current editor's mode before the
        // view is set.
        setInputView(onCreateInputView());
    }

    /** The voice panel's mic starts or stops listening, as its prompt does. */
    public void toggleVoiceInput() {
        voiceInputService.tapText.performClick();
    }
}
