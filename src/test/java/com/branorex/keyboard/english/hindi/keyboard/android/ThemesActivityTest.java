package com.branorex.keyboard.english.hindi.keyboard.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.branorex.keyboard.hindi.english.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Applying a theme row writes the choice to default shared preferences and moves the "Applied"
 * label.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest {

    private HindiKeyboard_ThemesActivity activity;

    private RecyclerView list() {
        return activity.findViewById(R.id.cardView);
    }

    private String label(int position) {
        return ChangeBackgroundTest.label(list(), position);
    }

    private String applyRow(int position) {
        ChangeBackgroundTest.apply(list(), position);
        // Returns the key text colour stored by the apply, or null if none was stored.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("key_text_color", null);
    }

    @Test
    public void applyStoresThemeAndMarksItsRow() {
        activity = Robolectric.buildActivity(HindiKeyboard_ThemesActivity.class).setup().get();
        assertEquals(9, list().getAdapter().getItemCount());

        assertEquals("#efe811", applyRow(2));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(2, prefs.getInt("keyboard_theme", -1));
        // A theme sets the basic flag and clears the other-theme and background-image flags, so it
        // replaces a chosen picture.
        assertTrue(prefs.getBoolean("keyboard_thame_basic", false));
        assertFalse(prefs.getBoolean("keyboard_theme_other", true));
        assertFalse(prefs.getBoolean("keyboard_background_imageb", true));
        // Only the applied row reads "Applied".
        assertEquals("Applied", label(2));
        assertEquals("Apply", label(0));
        assertEquals("Apply", label(3));
    }

    @Test
    public void keyTextColourFollowsTheRow() {
        activity = Robolectric.buildActivity(HindiKeyboard_ThemesActivity.class).setup().get();
        assertEquals("#000000", applyRow(0));
        // Rows 0 and 7 give black key text and row 8 gives white. Applying 8 moves the label off
        // 7.
        assertEquals("#000000", applyRow(7));
        assertEquals("#FFFFFF", applyRow(8));
        assertEquals("Applied", label(8));
        assertEquals("Apply", label(7));
    }
}
