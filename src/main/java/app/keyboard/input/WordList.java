package app.keyboard.input;

import java.util.ArrayList;

/**
 * The words DictionaryLoader reads, one a line, in the order of the file.
 */
public class WordList extends ArrayList<String> {

    /**
     * The same as add; duplicates and null go in as given.
     */
    public void addWord(String word) {
        add(word);
    }
}
