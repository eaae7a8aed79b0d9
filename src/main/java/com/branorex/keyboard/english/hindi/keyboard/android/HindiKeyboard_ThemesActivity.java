/*
 * Shows the keyboard themes as a single-column list of preview images, one row per entry in
 * themeItems. Tapping a row's apply view may show an interstitial ad, turns the row position into
 * a stored theme index, and calls applyTheme. applyTheme writes the text colour, index and flags
 * through the activity's editor, then refreshes the list. On rebind, onBindViewHolder reads those
 * preferences back to mark one row "Applied". The holder, the adapter and the static applyTheme
 * all share the activity's fields: selectedTheme, clickCount, themeItems, editor and recyclerView,
 * which onCreate must set first.
 */
package com.branorex.keyboard.english.hindi.keyboard.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.fontsettings.ThemeEntry;
import app.rating.InterstitialAdManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.ArrayList;
import java.util.List;

public class HindiKeyboard_ThemesActivity extends AppCompatActivity {

    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ThemeAdapter adapter;
    /**
     * Rows may be ThemeEntry objects or UnifiedNativeAd objects. The adapter copies this list,
     * while the bind and click code inspect it by index.
     */
    public ArrayList<Object> themeItems = new ArrayList<>();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public InterstitialAdManager interstitialAdManager;
    /**
     * Counts apply taps across every row of this activity; an even count shows an interstitial.
     */
    public int clickCount = 0;


