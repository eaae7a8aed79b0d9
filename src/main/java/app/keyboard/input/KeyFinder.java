package app.keyboard.input;

/**
 * Finds the key at a touch point; subclasses read the keyboard and its keys from these fields.
 */
public abstract class KeyFinder {

    public KeyboardLayout keyboard;

    /**
     * KeyboardHost.setKeyboard sets depth to the squared near distance, size and position to the
     * negated left and top padding, and finished to true.
     */
    public int depth;
    public int position;
    public int size;
    public KeyboardLayout.Key[] keys;
    public boolean finished;

    /**
     * KeyboardHost passes null for codes when it only needs the index, and a count()-sized array
     * prefilled with -1 when sending a key.
     */
    public abstract int search(int a, int b, int[] codes);

    public abstract int count();
}
