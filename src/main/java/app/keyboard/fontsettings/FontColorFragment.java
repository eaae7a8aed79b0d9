/*
 * Shows a preview of the keyboard in the saved theme and lets the user pick the key text colour
 * from two paired gradient views. Each pick is saved to default shared preferences under
 * key_text_color and painted onto the 26 letter keys. onCreate must run first, because it opens
 * the preferences and editor that onCreateView and refresh use. refresh re-reads the text size,
 * font and colour and applies them to the views found in onCreateView, so it only works after the
 * view exists.
 */
package app.keyboard.fontsettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.keyboard.input.BackgroundResources;

import com.branorex.keyboard.english.hindi.keyboard.Colorspicker.HindiKeyboard_GradientView;
import com.branorex.keyboard.hindi.english.keyboard.R;

public class FontColorFragment extends Fragment implements Refreshable {
    public HindiKeyboard_GradientView bottomColorView;
    public Button cstButton;
    public String defaultColorHex;
    public int fontIndex;
    public ImageView deleteKey;
    public ImageView shiftKey;
    public ImageView spaceKey;
    public ImageView nextKey;
    public Button symButton;
    public LinearLayout candidateView;
    public Button switchLangButton;
    public int keyTextSize;
    public LinearLayout keyboardView;
    /**
     * Fixed at 26 slots; applyTextColor and refresh touch every slot without null checks, so all
     * of them must be filled from the layout.
     */
    public Button[] keyButtons;
    public int keyboardTheme;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public HindiKeyboard_GradientView topColorView;
    /**
     * An empty string means no custom colour has been saved.
     */
    public String textColorHex;
    public Typeface typeface;

