/*
 * Robolectric tests that follow the settings screens from the home screen's Settings card through
 * to the keyboard service, checking that a chosen extra key row, a background and a set of
 * languages reach the keyboard. openSettings and openLanguages chain activities by clicking a
 * control, reading the intent that click started, and building the next activity from it. Every
 * test reads and writes the application's default SharedPreferences, which the settings screens
 * and the keyboard service also use, so each test commits its preference values before starting
 * the keyboard.
 */
package com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.keyboard.input.BackgroundResources;
import app.keyboard.input.KeyboardSwitcher;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingsTest {

    /**
     * Takes the next started-activity intent that Robolectric recorded for this activity, so each
     * helper reads the intent the preceding click produced; gives null if the click started
     * nothing.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the settings screen from the home screen's Settings card. */
    private static PreferenceActivity openSettings() {
        HindiKeyboard_HomeActivity home = Robolectric.buildActivity(HindiKeyboard_HomeActivity.class).setup().get();
        home.findViewById(R.id.btnShowSettings).performClick();
        return Robolectric.buildActivity(HindiKeyboard_IMESettingsActivity.class, next(home)).setup().get();
    }

    /** Taps the row that shows this preference. */
    private static void tap(PreferenceActivity activity, Preference preference) {
        ListView list = activity.getListView();
        // A ListView has no child row views until it is measured and laid out, so without these
        // calls getChildAt below would return null; 480 by 1600 pixels gives room for the rows
        // these screens hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) == preference) {
                // Child views are indexed from the first visible row, so position i maps to child
                // i minus getFirstVisiblePosition.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                // Runs the work the click posted to the main thread, such as showing a dialog or
                // starting an activity, before the caller checks for it.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no adapter item is this exact preference object.
        throw new AssertionError("no row for " + preference.getKey());
    }

    private static ActivityController<HindiKeyboard_LanguageSelection> openLanguages() {
        PreferenceActivity settings = openSettings();
        tap(settings, settings.findPreference("languages"));
        return Robolectric.buildActivity(HindiKeyboard_LanguageSelection.class, next(settings)).setup();
    }

    /**
     * i is the preference's position on the screen; the cast throws if that preference is not a
     * checkbox.
     */
    private static CheckBoxPreference box(PreferenceActivity activity, int i) {
        return (CheckBoxPreference) activity.getPreferenceScreen().getPreference(i);
    }

    /** Binds the keyboard service to an editor and shows its input view, as Android does. */
    private static KeyboardSwitcher keyboard(Activity activity) {
        // Starts the keyboard service on a new editor and returns its switcher, so a test reads
        // the layout and language list that the service loaded from the preferences.
        return HindiKeyboard_LatinIMETest.startKeyboard(new EditText(activity)).inputViewContainer;
    }

    @Test
    public void extendedRowSetInSettingsGivesTheKeyboardFiveRows() {
        PreferenceActivity settings = openSettings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // Opening settings leaves the extended row stored as "0" before any choice.
        assertEquals("0", prefs.getString("extended_row", null));
        tap(settings, settings.findPreference("extended_row"));
        // Choosing the third dialog entry stores "2", as the next assertion checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("2", prefs.getString("extended_row", null));
        // English first: the Hindi/Urdu layout has no five-row form.
        prefs.edit().putString("selected_languages", "en_US,hi_IN,").commit();
        assertEquals(R.xml.kbd_qwerty_5rows, keyboard(settings).currentMode.layoutId);
    }

    @Test
    public void openingTheSettingsKeepsTheKeyboardsBackground() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The theme flag and background index 3 are committed before the keyboard starts, so its
        // first input view already uses them.
        prefs.edit().putBoolean("keyboard_theme_other", true).putInt("keyboard_background", 3).commit();
        KeyboardSwitcher keys = HindiKeyboard_LatinIMETest.startKeyboard(new EditText(RuntimeEnvironment.getApplication())).inputViewContainer;
        View before = keys.inputView;
        // Opening settings must make the keyboard build a new input view while keeping background
        // 3, which the two assertions below check.
        openSettings();
        ShadowLooper.idleMainLooper();
        assertNotSame(before, keys.inputView);
        assertEquals(BackgroundResources.backgroundDrawables[3], shadowOf(keys.inputView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void checkingEnglishAndHindiStoresBothCodesForTheLanguageSwitcher() {
        ActivityController<HindiKeyboard_LanguageSelection> controller = openLanguages();
        HindiKeyboard_LanguageSelection languages = controller.get();
        // Exactly two checkboxes: position 0 is checked by default, position 1 is not.
        assertEquals(2, languages.getPreferenceScreen().getPreferenceCount());
        assertTrue("en_US is in the default list", box(languages, 0).isChecked());
        assertFalse(box(languages, 1).isChecked());
        tap(languages, box(languages, 1));
        // Pausing the activity is what writes the list, which keeps the checked order and ends
        // with a trailing comma.
        controller.pause();
        assertEquals("en_US,hi_IN,", PreferenceManager.getDefaultSharedPreferences(languages)
                .getString("selected_languages", null));
        assertArrayEquals(new Locale[] {new Locale("en", "US"), new Locale("hi", "IN")},
                keyboard(languages).languageList.locales);
    }

    @Test
    public void theSameListSavedAgainAfterAnEmptyOneIsLoadedAgain() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("selected_languages", "en_US,hi_IN,").commit();
        HindiKeyboard_LatinIME ime = HindiKeyboard_LatinIMETest.startKeyboard(new EditText(RuntimeEnvironment.getApplication()));
        // Each pass commits a list and restarts input so the service reads it again; the empty
        // list comes between two copies of the same list, and the second copy must still be
        // applied.
        for (String list : new String[] {"", "en_US,hi_IN,"}) {
            prefs.edit().putString("selected_languages", list).commit();
            ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
        }
        assertArrayEquals(new Locale[] {new Locale("en", "US"), new Locale("hi", "IN")}, ime.languageSelector.locales);
    }

    @Test
    public void uncheckingEveryLanguageDropsTheSavedList() {
        ActivityController<HindiKeyboard_LanguageSelection> controller = openLanguages();
        HindiKeyboard_LanguageSelection languages = controller.get();
        // Unchecking the only checked language leaves none checked.
        tap(languages, box(languages, 0));
        controller.pause();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(languages);
        // With nothing checked, the key is removed outright rather than stored as an empty string.
        assertNull(prefs.getString("selected_languages", null));

        // A fresh screen with no saved list shows the first language checked again.
        controller = Robolectric.buildActivity(HindiKeyboard_LanguageSelection.class).setup();
        assertTrue(box(controller.get(), 0).isChecked());
    }
}
