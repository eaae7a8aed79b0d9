package com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.keyboard.input.KeyboardHost;

/**
 * Drives the keyboard service with real touches on its view and reads the result from the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class HindiKeyboard_LatinIMETest {
    private HindiKeyboard_LatinIME ime;
    private EditText editor;

    @Before
    public void setUp() {
        // Enables English and Hindi before the service starts, so switching language has a second
        // language to go to.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("selected_languages", "en_US,hi_IN,").commit();
        editor = new EditText(RuntimeEnvironment.getApplication());
    }

    /** Binds the service to the editor's connection, starts input and shows its input view, as
     * Android does (the window itself needs a display token that the test has not). The editor's
     * input type and IME options reach the keyboard through the EditorInfo it fills in. */
    public static HindiKeyboard_LatinIME startKeyboard(EditText editor) {
        HindiKeyboard_LatinIME ime = Robolectric.buildService(HindiKeyboard_LatinIME.class).create().get();
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        InputMethod im = (InputMethod) ime.onCreateInputMethodInterface();
        im.bindInput(new InputBinding(connection, null, 0, 0));
        im.startInput(connection, info);
        // The input view is set before onStartInputView, so the keyboard view exists when input
        // starts.
        ime.setInputView(ime.onCreateInputView());
        ime.onStartInputView(info, false);
        ShadowLooper.idleMainLooper();
        return ime;
    }

    /** Taps the key with this code on the running keyboard: a real touch down and up on it. */
    static void tap(HindiKeyboard_LatinIME ime, int code) {
        tap(ime.inputViewContainer.keyboardView, code);
    }

    static void tap(KeyboardHost view, int code) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // Only a key's first code is matched.
            if (key.codes[0] == code) {
                // Touches the key's centre. Key positions are inside the padding, so it is added:
                // padding 10, x 40, width 60 gives 80.
                int x = view.getPaddingLeft() + key.x + key.width / 2;
                int y = view.getPaddingTop() + key.y + key.height / 2;
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
                    view.dispatchTouchEvent(event);
                    event.recycle();
                    // Runs what the down posted before the up arrives, as between real touches.
                    ShadowLooper.idleMainLooper();
                }
                return;
            }
        }
        // Fails outright rather than tapping nothing when the layout has no such key.
        throw new AssertionError("no key " + code);
    }

    private void start() {
        ime = startKeyboard(editor);
    }

    private HindiKeyboard_SoftKeyboardView view() {
        return ime.inputViewContainer.keyboardView;
    }

    private Keyboard.Key key(int code) {
        for (Keyboard.Key key : view().getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        // null when the current layout lacks the key, which is how layouts are told apart.
        return null;
    }

    private void touch(int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    private void tap(int code) {
        tap(ime, code);
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            tap(c);
        }
    }

    private String text() {
        return editor.getText().toString();
    }

    @Test
    public void tappedKeysTypeIntoTheEditor() {
        start();
        type("hello");
        assertEquals("hello", text());
    }

    @Test
    public void shiftCapitalisesOneLetter() {
        start();
        // -1 is shift. One tap capitalises only the next letter: "hi" becomes "Hi".
        tap(-1);
        type("hi");
        assertEquals("Hi", text());
    }

    /** Holds the key with this code down past the long press timeout, then lets it go. */
    private void longPress(int code) {
        Keyboard.Key key = key(code);
        int x = view().getPaddingLeft() + key.x + key.width / 2;
        int y = view().getPaddingTop() + key.y + key.height / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Moves the looper clock on by the long-press timeout, so the pending long press fires as
        // if the key were held.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void longPressOnShiftLocksCapitals() {
        start();
        longPress(-1);
        type("ok");
        tap(-1);
        type("k");
        // Locked, "ok" types "OK". The next shift tap unlocks, so "k" stays lower case.
        assertEquals("OKk", text());
    }

    @Test
    public void deleteRemovesTheLastCharacterOrTheSelection() {
        start();
        type("abc");
        // -5 deletes one character, or the selection when there is one: with 0..1 selected, "ab"
        // becomes "b".
        tap(-5);
        assertEquals("ab", text());
        editor.setSelection(0, 1);
        tap(-5);
        assertEquals("b", text());
    }

    @Test
    public void enterInAMultiLineFieldTypesANewline() {
        start();
        type("a");
        // Code 10 is enter. In this field it types a newline, unlike the single-line search field
        // below.
        tap(10);
        assertEquals("a\n", text());
    }

    @Test
    public void symbolsKeyShowsDigits() {
        start();
        // -2 switches to symbols, a layout with no 'q'.
        tap(-2);
        assertNull(key('q'));
        tap('7');
        assertEquals("7", text());
    }

    @Test
    public void languageKeySwitchesToHindi() {
        start();
        tap(HindiKeyboard_LatinIME.KEYCODE_LANGUAGE);
        tap(0x0915);
        assertEquals("\u0915", text());
    }

    @Test
    public void enterPerformsTheSearchAction() {
        int[] action = {0};
        // Single line plus IME_ACTION_SEARCH makes enter run the action and type nothing.
        editor.setSingleLine();
        editor.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editor.setOnEditorActionListener((v, id, event) -> {
            action[0] = id;
            return true;
        });
        start();
        tap(10);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
        assertEquals("", text());
    }

    @Test
    public void numberFieldGetsTheNumberKeyboard() {
        // The input type reaches the keyboard through EditorInfo and selects the number layout.
        editor.setInputType(InputType.TYPE_CLASS_NUMBER);
        start();
        assertNull(key('q'));
        assertNotNull(key('0'));
        tap('5');
        assertEquals("5", text());
    }

    @Test
    public void dragAlongTheSpaceBarSwitchesLanguage() {
        start();
        Keyboard.Key space = key(' ');
        int y = view().getPaddingTop() + space.y + space.height / 2;
        int left = view().getPaddingLeft() + space.x;
        // The drag runs from 4 px inside the left edge to 4 px inside the right, in 20 px steps
        // with a last move to the end. It types no space and turns hindiMode on.
        int right = left + space.width - 4;
        touch(MotionEvent.ACTION_DOWN, left + 4, y);
        for (int x = left + 4; x < right; x += 20) {
            touch(MotionEvent.ACTION_MOVE, x, y);
        }
        touch(MotionEvent.ACTION_MOVE, right, y);
        touch(MotionEvent.ACTION_UP, right, y);
        assertEquals("", text());
        assertTrue(ime.hindiMode);
        tap(0x0915);
        assertEquals("\u0915", text());
    }

    // Pop-up keys: a long press on a key with alternates opens them in a mini keyboard above it.

    @Test
    public void aTapOnAnAlternateTypesItAndClosesTheMiniKeyboard() {
        start();
        longPress('e');
        assertTrue(view().miniPopup.isShowing());
        // The mini keyboard is its own KeyboardHost, so the tap goes to it, not the main view.
        tap(view().miniKeyboard, 'é');
        assertEquals("é", text());
        assertFalse(view().miniPopup.isShowing());
        tap(HindiKeyboard_LatinIME.KEYCODE_LANGUAGE);
        longPress(0x0915);
        tap(view().miniKeyboard, 0x0958);
        assertEquals("é\u0958", text());
    }

    @Test
    public void withAutoHideOffTheMiniKeyboardStaysForASecondTap() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("auto_hide_minikeyboard", false).commit();
        start();
        longPress('a');
        tap(view().miniKeyboard, 'á');
        tap(view().miniKeyboard, 'à');
        assertEquals("áà", text());
        assertTrue(view().miniPopup.isShowing());
    }

    @Test
    public void longPressOnAKeyWithoutAlternatesTypesOnlyTheKey() {
        start();
        longPress('q');
        assertEquals("q", text());
        // miniPopup is null: no popup was built at all, not just hidden.
        assertNull(view().miniPopup);
    }
}
