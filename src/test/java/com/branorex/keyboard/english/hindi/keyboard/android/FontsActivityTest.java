/*
 * Tests the font settings screen, whose three tabs set the key font, the key text size and the key
 * text colour. Each tab stores a preference, updates preview key buttons, and is read back by the
 * keyboard. open() or a test's own controller sets the activity field, which tab and click need.
 * tab clicks a tab and looks the page up among the activity's fragments. keyLabelPaint starts a
 * keyboard session, draws its keys and records the paint used for one-letter labels, so assertions
 * can compare stored settings with what the keyboard actually draws.
 */
package com.branorex.keyboard.english.hindi.keyboard.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.keyboard.fontsettings.FontColorFragment;
import app.keyboard.fontsettings.FontSizeFragment;
import app.keyboard.fontsettings.FontStyleFragment;
import app.keyboard.input.BackgroundResources;
import app.keyboard.input.KeyboardHost;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIMETest;
import com.branorex.keyboard.hindi.english.keyboard.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FontsActivityTest {

    /**
     * Set by open() or directly by a test; tab and click read it, so one of those must run first.
     */
    private HindiKeyboard_FontsActivity activity;

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private void open() {
        activity = Robolectric.buildActivity(HindiKeyboard_FontsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the tab and returns the page it shows. */
    private <T extends Fragment> T tab(int position, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).view.performClick();
        // Idles so the pager has switched and attached the page before its fragment is looked up;
        // the first fragment of the wanted type is returned.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Idles after the click so the stored value and preview updates are visible to the next
     * assertion.
     */
    private void click(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A down and an up at the same point and time, in the view's own coordinates, with meta state
     * 0.
     */
    private void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Shows the keyboard for an editor and draws its keys; answers the paint a one-letter key
     * label was drawn with. */
    private Paint keyLabelPaint() {
        // Draws onto a Canvas whose drawText records typeface, size and colour for labels of
        // exactly one character, ignoring other lengths. The last such label drawn wins. The
        // values are copied at call time rather than keeping the passed Paint, and the 1x1 bitmap
        // is enough because only the recorded paint matters.
        KeyboardHost view = HindiKeyboard_LatinIMETest.startKeyboard(
                new EditText(RuntimeEnvironment.getApplication())).inputViewContainer.keyboardView;
        Paint drawn = new Paint();
        view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.length() == 1) {
                    drawn.setTypeface(paint.getTypeface());
                    drawn.setTextSize(paint.getTextSize());
                    drawn.setColor(paint.getColor());
                }
            }
        });
        return drawn;
    }

    @Test
    public void chosenFontIsStoredAndPreviewed() {
        open();
        ListView list = tab(0, FontStyleFragment.class).fontList;
        // Twelve fonts are listed; with nothing stored the first is checked, and rows 0 and 1 show
        // different typefaces.
        assertEquals(12, list.getCount());
        assertEquals(0, list.getCheckedItemPosition());
        assertNotSame(((TextView) list.getChildAt(0)).getTypeface(), ((TextView) list.getChildAt(1)).getTypeface());
        list.performItemClick(list.getChildAt(3), 3, list.getItemIdAtPosition(3));
        assertEquals(3, prefs().getInt("keyboard_font", -1));

        // getTypeface returns the same instance for the same index, so assertSame can compare the
        // preview buttons with the chosen font.
        assertNotSame(BackgroundResources.getTypeface(activity, 0), BackgroundResources.getTypeface(activity, 3));
        assertSame(BackgroundResources.getTypeface(activity, 3), tab(1, FontSizeFragment.class).keyButtons[0].getTypeface());
        assertSame(BackgroundResources.getTypeface(activity, 3), tab(2, FontColorFragment.class).keyButtons[25].getTypeface());
        assertEquals(3, tab(0, FontStyleFragment.class).fontList.getCheckedItemPosition());
        Typeface chosen = BackgroundResources.getTypeface(activity, 3);
        BackgroundResources.getTypeface(activity, 0); // the font an earlier keyboard loaded
        // The keyboard draws with index 3 even though index 0 was fetched last, so its font
        // follows the stored choice rather than the latest getTypeface call.
        assertSame(chosen, keyLabelPaint().getTypeface());
    }

    @Test
    public void sizePresetsAndStepsStayInTheBarsBounds() {
        open();
        FontSizeFragment size = tab(1, FontSizeFragment.class);
        // Small stores the preset name and size 10. A step down stays at 10 and a step up gives
        // 11, which updates the label and preview while leaving the preset name as "small".
        click(size, R.id.small);
        assertEquals("small", prefs().getString("key_text_size_radio", null));
        assertEquals(10, prefs().getInt("keyboard_key_text_size", -1));
        click(size, R.id.seek_bar_down);
        assertEquals(10, prefs().getInt("keyboard_key_text_size", -1));
        click(size, R.id.seek_bar_up);
        assertEquals(11, prefs().getInt("keyboard_key_text_size", -1));
        assertEquals("11", size.sizeText.getText().toString());
        assertEquals(11f, size.keyButtons[5].getTextSize(), 0.01f);
        assertEquals("small", prefs().getString("key_text_size_radio", null));

        // Huge sets 20, and twelve steps up would reach 32 but stop at 30. The keyboard's expected
        // label size comes from the dimension and the preset, not from the stored 30.
        click(size, R.id.huge);
        assertEquals(20, prefs().getInt("keyboard_key_text_size", -1));
        for (int i = 0; i < 12; i++) {
            click(size, R.id.seek_bar_up);
        }
        assertEquals(30, prefs().getInt("keyboard_key_text_size", -1));
        // A huge size draws the keys' letters at 1.8 times the keyboard style's size.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.key_text_size) * 1.8f,
                keyLabelPaint().getTextSize(), 0.01f);
    }

    @Test
    public void storedPresetIsCheckedWhenTheSizeTabShows() {
        // With "large" stored and no stored size, the tab checks Large and shows 18, that preset's
        // size.
        prefs().edit().putString("key_text_size_radio", "large").commit();
        open();
        FontSizeFragment size = tab(1, FontSizeFragment.class);
        assertTrue(((RadioButton) size.getView().findViewById(R.id.large)).isChecked());
        assertEquals("18", size.sizeText.getText().toString());
    }

    @Test
    public void stepSizeStaysWhenTheTabShowsAndResumes() {
        // Medium with a stored 17: showing the tab keeps 17 instead of the medium size of 15.
        prefs().edit().putString("key_text_size_radio", "medium").putInt("keyboard_key_text_size", 17).commit();
        ActivityController<HindiKeyboard_FontsActivity> screen =
                Robolectric.buildActivity(HindiKeyboard_FontsActivity.class).setup();
        activity = screen.get();
        FontSizeFragment size = tab(1, FontSizeFragment.class);
        assertEquals("17", size.sizeText.getText().toString());
        assertEquals(17, prefs().getInt("keyboard_key_text_size", -1));

        // Huge sets 20 and a step down gives 19; pausing and resuming must keep 19, not return to
        // the preset's 20.
        click(size, R.id.huge);
        click(size, R.id.seek_bar_down);
        screen.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(19, prefs().getInt("keyboard_key_text_size", -1));
        assertEquals("19", size.sizeText.getText().toString());
    }

    @Test
    public void pickedColourIsStoredAsHex() {
        open();
        FontColorFragment color = tab(2, FontColorFragment.class);
        View picker = color.getView().findViewById(R.id.top);
        View brightness = color.getView().findViewById(R.id.bottom);
        // No colour is stored until the first touch.
        assertEquals(null, prefs().getString("key_text_color", null));
        // The right edge of the brightness bar at mid height gives full brightness, stored as
        // #FFFFFF.
        touch(brightness, brightness.getWidth(), brightness.getHeight() / 2f);
        assertEquals("#FFFFFF", prefs().getString("key_text_color", null));
        assertEquals(0xFFFFFFFF, color.keyButtons[0].getCurrentTextColor());
        // A third of the way across the top strip gives #00FF00. The left edge of the brightness
        // bar then gives black, and the right edge brings the green back, so the picked hue
        // survives a brightness change.
        touch(picker, picker.getWidth() / 3f, 0);
        assertEquals("#00FF00", prefs().getString("key_text_color", null));
        touch(brightness, 0, brightness.getHeight() / 2f);
        assertEquals("#000000", prefs().getString("key_text_color", null));
        touch(brightness, brightness.getWidth(), brightness.getHeight() / 2f);
        assertEquals("#00FF00", prefs().getString("key_text_color", null));

        // Leaving the colour tab and coming back yields a page that shows the stored green, and
        // the keyboard's labels use it too.
        tab(1, FontSizeFragment.class);
        color = tab(2, FontColorFragment.class);
        assertEquals(0xFF00FF00, ((TextView) color.keyButtons[0]).getCurrentTextColor());
        assertEquals(0xFF00FF00, keyLabelPaint().getColor());
    }

    @Test
    public void resetRestoresDefaultsAndReopens() {
        open();
        // These values are stored after the screen opens, so reset must clear what is stored
        // rather than what the screen loaded.
        prefs().edit().putInt("keyboard_font", 5).putString("key_text_size_radio", "small")
                .putInt("keyboard_key_text_size", 10).putString("key_text_color", "#00FF00").commit();
        shadowOf(activity).clickMenuItem(R.id.font_reset);
        assertEquals(0, prefs().getInt("keyboard_font", -1));
        assertEquals("medium", prefs().getString("key_text_size_radio", null));
        assertEquals(15, prefs().getInt("keyboard_key_text_size", -1));
        // Reset stores an empty colour string rather than removing the key, since the null default
        // is not returned.
        assertEquals("", prefs().getString("key_text_color", null));
        assertTrue(activity.isFinishing());
        // Reset finishes the screen and starts a new fonts screen in its place.
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HindiKeyboard_FontsActivity.class.getName(), reopened.getComponent().getClassName());
    }

    @Test
    public void backArrowClosesTheScreen() {
        open();
        // Only the toolbar's navigation arrow is an ImageButton, so the loop presses back.
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
