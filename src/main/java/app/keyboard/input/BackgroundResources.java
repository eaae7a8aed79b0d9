/*
 * Keeps shared, static theme data for the keyboard: parallel tables of color, drawable and style
 * resource ids, a table of glyph code points, and typefaces that are loaded on demand and then
 * reused. KeyboardSwitcher picks from keyboardStyles and candidateColors by the IME's theme index.
 * createIconDrawable renders one glyph with the lazily cached nastaliq typeface into a transparent
 * bitmap. loadFontTypeface maps a font index to a font resource, choosing between two resource
 * sets by Android release, and leaves the result in a static field that every caller shares.
 */
package app.keyboard.input;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import androidx.core.content.res.ResourcesCompat;

import app.keyboard.fontsettings.ThemeEntry;

import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.ArrayList;

public class BackgroundResources {
    /**
     * Written by loadFontTypeface and getTypeface. It holds whatever font was loaded last and
     * stays null until an index from 0 to 11 is loaded.
     */
    public static Typeface symbolTypeface;
    public static Typeface fontTypeface;
    /**
     * Cache filled on the first call to getNastaliqTypeface. Later calls return it without
     * touching the Context they are given.
     */
    public static Typeface iconTypeface;
    /**
     * Nine entries, read at the theme index in KeyboardSwitcher.changeKeyboardView, so that index
     * must stay within 0 to 8.
     */
    public static int[] candidateColors = new int[]{
            R.color.candidate_background_holo,
            R.color.candidate_background_red,
            R.color.candidate_background_blue,
            R.color.candidate_background_hex,
            R.color.candidate_background_6,
            R.color.candidate_background_7,
            R.color.candidate_background_8,
            R.color.candidate_background_9,
            R.color.candidate_background_red,
    };

    /**
     * Ten entries, one more than the color and style tables that sit beside it.
     */
    public static int[] backgroundDrawables = new int[]{
            R.drawable.bg1,
            R.drawable.bg2,
            R.drawable.bg3,
            R.drawable.bg4,
            R.drawable.bg5,
            R.drawable.bg6,
            R.drawable.bg7,
            R.drawable.bg8,
            R.drawable.bg9,
            R.drawable.bg10,
    };

    public static ArrayList<ThemeEntry> keyboardThemes = new ArrayList<>();
    /**
     * Nine entries in the same theme order as candidateColors and keyboardStyles.
     */
    public static int[] keyboardColors = new int[]{
            R.color.keyboard_background_holo_dark,
            R.color.keyboard_background_red,
            R.color.keyboard_background_blue,
            R.color.keyboard_background_hex,
            R.color.keyboard_background_6,
            R.color.keyboard_background_7,
            R.color.keyboard_background_8,
            R.color.keyboard_background_9,
            R.color.candidate_background_red,
    };

    /**
     * Code points stored as ints. createIconDrawable casts entry 6 back to a char and draws it as
     * text.
     */
    public static int[] glyphCodes = new int[]{
            '\u0012',
            '\uf022',
            '\ue013',
            '\ue073',
            '\uf026',
            '\uf027',
            '\uf024',
            '\uf029',
            '\uf028',
            '\ue012',
            '\ue041',
            '\ue018',
            '\ue017',
            '\uf035',
            '\uf036',
            '\uf033',
            '\uf034',
            '\uf068',
            '\u2026',

    };

    /**
     * Nine style resources in theme order. changeKeyboardView uses an entry only when neither a
     * custom nor an image background is enabled.
     */
    public static int[] keyboardStyles = new int[]{
            R.style.KeyboardBaseView_holo,
            R.style.KeyboardBaseView_red,             //red style
            R.style.KeyboardBaseView_blue,            //blue style
            R.style.KeyboardBaseView_green,           //green style
            R.style.KeyboardBaseViewlight_green,      //light green
            R.style.KeyboardBaseViewlight_brown,      //light brown
            R.style.KeyboardBaseViewlight_blue,       //light blue
            R.style.KeyboardBaseViewlight_white,      //white
            R.style.KeyboardBaseView_black,             //black
    };

