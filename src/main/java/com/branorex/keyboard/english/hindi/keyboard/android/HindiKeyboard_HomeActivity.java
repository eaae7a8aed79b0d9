/*
 * Runs the app's home screen. onCreate sets up the toolbar, gives six cards click listener objects
 * that receive this activity, adds a banner ad, attaches a watcher to a trial text box, and saves
 * a screen-width figure to the default preferences. The watcher inserts a prefix into the first
 * text typed after the field is empty. The options menu shares the app, opens its store page or a
 * privacy page, and both permission callbacks open the themes screen once storage read access is
 * granted. Pressing back shows a rating dialog.
 */
package com.branorex.keyboard.english.hindi.keyboard.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.internal.view.SupportMenu;

import app.keyboard.fontsettings.DisableKeyboardClickListener;
import app.keyboard.fontsettings.HomeAdSizeListener;
import app.keyboard.fontsettings.HomeChangeBackgroundClickListener;
import app.keyboard.fontsettings.HomeChangeImageClickListener;
import app.keyboard.fontsettings.HomeFontsClickListener;
import app.keyboard.fontsettings.HomeSettingsClickListener;
import app.keyboard.fontsettings.HomeThemesClickListener;

import app.rating.AnalyticsHelper;
import app.rating.InterstitialAdManager;
import app.rating.RatingDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.branorex.keyboard.hindi.english.keyboard.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The lint suppression covers SupportMenu, an AndroidX interface marked as restricted, which
 * onCreateOptionsMenu casts to.
 */
@SuppressLint("RestrictedApi")
public final class HindiKeyboard_HomeActivity extends AppCompatActivity {
    public View view;
    public CardView changeImageCard;
    public CardView changeBackgroundCard;
    public CardView selectThemeCard;
    public CardView showSettingsCard;
    public CardView selectFontCard;
    public CardView appsCard;
    /**
     * onActivityResult matches this code, while onRequestPermissionsResult reacts to 100 instead.
     */
    public final int permissionRequestCode = 101;

    public EditText editText;
    public int screenWidth;
    /**
     * Becomes true once the tab-and-space prefix has been inserted, and goes back to false when
     * the field becomes empty, so the next typed text is prefixed again.
     */
    public boolean isPrefixApplied = false;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public AnalyticsHelper analyticsHelper;
    public InterstitialAdManager interstitialAdManager;
    public AdView adView;
    public int clickCount;
    public int disableClickCount;
    public boolean initialLayoutComplete;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAdManager = new InterstitialAdManager(this);
        setContentView(R.layout.activity_main);

         Toolbar toolbar = findViewById(R.id.toolbar);
         setSupportActionBar(toolbar);

        CardView removeAdsCard = findViewById(R.id.Removeads);
        changeImageCard = findViewById(R.id.btnChangeImage);
        changeBackgroundCard = findViewById(R.id.btnChangeBackgroung);
        selectThemeCard = findViewById(R.id.btnSelectTheme);
        showSettingsCard = findViewById(R.id.btnShowSettings);
        selectFontCard = findViewById(R.id.btnSelectFont);
        appsCard = findViewById(R.id.btnApps);


        editText =  findViewById(R.id.editText);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        // Store a third of the screen width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080-pixel-wide display stores 360 under "screenWidth", and integer
        // division drops any remainder.
        screenWidth = displayMetrics.widthPixels / 3;
        editor.putInt("screenWidth", screenWidth);
        editor.apply();
        analyticsHelper = new AnalyticsHelper();

