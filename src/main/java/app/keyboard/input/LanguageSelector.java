/*
 * Keeps the typing languages saved in shared preferences as parallel arrays of codes and Locales,
 * plus the index of the current one. loadLanguages refreshes these arrays, and the two getters
 * read them at selectedIndex. With no saved list, the device's configured locale is used instead.
 */
package app.keyboard.input;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

import java.util.Locale;

public class LanguageSelector
{

	public HindiKeyboard_LatinIME ime;
	public Locale configLocale;
	public Locale defaultLocale;
	public String fallbackLanguage;
	public String savedLanguages;
	public String languageCodes[];
	public Locale locales[];
	public int selectedIndex;

	public String getCurrentLanguage()
	{
		if(locales.length == 0)
			return fallbackLanguage;
		else
			return languageCodes[selectedIndex];
	}

	public Locale getCurrentLocale()
	{
		if(locales.length == 0)
			return configLocale;
		else
			return locales[selectedIndex];
	}

	// Rebuilds the locale list from the saved languages; returns true when the list changed.
	public boolean loadLanguages(SharedPreferences prefs)
	{
		// The default applies only when the key is absent; a stored empty string takes the
		// fallback branch below.
		String selectedLanguagesStr = prefs.getString("selected_languages", "ur_PK,en_US,");
		String selectedLanguage = prefs.getString("input_language", null);
		if(selectedLanguagesStr != null && selectedLanguagesStr.length() >= 1)
		{
			if(selectedLanguagesStr.equals(savedLanguages))
				return false;
			// split drops trailing empty entries, so the default "ur_PK,en_US," gives two codes.
			languageCodes = selectedLanguagesStr.split(",");
			savedLanguages = selectedLanguagesStr;
			locales = new Locale[languageCodes.length];
			for(int i = 0; i < locales.length; i++)
			{
				String code = languageCodes[i];
				// Language is the first two characters, and country is the two after the separator
				// when the code is longer than four: "ur_PK" gives ur and PK, "en" gives en with
				// no country.
				locales[i] = new Locale(code.substring(0, 2), code.length() <= 4 ? "" : code.substring(3, 5));
			}

			selectedIndex = 0;
			// The saved input language picks the current entry; if it is absent or not in the
			// list, the first entry stays current.
			if(selectedLanguage != null)
			{
				for(int idx = 0; idx < locales.length; idx++)
					if(languageCodes[idx].equals(selectedLanguage))
					{
						selectedIndex = idx;
						break;
					}

			}
			return true;
		}
		configLocale = ime.getResources().getConfiguration().locale;
		String country = configLocale.getCountry();
		// Example: a configured locale of en with country US gives "en_US"; with no country it
		// gives just "en".
		fallbackLanguage = (new StringBuilder()).append(configLocale.getLanguage()).append(TextUtils.isEmpty(country) ? "" : (new StringBuilder()).append("_").append(country).toString()).toString();
		// The list is dropped, so a later list, even the same as before, is loaded again.
		savedLanguages = null;
		if(locales.length == 0)
		{
			return false;
		} else
		{
			locales = new Locale[0];
			return true;
		}
	}
	
	public static String capitalize(String src)
	{
	    if(src.length()==0){
	        return src; 
	    }

	    // Only the first character changes: "hindi" becomes "Hindi".
	    return Character.toUpperCase(src.charAt(0)) + src.substring(1);
	}

	public LanguageSelector(HindiKeyboard_LatinIME ime)
	{
		selectedIndex = 0;
		this.ime = ime;
		locales = new Locale[0];
	}
}
