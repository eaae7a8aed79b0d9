/*
 * Checks the two screens that list ten offline keyboard backgrounds: a single-list activity and a
 * tabbed activity whose first page is an offline fragment. The static helpers force the
 * RecyclerView to lay out so rows exist, read and click a row, and compare the stored background
 * preferences with the row labels. They also start a real keyboard session through
 * HindiKeyboard_LatinIMETest to see which background the input view draws. ChangeImageActivityTest
 * reuses keyboardDrawable for the same purpose.
 */
package com.branorex.keyboard.english.hindi.keyboard.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.fontsettings.OfflineBackgroundsFragment;

import com.branorex.keyboard.english.hindi.keyboard.activitiesClass.HindiKeyboard_ActivityChangeBackground;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIMETest;
import com.branorex.keyboard.hindi.english.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChangeBackgroundTest {

    /**
     * A RecyclerView only has view holders for laid-out positions. This helper scrolls, idles,
     * then measures and lays the list out at a fixed 480x800 before asking for the holder; without
     * the layout the holder lookup finds nothing.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String label(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.applyTextView)).getText().toString();
    }

    /**
     * Idles after the click so the list's posted relabelling has run before callers read labels or
     * preferences.
     */
    static void apply(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.applyImageView).performClick();
        ShadowLooper.idleMainLooper();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Applying position 3 must store the 0-based index 3, set the other-theme flag, clear the
     * image and basic flags and store white key text. Row 3 must read Applied and row 0 Apply, and
     * the keyboard background must come from bg4, so position 3 maps to bg4.
     */
    static void assertFourthApplied(RecyclerView list) {
        SharedPreferences prefs = prefs();
        assertEquals(3, prefs.getInt("keyboard_background", -1));
        assertTrue(prefs.getBoolean("keyboard_theme_other", false));
        // The defaults here are the opposite of the expected values, so a key that was never
        // written fails the assertion.
        assertFalse(prefs.getBoolean("keyboard_background_imageb", true));
        assertFalse(prefs.getBoolean("keyboard_thame_basic", true));
        assertEquals("#FFFFFF", prefs.getString("key_text_color", null));
        assertEquals("Applied", label(list, 3));
        assertEquals("Apply", label(list, 0));
        assertEquals(R.drawable.bg4, keyboardBackground());
    }

    /** Shows the keyboard for an editor, as Android does, and answers its input view's background. */
    static int keyboardBackground() {
        // Robolectric records the resource a drawable was loaded from, which identifies the
        // background without comparing pixels.
        return shadowOf(keyboardDrawable()).getCreatedFromResId();
    }

    static Drawable keyboardDrawable() {
        EditText editor = new EditText(RuntimeEnvironment.getApplication());
        // A fresh EditText stands for the editor the keyboard is shown for; the drawable is read
        // from the running input view rather than from preferences.
        return HindiKeyboard_LatinIMETest.startKeyboard(editor).inputViewContainer.inputView.getBackground();
    }

    static OfflineBackgroundsFragment offlineTab(HindiKeyboard_ChangeBackgroundActivity activity) {
        // Reads the first page's fragment through the pager adapter's stored references. The
        // activity must already be set up so that the page exists.
        return (OfflineBackgroundsFragment) activity.pagerAdapter.fragmentRefs.get(0).get();
    }

    @Test
    public void backgroundListAppliesTheFourthPicture() {
        HindiKeyboard_ActivityChangeBackground activity =
                Robolectric.buildActivity(HindiKeyboard_ActivityChangeBackground.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cardView22);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Apply", label(list, 3));
        apply(list, 3);
        assertFourthApplied(list);
    }

    @Test
    public void offlineTabAppliesTheFourthPicture() {
        HindiKeyboard_ChangeBackgroundActivity activity =
                Robolectric.buildActivity(HindiKeyboard_ChangeBackgroundActivity.class).setup().get();
        assertEquals("Offline", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Online", activity.tabLayout.getTabAt(1).getText().toString());
        RecyclerView list = offlineTab(activity).recyclerView;
        assertEquals(10, list.getAdapter().getItemCount());
        apply(list, 3);
        assertFourthApplied(list);
    }

    @Test
    public void imageOrBasicThemeKeepsTheStoredRowUnmarked() {
        // commit() writes synchronously, so both flags are in place before the screens read them.
        // A stored index of 3 does not mark row 3 as Applied while the image flag or the
        // basic-theme flag is set, but applying row 3 marks it.
        prefs().edit().putInt("keyboard_background", 3).putBoolean("keyboard_background_imageb", true).commit();
        HindiKeyboard_ChangeBackgroundActivity tabs =
                Robolectric.buildActivity(HindiKeyboard_ChangeBackgroundActivity.class).setup().get();
        assertEquals("Apply", label(offlineTab(tabs).recyclerView, 3));
        prefs().edit().putBoolean("keyboard_background_imageb", false).putBoolean("keyboard_thame_basic", true).commit();
        HindiKeyboard_ActivityChangeBackground activity =
                Robolectric.buildActivity(HindiKeyboard_ActivityChangeBackground.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cardView22);
        assertEquals("Apply", label(list, 3));
        apply(list, 3);
        assertEquals("Applied", label(list, 3));
    }
}
