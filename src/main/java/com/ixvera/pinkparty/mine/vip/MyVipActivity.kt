/*
 * Shows the membership screen as a pager holding one VipFragment, under a bar pushed below the
 * status bar, with a back button that leaves the screen.
 */
package com.ixvera.pinkparty.mine.vip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.mine.databinding.ActivityMyVipBinding
import com.ixvera.pinkparty.mine.vip.fragment.VipFragment

@Route(path = "/mine/MyVipActivity")
class MyVipActivity : BaseActivity<ActivityMyVipBinding>() {
    private lateinit var vipFragment: VipFragment
    private lateinit var superVipFragment: VipFragment

    override fun onClickEvent(view: View?) {
    }

    override fun initViewsAndEvents() {
        initStatusBar(false)
        addTopMargin(binding.rlBar)

        val list = ArrayList<Fragment>()

        // Only this fragment goes into the pager, and it receives 2 under the "type" argument.
        superVipFragment = VipFragment()
        list.add(superVipFragment)
        val bundle1 = Bundle()
        bundle1.putInt("type",2)
        superVipFragment.setArguments(bundle1)

        binding.tabLayout.setViewPager(
            binding.vpContent, arrayOf("会员", "超级会员"), this, list
        )

        binding.ivBack.setOnClickListener { onBackPressed() }
        // The tab strip is bound first and then hidden, so the page is shown without tabs.
        binding.tabLayout.visibility = View.INVISIBLE
    }
}
