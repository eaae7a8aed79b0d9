package app.keyboard.input;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

import java.util.Arrays;
import java.util.List;

/**
 * A keyboard parsed from res/xml (rows filtered by the mode id), with the keys the view draws and
 * the key finders search.
 */
public class KeyboardLayout extends Keyboard {
    public int width;
    public int height;
    /** Set for keypads whose keys show no preview while pressed. */
    public boolean disablePreview;

    public KeyboardLayout(Context context, int layoutId, int modeId) {
        super(context, layoutId, modeId);
        // getMinWidth is the widest row's width, which this class uses as the keyboard width.
        width = getMinWidth();
        height = getHeight();
    }

    /** A keyboard of the characters, a key each, sized by the template's keys. */
    public KeyboardLayout(Context context, int templateId, CharSequence characters) {
        // Columns of -1 let the keyboard fit as many keys as a row holds; the horizontal padding
        // is 0.
        super(context, templateId, characters, -1, 0);
        width = getMinWidth();
        height = getHeight();
        // Keyboard makes plain keys of the characters; keyArray needs this class's keys.
        List<Keyboard.Key> keys = getKeys();
        for (int i = 0; i < keys.size(); i++) {
            keys.set(i, new Key(this, keys.get(i)));
        }
    }

    /**
     * Indexes into getKeys() of the keys whose edges lie within a standard key's width (a tenth of
     * the keyboard) of the point. Keyboard.getNearestKeys measures from key centres and so misses
     * the ends of wide keys such as the space bar.
     */
    public int[] nearbyKeys(int x, int y) {
        List<Keyboard.Key> keys = getKeys();
        // Width 1080 gives a reach of 108. A key at x 100 of width 200 has dx 50 from x 350 (past
        // its right edge), so it is near; a point inside a key gives a dx and dy of zero or less.
        int reach = width / 10;
        int[] near = new int[keys.size()];
        int count = 0;
        for (int i = 0; i < near.length; i++) {
            Keyboard.Key key = keys.get(i);
            int dx = Math.max(key.x - x, x - key.x - key.width);
            int dy = Math.max(key.y - y, y - key.y - key.height);
            if (dx <= reach && dy <= reach) {
                near[count++] = i;
            }
        }
        // Trimmed to the keys found; the array is empty when no key is near.
        return Arrays.copyOf(near, count);
    }

    /** True while the keys' single alternate codes stand for them (the keyboard is shifted). */
    public boolean altCodesEnabled() {
        return isShifted();
    }

    /** Whether the point falls on the key; a subclass may widen this for keys being dragged. */
    public boolean isInside(Key key, int x, int y) {
        return key.isInside(x, y);
    }

    public Key[] keyArray() {
        // toArray into Key[] throws ArrayStoreException if any entry is a plain Keyboard.Key; both
        // constructors and createKeyFromXml keep every entry of this class.
        return getKeys().toArray(new Key[0]);
    }

    @Override
    protected Keyboard.Key createKeyFromXml(Resources res, Row parent, int x, int y,
            XmlResourceParser parser) {
        return new Key(this, res, parent, x, y, parser);
    }

    public static class Key extends Keyboard.Key {
        /** The key's keyboard, whose shift state enables the alternate code. */
        public final KeyboardLayout keyboard;
        /** The one character the key pops up, or null. */
        public int[] altCodes;

        public Key(KeyboardLayout keyboard, Resources res, Row parent, int x, int y,
                XmlResourceParser parser) {
            super(res, parent, x, y, parser);
            this.keyboard = keyboard;
            // altCodes is set only when there is exactly one popup character; otherwise it stays
            // null.
            if (popupCharacters != null && popupCharacters.length() == 1) {
                altCodes = new int[]{popupCharacters.charAt(0)};
            }
        }

        /** A copy of a plain key of the keyboard: its codes, label and bounds. */
        public Key(KeyboardLayout keyboard, Keyboard.Key key) {
            // A default Row of the keyboard, since the copied key has no parsed row.
            super(new Row(keyboard));
            this.keyboard = keyboard;
            codes = key.codes;
            label = key.label;
            x = key.x;
            y = key.y;
            width = key.width;
            height = key.height;
        }

        public boolean contains(int x, int y) {
            return keyboard.isInside(this, x, y);
        }

        /** Squared distance from the key's centre. */
        public int distance(int x, int y) {
            return squaredDistanceFrom(x, y);
        }

        public int code() {
            return codes[0];
        }
    }
}
