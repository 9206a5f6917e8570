/*
 * Keeps two parallel lists, fragments and titles, and serves them by position to the
 * FragmentPagerAdapter; pages are meant to be added before the adapter is set on the pager.
 */
package ci.zkjbcorporation.quizsgfp;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager with their tab titles, in the order they are added.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titres = new ArrayList<>();

    public ViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions at or beyond getCount() throw IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titres.get(position);
    }

    /**
     * Appending to both lists together keeps titres[i] as the title of fragment i.
     */
    public void AddFragment(Fragment fragment, String titre) {
        fragments.add(fragment);
        titres.add(titre);
    }
}
