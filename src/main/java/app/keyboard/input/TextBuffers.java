/*
 * Holds one shared instance of 20-slot character, offset and length arrays.
 */
package app.keyboard.input;

public class TextBuffers {

    public static TextBuffers instance = new TextBuffers();

    public char[] chars = new char[20];

    public int[] offsets = new int[20];

    public int[] lengths = new int[20];
}
