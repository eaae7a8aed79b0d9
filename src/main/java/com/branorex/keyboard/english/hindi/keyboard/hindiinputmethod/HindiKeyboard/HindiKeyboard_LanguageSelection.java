/*
 * Builds a checkbox list of keyboard languages and saves the checked ones as a comma-separated
 * code string. onCreate reads the saved selected_languages preference and turns the sorted
 * available_languages resource into LanguageItem entries. It adds one checkbox per entry, checked
 * when its code is in the saved list, and temporarily switches the resource locale to each entry's
 * locale to collect matching dictionary resource IDs. onPause walks the checkboxes by index
 * against languageItems, rebuilds the code string and stores it, applying through reflection when
 * available and committing otherwise.
 */
package com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import app.keyboard.input.LanguageSelector;
import app.keyboard.input.PreferencesCompat;

import com.branorex.keyboard.hindi.english.keyboard.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public class HindiKeyboard_LanguageSelection extends PreferenceActivity {
    public ArrayList<LanguageItem> languageItems = new ArrayList<>();
    public String selectedLanguages;
    /**
     * Languages with these codes, compared case-insensitively, never get a checkbox.
     */
    public static final String[] scriptLanguages = {"ko", "ja", "zh", "el"} ;
    public static final Set<String> allTextLanguages = new HashSet<>();
    static {
        allTextLanguages.add("ar");
        allTextLanguages.add("iw");
        allTextLanguages.add("th");
        allTextLanguages.add("ur");
    }
    public static final Set<String> arabicScriptLanguages = new HashSet<>();
    static {
        arabicScriptLanguages.add("ar");
        arabicScriptLanguages.add("iw");
        arabicScriptLanguages.add("th");
    }
    public static final Set<String> urduLanguages = new HashSet<>();
    static {
        urduLanguages.add("th");
        urduLanguages.add("ur");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.language_prefs);

        // Select the languages that the user currently has on
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored value is a comma-separated list of codes like "en_US", usually ending in a
        // comma; split drops the trailing empty entry.
        selectedLanguages = prefs.getString("selected_languages", "ur_PK,en_US,");
        String[] languageList = selectedLanguages.split(",");

        String[] availableLanguages = getResources().getStringArray(R.array.available_languages);
        // Sorting puts codes of the same language next to each other, which the adjacent-language
        // check below relies on.
        Arrays.sort(availableLanguages);
        ArrayList<LanguageItem> tempLanguageItems = new ArrayList<>();
        // Sized for the case where every available code becomes an item; only the first
        // numUniqueLanguageItems slots are filled.
        LanguageItem[] uniqueLanguageItems = new LanguageItem[availableLanguages.length];
        int numUniqueLanguageItems = 0;

        for (int i = 0; i < availableLanguages.length; i++) {
            String lang = availableLanguages[i];
            // Only five-character codes in the form "ll_CC" are used; "en_US" splits into language
            // "en" and country "US", and shorter codes such as "en" are ignored.
            if (lang.length() == 5) {
                String language = lang.substring(0,2);
                String country = lang.substring(3,5);
                Locale locale = new Locale(language, country);
                boolean skipScript = false;
                int scriptsLength = scriptLanguages.length;
                for (int a = 0; a < scriptsLength; a++) {
                    if (scriptLanguages[a].equalsIgnoreCase(language)) {
                        skipScript = true;
                        break;
                    }
                }
                if (skipScript) {
                    continue;
                }
                if (numUniqueLanguageItems == 0) {
                    uniqueLanguageItems[numUniqueLanguageItems++] = new LanguageItem(getLanguageDisplayName(locale), locale);
                } else {
                    // A code whose language differs from the previous item's becomes a new item
                    // unless it is "zz_ZZ". A code sharing the previous item's language is still
                    // added, after the previous item's display name is recomputed, so "en_GB"
                    // followed by "en_US" yields two items.
                    if (!uniqueLanguageItems[numUniqueLanguageItems - 1].locale.getLanguage().equals(language)) {
                        if (!lang.equals("zz_ZZ")) {
                            String compareDisplayLanguage = getLanguageDisplayName(locale);
                            uniqueLanguageItems[numUniqueLanguageItems++] = new LanguageItem(compareDisplayLanguage, locale);
                        }
                    } else {
                        uniqueLanguageItems[numUniqueLanguageItems - 1].displayName = getLanguageDisplayName(uniqueLanguageItems[numUniqueLanguageItems - 1].locale);
                        uniqueLanguageItems[numUniqueLanguageItems++] = new LanguageItem(getLanguageDisplayName(locale), locale);
                    }
                }

            }
        }
        for (int i = 0; i < numUniqueLanguageItems; i++){
            tempLanguageItems.add(uniqueLanguageItems[i]);
        }
        languageItems = tempLanguageItems;

        // Generate the checkbox list of all available languages
        PreferenceGroup prefScreen = getPreferenceScreen();
        for (int i = 0; i < languageItems.size(); i++) {
            CheckBoxPreference cb = new CheckBoxPreference(this);
            LanguageItem languageItem = languageItems.get(i);
            Locale curLocale = languageItem.locale;
            cb.setTitle(languageItem.displayName);
            // Codes are compared case-insensitively with the saved list, so "en_us" there would
            // still check "en_US".
            String localeString = localeToCode(curLocale);
            boolean onFlag = false;
            for (int a = 0; a < languageList.length; a++) {
                if (localeString.equalsIgnoreCase(languageList[a])) {
                    onFlag = true;
                    break;
                }
            }
            cb.setChecked(onFlag);
            // See if dictionaries for this language exist
            Resources resources = getResources();
            Configuration conf = resources.getConfiguration();
            Locale savedLocale = conf.locale;
            // Swapping the configuration locale makes getXml and getIdentifier below resolve
            // against curLocale; the saved locale is put back after parsing.
            conf.locale = curLocale;
            resources.updateConfiguration(conf, resources.getDisplayMetrics());

            String packageName = HindiKeyboard_LatinIME.class.getPackage().getName();
            XmlResourceParser xrp = resources.getXml(R.xml.dictionary);
            ArrayList<Integer> dictionaries = new ArrayList<Integer>();
            Locale ourLocale = resources.getConfiguration().locale;
            try {
                int current = xrp.getEventType();
                // Walks the pull-parser events until the end of the document, acting only on start
                // tags named "part".
                while (current != XmlResourceParser.END_DOCUMENT) {
                    if (current == XmlResourceParser.START_TAG) {
                        String tag = xrp.getName();
                        if (tag != null 
                                && tag.equals("part")) {
                            String lang = xrp.getAttributeValue(null, "name");
                            // A part counts when its locale attribute matches the configuration
                            // locale's string form ignoring case, e.g. "en_US"; with no
                            // configuration locale every part counts. getIdentifier yields 0 when
                            // no raw resource has that name.
                            if (ourLocale != null) {
                                String xmlLocale = xrp.getAttributeValue(null, "locale");
                                if (xmlLocale != null && xmlLocale.equalsIgnoreCase(ourLocale.toString())) {
                                    int dict = resources.getIdentifier(lang, "raw", packageName);
                                    dictionaries.add(dict);
                                }
                            } else {
                                int dict = resources.getIdentifier(lang, "raw", packageName);
                                dictionaries.add(dict);
                            }
                        }
                        
                    }
                    xrp.next();
                    current = xrp.getEventType();
                }
            } catch (XmlPullParserException e) {
                Log.e("HindiKeyboard_LatinIME", "Dictionary XML parsing failure");
            } catch (IOException e) {
                Log.e("HindiKeyboard_LatinIME", "Dictionary XML IOException");
            }
            xrp.close();

            int[] dictionaryArray = new int[dictionaries.size()];
            for (int dict = 0; dict < dictionaryArray.length; dict++) {
                dictionaryArray[dict] = dictionaries.get(dict);
            }

            // Restoring the saved locale returns the activity's resources to their original
            // language for later lookups.
            conf.locale = savedLocale;
            resources.updateConfiguration(conf, resources.getDisplayMetrics());

            // Add the item to the list
            prefScreen.addPreference(cb);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceGroup prefScreen = getPreferenceScreen();
        int count = prefScreen.getPreferenceCount();
        String selectedLangs = "";
        for (int i = 0; i < count; i++) {
            // Assumes every preference on the screen is a CheckBoxPreference and that position i
            // matches languageItems entry i, as built by onCreate.
            CheckBoxPreference cb = (CheckBoxPreference) prefScreen.getPreference(i);
            if (cb.isChecked()) {
                Locale locale = languageItems.get(i).locale;
                selectedLangs = selectedLangs + localeToCode(locale) + ",";
            }
        }
        // With nothing checked, null is stored, which removes the key, so onCreate falls back to
        // its default list next time.
        if (selectedLangs.length() < 1) selectedLangs = null;
        
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("selected_languages", selectedLangs);
        // applyMethod comes from PreferencesCompat; when it is null or invoking it throws,
        // commit() writes the change synchronously instead.
        Method applyMethod = PreferencesCompat.applyMethod;
        if (applyMethod != null) {
            try {
                applyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException | IllegalAccessException e) {
                // falls back to commit() below
            }
        }
        editor.commit();
    }

    /**
     * Ordered by displayName through a Collator for the default locale; compareTo throws
     * ClassCastException for anything that is not a LanguageItem.
     */
    public static class LanguageItem implements Comparable<Object> {
        public String displayName;
        public Locale locale;
        public static Collator collator = Collator.getInstance();

        public LanguageItem(String displayName, Locale locale) {
            this.displayName = displayName;
            this.locale = locale;
        }

        @Override
        public int compareTo(Object o) {
            return collator.compare(this.displayName, ((LanguageItem)o).displayName);
        }

        @Override
        public String toString() {
            return displayName;
        }
    }

    /**
     * Builds "language_COUNTRY", e.g. Locale("en","US") gives "en_US", or just the language when
     * the country is empty, e.g. "en".
     */
    public final String localeToCode(Locale locale) {
        String country = locale.getCountry();
        String comboCode = locale.getLanguage() + (TextUtils.isEmpty(country) ? "" : "_" + country);
        return comboCode;
    }

    /**
     * Names each locale in its own language, passed through LanguageSelector.capitalize; Urdu
     * (Pakistan) gets a fixed label instead.
     */
    public static String getLanguageDisplayName(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (language.equals("ur") && country.equals("PK")) {
            // Exception for Urdu (Pakistan)
            return "Urdu (urdu-pk)";
        }
        return LanguageSelector.capitalize(locale.getDisplayName(locale));
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