    /**
     * Builds the bitmap at the size of the language bar dimensions, clears it to fully
     * transparent, and draws glyph 6 in drawColor with the nastaliq typeface. It then wraps the
     * bitmap in a drawable whose bounds already match it, so callers can draw it without calling
     * setBounds.
     */
    public static BitmapDrawable createIconDrawable(Context context, int drawColor) {

        Resources resources = context.getResources();
        int width = resources.getDimensionPixelSize(R.dimen.languagebar_width);
        int height = resources.getDimensionPixelSize(R.dimen.languagebar_height);
        int keyLabelSize = resources.getDimensionPixelSize(R.dimen.languagebar_textsize);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAlpha(255);
        paint.setTextSize(keyLabelSize);
        paint.setTypeface(getNastaliqTypeface(context));
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // CLEAR mode zeroes every pixel whatever the color argument, so all of the canvas outside
        // the glyph stays transparent.
        canvas.drawColor(resources.getColor(R.color.transparent), PorterDuff.Mode.CLEAR);
        String iconText = String.valueOf((char) glyphCodes[6]);
        Rect bounds = new Rect();
        // The glyph's bounds are measured here. Color does not affect the measurement, so it can
        // be set afterwards.
        paint.getTextBounds(iconText, 0, iconText.length(), bounds);
        paint.setColor(drawColor);
        // With CENTER alignment, x at half the width centers the glyph horizontally. The baseline
        // is placed the glyph's height above the bottom edge: a height of 60 and a glyph 20 high
        // put the baseline at 40.
        canvas.drawText(iconText, width * .5f, height - bounds.height(), paint);
        BitmapDrawable icon = null;
        if (bmp != null) {
            icon = new BitmapDrawable(context.getResources(), bmp);
            // Bounds span the whole bitmap, from 0,0 to its width and height.
            icon.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
        }

        return icon;
    }

    /**
     * Loads the nastaliq font only on the first call and returns the cached instance after that.
     */
    public static Typeface getNastaliqTypeface(Context context) {
        if (iconTypeface == null) {
            iconTypeface = ResourcesCompat.getFont(context, R.font.nastaliq);
        }
        return iconTypeface;
    }

    /**
     * Stores the result in the static symbolTypeface and returns it. An index with no case leaves
     * the earlier typeface, null at first.
     */
    public static Typeface loadFontTypeface(Context context, int currentFontIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            switch (currentFontIndex) {
                case 0:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.nastaliq);
                    break;
                case 1:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.allertaatencilregular);
                    break;
                case 2:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.acme);
                    break;
                case 3:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.adamina);
                    break;
                case 4:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.give_you_glory);
                    break;
                case 5:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.alike_angular);
                    break;
                case 6:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.allan);
                    break;
                case 7:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.artifika);
                    break;
                case 8:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.atomic_age);
                    break;
                case 9:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.autour_one);
                    break;
                case 10:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.copse);
                    break;
                case 11:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.courgette);
                    break;
            }
        } else {
            switch (currentFontIndex) {
                case 0:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.nastaliq);
                    break;
                case 1:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.allertaatencilregular);
                    break;
                case 2:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.acme2);
                    break;
                case 3:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.adamina2);
                    break;
                case 4:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.glory);
                    break;
                case 5:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.alike2);
                    break;
                case 6:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.allan2);
                    break;
                case 7:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.artifika2);
                    break;
                case 8:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.atomicage2);
                    break;
                case 9:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.autour2);
                    break;
                case 10:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.copse2);
                    break;
                case 11:
                    symbolTypeface = ResourcesCompat.getFont(context, R.font.courgate2);
                    break;

            }
        }
        return symbolTypeface;
    }

    /**
     * Delegates to loadFontTypeface, so it also overwrites the shared symbolTypeface.
     */
    public static Typeface getTypeface(Context context, int currentFontIndex) {
        return loadFontTypeface(context, currentFontIndex);
    }
}
