/*
 * Builds a referral overview screen with three PopularizeFragment pages that differ only in their
 * "type" argument (0, 1 and 2). A header shows the signed-in user's avatar, nickname and badge,
 * and one request fills in the counts and earnings. The tab strip and pager are bound when that
 * request ends, with counts in the titles on success. The rule link fetches text and shows it in a
 * popup, and the earnings row opens a detail screen.
 */
package com.ixvera.pinkparty.mine.popularize

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSONObject
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.BaseBean
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.ActivityPopularizeBinding
import com.ixvera.pinkparty.mine.popularize.dialog.RuleDescriptionDialog
import com.ixvera.pinkparty.mine.popularize.fragment.PopularizeFragment
import com.lxj.xpopup.XPopup

class PopularizeActivity : BaseActivity<ActivityPopularizeBinding>() {



    /**
     * Filled in initViewsAndEvents in type order 0, 1, 2, which matches the order of the titles
     * passed to bindTabs.
     */
    val fragments = ArrayList<Fragment>()

    override fun initViewsAndEvents() {
        initStatusBar(false)
        addTopMargin(binding.rlBar)
        var popularizeFragment = PopularizeFragment()
        // Each fragment gets a fresh Bundle, so the three "type" arguments stay separate.
        var bundle = Bundle()
        bundle.putInt("type", 0)
        popularizeFragment.arguments = bundle;
        fragments.add(popularizeFragment)

        popularizeFragment = PopularizeFragment()
        bundle = Bundle()
        bundle.putInt("type", 1)
        popularizeFragment.arguments = bundle;
        fragments.add(popularizeFragment)

        popularizeFragment = PopularizeFragment()
        bundle = Bundle()
        bundle.putInt("type", 2)
        popularizeFragment.arguments = bundle;
        fragments.add(popularizeFragment)


        binding.tvRule.setOnClickListener(this::onClick)
        binding.rlEarnings.setOnClickListener(this::onClick)
        binding.ivBack.setOnClickListener(this)


        ImageLoader.loadNetImage(
            this, AccountManger.getInstance().userInfo?.avatar, binding.civImg
        )
        binding.tvName.text = AccountManger.getInstance().userInfo?.nickname
        // user_vip "1" takes priority over is_real 1. For example, a verified non-VIP user gets
        // the real-name icon. Anyone else gets resource 0, which clears the image.
        binding.ivDr.setImageResource(
            if(AccountManger.getInstance().userInfo?.user_vip == "1") R.mipmap.icon_super_vip
            else if(AccountManger.getInstance().userInfo?.is_real == 1) R.mipmap.icon_realname
            else 0
        )

        sellingInformation()

    }

    private fun sellingInformation() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6437c73638353"))
            .build().postAsync(true, object : ICallback<BaseBean<JSONObject>>{
                override fun onSuccess(data: BaseBean<JSONObject>?) {
                    if(data!!.isSucc && data!!.data!=null ){
                        // fastjson's getIntValue returns 0 for a missing key, while getString
                        // returns null, which the template renders as "null".
                        binding.tvNumber.text = "${data!!.getData().getIntValue("all_people")}"
                        binding.tvTodayEarnings.text = "${data!!.getData().getString("today_money")}"
                        binding.tvTotalEarnings.text = "${data!!.getData().getString("all_money")}"

                        // Tabs and pager are bound here, or in onFail without counts, so the
                        // fragments stay hidden until the request ends. The counts in the titles
                        // come from the same response.
                        bindTabs(
                            arrayOf(
                                "全部人员(${data!!.getData().getIntValue("my_all_people")})",
                                "直推人员(${data!!.getData().getIntValue("first")})",
                                "间推人员(${data!!.getData().getIntValue("second")})"
                            )
                        )
                    }

                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    toast(errorMsg)
                    bindTabs(arrayOf("全部人员", "直推人员", "间推人员"))
                }

            })
    }

    /**
     * Binds the tab strip, pager and fragments in one call. Titles line up with fragments by
     * index, three of each.
     */
    private fun bindTabs(titles: Array<String>) {
        binding.tabLayout.setViewPager(binding.vpContent, titles, this, fragments)
    }

    /**
     * Requests a text entry by aid. On success it shows the entry's title and content in a
     * RuleDescriptionDialog popup; on failure it only shows a toast.
     */
    private fun getText(aid:String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642e2cb564011"))
            .addParam("aid",aid )
            .build().postAsync(true, object : ICallback<MyBaseResponse<TreatyBean>>{
                override fun onSuccess(data: MyBaseResponse<TreatyBean>?) {
                    // Only isSucc is checked before data.title and data.content are read for the
                    // dialog.
                    if(data!!.isSucc ){
                        XPopup.Builder(this@PopularizeActivity)
                            .asCustom(RuleDescriptionDialog(this@PopularizeActivity, data!!.data.title, data!!.data.content))
                            .show()
                    }

                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    toast(errorMsg)
                }

            })
    }


    /**
     * Dispatches by view id: the rule link requests entry "6", the earnings row opens
     * PopularizeDetActivity, and the back icon acts like the system back.
     */
    override fun onClickEvent(view: View?) {
        when(view?.id){
            binding.tvRule.id -> {
                getText("6")
            }
            binding.rlEarnings.id -> {
                openActivity(PopularizeDetActivity::class.java)
            }
            binding.ivBack.id -> {
                onBackPressed()
            }
        }
    }
}
