/*
 * Reads a word list from a UTF-8 stream on a background AsyncTask, adding each trimmed line as a
 * word. Once loading ends, the finished list replaces the words field on the main thread. Until
 * then, words holds an empty list, so early readers see no words.
 */
package app.keyboard.input;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DictionaryLoader {

    public static DictionaryLoader instance;

    public WordList words = new WordList();

    public DictionaryLoader(InputStream inputStream) {
        LoadWordsTask task = new LoadWordsTask();
        task.execute(inputStream);
    }

    public class LoadWordsTask extends AsyncTask<InputStream, Void, WordList> {
        @Override
        public WordList doInBackground(InputStream... inputStreams) {
            WordList words = new WordList();
            // Try-with-resources closes the stream on both success and failure. A partly read list
            // is thrown away by the catch.
            try (InputStream inputStream = inputStreams[0]) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    words.addWord(line.trim());
                }
            } catch (Exception ignore) {
                // A failed load yields an empty list.
                words = new WordList();
            }
            return words;
        }

        @Override
        public void onPostExecute(WordList result) {
            // Assigns the outer DictionaryLoader.words field on the main thread. The result is
            // never null, because the failure path also returns a list.
            words = result;
        }
    }
}
