package com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.branorex.keyboard.hindi.english.keyboard.R;

/**
 * Keyboard settings: the preferences the keyboard reads (layout, settings key, language key,
 * mini-keyboard hiding, extended row) and the entry that opens the language selection.
 */
public class HindiKeyboard_IMESettingsActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The values are saved to the default SharedPreferences, the same ones the IME reads in
        // onCreate.
        addPreferencesFromResource(R.xml.ime_settings);
    }
}