    /**
     * Nine preview drawables, whose order fixes the positions that applyTheme maps to text
     * colours.
     */
    public int[] themeDrawables = new int[]{R.drawable.ic_theam_1, R.drawable.ic_theam_2, R.drawable.ic_theam_3,
            R.drawable.ic_theam_4, R.drawable.ic_theam_6, R.drawable.ic_theam_7, R.drawable.ic_theam_8,
            R.drawable.ic_theam_9, R.drawable.ic_theam_10};
    public boolean themeOtherEnabled;
    public boolean backgroundImageEnabled;
    public boolean hasCustomTheme = false;
    /**
     * The theme index read from or written to preferences; it stays -1 until the first bind or
     * tap.
     */
    public int selectedTheme = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAdManager = new InterstitialAdManager(this);
        setContentView(R.layout.activity_themes);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        Drawable navIcon = getDrawable(R.drawable.ic_backarrow);
        toolbar.setNavigationIcon(navIcon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                HindiKeyboard_ThemesActivity.this.finish();
            }

        });

        this.themeItems.clear();
        int[] drawables = this.themeDrawables;
        String theme = "mypref";
        // One ThemeEntry per drawable, in the same order as themeDrawables.
        for (int drawable : drawables) {
            ThemeEntry entry = new ThemeEntry();
            entry.imageResId = drawable;

            if (drawable == 0)
            {
                // background
                SharedPreferences sp = getSharedPreferences(theme, Context.MODE_PRIVATE);
                SharedPreferences.Editor Ed = sp.edit();
                Ed.putInt("bg_color", R.color.candidate_background_red); //Storing color into preference
                Ed.apply(); //Saving
            }

            this.themeItems.add(entry);
        }

        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Kept as a field because applyTheme writes through it.
        this.editor = (SharedPreferences.Editor)this.preferences.edit();
        // A span count of 1 gives a single column.
        this.layoutManager = new GridLayoutManager(this, 1);
        this.adapter = new ThemeAdapter();
        this.recyclerView = this.findViewById(R.id.cardView);
        this.recyclerView.setHasFixedSize(true);
        if ((this.themeItems.size() > 0) & (this.recyclerView != null)) {
            // The adapter keeps its own copy in items, but onBindViewHolder reads themeItems at
            // the same position, so both lists must keep the same order and length.
            this.adapter.setItems((List)this.themeItems);
            this.recyclerView.setAdapter(this.adapter);
        }

        this.recyclerView.setLayoutManager((RecyclerView.LayoutManager)this.layoutManager);
    }

    /**
     * Holds one row's views and handles that row's apply tap.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImageView;
        public ImageView applyImageView;
        /**
         * The click handler uses this to decide whether the tapped position is stored as it is or
         * shifted down by one.
         */
        public boolean applied = true;
        public TextView applyTextView;
        public TextView applyButtonTextView;

        public ThemeViewHolder(View root) {

            super(root);
            View view = root.findViewById(R.id.coverImageView);
            this.coverImageView = (ImageView) view;
            view = root.findViewById(R.id.applyImageView);
            this.applyImageView = (ImageView) view;
            view = root.findViewById(R.id.applyImageView2);
            view = root.findViewById(R.id.applyTextView);
            this.applyTextView = (TextView)view;
            view = root.findViewById(R.id.applybuttontheme);
            this.applyButtonTextView = (TextView)view;
            this.applyImageView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

                public final void onClick(View it) {
                    // clickCount is shared by all rows, so the 1st, 3rd, 5th tap and so on (counts
                    // 0, 2, 4) show the interstitial, if a manager exists.
                    if (clickCount % 2 == 0) {
                        if (interstitialAdManager != null) {
                            interstitialAdManager.showAd();

                        }
                    }
                    clickCount++;

                    // Once any item is a UnifiedNativeAd, applied stays false for this holder.
                    for (int i = 0; i < themeItems.size(); i++) {
                        ArrayList themes = themeItems;
                        if (themes != null && themeItems.size() > 0 && themeItems.get(i) instanceof UnifiedNativeAd) {
                            applied = false;
                        }
                    }
                    // selectedTheme and outerActivity().selectedTheme are the same activity field.
                    // With no ad rows, the adapter position is the theme index. Otherwise
                    // positions from 2 up are moved down by one: tapping position 4 stores 3,
                    // while 0 and 1 are kept as they are.
                    if (applied) {
                        selectedTheme = ThemeViewHolder.this.getAdapterPosition();
                    } else {
                        outerActivity().selectedTheme = ThemeViewHolder.this.getAdapterPosition();
                        if (outerActivity().selectedTheme != 0 && outerActivity().selectedTheme != 1) {
                            outerActivity().selectedTheme = ThemeViewHolder.this.getAdapterPosition();
                            selectedTheme --;
                        }else{
                            outerActivity().selectedTheme = ThemeViewHolder.this.getAdapterPosition();
                        }
                    }
                    // Writes the choice and refreshes the list, so the tapped row turns to
                    // "Applied" when it is rebound.
                    applyTheme(outerActivity(), selectedTheme);
                }
            }));
        }

        private HindiKeyboard_ThemesActivity outerActivity() {
            return HindiKeyboard_ThemesActivity.this;
        }
    }

    /**
     * Maps the position to a key text colour, then stores the theme index and the flags that make
     * the basic theme active. Example: position 2 gives "#efe811", positions 0 and 7 give black,
     * and any other position gives white. It needs activity.editor and activity.recyclerView set,
     * and the recycler must have an adapter.
     */
    public static void applyTheme(HindiKeyboard_ThemesActivity activity, int itemPosition) {

        // Apply Keyboard Theme.
        if (itemPosition != 0) {
            if (itemPosition != 2) {
                if (itemPosition != 7) {
                    activity.editor.putString("key_text_color", "#FFFFFF");
                } else {
                    activity.editor.putString("key_text_color", "#000000");
                }
            }else {
                activity.editor.putString("key_text_color", "#efe811");
            }
        }else {
            activity.editor.putString("key_text_color", "#000000");
        }


        // This is the same index that onBindViewHolder reads back to find the row to mark as
        // Applied.
        activity.editor.putInt("keyboard_theme", itemPosition);
        activity.editor.putBoolean("keyboard_thame_basic", true);
        // Unselect Other Theme.
        activity.editor.putBoolean("keyboard_background_imageb", false);
        activity.editor.putBoolean("keyboard_theme_other", false);
        // commit writes synchronously before the refresh below. The bind method needs both flags
        // cleared above before it shows "Applied".
        activity.editor.commit();
        // Recyclerview Theme Refresh.
        activity.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Adapts the row list for the recycler: it builds ThemeViewHolder rows, binds preview images
     * and the Applied state, and sets view types for ad items.
     */
    public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Object> items = new ArrayList();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Inflated with attachToRoot false because the recycler attaches rows itself; every
            // view type gets a ThemeViewHolder.
            View item =  LayoutInflater.from(context).inflate(R.layout.theme_recycle_items, parent, false);
            ThemeViewHolder holder = new ThemeViewHolder(item);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // View type 1 (UnifiedNativeAd items) is skipped here and gets no image or apply state.
            if (getItemViewType(position) == 1)
                return;
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
            // Reads themeItems, not the adapter's items, at this position, and expects a
            // ThemeEntry there.
            ThemeEntry item = (ThemeEntry) themeItems.get(position);
            String imgPath = item.imagePath;
            Drawable bitmap = null;
            // A non-null imagePath is loaded as an image file. Otherwise the drawable
            // resource in code is shown.
            if (imgPath != null) {
                bitmap = Drawable.createFromPath(imgPath);
                ((ThemeViewHolder) viewHolder).coverImageView.setImageDrawable(bitmap);
            } else {
                int imageResource = item.imageResId;
                ((ThemeViewHolder) viewHolder).coverImageView.setImageResource(imageResource);
            }
            // Each bind rereads the stored theme and both override flags, overwriting the
            // activity's selectedTheme.
            selectedTheme = preferences.getInt("keyboard_theme", 0);
            backgroundImageEnabled = preferences.getBoolean("keyboard_background_imageb", false);
            // Custom theme.
            themeOtherEnabled = preferences.getBoolean("keyboard_theme_other", false);

            // hasCustomTheme is only ever set true here and is never reset.
            for (int i = 0; i < themeItems.size(); i++) {
                ArrayList themes = themeItems;
                if (themes != null && themeItems.size() > 0 && themeItems.get(i) instanceof UnifiedNativeAd) {
                    hasCustomTheme = true;
                }

            }
            // Undoes the shift made on tap when ad rows exist: a stored 3 becomes position 4,
            // while 0 and 1 stay as they are.
            if (hasCustomTheme) {
                if (selectedTheme > 1) {
                    selectedTheme = ++selectedTheme;
                }
            }

            // A row shows "Applied" only when its position matches and neither the
            // background-image nor the custom-theme flag is set. Every other row is reset to
            // "Apply", which matters because holders are reused.
            if (position == selectedTheme && !backgroundImageEnabled && !themeOtherEnabled) {
                ((ThemeViewHolder) viewHolder).applyImageView.setVisibility(View.GONE);
                ((ThemeViewHolder) viewHolder).applyButtonTextView.setVisibility(View.VISIBLE);
                ((ThemeViewHolder) viewHolder).applyTextView.setText("Applied");

            } else {

                ((ThemeViewHolder) viewHolder).applyImageView.setVisibility(View.VISIBLE);
                ((ThemeViewHolder) viewHolder).applyButtonTextView.setVisibility(View.GONE);
                ((ThemeViewHolder) viewHolder).applyTextView.setText("Apply");
            }
        }

        /**
         * Replaces the contents of the adapter's own list and redraws every row.
         */
        public final void setItems(List value) {
            this.items.clear();
            this.items.addAll(value);
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {

            // Native ad items get view type 1 and ThemeEntry rows get 0, which the bind method uses to
            // skip the former.
            if (items.get(position) instanceof UnifiedNativeAd) {
                return 1;
            }

            return 0;
        }

        @Override
        public int getItemCount() {
            // Counts the adapter's copy, not themeItems.
            return this.items.size();
        }
    }

    @Override
    public  void onRestart() {
        super.onRestart();
    }

    public  void onResume() {
        super.onResume();
    }

}