    public FontColorFragment() {
        this.defaultColorHex = "#000000";
        this.keyButtons = new Button[26];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One counter is enough because the switch runs only one theme loop.
        int i = 0;
        View view = inflater.inflate(R.layout.tab_font_color, container, false);
        // prefs is set in onCreate, which must run before this method, otherwise this line throws. An
        // empty string means no custom colour has been saved.
        this.textColorHex = this.prefs.getString("key_text_color", "");
        // With no saved theme the default 0 picks the holo look below.
        this.keyboardTheme = this.prefs.getInt("keyboard_theme", 0);
        this.cstButton = view.findViewById(R.id.cST);
        this.shiftKey = view.findViewById(R.id.shift);
        this.deleteKey = view.findViewById(R.id.delete);
        this.symButton = view.findViewById(R.id.sym);
        this.switchLangButton = view.findViewById(R.id.switchLng);
        this.spaceKey = view.findViewById(R.id.space);
        this.candidateView = view.findViewById(R.id.top_view);
        this.topColorView = view.findViewById(R.id.top);
        // All 26 slots are filled here; leaving one out would make the later loops throw on a null
        // entry.
        this.keyButtons[0] = view.findViewById(R.id.xP);
        this.keyButtons[1] = view.findViewById(R.id.xH);
        this.keyButtons[2] = view.findViewById(R.id.xY);
        this.keyButtons[3] = view.findViewById(R.id.Xha);
        this.keyButtons[4] = view.findViewById(R.id.xYY);
        this.keyButtons[5] = view.findViewById(R.id.xT);
        this.keyButtons[6] = view.findViewById(R.id.xR);
        this.keyButtons[7] = view.findViewById(R.id.xE);
        this.keyButtons[8] = view.findViewById(R.id.xW);
        this.keyButtons[9] = view.findViewById(R.id.xQ);
        this.keyButtons[10] = view.findViewById(R.id.x1L);
        this.keyButtons[11] = view.findViewById(R.id.x1K);
        this.keyButtons[12] = view.findViewById(R.id.x1J);
        this.keyButtons[13] = view.findViewById(R.id.x1H);
        this.keyButtons[14] = view.findViewById(R.id.x1G);
        this.keyButtons[15] = view.findViewById(R.id.x1F);
        this.keyButtons[16] = view.findViewById(R.id.x1D);
        this.keyButtons[17] = view.findViewById(R.id.x1S);
        this.keyButtons[18] = view.findViewById(R.id.x1A);
        this.keyButtons[19] = view.findViewById(R.id.X2lm);
        this.keyButtons[20] = view.findViewById(R.id.x2n);
        this.keyButtons[21] = view.findViewById(R.id.x2B);
        this.keyButtons[22] = view.findViewById(R.id.x2T);
        this.keyButtons[23] = view.findViewById(R.id.x2CH);
        this.keyButtons[24] = view.findViewById(R.id.x2SH);
        this.keyButtons[25] = view.findViewById(R.id.x2Z);
        this.nextKey = view.findViewById(R.id.next);
        this.keyboardView = view.findViewById(R.id.kb_view);
        // Letter keys get the light key drawable and function keys the dark one. Themes 3 and 4
        // share the hex look, and any other value leaves the layout's own backgrounds.
        switch (this.keyboardTheme) {
            case 0:
                while (i < this.keyButtons.length) {
                    this.keyButtons[i].setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_light);
                    i++;
                }
                this.keyboardView.setBackgroundResource(R.color.keyboard_background_holo_dark);
                this.candidateView.setBackgroundResource(R.color.candidate_background_holo);
                this.shiftKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                this.deleteKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                this.symButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                this.switchLangButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                this.spaceKey.setBackgroundResource(R.drawable.btn_keyboard_key_space_normal_holo_light);
                // Only theme 0 uses the dark space icon; every other theme uses the light one.
                this.spaceKey.setImageResource(R.drawable.sym_keyboard_space_holo_dark);
                this.cstButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                this.nextKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_holo_dark);
                break;
            case 1:
                while (i < this.keyButtons.length) {
                    this.keyButtons[i].setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_light);
                    i++;
                }
                this.keyboardView.setBackgroundResource(R.color.keyboard_background_red);
                this.candidateView.setBackgroundResource(R.color.candidate_background_red);
                this.shiftKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                this.deleteKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                this.symButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                this.switchLangButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                this.spaceKey.setBackgroundResource(R.drawable.btn_keyboard_key_space_normal_red_light);
                this.spaceKey.setImageResource(R.drawable.sym_keyboard_space_holo_light);
                this.cstButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                this.nextKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_red_dark);
                break;
            case 2:
                while (i < this.keyButtons.length) {
                    this.keyButtons[i].setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_light);
                    i++;
                }
                this.keyboardView.setBackgroundResource(R.color.keyboard_background_blue);
                this.candidateView.setBackgroundResource(R.color.candidate_background_blue);
                this.shiftKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                this.deleteKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                this.symButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                this.switchLangButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                this.spaceKey.setBackgroundResource(R.drawable.btn_keyboard_key_space_normal_blue_light);
                this.spaceKey.setImageResource(R.drawable.sym_keyboard_space_holo_light);
                this.cstButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                this.nextKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_blue_dark);
                break;
            case 3:
            case 4:
                while (i < this.keyButtons.length) {
                    this.keyButtons[i].setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_light);
                    i++;
                }
                this.keyboardView.setBackgroundResource(R.color.keyboard_background_hex);
                this.candidateView.setBackgroundResource(R.color.candidate_background_hex);
                this.shiftKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                this.deleteKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                this.symButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                this.switchLangButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                this.spaceKey.setBackgroundResource(R.drawable.btn_keyboard_key_space_normal_hex_light);
                this.spaceKey.setImageResource(R.drawable.sym_keyboard_space_holo_light);
                this.cstButton.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                this.nextKey.setBackgroundResource(R.drawable.btn_keyboard_key_normal_hex_dark);
                break;
        }
        this.bottomColorView = view.findViewById(R.id.bottom);
        // Pairs the two gradient views; colour picks come back from the bottom one through the
        // listener below.
        this.topColorView.setBrightnessGradientView(this.bottomColorView);
        // Each pick is saved as a hex string, applied to the keys and pushed back to the top view.
        // For example, picking pure red stores the hexColor form of that int and turns all 26 key
        // labels red.
        this.bottomColorView.setOnColorChangedListener(new HindiKeyboard_GradientView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                FontColorFragment.this.prefsEditor.putString("key_text_color", HindiKeyboard_GradientView.hexColor(color));
                // commit writes to disk synchronously before the keys are recoloured, so the saved
                // value is in place first.
                FontColorFragment.this.prefsEditor.commit();
                FontColorFragment.this.applyTextColor(HindiKeyboard_GradientView.hexColor(color));
                FontColorFragment.this.topColorView.setColor(color);
            }
        });
        // With no saved colour the picker starts from the key_text_color_dark resource. Even so,
        // applyTextColor paints an empty colour black, so the picker and the refreshed keys can
        // differ.
        if (this.textColorHex.equals("")) {
            this.topColorView.setColor(getResources().getColor(R.color.key_text_color_dark));
        } else {
            // parseColor throws IllegalArgumentException if the saved string is not a valid
            // colour.
            this.topColorView.setColor(Color.parseColor(this.textColorHex));
        }
        return view;
    }

    /**
     * An empty colour gives black keys; any other is parsed, and parseColor throws on a malformed
     * hex string.
     */
    public final void applyTextColor(String colorHex) {
        // The empty check gives the same answer for every key; an empty value turns all 26 labels
        // black.
        for (int i = 0; i < this.keyButtons.length; i++) {
            if (colorHex.equals("")) {
                this.keyButtons[i].setTextColor(Color.BLACK);
            } else {
                this.keyButtons[i].setTextColor(Color.parseColor(colorHex));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default shared preferences file, so any code reading the same keys from default
        // preferences sees the picks made here.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // A single editor is kept for the fragment's lifetime and reused by the colour listener.
        this.prefsEditor = this.prefs.edit();
    }

    @Override
    public void onResume() {
        // only calls through to the superclass callback
        super.onResume();
    }

    @Override
    public void refresh() {
        // Defaults are 20 for text size, font 0 and no colour. setTextSize with a plain number
        // uses scaled pixels, so 20 becomes 20sp.
        this.keyTextSize = this.prefs.getInt("keyboard_key_text_size", 20);
        this.fontIndex = this.prefs.getInt("keyboard_font", 0);
        this.textColorHex = this.prefs.getString("key_text_color", "");
        int i = 0;
        while (true) {
            Button[] buttons = this.keyButtons;
            if (i >= buttons.length) {
                break;
            }
            buttons[i].setTextSize(this.keyTextSize);
            // The cST key gets the same size as the letter keys; setting it on every pass changes
            // nothing after the first.
            this.cstButton.setTextSize(this.keyTextSize);
            i++;
        }
        // The typeface is looked up from the stored font index each time, so a font changed
        // elsewhere shows up on the next refresh.
        this.typeface = BackgroundResources.getTypeface(getActivity(), this.fontIndex);
        int j = 0;
        while (true) {
            Button[] buttons = this.keyButtons;
            if (j < buttons.length) {
                buttons[j].setTypeface(this.typeface);
                j++;
            } else {
                // The colour is applied last, after size and typeface; an empty saved colour gives
                // black labels.
                applyTextColor(this.textColorHex);
                return;
            }
        }
    }

    @Override
    public void onPause() {
        // only calls through to the superclass callback
        super.onPause();
    }
}
