/*
 * Lists keyboard backgrounds in a one-column grid and lets the user apply one. The ten bundled
 * drawables come first, then one entry for each name in the .keyboardThemes folder on external
 * storage. Applying goes through applyBackground, which writes the index and theme flags to the
 * default SharedPreferences and refreshes the adapter. Each bind reads those same keys back to
 * decide which row shows "Applied". Interstitial ads are loaded in onCreate, onRestart, onResume
 * and on apply clicks; each load overwrites the shared interstitialAd field, and apply clicks show
 * it on every other click.
 */
package com.branorex.keyboard.english.hindi.keyboard.activitiesClass;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.hindi.english.typing.feature.callbacks.ApplyAdContentCallback;
import app.keyboard.hindi.english.typing.feature.callbacks.CreateAdContentCallback;
import app.keyboard.hindi.english.typing.feature.callbacks.RestartAdContentCallback;
import app.keyboard.hindi.english.typing.feature.callbacks.ResumeAdContentCallback;
import app.keyboard.fontsettings.ThemeEntry;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HindiKeyboard_ActivityChangeBackground extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Gets a copy of items in onCreate, but binding reads rows from the activity's own items list,
     * so the two lists must keep the same order.
     */
    public BackgroundAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Holds ThemeEntry rows and, possibly, objects of type UnifiedNativeAd; the adapter shows the
     * latter with view type 1 and leaves them unbound.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Overwritten on every bind, so it holds the row bound most recently, not the row the user
     * tapped.
     */
    public ThemeEntry selectedItem;
    public File themesDir;
    /**
     * Created once in onCreate and reused by applyBackground for every apply.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    /**
     * Set to true during binding once any UnifiedNativeAd row is found; binding then shifts the
     * stored index before comparing it.
     */
    public boolean hasAdItems = false, imageBackground, basicTheme;

    /**
     * Holds the result of the latest finished load; a failed load sets it to null, so a failure
     * after a success discards the loaded ad.
     */
    public InterstitialAd interstitialAd;

    // Define an array to store the background resource IDs
    public int[] backgroundResIds = {R.drawable.bg_show_one, R.drawable.bg_show_two, R.drawable.bg_show_three, R.drawable.bg_show_four, R.drawable.bg_show_five, R.drawable.bg_show_six, R.drawable.bg_show_seven, R.drawable.bg_show_eight, R.drawable.bg_show_nin, R.drawable.bg_show_ten};


    /**
     * Read from preferences on each bind and set from the adapter position on each apply click, so
     * between those events it reflects whichever ran last.
     */
    public int appliedIndex = -1; // Variable to store the index of the last applied background

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_change);

        // The load below starts at once and does not wait for this empty completion callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();

        // The result arrives asynchronously; the `this` passed to CreateAdContentCallback is the
        // anonymous load callback, not the activity.
        InterstitialAd.load(this, "ca-app-pub-3940256099942544/1033173712", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("interstaitialad", adError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("interstaitialad", "onAdLoaded");
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new CreateAdContentCallback(this));
                }

            }
        });

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        toolbar.setNavigationIcon(getDrawable(R.drawable.ic_backarrow));
        // The toolbar back arrow only finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });




        // Each file in this folder becomes one entry whose imagePath is its full path;
        // subfolders and non-image files are added too.
        themesDir = new File(Environment.getExternalStorageDirectory().getPath() + "/.keyboardThemes/");

        // Starting from an empty list keeps the bundled drawables at positions 0 to 9, which the
        // stored index depends on.
        items.clear();

        for (int i = 0; i < backgroundResIds.length; i++) {
            ThemeEntry item = new ThemeEntry();
            // Bundled entries set only imageResId; imagePath stays null, which is how binding
            // tells them apart from folder entries.
            item.imageResId = backgroundResIds[i];
            items.add(item);
        }

        if (themesDir.exists()) {
            if (themesDir.isDirectory()) {
                // list() returns null when the folder cannot be read; its files are then left out.
                String[] themesFileNameList = themesDir.list();
                if (themesFileNameList != null && themesFileNameList.length > 0) {
                    for (int fileCount = 0; fileCount < themesFileNameList.length; fileCount++) {
                        ThemeEntry item = new ThemeEntry();
                        // The File's string form has no trailing slash, so one is added; for a
                        // file named a.png the path becomes the folder path plus "/a.png".
                        // File.list() guarantees no order, so folder entries may appear in any
                        // order.
                        item.imagePath = themesDir + "/" + themesFileNameList[fileCount];
                        items.add(item);
                    }
                }
            }
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor is kept for the life of the activity so applyBackground can reuse it.
        editor = preferences.edit();
        adapter = new BackgroundAdapter();
        // Span count 1 gives a single column.
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView = findViewById(R.id.cardView22);
        recyclerView.setHasFixedSize(true);

        // The ten bundled entries are always added, so items is never empty at this point.
        if (items.size() > 0 & recyclerView != null) {
            adapter.items.clear();
            adapter.items.addAll(items);
            // notify the adapter's observers that the data set changed
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        }
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public void onRestart() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Same load as in onCreate, but attaches RestartAdContentCallback; since onResume runs
        // after onRestart, returning to the screen starts two loads and the one that finishes last
        // stays in interstitialAd.
        InterstitialAd.load(this, "ca-app-pub-3940256099942544/1033173712", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("interstaitialad", adError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("interstaitialad", "onAdLoaded");
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new RestartAdContentCallback(this));
                }

            }
        });
        super.onRestart();
    }

    @Override
    public void onResume() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Runs on the first start as well, so onCreate and onResume each start a load;
        // ResumeAdContentCallback is attached if this one finishes.
        InterstitialAd.load(this, "ca-app-pub-3940256099942544/1033173712", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("interstaitialad", adError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("interstaitialad", "onAdLoaded");
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new ResumeAdContentCallback(this));
                }

            }
        });


        super.onResume();
    }

    /**
     * Shows each row's image with an Apply or Applied state; the row count comes from its own
     * list, but row data comes from the activity's list.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Object> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Rows of type UnifiedNativeAd get view type 1 and every other row gets 0; both
            // inflate the same layout.
            if (items.get(position) instanceof UnifiedNativeAd) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both view types inflate the same layout into a BackgroundViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.off_line_recycle_items, parent, false);
            return new BackgroundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows of type 1 are left exactly as inflated.
            if (getItemViewType(position) != 1) {
                BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
                // The cast assumes every non-ad row is a ThemeEntry.
                selectedItem = (ThemeEntry) HindiKeyboard_ActivityChangeBackground.this.items.get(position);
                if (selectedItem.imagePath != null) {
                    // Drawable.createFromPath returns null for a file it cannot decode, such as a
                    // subfolder, and the image view then shows nothing.
                    Drawable d = Drawable.createFromPath(selectedItem.imagePath);
                    backgroundViewHolder.coverImageView.setImageDrawable(d);
                } else {
                    backgroundViewHolder.coverImageView.setImageResource(selectedItem.imageResId);
                }

                // Preferences are read again on every bind, so the notifyDataSetChanged in
                // applyBackground shows the new choice without other state.
                appliedIndex = preferences.getInt("keyboard_background", -1); // Default value is -1 if the key is not found
                imageBackground = preferences.getBoolean("keyboard_background_imageb", false); // Default value is false if the key is not found
                basicTheme = preferences.getBoolean("keyboard_thame_basic", false); // Default value is false if the key is not found



                // Scans the whole list on every bind; one ad row anywhere is enough to set the
                // flag.
                for (int fileCount = 0; fileCount < HindiKeyboard_ActivityChangeBackground.this.items.size(); fileCount++) {
                    if (HindiKeyboard_ActivityChangeBackground.this.items != null && HindiKeyboard_ActivityChangeBackground.this.items.size() > 0) {
                        if (HindiKeyboard_ActivityChangeBackground.this.items.get(fileCount) instanceof UnifiedNativeAd) {
                            hasAdItems = true;
                        }
                    }
                }

                if (hasAdItems) {
                    // Mirrors the click handler's shift: a click at position 5 stores 4, and on
                    // bind 4 becomes 5 again. Stored values 0 and 1 are left unchanged.
                    if (appliedIndex > 1) appliedIndex = appliedIndex + 1;
                }

                // A row is marked only when its position matches and neither the image-background
                // flag nor the basic-theme flag is set; applyBackground clears both, so the row
                // just applied always qualifies.
                if (position == appliedIndex && imageBackground != true && basicTheme != true) {
                    backgroundViewHolder.applyImageView.setVisibility(View.GONE);
                    backgroundViewHolder.appliedTextView.setVisibility(View.VISIBLE);

                    backgroundViewHolder.applyTextView.setText("Applied");
                } else {
                    // The else branch resets every other row, which recycled views need, because
                    // they may still show "Applied" from an earlier bind.
                    backgroundViewHolder.applyImageView.setVisibility(View.VISIBLE);
                    backgroundViewHolder.appliedTextView.setVisibility(View.GONE);

                    backgroundViewHolder.applyTextView.setText("Apply");
                }
            }
        }
    }

    /**
     * Holds one row's views and handles its apply click. adsEnabled and clickCount belong to each
     * recycled view, not to a row or to the activity.
     */
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImageView, applyImageView;
        public TextView applyTextView, appliedTextView;
        public boolean adsEnabled = true;
        public int clickCount = 0;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            coverImageView = itemView.findViewById(R.id.coverImageView);
            applyImageView = itemView.findViewById(R.id.applyImageView);
            applyTextView = itemView.findViewById(R.id.applyTextView);
            ImageView applyButtonImage = itemView.findViewById(R.id.applyImageView2);
            appliedTextView = itemView.findViewById(R.id.applybuttontheme);
            // Only the apply image reacts to taps; the cover image has no listener.
            applyImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // `items` here is the activity's list, because this holder is an inner class
                    // of the activity rather than of the adapter.
                    for (int fileCount = 0; fileCount < items.size(); fileCount++) {
                        if (items != null && items.size() > 0) {
                            if (items.get(fileCount) instanceof UnifiedNativeAd) {
                                adsEnabled = false;
                            }

                        }
                    }

                    // An ad is shown when clickCount is even: on a holder's 1st, 3rd and 5th
                    // clicks if an ad is loaded. Otherwise a new load starts, and its ad is
                    // attached to ApplyAdContentCallback.
                    if (interstitialAd != null && clickCount % 2 == 0) {

                        interstitialAd.show(backgroundActivity());
                        // Both branches increment the count, so the parity alternates whether or
                        // not an ad was shown.
                        clickCount++;
                    } else {
                        clickCount++;
                        AdRequest adRequest = new AdRequest.Builder().build();

                        InterstitialAd.load(HindiKeyboard_ActivityChangeBackground.this, "ca-app-pub-3940256099942544/1033173712", adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.i("interstaitialad", adError.getMessage());
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                interstitialAd = ad;
                                Log.i("interstaitialad", "onAdLoaded");
                                if (interstitialAd != null) {
                                    interstitialAd.setFullScreenContentCallback(new ApplyAdContentCallback(this));
                                }

                            }
                        });

                    }

                    // getAdapterPosition() is this holder's position in the adapter
                    if (adsEnabled == true) {
                        backgroundActivity().appliedIndex = getAdapterPosition();

                    } else {

                        // When ad rows are present, positions 0 and 1 are stored as they are and
                        // later positions one lower; for example, position 6 stores 5.
                        backgroundActivity().appliedIndex = getAdapterPosition();
                        if (backgroundActivity().appliedIndex == 0 || backgroundActivity().appliedIndex == 1) {
                            backgroundActivity().appliedIndex = getAdapterPosition();
                        } else {
                            backgroundActivity().appliedIndex = getAdapterPosition() - 1;
                        }
                    }


                    // The background is applied on every click, whichever ad branch ran.
                    applyBackground(backgroundActivity(), backgroundActivity().appliedIndex);


                }
            });
        }

        /**
         * Gives the click listener a named reference to the enclosing activity.
         */
        final HindiKeyboard_ActivityChangeBackground backgroundActivity() {
            return HindiKeyboard_ActivityChangeBackground.this;
        }
    }

    /**
     * Stores the chosen index, clears the image-background and basic-theme flags, sets the
     * other-theme flag and white key text, then rebinds every row.
     */
    public static void applyBackground(HindiKeyboard_ActivityChangeBackground activity, int index) {
        activity.editor.putInt("keyboard_background", index);
        activity.editor.putBoolean("keyboard_background_imageb", false);
        activity.editor.putBoolean("keyboard_thame_basic", false);
        activity.editor.putBoolean("keyboard_theme_other", true);
        activity.editor.putString("key_text_color", "#FFFFFF");


        // commit() updates the in-memory preferences before it returns, so the rebind below
        // already reads the new index.
        activity.editor.commit();
        activity.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
