package app.keyboard.input;

/**
 * Subclasses walk the trie and keep their progress in these fields.
 */
public abstract class WordSearch {

    public KeyboardLayout trie;

    public int depth;
    public int position;
    public int size;
    public KeyboardLayout.Key[] edges;
    public boolean finished;

    public abstract int search(int a, int b, int[] codes);

    public abstract int count();
}
