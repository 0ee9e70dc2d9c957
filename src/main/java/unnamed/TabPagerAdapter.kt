/*
 * Feeds a fixed list of fragments and their tab titles to a pager. The page count comes from the
 * fragment list, so the title list must hold at least as many entries.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager, mFragmentList: List<Fragment>, mNameList: List<String>) : FragmentPagerAdapter(fm) {
    private val fragments = mFragmentList
    private val titles = mNameList
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
