/*
 * Previews key text size and font on a mock keyboard and stores the chosen size in the default
 * SharedPreferences. onCreateView() loads the views, colours the preview from the stored theme
 * index and wires the size controls. refresh() rereads font, colour, size and preset name; it
 * needs preferences and the views, so it only works after onCreateView(). The size changes in two
 * ways: the four radio presets (10, 15, 18 or 20) and the down/up buttons that step the seek bar
 * by one. Each one writes "keyboard_key_text_size" and redraws the preview. keepSize is shared by
 * refresh(), selectSizeRadio() and the radio listener, so a radio checked by code does not
 * overwrite the size.
 */
package app.keyboard.fontsettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.keyboard.input.BackgroundResources;

import com.branorex.keyboard.hindi.english.keyboard.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FontSizeFragment extends Fragment implements Refreshable, View.OnClickListener {
    public DiscreteSeekBar seekBar;
    public RadioGroup sizeRadioGroup;
    public RadioButton smallButton;
    public RadioButton mediumButton;
    public RadioButton largeButton;
    public RadioButton hugeButton;
    public TextView sizeText;
    public Button capsButton;
    public ImageView shiftKey;
    public ImageView deleteKey;
    public Button symButton;
    public Button switchLangButton;
    public ImageView spaceKey;
    public ImageView nextKey;
    public LinearLayout keyboardView;
    public LinearLayout topView;
    /**
     * Holds the 26 letter-key buttons in the order bound in onCreateView(); every loop over it
     * assumes all slots are filled.
     */
    public Button keyButtons[] = new Button[26];
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Theme index used when "keyboard_theme" has not been stored.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Only 0 to 3 restyle the preview; any other value leaves the layout's own backgrounds.
     */
    public int keyboardTheme;
    public String keyTextColor;
    /**
     * Passed to TextView.setTextSize(float), so the unit is scaled pixels; it is 0 on a new
     * instance until refresh() loads it.
     */
    public int keyTextSize;
    /**
     * Preset name stored under "key_text_size_radio": "small", "medium", "large" or "huge".
     */
    public String textSizeRadio;
    /**
     * On a new instance this is 0 until refresh() reads "keyboard_font", so onCreateView() applies
     * font 0 first.
     */
    public int keyboardFont;
    public Typeface typeface;
    /** Set while code checks a radio to show the size; the listener then leaves the size be. */
    public boolean keepSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the page view itself.
        View view = inflater.inflate(R.layout.tab_font_size, container, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        preferencesEditor = preferences.edit();
        keyboardTheme = preferences.getInt("keyboard_theme", DEFAULT_INDEX);

        sizeText = view.findViewById(R.id.key_text_size);
        sizeRadioGroup = view.findViewById(R.id.text_size_radio_group);
        smallButton = view.findViewById(R.id.small);
        mediumButton = view.findViewById(R.id.medium);
        largeButton = view.findViewById(R.id.large);
        hugeButton = view.findViewById(R.id.huge);
        capsButton = view.findViewById(R.id.cST);
        shiftKey = view.findViewById(R.id.shift);
        deleteKey = view.findViewById(R.id.delete);
        symButton = view.findViewById(R.id.sym);
        switchLangButton = view.findViewById(R.id.switchLng);
        spaceKey = view.findViewById(R.id.space);
        nextKey = view.findViewById(R.id.next);
        keyboardView = view.findViewById(R.id.kb_view);
        topView = view.findViewById(R.id.top_view);
        seekBar = view.findViewById(R.id.discrete_seekbar);
        // Shows the raw progress as the bubble value, so the displayed number equals the size.
        seekBar.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
            @Override
            public int transform(int progress) {
                return progress * 1;
            }

        });
        // Every callback is empty: dragging moves the thumb, but keyTextSize and the preferences
        // only change through onClick() or the radios.
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });

        // The IDs must all exist in tab_font_size, or the theme and size loops will fail on a null
        // slot.
        keyButtons[0] = (Button) view.findViewById(R.id.xP);
        keyButtons[1] = (Button) view.findViewById(R.id.xH);
        keyButtons[2] = (Button) view.findViewById(R.id.xY);
        keyButtons[3] = (Button) view.findViewById(R.id.Xha);
        keyButtons[4] = (Button) view.findViewById(R.id.xYY);
        keyButtons[5] = (Button) view.findViewById(R.id.xT);
        keyButtons[6] = (Button) view.findViewById(R.id.xR);
        keyButtons[7] = (Button) view.findViewById(R.id.xE);
        keyButtons[8] = (Button) view.findViewById(R.id.xW);
        keyButtons[9] = (Button) view.findViewById(R.id.xQ);
        keyButtons[10] = (Button) view.findViewById(R.id.x1L);
        keyButtons[11] = (Button) view.findViewById(R.id.x1K);
        keyButtons[12] = (Button) view.findViewById(R.id.x1J);
        keyButtons[13] = (Button) view.findViewById(R.id.x1H);
        keyButtons[14] = (Button) view.findViewById(R.id.x1G);
        keyButtons[15] = (Button) view.findViewById(R.id.x1F);
        keyButtons[16] = (Button) view.findViewById(R.id.x1D);
        keyButtons[17] = (Button) view.findViewById(R.id.x1S);
        keyButtons[18] = (Button) view.findViewById(R.id.x1A);
        keyButtons[19] = (Button) view.findViewById(R.id.X2lm);
        keyButtons[20] = (Button) view.findViewById(R.id.x2n);
        keyButtons[21] = (Button) view.findViewById(R.id.x2B);
        keyButtons[22] = (Button) view.findViewById(R.id.x2T);
        keyButtons[23] = (Button) view.findViewById(R.id.x2CH);
        keyButtons[24] = (Button) view.findViewById(R.id.x2SH);
        keyButtons[25] = (Button) view.findViewById(R.id.x2Z);

        // Within each theme, the letter keys get the light key drawable and the modifier keys get
        // the dark one.
        switch (keyboardTheme) {
            case 0:
                for (int i = 0; i < keyButtons.length; i++)
                    keyButtons[i].setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_light);

                keyboardView.setBackgroundResource(R.color.keyboard_background_holo_dark);
                topView.setBackgroundResource(R.color.candidate_background_holo);
                shiftKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                deleteKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                symButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                switchLangButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                spaceKey.setBackgroundResource(R.drawable.btn_keyboard_key_space_normal_holo_light);
                spaceKey.setImageResource(R.drawable.sym_keyboard_space_holo_dark);
                capsButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                nextKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                break;
            case 1:
                for (int i = 0; i < keyButtons.length; i++)
                    keyButtons[i].setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_light);
                keyboardView.setBackgroundResource(R.color.keyboard_background_red);
                topView.setBackgroundResource(R.color.candidate_background_red);
                shiftKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                deleteKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                symButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                switchLangButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                spaceKey.setBackgroundResource(R.drawable.btn_keyboard_key_space_normal_red_light);
                spaceKey.setImageResource(R.drawable.sym_keyboard_space_holo_light);
                capsButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                nextKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                break;
            case 2:
                for (int i = 0; i < keyButtons.length; i++)
                    keyButtons[i].setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_light);
                keyboardView.setBackgroundResource(R.color.keyboard_background_blue);
                topView.setBackgroundResource(R.color.candidate_background_blue);
                shiftKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                deleteKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                symButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                switchLangButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                spaceKey.setBackgroundResource(R.drawable.btn_keyboard_key_space_normal_blue_light);
                spaceKey.setImageResource(R.drawable.sym_keyboard_space_holo_light);
                capsButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                nextKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                break;
            case 3:
                for (int i = 0; i < keyButtons.length; i++)
                    keyButtons[i].setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_light);

                keyboardView.setBackgroundResource(R.color.keyboard_background_hex);
                topView.setBackgroundResource(R.color.candidate_background_hex);
                shiftKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                deleteKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                symButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                switchLangButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                spaceKey.setBackgroundResource(R.drawable.btn_keyboard_key_space_normal_hex_light);
                spaceKey.setImageResource(R.drawable.sym_keyboard_space_holo_light);
                capsButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                nextKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                break;
        }

        // The same font is applied again in refresh() once the stored value has been read.
        applyTypeface(getActivity(), keyboardFont);

        // Both step buttons go through onClick(), which tells them apart by view ID.
        view.findViewById(R.id.seek_bar_down).setOnClickListener(this);
        view.findViewById(R.id.seek_bar_up).setOnClickListener(this);

        sizeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Set by selectSizeRadio() and refresh() while they check a radio only to show
                // state.
                if (keepSize) {
                    return;
                }
                // If checkedId matches none of the four IDs, radioButton stays null; putString
                // with null removes the key, and keyTextSize keeps its old value.
                String radioButton = null;
                switch (checkedId) {
                    case R.id.small:
                        radioButton = "small";
                        keyTextSize = 10;
                        break;
                    case R.id.medium:
                        radioButton = "medium";
                        keyTextSize = 15;
                        break;
                    case R.id.large:
                        radioButton = "large";
                        keyTextSize = 18;
                        break;
                    case R.id.huge:
                        radioButton = "huge";
                        keyTextSize = 20;
                        break;
                }
                // commit() writes synchronously, so the preset name is stored before the size is
                // redrawn and saved. For example, choosing large stores "large" and then 18.
                preferencesEditor.putString("key_text_size_radio", radioButton);
                preferencesEditor.commit();
                applyTextSize();
                saveKeyTextSize();
            }
        });
        return view;
    }

    /**
     * Checks the radio whose range holds the current keyTextSize; on a new instance that value is
     * 0, so nothing is checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        selectSizeRadio();
    }

    /**
     * Each read has a default: font 0, colour "", size 15, preset "medium".
     */
    @Override
    public void refresh() {
        keyboardFont = preferences.getInt("keyboard_font", 0);
        keyTextColor = preferences.getString("key_text_color", "");
        keyTextSize = preferences.getInt("keyboard_key_text_size", 15);
        textSizeRadio = preferences.getString("key_text_size_radio", "medium");
        applyTypeface(getActivity(), keyboardFont);
        for (int index = 0; index < keyButtons.length; index++) {
            if (keyTextColor.equals("")) {
                keyButtons[index].setTextColor(getResources().getColor(R.color.key_text_color_dark));
            } else {
                keyButtons[index].setTextColor(getResources().getColor(R.color.key_text_color_dark));
            }
        }
        // The size is applied before the radio is checked; a stored size stays, and only with none
        // stored does the change listener take the preset's size and save it.
        applyTextSize();
        // An empty preset name counts as medium; an unknown name returns here, so keepSize is
        // untouched and no radio changes.
        RadioButton radioButton = null;
        if (textSizeRadio.equals("small")) {
            radioButton = smallButton;
        } else if (textSizeRadio.equals("medium") || textSizeRadio.equals("")) {
            radioButton = mediumButton;
        } else if (textSizeRadio.equals("large")) {
            radioButton = largeButton;
        } else if (textSizeRadio.equals("huge")) {
            radioButton = hugeButton;
        } else {
            return;
        }
        // For example, with no stored size and preset "large", keepSize is false, so the listener
        // sets 18 and saves it. With a stored 12 and preset "large", the radio shows large while
        // the size stays 12.
        keepSize = preferences.contains("keyboard_key_text_size");
        radioButton.setChecked(true);
        // Cleared right after the check, because setChecked() calls the listener synchronously.
        keepSize = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Maps the size to a preset by half-open ranges: [10,15) small, [15,18) medium, [18,20) large,
     * 20 and above huge. For example, 17 checks medium. Below 10 the method returns without
     * changing any radio.
     */
    public void selectSizeRadio() {
        int textSize = keyTextSize;
        RadioButton radioButton = null;
        if (textSize >= 10 && textSize < 15) {
            radioButton = smallButton;
        } else if (textSize >= 15 && textSize < 18) {
            radioButton = mediumButton;
        } else if (textSize >= 18 && textSize < 20) {
            radioButton = largeButton;
        } else if (textSize >= 20) {
            radioButton = hugeButton;
        } else {
            return;
        }
        // The button only shows the range; keyTextSize stays as it is, e.g. 12 stays 12.
        keepSize = true;
        radioButton.setChecked(true);
        keepSize = false;
    }

    /**
     * Stores the size under the key that refresh() reads and that decides keepSize there.
     */
    public void saveKeyTextSize() {
        preferencesEditor.putInt("keyboard_key_text_size", keyTextSize);
        preferencesEditor.commit();
    }

    /**
     * Only the 26 letter keys take the typeface; the caps and other modifier keys keep theirs.
     */
    public final void applyTypeface(Context context, int keyboardFont) {
        typeface = BackgroundResources.getTypeface(context, keyboardFont);
        for (int i = 0; i < keyButtons.length; i++) {
            keyButtons[i].setTypeface(typeface);
        }
    }

    /**
     * Each pass also sets the caps key, the label and the bar to the same value, so the end state
     * matches a single update. The bar's progress follows the size, which is what onClick() steps
     * from.
     */
    public final void applyTextSize() {
        for (int i = 0; i < keyButtons.length; i++) {
            keyButtons[i].setTextSize(keyTextSize);
            capsButton.setTextSize(keyTextSize);
            sizeText.setText("" + keyTextSize);
            seekBar.setProgress(keyTextSize);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    /**
     * Any other view ID skips the step, but the size is still read back from the bar and saved.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seek_bar_down:
                seekBar.setProgress(seekBar.getProgress() - 1);
                break;
            case R.id.seek_bar_up:
                seekBar.setProgress(seekBar.getProgress() + 1);
                break;
        }
        // The size is taken from the bar after setProgress() rather than from keyTextSize plus
        // one, so it matches what the bar holds. For example, 15 with up gives 16, which is saved;
        // the radio is left as it is.
        keyTextSize = seekBar.getProgress();
        sizeText.setText("" + keyTextSize);
        applyTextSize();
        saveKeyTextSize();
    }
}
