/*
 * Holds the word being composed: its touch points, the text built in a reusable buffer, and flags;
 * reset clears all but active.
 */
package app.keyboard.input;

import java.util.ArrayList;

public class ComposingWord
{
    public boolean active;
    public String word;
    public boolean dirty;

    public final ArrayList<int[]> points;

    public int index;
    public final StringBuilder buffer;

    public ComposingWord()
    {
        points = new ArrayList<>(12);
        buffer = new StringBuilder(20);
    }

    public ComposingWord(ComposingWord src)
    {
        // Copies the list, but the int[] point arrays are shared with the source.
        points = new ArrayList<>(src.points);
        word = src.word;
        buffer = new StringBuilder(src.buffer);
        index = src.index;
        active = src.active;
        dirty = src.dirty;
    }

    public CharSequence getText()
    {
        // With no points, any text in the buffer is ignored; otherwise the live buffer itself is
        // returned, not a copy.
        if (points.size() == 0)
        {
            return null;
        }

        return buffer;
    }

    public void reset()
    {
        points.clear();
        dirty = false;
        word = null;
        buffer.setLength(0);
        index = 0;
    }
}
