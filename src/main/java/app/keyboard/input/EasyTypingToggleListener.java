/*
 * Toggles easy typing on each tap, saving the state to shared preferences and PreferenceStore,
 * swapping the button image and rebuilding the keyboard view.
 */
package app.keyboard.input;

import android.view.View;

import app.rating.PreferenceStore;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.hindi.english.keyboard.R;

public final class EasyTypingToggleListener
  implements View.OnClickListener
{

  public final HindiKeyboard_LatinIME ime;

  public final void onClick(View v)
  {
    boolean bool1 = false;
    boolean bool2 = true;
    HindiKeyboard_LatinIME latinime = ime;
    // A fresh editor is opened on each click and kept on the service, so the apply below writes
    // exactly the values put here.
    android.content.SharedPreferences.Editor editor1 = latinime.sharedPreferences.edit();
    latinime.preferencesEditor = editor1;
    // easyTypingCount acts as the on/off state: 0 turns the option on and sets it to 1, any other
    // value turns it off and resets it to 0.
    if(ime.easyTypingCount == 0){
    	ime.preferencesEditor.putBoolean("easy_urdu", bool2);
        ime.preferencesEditor.putBoolean("check_urdu", bool2);
        ime.easyTypingFlag = false;
        HindiKeyboard_LatinIME.easyTypingButton.setImageResource(R.drawable.ic_buttonon);
        ime.easyTypingCount = ime.easyTypingCount + 1;
    	    
    }else {
    	ime.preferencesEditor.putBoolean("easy_urdu", bool1);
        ime.preferencesEditor.putBoolean("check_urdu", bool1);
        ime.easyTypingFlag = false;
        HindiKeyboard_LatinIME.easyTypingButton.setImageResource(R.drawable.ic_buttonof);
        ime.easyTypingCount = 0;
    }
    
    PreferenceStore.getInstance(ime).saveInt("easyboscount", ime.easyTypingCount);
    android.content.SharedPreferences.Editor editor = ime.preferencesEditor;
    editor.apply();
    HindiKeyboard_LatinIME latinime1 = ime;
    // onCreateInputView builds a new keyboard view, which replaces the current one so the new
    // setting shows.
    latinime1.setInputView(latinime1.onCreateInputView());
  }

  public EasyTypingToggleListener(HindiKeyboard_LatinIME latinime)
  {
    super();
    ime = latinime;
  }
}
