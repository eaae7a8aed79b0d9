/*
 * Shows a two-tab pager for choosing a keyboard background, with offline backgrounds on the first
 * page and online backgrounds on the second. The number of tabs and their labels come from the
 * titles list. Each page the base adapter attaches is recorded by position until it is destroyed.
 */
package app.keyboard.fontsettings;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ChangeBackgroundPagerAdapter extends FragmentPagerAdapter {
    /**
     * Weak references let a page fragment be collected once the fragment manager lets it go, so an
     * entry's get() can return null.
     */
    public final SparseArray<WeakReference<Fragment>> fragmentRefs;
    public ArrayList<String> titles;

    public ChangeBackgroundPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.fragmentRefs = new SparseArray();
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new OfflineBackgroundsFragment();
        }
        // getCount follows titles, so a titles list longer than two asks for pages that this
        // method returns null for.
        if (position != 1) {
            return null;
        }
        return new OnlineBackgroundsFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base adapter reuses a fragment the manager already holds for this position and calls
        // getItem only when there is none.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragmentRefs.put(position, new WeakReference(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        this.fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }
}
