/*
 * Sets up the image-choice screen. onCreate first starts an ad request with two listeners
 * attached, then wires the toolbar back arrow and a two-tab pager. Each setup call on the builder
 * sits in its own try block, so a RemoteException is logged and the remaining steps still run. If
 * building the loader fails, a fallback loader is made instead, so the request step always has a
 * loader to call.
 */
package com.branorex.keyboard.english.hindi.keyboard.android;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.d_2;
import c.d.b.b.f.a.dd;
import c.d.b.b.f.a.hg;
import c.d.b.b.f.a.ht2;
import c.d.b.b.f.a.i1;
import c.d.b.b.f.a.i5;
import c.d.b.b.f.a.is2;
import c.d.b.b.f.a.j1;
import c.d.b.b.f.a.kt2;
import c.d.b.b.f.a.mt2;
import c.d.b.b.f.a.p;
import c.d.b.b.f.a.ps2;
import c.d.b.b.f.a.x1;
import c.d.b.b.f.a.y1;

import app.keyboard.fontsettings.ChangeImageAdLoadCallback;
import app.keyboard.fontsettings.ChangeImageCloseListener;
import app.keyboard.fontsettings.ChangeImageNativeAdListener;
import app.keyboard.fontsettings.ChangeImagePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HindiKeyboard_ChangeImageActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ChangeImagePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_image);
        String AD_UNIT_ID = getResources().getString(R.string.advanced_native);

        // Build the native ad loader and request an ad.
        c.d.b.b.a.v.a_2.h(this, "context cannot be null");
        kt2 adClient = mt2.j.b;
        dd adapterCreator = new dd();
        Objects.requireNonNull(adClient);
        p builder = (p) new ht2(adClient, this, AD_UNIT_ID, adapterCreator).d(this, false);
        ChangeImageNativeAdListener nativeAdListener = new ChangeImageNativeAdListener(this);
        try {
            builder.V2(new hg(nativeAdListener));
        } catch (RemoteException e) {
            c.d.b.b.a.v.a_2.k2("Failed to add google native ad listener", e);
        }
        ChangeImageAdLoadCallback adListener = new ChangeImageAdLoadCallback(this);
        try {
            builder.F1(new is2(adListener));
        } catch (RemoteException e) {
            c.d.b.b.a.v.a_2.k2("Failed to set AdListener.", e);
        }
        try {
            builder.z3(new i5(4, false, -1, false, 0, null, true, 0));
        } catch (RemoteException e) {
            c.d.b.b.a.v.a_2.k2("Failed to specify native ad options", e);
        }
        d_2 adLoader;
        try {
            // On failure the loader is rebuilt around a fallback object, so adLoader is never left
            // unassigned for the load call below.
            adLoader = new d_2(this, builder.b(), ps2.a);
        } catch (RemoteException e) {
            c.d.b.b.a.v.a_2.d2("Failed to build AdLoader.", e);
            y1 fallbackLoader = new y1();
            adLoader = new d_2(this, new x1(fallbackLoader), ps2.a);
        }
        // The request carries one fixed string, added to its list before the request is wrapped
        // and sent.
        i1 adRequest = new i1();
        adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        j1 request = new j1(adRequest);
        try {
            // A failure to start the load is only logged; the exception is caught, so the screen
            // setup below runs either way.
            adLoader.c_4.W(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            c.d.b.b.a.v.a_2.d2("Failed to load ad.", e);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getDrawable(R.drawable.ic_backarrow));
        toolbar.setNavigationOnClickListener(new ChangeImageCloseListener(this));
        List<String> titles = new ArrayList<String>();
        // Tab labels in page order: Portrait is at index 0 and Landscape at index 1.
        titles.add("Portrait");
        titles.add("Landscape");

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = findViewById(R.id.pager);
        // The adapter receives its own copy of the titles list.
        pagerAdapter = new ChangeImagePagerAdapter(getSupportFragmentManager(), new ArrayList<>(titles));

        viewPager.setAdapter(pagerAdapter);
        // Unlike the background and font screens, no page-change listener is set, so pages are not
        // asked to refresh when the tab changes.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Adds nothing to the default resume behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
