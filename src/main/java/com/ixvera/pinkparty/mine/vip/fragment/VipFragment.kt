/*
 * Shows a membership purchase screen for one tier, chosen by the "type" argument. It loads that
 * tier's packages into a selectable list and loads the privileges in pages, then pays for the
 * selected package through PayDialog. VipPresenter supplies the user's membership status and the
 * agreement text through the CallBack methods. The selected package is kept in vipBean; select()
 * sets it from the first loaded package or from a tapped one. onClickEvent needs both a selected
 * package and a ticked agreement box before it opens payment.
 */
package com.ixvera.pinkparty.mine.vip.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.ixvera.base.utils.ToastUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseFragment
import com.ixvera.pinkparty.base.WebViewActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.BaseBean
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.dialog.PayDialog
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.FragmentVipBinding
import com.ixvera.pinkparty.mine.vip.adapter.VipAdapter
import com.ixvera.pinkparty.mine.vip.adapter.VipPrivilegeAdapter
import com.ixvera.pinkparty.mine.vip.bean.VipBean
import com.ixvera.pinkparty.mine.vip.bean.VipPrivilegeBean
import com.ixvera.pinkparty.mine.vip.dialog.OpenVipSuccDialog
import com.blankj.utilcode.util.ConvertUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup

class VipFragment : BaseFragment<FragmentVipBinding>(), VipPresenter.CallBack {
    /**
     * Read from the "type" argument in initViewsAndEvents. It stays 0 when there are no arguments
     * or no such key, and then neither tier-specific branch below applies.
     */
    private var type //1 vip 2 svip
            = 0
    private val vipAdapter by lazy {
        VipAdapter()
    }
    private val vipPrivilegeAdapter by lazy {
        VipPrivilegeAdapter()
    }
    private val minePresenter by lazy {
        VipPresenter(mActivity, this)
    }
    /**
     * Currently chosen package. It stays null until the package request succeeds with a non-empty
     * list or the user taps a usable item.
     */
    private var vipBean: VipBean? = null
    override fun lazyInit(view: View?, savedInstanceState: Bundle?) {
        getHuiYuanTaoCan()
    }

