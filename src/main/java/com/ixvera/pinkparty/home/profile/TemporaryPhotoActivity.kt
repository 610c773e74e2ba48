/*
 * Shows a list of image URLs as a swipeable, non-looping banner that opens at a given page, with a
 * "current/total" counter. When mIsShan is set, it also runs a once-per-second countdown that
 * closes the page. getBundleData fills the image list, start index and flag from the launch bundle
 * before initViewsAndEvents reads them. The countdown lives in MyHandler, which decrements
 * skipTime and re-posts itself each second, and onDestroy drops any pending tick.
 */
package com.ixvera.pinkparty.home.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.databinding.ActivityTemporaryPhotoBinding
import com.youth.banner.listener.OnPageChangeListener

@Route(path = "/home/TemporaryPhotoActivity")
class TemporaryPhotoActivity : BaseActivity<ActivityTemporaryPhotoBinding?>() {

    private var mImgs: ArrayList<String>? = null
    private var mIndex = 0
    private var mIsShan = false

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        mImgs = bundle?.getStringArrayList("imgs") ?: mImgs
        // The elvis fallback only covers a null bundle. A bundle without the key yields 0 here,
        // and false for is_shan below.
        mIndex = bundle?.getInt("m_is_index") ?: mIndex
        mIsShan = bundle?.getBoolean("is_shan") ?: mIsShan
    }

    /**
     * Countdown length in seconds. It is 5, raised to 10 in initViewsAndEvents when the account's
     * user_vip is "1".
     */
    private var skipTime = 5

    @SuppressLint("SetTextI18n")
    override fun initViewsAndEvents() {
        initTitle("照片")
        val user = AccountManger.getInstance().userInfo
        if (user != null && user.user_vip == "1")
            skipTime = 10

        binding!!.tvTime.visibility = if (mIsShan) View.VISIBLE else View.GONE
        if (mIsShan)
            // The first tick comes one second later. With skipTime 5 the text shows 4, 3, 2, 1 and
            // the page finishes on the fifth tick, about five seconds in.
            mHandler.sendEmptyMessageDelayed(0, 1000)
        mImgs?.let { setBannerData(it) }
    }

    /**
     * Created during construction, so it exists before initViewsAndEvents posts the first message.
     * The countdown text is only written from the first tick on.
     */
    private val mHandler = MyHandler()

    // Counts down once per second and closes the page when the time is up
    private inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            skipTime--
            if (skipTime <= 0) {
                finish()
            } else {
                binding!!.tvTime.text = "剩余 ${skipTime}S"
                sendEmptyMessageDelayed(0, 1000)
            }
        }
    }

    override fun onDestroy() {
        // Removing the pending message stops a later tick from touching the binding or calling
        // finish after the page is destroyed.
        mHandler.removeMessages(0)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    private fun setBannerData(bannerList: List<String>) {

        binding!!.banner.isAutoLoop(false)
        binding!!.banner.setAdapter(object : BannerImage2Adapter<String>(bannerList) {
            override fun onBindView(holder: BannerImage2Holder, data: String, position: Int, size: Int) {
                ImageLoader.loadNetImage(mActivity, data, R.mipmap.icon_img_defalut, R.mipmap.icon_img_defalut, holder.image)
            }
        }, false)
            .addBannerLifecycleObserver(this)
            .setIntercept(false)

        binding!!.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Keeps the counter in step with swipes. Positions are zero-based, hence the +1.
                binding!!.tvNum.text = "${position + 1}/${binding!!.banner.itemCount}"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Jumping to mIndex before the counter text is set makes the initial text match the start
        // page. With three images and mIndex 1 it reads "2/3".
        binding!!.banner.setCurrentItem(mIndex)
        // A single image, or none, hides the counter.
        binding!!.tvNum.visibility = if (binding!!.banner.itemCount <= 1) View.GONE else View.VISIBLE
        binding!!.tvNum.text = "${binding!!.banner.currentItem + 1}/${binding!!.banner.itemCount}"
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClickEvent(view: View?) {
    }
}
