/*
 * Presents the keyboard's font, size and color settings in three tabs, and offers a menu action
 * that resets them. onCreate stores the default preferences and one editor in static fields,
 * builds the pager, and refreshes each page when it becomes selected. The reset item writes
 * default values through that editor, commits them, then relaunches this activity without
 * transition animations, so the screen is rebuilt from scratch.
 */
package com.branorex.keyboard.english.hindi.keyboard.android;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.fontsettings.FontsCloseListener;
import app.keyboard.fontsettings.Refreshable;
import app.keyboard.fontsettings.FontsPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.ArrayList;
import java.util.List;

public class HindiKeyboard_FontsActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public FontsPagerAdapter pagerAdapter;
    /**
     * These fields are static, so they keep the last created instance's preferences and editor
     * after that instance is gone; each onCreate replaces them.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getDrawable(R.drawable.ic_backarrow));
        toolbar.setNavigationOnClickListener(new FontsCloseListener(this));
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        List<String> titles = new ArrayList<String>();
        // Tab labels in page order: Fonts, Size and Color at indexes 0 to 2.
        titles.add("Fonts");
        titles.add("Size");
        titles.add("Color");

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = findViewById(R.id.pager);
        pagerAdapter = new FontsPagerAdapter(getSupportFragmentManager(), new ArrayList<>(titles));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Every page the adapter returns must implement Refreshable, or the cast throws
            // ClassCastException.
            @Override
            public void onPageSelected(int position) {
                ((Refreshable) pagerAdapter.instantiateItem(viewPager, position)).refresh();
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.font_reset) {
            // Reset defaults: font index 0, the "medium" radio option with size 15, and an empty
            // color string for the default color.
            preferencesEditor.putInt("keyboard_font", 0);
            preferencesEditor.putString("key_text_size_radio", "medium");
            preferencesEditor.putInt("keyboard_key_text_size", 15);
            preferencesEditor.putString("key_text_color", "");
            // commit() writes synchronously, so the values are saved before the relaunched
            // activity reads them.
            preferencesEditor.commit();
            // Finishing and then starting the same intent restarts the screen; calling
            // overridePendingTransition(0, 0) after each step suppresses the close and open
            // animations.
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
            return true;
        }

        // Items other than reset fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_font, menu);
        // Returning true makes the inflated menu, and with it the reset item, visible.
        return true;
    }
}