    override fun initViewsAndEvents(view: View?, savedInstanceState: Bundle?) {
        arguments?.let {
            type = it.getInt("type")
        }
        // Type 2 swaps the header artwork and text colours; any other type keeps the layout
        // defaults.
        if (type == 2) {
            binding.ivTopBg.setImageResource(R.mipmap.bt_vip_top_supper)
            binding.ivCrown.setImageResource(R.mipmap.ic_vip_corwn_supper)
            binding.ivVip.setImageResource(R.mipmap.ic_vip_top_supper)
            binding.tvName.setTextColor(Color.parseColor("#FCA900"))
            binding.tvOpenTips.setTextColor(Color.parseColor("#FCA900"))
        }
        binding.rvContent.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                ConvertUtils.dp2px(9f), false
            )
        )
        binding.rvContent.adapter = vipAdapter
        binding.rvPower.adapter = vipPrivilegeAdapter
        // Only items whose is_yong equals 1 react to taps. The loop clears isSelect on every other
        // item so exactly one stays marked, then the whole list is redrawn and the price updated.
        vipAdapter.setOnItemClickListener { adapter, view, position ->
            if (vipAdapter.getItem(position).is_yong == 1) {
                for (i in 0 until vipAdapter.itemCount) {
                    vipAdapter.getItem(i).isSelect = i == position
                }
                vipAdapter.notifyDataSetChanged()
                select(vipAdapter.getItem(position))
            }
        }
        binding.clOpen.setOnClickListener(this)
        // The agreement box is tracked through isSelected, which is toggled by hand on each tap,
        // and onClickEvent reads that same flag.
        binding.cbTreaty.setOnClickListener { binding.cbTreaty.isSelected = !binding.cbTreaty.isSelected }
        binding.tvMemberProtocol.setOnClickListener {
            minePresenter.getText(
                "会员协议",
                "10"
            )
        }
        getVipConfig()
    }

    /**
     * Fetches the privilege list and hands it to vipPrivilegeAdapter as a list of pages, each a
     * list of up to four privileges. A failure only shows the server message.
     */
    private fun getVipConfig() {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6476aab61ef7d"))
            .build()
            .getAsync(object : ICallback<BaseBean<MutableList<VipPrivilegeBean>>> {
                override fun onSuccess(response: BaseBean<MutableList<VipPrivilegeBean>>) {
                    response.apply {
                        if (this.isSucc) {
                            // Group the privileges into pages of four
                            val newList = mutableListOf<Any?>()
                            var temp = mutableListOf<VipPrivilegeBean>()
                            // Drains response.data from the front, so the response list is empty
                            // afterwards. A page is flushed when it already holds four items and
                            // another arrives. With 10 items this yields pages of 4, 4 and 2, and
                            // the last page is added after the loop.
                            while (response.data != null && response.data.isNotEmpty()) {
                                if (temp.size >= 4) {
                                    newList.add(temp)
                                    temp = mutableListOf()
                                }
                                temp.add(response.data.removeAt(0))
                            }
                            if (temp.isNotEmpty()) {
                                newList.add(temp)
                            }
                            vipPrivilegeAdapter.addNewData(newList)
                        }
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    ToastUtils.show(mActivity, errorMsg)
                }
            })
    }

    /**
     * Reloads membership status each time the fragment resumes, so the status text is refreshed on
     * every return to this screen.
     */
    override fun onResume() {
        super.onResume()
        minePresenter.loadData()
    }

    /**
     * Remembers the package for payment and shows its money as the displayed price.
     */
    private fun select(bean: VipBean) {
        vipBean = bean
        binding.tvPrice.text = bean.money
    }

    override fun onClickEvent(v: View?) {
        when (v?.id) {
            R.id.cl_open -> {
                // Checks run in order: the agreement first, then a selected package. If either
                // fails, a message is shown and the method stops before any dialog opens.
                if (!binding.cbTreaty.isSelected) {
                    showToast("请阅读并同意用户注册协议和隐私协议")
                    return
                }
                if (vipBean == null) {
                    toast("请选择要开通的会员")
                    return
                }
                context?.apply {
                    XPopup.Builder(this)
                        .enableDrag(false)
                        .asCustom(PayDialog(this,
                            "购买会员",
                            4,
                            vipBean!!.money,
                            object : PayDialog.Listener {
                                // After a successful payment the status is reloaded before the
                                // success dialog is shown. The reload result arrives later through
                                // loadDataComplete.
                                override fun paySucc() {
                                    minePresenter.loadData()
                                    XPopup.Builder(this@apply)
                                        .asCustom(OpenVipSuccDialog(this@apply))
                                        .show()
                                }
                            },
                            mutableMapOf<String, Any>().also {
                                // The package's aid is sent both as product_id in the parameter
                                // map and as a string argument.
                                it["product_id"] = vipBean!!.aid
                            },
                            "支付",
                            vipBean!!.aid.toString()
                        ))
                        .show()
                }
            }
        }
    }

    //1 vip 2 svip
    private fun getHuiYuanTaoCan() {
        // Posts the current type. On a non-empty success it marks the first package as selected
        // before handing the list to the adapter, so a price shows without a tap. An empty or
        // failed response leaves vipBean null, and a failure is not reported.
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bc51296fee"))
            .addParam("type", type)
            .build()
            .postAsync(true, object : ICallback<BaseBean<List<VipBean>>> {
                override fun onSuccess(response: BaseBean<List<VipBean>>) {
                    response.apply {
                        if (this.isSucc) {
                            if (this.data != null && this.data.isNotEmpty()) {
                                this.data[0].isSelect = true
                                select(this.data[0])
                                vipAdapter.addNewData(this.data)
                            }
                        }
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                }
            })
    }

    /**
     * Remaining days are shown only when user_vip is the string "1" and the user's level matches
     * this page's tier: levels 4 and up for type 2, levels 3 and below for type 1. For example, a
     * level-5 member viewing type 1 sees the not-opened text. Null data leaves the previous text
     * unchanged.
     */
    override fun loadDataComplete(data: UserInfo?) {
        userInfo = data
        userInfo?.apply {
            if ("1" == user_vip) {
                if (type == 2 && userlevel_id >= 4) {
                    binding.tvStatus.text = "会员剩余" + user_vip_last_time + "天"
                    binding.tvOpen.text = "立即续费"
                } else if (type == 1 && userlevel_id <= 3) {
                    binding.tvStatus.text = "会员剩余" + user_vip_last_time + "天"
                    binding.tvOpen.text = "立即续费"
                } else {
                    binding.tvStatus.text = "未开通"
                    binding.tvOpen.text = "立即开通"
                }
            } else {
                binding.tvStatus.text = "未开通"
                binding.tvOpen.text = "立即开通"
            }
        }
    }

    private var userInfo: UserInfo? = null

    /**
     * Opens the agreement page with the bean's own title and uses its content as the link. The
     * title argument is not used, and a null bean opens nothing.
     */
    override fun loadText(title: String, textBean: TreatyBean?) {
        textBean?.let { bean ->
            openActivity(WebViewActivity::class.java, Bundle().apply {
                putString("title", bean.title)
                putString("link", bean.content)
            })
        }
    }
}
