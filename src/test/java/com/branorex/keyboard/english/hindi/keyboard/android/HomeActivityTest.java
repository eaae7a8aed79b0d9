package com.branorex.keyboard.english.hindi.keyboard.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;

import app.rating.InterstitialAdManager;
import app.rating.RatingDialog;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_IMESettingsActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Home screen checks: each card, menu item and back press is judged by the intent it starts, the
 * toast it shows or the preference it writes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HindiKeyboard_HomeActivity home;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(HindiKeyboard_HomeActivity.class).setup().get();
        // Runs work posted during setup, so the first click meets a settled screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the view and runs what the click posted. Returns the next started activity intent, or
     * null when the click started none.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(home).getNextStartedActivity();
    }

    private String screen(int id) {
        // Throws NullPointerException when the click started nothing, so a card that opens no
        // screen fails here.
        return click(id).getComponent().getClassName();
    }

    @Test
    public void everyCardOpensItsScreen() {
        assertEquals(HindiKeyboard_ChangeImageActivity.class.getName(), screen(R.id.btnChangeImage));
        assertEquals(HindiKeyboard_ChangeBackgroundActivity.class.getName(), screen(R.id.btnChangeBackgroung));
        assertEquals(HindiKeyboard_ThemesActivity.class.getName(), screen(R.id.btnSelectTheme));
        assertEquals(HindiKeyboard_IMESettingsActivity.class.getName(), screen(R.id.btnShowSettings));
        assertEquals(HindiKeyboard_FontsActivity.class.getName(), screen(R.id.btnSelectFont));
    }

    @Test
    public void cardsShareOneEveryOtherClickInterstitialCount() {
        // The manager hooks its callback on after the show, so the stand-in ad reports being
        // shown (clearing the slot) at the show after that: the third click.
        home.findViewById(R.id.btnSelectTheme).performClick();
        home.findViewById(R.id.btnSelectFont).performClick();
        // Two clicks on different cards leave the ad in place. The count is shared across cards,
        // not kept per card.
        assertNotNull(InterstitialAdManager.interstitialAd);
        home.findViewById(R.id.btnShowSettings).performClick();
        assertNull(InterstitialAdManager.interstitialAd);
    }

    @Test
    public void disableCardOpensInputSettingsOnlyWhileThisKeyboardIsEnabled() {
        // While this keyboard is not enabled, the click starts nothing and only shows a toast.
        assertNull(click(R.id.btnApps));
        assertEquals("Keyboard is Already Disabled,Please go back and press next button",
                ShadowToast.getTextOfLatestToast());

        InputMethodManager imm = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        // An enabled entry with this app's package and the keyboard service's class makes the card
        // treat this keyboard as enabled.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(
                home.getPackageName(), "com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod"
                + ".HindiKeyboard.HindiKeyboard_LatinIME", "Keyboard", null)));
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", click(R.id.btnApps).getAction());
    }

    @Test
    public void menuSharesRatesAndOpensThePrivacyPolicy() {
        assertTrue(shadowOf(home).clickMenuItem(R.id.Sharenow));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + home.getPackageName()));

        assertTrue(shadowOf(home).clickMenuItem(R.id.Ratenow));
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());

        assertTrue(shadowOf(home).clickMenuItem(R.id.PvNow));
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/policy", privacy.getDataString());
    }

    /**
     * Presses back, rates with the given stars, then clicks btn_no, which submits the rating.
     */
    private RatingDialog backAndRate(float stars) {
        home.onBackPressed();
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Until stars are set the button stays disabled, so the rating has to come first.
        assertFalse(dialog.findViewById(R.id.btn_no).isEnabled());
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(stars);
        dialog.findViewById(R.id.btn_no).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void backShowsRatingDialogWhoseFiveStarsOpenTheStore() {
        RatingDialog dialog = backAndRate(5f);
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
        // Five stars record "rating" = true in "mypref" and close the dialog, but home keeps
        // running.
        assertTrue(home.getSharedPreferences("mypref", 0).getBoolean("rating", false));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void lowRatingsOpenTheMailChooser() {
        // Each of 1, 2 and 3 stars takes the mail route. Every round reopens the dialog with a
        // fresh back press.
        for (float stars = 1f; stars <= 3f; stars++) {
            backAndRate(stars);
            Intent chooser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("mailto:", mail.getDataString());
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        }
        // Low ratings never set the "rating" flag.
        assertFalse(home.getSharedPreferences("mypref", 0).getBoolean("rating", false));
    }

    @Test
    public void ratingDialogExitButtonClosesHome() {
        home.onBackPressed();
        // btn_yes finishes home without any rating.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void typedTextGetsItsPrefixOncePerStretch() {
        EditText editText = home.findViewById(R.id.editText);
        editText.append("a");
        editText.append("b");
        // The "\t " prefix goes in once per stretch of typing: "a" then "b" give "\t ab", not "\t
        // a\t b". After clearing, "c" gets a new prefix.
        assertEquals("\t ab", editText.getText().toString());
        editText.getText().clear();
        editText.append("c");
        assertEquals("\t c", editText.getText().toString());
    }
}
