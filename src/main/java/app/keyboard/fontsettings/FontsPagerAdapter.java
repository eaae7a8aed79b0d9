/*
 * Supplies a three-page settings pager: position 0 is FontStyleFragment, 1 is FontSizeFragment, 2
 * is FontColorFragment, and any other position gets null from getItem(). The page count and titles
 * come from the titles list given to the constructor. instantiateItem() records each attached
 * fragment in fragmentCache, and destroyItem() removes it, so the cache holds the page instances
 * the superclass currently has attached.
 */
package app.keyboard.fontsettings;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FontsPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<String> titles;
    /**
     * Weak references, so a page that is only reachable through the cache can still be collected;
     * a read may return null.
     */
    public final SparseArray<WeakReference<Fragment>> fragmentCache = new SparseArray<>();

    public FontsPagerAdapter(FragmentManager fragmentManager, ArrayList<String> titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        System.out.println("getItem()");

        switch (position) {
            case 0:
                return new FontStyleFragment();

            case 1:
                return new FontSizeFragment();

            case 2:
                return new FontColorFragment();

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

        final Fragment fragmentInstance = (Fragment) super.instantiateItem(container, position);

        // The stored fragment may be one the manager restored rather than a new one from getItem().
        fragmentCache.put(position, new WeakReference<>(fragmentInstance));
        return fragmentInstance;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        System.out.println("destroyItem()");

        // Removed before the superclass detaches the fragment, so the cache never outlives the
        // page.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }
}
