/*
 * Hosts a three-tab home screen: each tab gets a HomeListFragment, added hidden to fl_content
 * through the child fragment manager, and clicking a tab marks only that tab selected and shows
 * its fragment while hiding the rest. The filter button opens FilterDialog for the current tab's
 * id, and any returned "filter" extra refreshes every list. EventBus events arrive on the main
 * thread: a location event may save the address to MMKV, refreshes every list and posts the online
 * state through HomePresenter, while a refresh-online event starts location only with fine
 * location granted.
 */
package com.ixvera.pinkparty.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.ixvera.base.baseapp.AppManager
import com.ixvera.pinkparty.base.BaseFragment
import com.ixvera.pinkparty.base.event.RefreshOnLineEvent
import com.ixvera.pinkparty.home.databinding.FragmentHomeBinding
import com.ixvera.pinkparty.home.filter.FilterDialog
import com.ixvera.pinkparty.home.search.SearchActivity
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<FragmentHomeBinding>(), HomePresenter.CallBack {
    /**
     * Index of the selected tab; it indexes both arrayListTabBar and fragments, which are filled
     * in the same order.
     */
    private var curPos = 0
    private val mMyDynamicTabBarAdapter: MyDynamicTabBarAdapter by lazy {
        MyDynamicTabBarAdapter(binding.recyclerViewType)
    }
    private val arrayListTabBar = java.util.ArrayList<TabBar>()
    private val mPresenter: HomePresenter by lazy {
        HomePresenter(mActivity, this)
    }

    private fun changePage(pos: Int) {
        showFragment(fragments[pos])
    }

    private fun initTabBar() {
        // The ids "1" to "3" become the HomeListFragment type and the filter's "type" extra
        // through toInt(); with curPos 0 only the first tab starts selected.
        arrayListTabBar.add(TabBar("1", "推荐", curPos == 0))
        arrayListTabBar.add(TabBar("2", "活跃", curPos == 1))
        arrayListTabBar.add(TabBar("3", "新人", curPos == 2))
        mMyDynamicTabBarAdapter.addNewData(arrayListTabBar)
        mMyDynamicTabBarAdapter.setOnItemClickListener { adapter, view, position ->
            mMyDynamicTabBarAdapter.data.forEachIndexed { index, element ->
                element.isSelected = index == position
            }
            // Every item is redrawn, so the previously selected tab loses its highlight as well.
            mMyDynamicTabBarAdapter.notifyItemRangeChanged(
                0,
                mMyDynamicTabBarAdapter.getItemCount()
            )
            curPos = position
            changePage(position)
        }


        // Adds one hidden fragment per tab in tab order, so fragments[i] matches tab i, which
        // changePage relies on.
        arrayListTabBar.forEachIndexed { index, element ->
            addFragment(HomeListFragment(element.id.toInt()));
        }
        mMyDynamicTabBarAdapter.setSelected(curPos)
        // Runs only after every tab fragment has been added, so the fragment at curPos exists when
        // it is shown.
        changePage(curPos)
    }

    override fun initViewsAndEvents(
        view: View,
        savedInstanceState: Bundle?
    ) {
        initTabBar()
        binding.ivFilter.setOnClickListener {
            val intent = Intent(mActivity, FilterDialog::class.java)
            intent.putExtra("type", arrayListTabBar[curPos].id.toInt())
            fliterResultLauncher.launch(intent)
        }

        binding.ivSearch.setOnClickListener {

            startActivity(
                Intent(
                    mActivity,
                    SearchActivity::class.java
                )
            )
        }

        mPresenter.loadData()
    }

    override fun lazyInit(
        view: View,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onClickEvent(view: View) {
    }

    /**
     * Filled only by addFragment; refreshData and onLocationSuccess cast every entry to
     * HomeListFragment.
     */
    private var fragments = ArrayList<Fragment>()
    private fun addFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // A fragment that is already added is neither added again nor appended to the list.
        if (!fragment.isAdded) {
            childFragmentManager.beginTransaction().add(
                R.id.fl_content,
                fragment
            ).hide(fragment).commitAllowingStateLoss()
            fragments.add(fragment)
        }
    }

    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // Each other fragment is hidden in its own transaction before the target is shown.
        fragments.forEachIndexed { index, fragment1 ->
            if (fragment1 != fragment) {
                childFragmentManager
                    .beginTransaction().hide(fragment1).commitAllowingStateLoss();
            }
        }

        childFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /**
     * Registered in a property initializer, which runs before the fragment is created, as the
     * Activity Result API requires.
     */
    private val fliterResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (data != null) {
                // Only whether the extra is present matters; its value is never read.
                val filter = data.getSerializableExtra("filter")
                if (filter != null) {
                    refreshData()
                }
            }
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationSuccess(ev: LocationSuccessEvent){
        ev.location?.let {
            val address = HomeAddress(it.latitude, it.longitude,it.city?:"")
            // A missing city is stored as an empty string so the saved JSON always holds a city. A
            // place picked in the filter is kept; the fix only fills the address until then.
            if (!MMKV.defaultMMKV().decodeBool("home_filter_address_picked", false))
                MMKV.defaultMMKV().encode("home_filter_address", Gson().toJson(address))

            fragments.forEach {
                val homeListFragment = it as HomeListFragment
                homeListFragment.refreshData()
            }
        }



        // Runs even when location is null; latitude and longitude are then passed as null, and the
        // status is "1" or "0" from isOnline.
        mPresenter.postOnLine(if (ev.isOnline)"1" else "0" ,ev.location?.latitude?.toString(),ev.location?.longitude?.toString())



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshOnLineEvent(ev: RefreshOnLineEvent){
        // Without the permission the event is dropped and location is not started.
        if (XXPermissions.isGranted(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)){
            AppManager.getAppManager().currentActivity()?.let{
                AMapLocationCenter.start(it,ev.isOnLine)
            }

        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    private fun refreshData() {
        fragments.forEach {
            val homeListFragment = it as HomeListFragment
            homeListFragment.refreshData()
        }
    }

}