        // Starts the Mobile Ads SDK with a callback that does nothing, so nothing here waits for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    isPrefixApplied = false;
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, but only the first non-empty text after a reset is
                // rewritten. Example: typing "a" into the empty field gives a tab, a space and
                // "a", with the cursor at 3.
                if (!isPrefixApplied && editText.getText().length() > 0) {
                    // The watcher detaches itself first because setText would otherwise call
                    // afterTextChanged again while the flag is still false, and that call would
                    // add the prefix a second time.
                    editText.removeTextChangedListener(this);
                    String input = editText.getText().toString();
                    editText.getText().clear();
                    editText.setText(Intrinsics.stringPlus("\t ", input));
                    isPrefixApplied = true;
                    // Moves the cursor past the prefix and the original text, so typing continues
                    // at the end.
                    editText.setSelection(editText.getText().length());
                    editText.addTextChangedListener(this);
                }
            }
        });

        // Each listener object is handed this activity.
        changeImageCard.setOnClickListener(new HomeChangeImageClickListener(this));
        changeBackgroundCard.setOnClickListener(new HomeChangeBackgroundClickListener(this));
        selectThemeCard.setOnClickListener(new HomeThemesClickListener(this));
        showSettingsCard.setOnClickListener(new HomeSettingsClickListener(this));
        selectFontCard.setOnClickListener(new HomeFontsClickListener(this));
        appsCard.setOnClickListener(new DisableKeyboardClickListener(this));

        // The banner is built in code and placed into the container before the layout listener is
        // attached to that same container.
        this.adView = new AdView(this);
        ((FrameLayout) findViewById(R.id.ad_view_container)).addView(this.adView);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // The listener receives this activity and is called on each global layout pass of the
        // container's view tree.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new HomeAdSizeListener(this));




    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fails at once if the framework passes a null menu.
        Intrinsics.checkNotNullParameter(menu, "menu");
         getMenuInflater().inflate(R.menu.menu_main, menu);
        // SupportMenu covers AndroidX menus on any API level, while a plain framework menu only
        // has setGroupDividerEnabled from API 28.
        if (menu instanceof SupportMenu){
            ((SupportMenu) menu).setGroupDividerEnabled(true);
        }else if (Build.VERSION.SDK_INT >= 28){
            menu.setGroupDividerEnabled(true);
        }
         // Returning true makes the menu show.
         return true;
    }


    /**
     * Opens the themes screen with the slide animations, and both permission callbacks below lead
     * here.
     */
    public final void openThemes(){
        Intent themeIntent = new Intent(HindiKeyboard_HomeActivity.this, HindiKeyboard_ThemesActivity.class);
        startActivity(themeIntent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101 is handled here. The themes screen opens if read access to
        // external storage is granted when the result arrives, whatever resultCode says.
        if (requestCode == permissionRequestCode) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openThemes();
            }
        }
    }




    public  void onRestart() {
        super.onRestart();

    }

    public  void onResume() {
        super.onResume();
    }

    public  void onBackPressed() {
         // super is not called, so pressing back shows the rating dialog instead of closing this
         // activity.
         RatingDialog dialog = new RatingDialog(this);
        dialog.show();
  }

    @Override
    public boolean onOptionsItemSelected(MenuItem option) {
        Intrinsics.checkNotNullParameter(option, "item");
        // Each handled item returns true to consume the selection, and unknown items go to the
        // superclass.
        switch (option.getItemId()) {
            case R.id.Sharenow:
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.appname));
                    String sAux = "\n                    ";
                    // trimIndent drops the blank first and last lines. Because the message line
                    // has no indent, no indentation is removed from the other lines.
                    sAux = StringsKt.trimIndent(sAux + "\nTry this awesome app\n\n" +
                            "https://play.google.com/store/apps/details?id=com.branorex.keyboard.hindi.english.keyboard" +
                            "\n                    \n                    \n                    ");
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    // A chooser is shown so the user picks the target app on each share.
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {

                }
                 // Any exception from building or starting the share is caught, and the item still
                 // counts as handled.
                 return true;
            case R.id.Ratenow:
                try {
                    // Tries the market URI scheme first. If no app handles it, the catch opens the
                    // web store page for the same package name.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("market://details?id=", getPackageName()))));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", getPackageName()))));
                }
                 return true;
            case  R.id.PvNow:
                Uri uri = Uri.parse("https://privacy.example/policy");

                // Create a new intent with action view
                // and pass the Uri to it
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);

                // If no app can handle VIEW for this URI, the stack trace is printed and the item
                // still counts as handled.
                try {
                    startActivity(intent);
                }

                catch (ActivityNotFoundException e) {

                    e.printStackTrace();
                }

                return true;
            default:
                return super.onOptionsItemSelected(option);
        }
     }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        switch (requestCode) {
            // Only request code 100 is handled. The first result decides, and an empty result
            // array counts as a denial.
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openThemes();
                } else {
                    Toast.makeText(this, "You Denied Permission To Access Storage..", Toast.LENGTH_LONG).show();

                }

                break;
        }
    }

    /**
     * Replaces the public view field, and null is accepted.
     */
    public final void setView(@Nullable View view) {
        this.view = view;
    }

}
