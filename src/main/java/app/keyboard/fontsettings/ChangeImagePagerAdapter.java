/*
 * Supplies a two-page pager in which position 0 is a PortraitTabFragment, position 1 is a
 * LandscapeBackgroundFragment and any other position gets null from getItem(). The page count and
 * titles both come from the titles list given to the constructor. instantiateItem() and
 * destroyItem() keep fragmentCache in step with the pages the superclass has attached.
 */
package app.keyboard.fontsettings;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Two-page adapter with the same page caching as FontsPagerAdapter.
 */
public class ChangeImagePagerAdapter extends FragmentPagerAdapter {
    public ArrayList<String> titles;
    /**
     * Maps a position to its live page; an entry exists from instantiateItem() until
     * destroyItem(), and get() on the reference may still return null once the fragment is
     * collected.
     */
    public final SparseArray<WeakReference<Fragment>> fragmentCache = new SparseArray<>();

    public ChangeImagePagerAdapter(FragmentManager fragmentManager, ArrayList<String> titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        System.out.println("getItem()");

        switch (position) {
            case 0:
                return new PortraitTabFragment();

            case 1:
                return new LandscapeBackgroundFragment();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        System.out.println("getCount()");
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        System.out.println("getPageTitle()");
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        System.out.println("instantiateItem()");

        // The superclass may hand back an existing fragment instead of calling getItem(), so this cache
        // tracks whichever instance is live.
        final Fragment fragmentInstance = (Fragment) super.instantiateItem(container, position);

        // A second call for the same position overwrites the earlier entry.
        fragmentCache.put(position, new WeakReference<>(fragmentInstance));
        return fragmentInstance;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        System.out.println("destroyItem()");

        // The entry is dropped before the superclass detaches the fragment, so the cache no longer
        // lists a page that is going away.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }
}
