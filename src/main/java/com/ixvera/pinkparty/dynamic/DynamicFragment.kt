/*
 * Builds a three-tab screen in which a horizontal tab bar list and a ViewPager of
 * DynamicListFragment pages stay in step. initTabBar fills the tab list, attaches the pager
 * adapter and wires the sync both ways: tapping a tab sets the pager item, and a page change
 * updates curPos, marks that tab selected and scrolls the bar to it. curPos is shared by both
 * directions and decides which page shows first.
 */
package com.ixvera.pinkparty.dynamic

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ixvera.base.ui.BaseFragmentAdapter
import com.ixvera.pinkparty.base.BaseFragment
import com.ixvera.pinkparty.dynamic.adapter.MyDynamicTabBarAdapter
import com.ixvera.pinkparty.dynamic.adapter.TabBar
import com.ixvera.pinkparty.dynamic.databinding.FragmentDynamicBinding

class DynamicFragment : BaseFragment<FragmentDynamicBinding>() {
    private lateinit var mMyDynamicTabBarAdapter: MyDynamicTabBarAdapter
    private val arrayListTabBar = arrayListOf<TabBar>()
    private val mFragmentAdapter: BaseFragmentAdapter by lazy {
        BaseFragmentAdapter(childFragmentManager)
    }
    /**
     * Starts at 1, so the second tab is selected and shown first; it is updated on every page
     * change and reapplied whenever initTabBar runs.
     */
    private var curPos: Int = 1

    override fun lazyInit(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initViewsAndEvents(view: View?, savedInstanceState: Bundle?) {
        initTabBar()
    }

    override fun onClickEvent(view: View?) {
    }

    private fun changePage(pos: Int) {
        binding.viewPager.currentItem = pos
    }

    private fun initTabBar() {
        // Cleared first so that a repeated call does not append the three tabs a second time.
        arrayListTabBar.clear()
        mMyDynamicTabBarAdapter = MyDynamicTabBarAdapter(
            binding.recyclerViewType
        )
        // Each tab's selected flag comes from curPos; with curPos 1, only the second tab starts
        // selected, and the id is passed on as the list fragment's type.
        arrayListTabBar.add(TabBar("2", "推荐", curPos == 0))
        arrayListTabBar.add(TabBar("3", "最新", curPos == 1))
        arrayListTabBar.add(TabBar("1", "关注", curPos == 2))
        mMyDynamicTabBarAdapter.addNewData(arrayListTabBar)
        binding.viewPager.adapter = mFragmentAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                curPos = position
                mMyDynamicTabBarAdapter.setSelected(position)
                binding.recyclerViewType.smoothScrollToPosition(position)
            }

        })
        // A tab position maps directly to a pager page, because tabs and pages are added in the
        // same order from arrayListTabBar.
        mMyDynamicTabBarAdapter.setOnItemClickListener { adapter, view, position ->
            changePage(position)
        }
        // The second tab uses view type 0, all others view type 1
        if (mFragmentAdapter.count == 0) arrayListTabBar.forEachIndexed { i, tabBar ->
            mFragmentAdapter.add(
                DynamicListFragment(
                    tabBar.id,
                    if (i == 1) 0 else 1
                )
            )
        }
        // Applied last, after the pages exist, so that the tab bar and the pager both land on
        // curPos.
        mFragmentAdapter.notifyDataSetChanged()
        mMyDynamicTabBarAdapter.setSelected(curPos)
        changePage(curPos)
    }
}
