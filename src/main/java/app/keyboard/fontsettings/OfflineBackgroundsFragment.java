/*
 * Lists ten bundled keyboard backgrounds followed by every file found in the hidden
 * .keyboardThemes folder on external storage, and lets the user apply one. loadItems rebuilds the
 * shared items list, and both onCreateView and refresh wrap that list in a new OfflineThemeAdapter
 * on a one-column grid. Tapping a row's apply image stores the row's list position and theme flags
 * in default shared preferences. Each bind reads those same preferences back to decide which row
 * is labelled Applied, so the stored index is a position in this combined list.
 */
package app.keyboard.fontsettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.InterstitialAdManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Fragment to display the offline backgrounds
 */
public class OfflineBackgroundsFragment extends Fragment implements Refreshable
{
    public File themesDir;
    public ArrayList<ThemeEntry> items = new ArrayList<ThemeEntry>();
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * selectedIndex mirrors the stored keyboard_background value and is overwritten on every bind;
     * changeCount counts apply taps for this fragment instance and decides when the interstitial
     * is offered.
     */
    public int selectedIndex,changeCount;
    public boolean isImageBackground,isBasicTheme;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public InterstitialAdManager interstitialAdManager;



    /**
     * Order matters: entry i becomes list position i, so a stored index from 0 to 9 picks one of
     * these and anything higher picks a downloaded file.
     */
    public int[] backgrounds = {
            R.drawable.bg_show_one,
            R.drawable.bg_show_two,
            R.drawable.bg_show_three,
            R.drawable.bg_show_four,
            R.drawable.bg_show_five,
            R.drawable.bg_show_six,
            R.drawable.bg_show_seven,
            R.drawable.bg_show_eight,
            R.drawable.bg_show_nin,
            R.drawable.bg_show_ten,
    };

