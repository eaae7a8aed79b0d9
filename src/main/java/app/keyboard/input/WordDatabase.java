/*
 * Keeps the user's words in a local SQLite file. open() must run first, because addWord and
 * readWords both use the database it sets. addWord inserts one row per call, and readWords returns
 * the word from every row.
 */
package app.keyboard.input;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The user's word list: table words, one word a row in its column words, created on first open.
 */
public class WordDatabase extends SQLiteOpenHelper {

    public SQLiteDatabase database;
    public int affectedRows;

    public WordDatabase(Context context) {
        super(context, "user_words.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column has no uniqueness constraint, so a word inserted twice is stored twice and
        // readWords returns it twice.
        db.execSQL("CREATE TABLE words (words TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns this so construction and opening chain in one expression; until it runs, database is
     * null.
     */
    public WordDatabase open() {
        database = getWritableDatabase();
        return this;
    }

    public void addWord(String word) {
        ContentValues values = new ContentValues();
        values.put("words", word);
        database.insert("words", null, values);
    }

    public ArrayList<String> readWords() {
        ArrayList<String> words = new ArrayList<>();
        Cursor cursor = database.query("words", new String[]{"words"}, null, null, null, null, null);
        // On an empty table the loop never runs and an empty list comes back.
        while (cursor.moveToNext()) {
            words.add(cursor.getString(0));
        }
        cursor.close();
        return words;
    }
}
