package app.keyboard.input;

/**
 * Follows one pointer over the keyboard: the key it is on, which the key preview asks about.
 */
public class PointerTracker {
    public final KeyboardHost host;
    /**
     * -1 while the pointer is on no key; findKey gives null for it.
     */
    public int keyIndex = -1;

    public PointerTracker(KeyboardHost host) {
        this.host = host;
    }

    /** The key at this index of the host's keyboard, or null. */
    public KeyboardLayout.Key findKey(int index) {
        KeyboardLayout.Key[] keys = host.keys;
        return keys != null && index >= 0 && index < keys.length ? keys[index] : null;
    }

    /** The space bar, which carries the language switcher. */
    public boolean isLanguageKey(int index) {
        KeyboardLayout.Key key = findKey(index);
        // Only the first code is checked; 32 is the space character.
        return key != null && key.codes[0] == 32;
    }
}
