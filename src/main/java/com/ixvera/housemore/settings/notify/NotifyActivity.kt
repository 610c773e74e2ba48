/*
 * Shows five notification switches and saves them through NotifyPresenter. On start it loads the
 * current settings, and loadDataComplete draws each switch icon and copies the five flags into
 * local fields. A tap flips one flag, and submit sends all five at once while a loading overlay is
 * shown. submitComplete hides the overlay, then reloads from the server on success or re-applies
 * lastNotify on failure. The icons therefore change only after a server round trip, never directly
 * on tap.
 */
package com.ixvera.housemore.settings.notify

import android.view.View
import com.ixvera.housemore.settings.R
import com.ixvera.housemore.settings.bean.Notify
import com.ixvera.housemore.settings.databinding.ActivityNotifyBinding
import com.ixvera.pinkparty.base.BaseActivity

class NotifyActivity : BaseActivity<ActivityNotifyBinding>(), NotifyPresenter.CallBack {
    private val mPresenter: NotifyPresenter by lazy {
        NotifyPresenter(this, this)
    }
    /**
     * Each flag is "1" when on; any other value counts as off, both in the toggle and in the icon
     * choice. They start at "0" until the first successful load replaces them.
     */
    private var is_transaction : String? = "0"
    private var is_thumbs : String? = "0"
    private var is_comment : String? = "0"
    private var is_system : String? = "0"
    private var is_attention : String? = "0"
    /**
     * Last settings received from the server; submitComplete replays it to roll the flags and
     * icons back when a save fails.
     */
    private var lastNotify: Notify? = null
    override fun initViewsAndEvents() {
        initTitle("消息通知设置")
        clicks()
        mPresenter.loadData()
    }

    private fun clicks() {

        binding.ivPay.setOnClickListener {
            // Only the flag changes here, and the icon keeps its old image until the reload after
            // submit. Example: "1" becomes "0", while "0" or any other value becomes "1".
            is_transaction = if (is_transaction == "1") "0" else "1"
            submit()
        }

        binding.ivLike.setOnClickListener {
            is_thumbs = if (is_thumbs == "1") "0" else "1"
            submit()
        }

        binding.ivComment.setOnClickListener {
            is_comment = if (is_comment == "1") "0" else "1"
            submit()
        }

        binding.ivSystem.setOnClickListener {
            is_system = if (is_system == "1") "0" else "1"
            submit()
        }

        binding.ivQueryFollows.setOnClickListener {
            is_attention = if (is_attention == "1") "0" else "1"
            submit()
        }

    }

    override fun loadDataComplete(notify: Notify?) {
        // A null result (failed load) leaves the icons, the flags and lastNotify as they were.
        notify?:return
        lastNotify = notify
        binding.ivPay.setImageResource(if (notify.is_transaction() == "1") R.mipmap.icon_setting_switch_on else R.mipmap.icon_setting_switch_off)
        binding.ivLike.setImageResource(if (notify.is_thumbs() == "1") R.mipmap.icon_setting_switch_on else R.mipmap.icon_setting_switch_off)
        binding.ivComment.setImageResource(if (notify.is_comment() == "1") R.mipmap.icon_setting_switch_on else R.mipmap.icon_setting_switch_off)
        binding.ivSystem.setImageResource(if (notify.is_system() == "1") R.mipmap.icon_setting_switch_on else R.mipmap.icon_setting_switch_off)
        binding.ivQueryFollows.setImageResource(if (notify.is_attention() == "1") R.mipmap.icon_setting_switch_on else R.mipmap.icon_setting_switch_off)

        // The flags are copied from the server values so the next tap toggles from what the server
        // holds, not from a local value that a failed save left behind.
        is_transaction = notify.is_transaction()
        is_thumbs = notify.is_thumbs()
        is_comment = notify.is_comment()
        is_system = notify.is_system()
        is_attention = notify.is_attention()

    }

    override fun submitComplete(data: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        // Reload on success so the icons redraw from the server; on failure the flags go back to
        // the last loaded state.
        if (data) {
            mPresenter.loadData()
        } else {
            loadDataComplete(lastNotify)
        }
    }

    /**
     * Every flag is sent, not only the one just changed, so each request carries the complete
     * setting set.
     */
    private fun submit() {
        val map: HashMap<String, Any> = HashMap()
        map["is_transaction"] = is_transaction!!
        map["is_thumbs"] = is_thumbs!!
        map["is_comment"] = is_comment!!
        map["is_system"] = is_system!!
        map["is_attention"] = is_attention!!
        binding.flAvi.visibility = View.VISIBLE
        binding.createAvi.show()
        mPresenter.submit(map)
    }

    override fun onClickEvent(view: View?) {}

}