    public OfflineBackgroundsFragment()
    {
        selectedIndex = -1;
        changeCount=0;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        interstitialAdManager=new InterstitialAdManager(requireContext());
        View v = inflater.inflate(R.layout.tab_flags_offline, container, false);

        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {

            }
        });

        // This is the folder that OnlineBackgroundsFragment saves downloads into when external
        // storage is mounted, so finished downloads appear here on the next scan.
        themesDir = new File(Environment.getExternalStorageDirectory().getPath() + "/.keyboardThemes/");
        loadItems();
        prefs= PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefsEditor=prefs.edit();

        //Set Recycler view
        RecyclerView.Adapter adapter;
        // A span count of 1 lays the grid out as a single column.
        layoutManager = new GridLayoutManager(getActivity(),1);
        recyclerView = v.findViewById(R.id.cardView);
        recyclerView.setHasFixedSize(true);

        // loadItems always adds the ten bundled entries first, so the size test passes here. The
        // adapter keeps a reference to the fragment's items list itself.
        if (items.size() > 0 & recyclerView != null)
        {
            adapter = new OfflineThemeAdapter(items);
            recyclerView.setAdapter(adapter);
        }
        recyclerView.setLayoutManager(layoutManager);

        return v;


    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void refresh()
    {
        // Rescans the folder so files downloaded since the view was created show up; a new adapter
        // is set rather than notifying the old one.
        loadItems();
        RecyclerView.Adapter adapter;
        if (items.size() > 0 & recyclerView != null)
        {
            adapter = new OfflineThemeAdapter(items);
            recyclerView.setAdapter(adapter);
        }
    }

    public class OfflineThemeViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView coverImage,applyImage;
        public TextView applyText;
        public ImageView applyImage2;
        public TextView applyThemeText;

        public OfflineThemeViewHolder(View itemView)
        {
            super(itemView);

            coverImage = (ImageView) itemView.findViewById(R.id.coverImageView);
            applyImage = (ImageView) itemView.findViewById(R.id.applyImageView);
            applyText=(TextView)itemView.findViewById(R.id.applyTextView);
            applyImage2 = (ImageView) itemView.findViewById(R.id.applyImageView2);
            applyThemeText=(TextView)itemView.findViewById(R.id.applybuttontheme);

            applyImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The count is tested before this tap is added, so the ad is offered on the
                    // first, third and fifth taps and so on: counts 0, 2 and 4 pass, while 1 and 3
                    // do not.
                    if(changeCount%2==0){
                        if(interstitialAdManager!=null){
                            interstitialAdManager.showAd();
                        }
                    }
                    getFragment().changeCount++;
                    // The adapter position indexes the combined list, so tapping the first
                    // downloaded file stores 10.
                    getFragment().selectedIndex = getAdapterPosition();

                    getFragment().prefsEditor.putInt("keyboard_background", getFragment().selectedIndex);
                    // Clearing the image and basic flags is what lets onBindViewHolder mark this
                    // row as Applied; PortraitTabFragment sets the image flag back to true when a
                    // picture is applied.
                    getFragment().prefsEditor.putBoolean("keyboard_background_imageb", false);
                    getFragment().prefsEditor.putBoolean("keyboard_thame_basic", false);
                    getFragment().prefsEditor.putBoolean("keyboard_theme_other",true);
                    getFragment().prefsEditor.putString("key_text_color", "#FFFFFF");
                    // commit writes to disk synchronously before the rows are rebound.
                    getFragment().prefsEditor.commit();

                    // Rebinding every row moves the Applied label from the previously applied row
                    // to this one.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }

        private OfflineBackgroundsFragment getFragment()
        {
            return OfflineBackgroundsFragment.this;
        }
    }

    public class OfflineThemeAdapter extends RecyclerView.Adapter<OfflineThemeViewHolder>
    {
        public ArrayList<ThemeEntry> items;

        public OfflineThemeAdapter(ArrayList<ThemeEntry> items)
        {
            this.items = items;

        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

        @Override
        public OfflineThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.off_line_recycle_items, parent, false);
            return new OfflineThemeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OfflineThemeViewHolder holder, int position)
        {
            // Downloaded entries carry a file path and are decoded from disk on every bind, while
            // bundled entries only carry a resource id.
            if(items.get(position).imagePath!=null){
                Drawable dr=Drawable.createFromPath(items.get(position).imagePath);
                holder.coverImage.setImageDrawable(dr);
            }else{
                holder.coverImage.setImageResource(items.get(position).imageResId);
            }
            // The stored index defaults to 0. Before anything has been applied, the first bundled
            // background therefore shows as Applied unless the image or basic flag is set.
            selectedIndex = prefs.getInt( "keyboard_background", 0);
            isImageBackground = prefs.getBoolean( "keyboard_background_imageb", false);
            isBasicTheme = prefs.getBoolean( "keyboard_thame_basic", false);

            // Example: with a stored index of 3 and both flags false, only position 3 hides the
            // apply image and shows the Applied text, and every other row shows Apply.
            if(position == selectedIndex && !isImageBackground && !isBasicTheme){
                holder.applyImage2.setVisibility(View.GONE);
                holder.applyImage.setVisibility(View.GONE);
                holder.applyThemeText.setVisibility(View.VISIBLE);
                holder.applyText.setText("Applied");
            }else{
                holder.applyImage2.setVisibility(View.GONE);
                holder.applyImage.setVisibility(View.VISIBLE);
                holder.applyThemeText.setVisibility(View.GONE);
                holder.applyText.setText("Apply");
            }
        }
    }

    /**
     * Loads the built-in backgrounds and the downloaded theme images
     */
    public void loadItems(){
        // Clearing first keeps repeated calls from duplicating entries, and any adapter holding
        // this list sees the rebuilt contents.
        items.clear();
        for (int i = 0; i < backgrounds.length; i++)
        {
            ThemeEntry item = new ThemeEntry();
            item.imageResId = backgrounds[i];
            items.add(item);
        }
        // list() returns null when the folder is missing or is not a directory, and that case adds
        // nothing. Names are appended after the bundled entries in the order list() returns them.
        String[] files = themesDir.list();
        if (themesDir.exists() && themesDir.isDirectory() && files != null && files.length > 0)
        {
            for (int i = 0; i < files.length; i++)
            {
                ThemeEntry item = new ThemeEntry();
                // A File's string form has no trailing slash, so a slash is inserted before the
                // bare name.
                item.imagePath = themesDir + "/" + files[i];
                items.add(item);
            }
        }
    }
}
