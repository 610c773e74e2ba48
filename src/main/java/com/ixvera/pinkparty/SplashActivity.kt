/*
 * Drives the launch screen. On first launch it shows an agreement dialog. Otherwise it starts the
 * SDK, loads an ad image and counts down before moving on. goFinish picks the next screen from a
 * guide flag and the login state. For a logged-in user, SplashPresenter fetches the profile,
 * loadDataComplete routes by gender and real-name flag, and appPushFlagComplete chooses between
 * verification and the main screen. The timer, the skip button and the dialog all go through
 * goFinish, and its hasGoneOn flag lets only the first call navigate.
 */
package com.ixvera.pinkparty

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.updater.SpUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.CacheUtil
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.bean.BannerBean
import com.ixvera.pinkparty.databinding.ActivitySplashBinding
import com.ixvera.pinkparty.dialog.UserTreatyDialog
import com.ixvera.pinkparty.mine.completeinfo.CompleteInfoActivity
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import android.widget.ImageView

/**
 * APP  启动页
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(), SplashPresenter.CallBack {

    /**
     * Seconds left on the countdown. MyHandler takes one away per tick, so the label shows 4, 3,
     * 2, 1 and goFinish runs on the fifth tick, about five seconds in.
     */
    private var skipTime = 5
    /**
     * Set by the first goFinish call, so later calls from the timer or the skip button return at
     * once instead of opening a second screen.
     */
    private var hasGoneOn = false
    /**
     * A no-argument Handler runs on the thread that creates it. Its "what 0" messages form the
     * countdown, and both onClickEvent and onDestroy remove them.
     */
    internal val mHandler: MyHandler = MyHandler()
    /**
     * Lazy, so the presenter is only built once goFinish or a callback needs it.
     */
    private val mPresenter: SplashPresenter by lazy {
        SplashPresenter(this, this)
    }

    override fun initViewsAndEvents() {
        initStatusBar(false)
        initView()
        binding.tvSkip.setOnClickListener(this)
    }

    override fun onClickEvent(view: View) {
        // Pending ticks are removed first, so the countdown cannot fire again while navigation
        // starts.
        mHandler.removeMessages(0)
        goFinish()
    }

    private fun initView() {
        showGuidelines()
    }

    // 用户协议弹窗
    private fun showGuidelines() {
        // Any saved status other than -1 means the agreement was accepted, so the SDK starts and
        // the countdown begins. Otherwise nothing starts until the dialog is confirmed.
        if (this.isUserStatus()) {
            AppApplication.instance.initSdk()
            getSplashAd(1)
            mHandler.sendEmptyMessageDelayed(0, 1000)
        } else {
            XPopup.Builder(this).asCustom(
                UserTreatyDialog(this, object : UserTreatyDialog.CallBack {
                    override fun onClick() {
                        // Saving status 1 means the next launch skips the dialog. This path goes
                        // straight to goFinish, with no ad and no countdown.
                        CacheUtil().saveUserStatus(1)
                        AppApplication.instance.initSdk()
                        goFinish()
                    }
                })
            ).show()
        }
    }

    private fun isUserStatus(): Boolean {
        return CacheUtil().getUserStatus() != -1
    }

    internal fun goFinish() {
        if (hasGoneOn) return
        hasGoneOn = true
        val isStart = SpUtils.getInstance(this@SplashActivity).getBoolean("isStart", false)
        val userInfo = AccountManger.getInstance().isLogin()

        // When isStart is false, the guide screen opens first, whatever the login state.
        if (!isStart) {
            openActivity(WelComeGuidActivity::class.java)
            finish()
        } else if (userInfo) {
            // The activity is not finished here. It stays open until loadDataComplete or
            // appPushFlagComplete routes away.
            mPresenter.loadData()
        } else {
            routeActivity("/login/onekey")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the splash is not the task root and its intent carries an action, it finishes right
        // away.
        if (!isTaskRoot) {
            //判断该Activity是不是任务空间的源Activity,“非”也就是说当前启动模式生效
            val intent = intent
            val action = intent.action
            if (action != null) {
                finish()
            }
        }
    }


    /**
     * 获取广告数据
     */
    private fun getSplashAd(typeid: Int) {
        // The request always sends type "2". The typeid argument only changes how the response is
        // used.
        ProRequest.get(this).setUrl(BaseRequestApi.getUrl("/api/m3017/64376d8807e00"))
            .addParam("type", "2")
            .build()
            .postAsync(object : ICallback<BannerBean> {
                override fun onSuccess(response: BannerBean) {
                    if (typeid == 1) {
                        // An empty or null list gives no first item, so no image is loaded and
                        // ivStart stays as it is.
                        val firstAd = response.data?.getOrNull(0)
                        firstAd?.imgurl?.let {
                            ImageLoader.loadNetImage(
                                this@SplashActivity, it, R.mipmap.ic_splash,
                                binding!!.ivStart
                            )
                        }
                    } else {
                        if (response.data != null && StringUtils.empty(response.data)) {
                            goFinish()
                        } else {
                            binding?.banner?.visibility = View.VISIBLE
                            binding?.ivStart?.visibility = View.GONE
                            val imgs: MutableList<String> = mutableListOf()
                            for (datas in response.data) {
                                imgs.add(datas.thumb)
                            }
                            setBannerData(imgs)
                            mHandler.sendEmptyMessageDelayed(0, 1000)
                        }
                    }
                }

                // A failed ad request is ignored. The countdown started in showGuidelines still
                // reaches goFinish.
                override fun onFail(errorCode: Int, errorMsg: String) {

                }
            })

    }

    internal fun setBannerData(imageArray: List<String>) {
        binding!!.banner.setAdapter(object : BannerImageAdapter<String>(imageArray) {
            public override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                Glide.with(holder.itemView)
                    .load(data)
                    .dontAnimate()
                    .into(holder.imageView)
                    .view.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        })
            .addBannerLifecycleObserver(this)      // 添加生命周期观察者
            .setIndicator(CircleIndicator(this))
        binding!!.banner.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        })
        binding!!.banner.setOnBannerListener { _, _ -> }
    }


    override fun onDestroy() {
        // Clears pending ticks so MyHandler does not touch binding or navigate after the activity
        // is destroyed.
        mHandler.removeMessages(0)
        super.onDestroy()
    }

    override fun loadDataComplete(data: UserInfo?) {
        // A failed profile request arrives as null. The account is logged out and the one-key
        // login route is opened.
        if (data == null) {
            AccountManger.getInstance().logout()
            routeActivity("/login/onekey")
            routeFinishOtherActivity("/login/onekey")
            return
        }

        // Only is_real, gender and nickname are copied onto the stored user, which is then written
        // back. If no user is stored, nothing is copied and null is written.
        val userInfo = AccountManger.getInstance().userInfo
        userInfo?.is_real = data.is_real
        userInfo?.gender = data.gender
        userInfo?.nickname = data.nickname

        AccountManger.getInstance().userInfo = userInfo
        val gender = data.gender

        // Gender "0" goes to profile completion and "1" goes straight to main. For any other
        // gender, main opens only when is_real is 1. For example, gender "2" with is_real 0 falls
        // through to appPushFlag.
        if (gender == "0") {
            startActivity(Intent(this, CompleteInfoActivity::class.java))
            finish()
        }else if (gender == "1"){
            routeActivity("/main/main")
            finish()
        }else if (userInfo?.is_real == 1) { // 是否(1是,0否)实名
            routeActivity("/main/main")
            finish()
        } else {
            mPresenter.appPushFlag()
        }
    }

    override fun appPushFlagComplete(data: Int) {
        // A flag of 0, which is also the value given on failure, opens verification with sex "2"
        // and the stored avatar. Any other value opens main.
        if (data == 0) {
            val bundle = Bundle().apply {
                putString("sex", "2")
                val userInfo = AccountManger.getInstance().userInfo
                putString("headimg", userInfo?.avatar)
            }
            routeActivity("/mine/VerifiedActivity",bundle)
            finish()
        }else{
            routeActivity("/main/main")
            finish()
        }
    }

    /**
     * Each message is one tick. The next tick is sent only while time remains, so the chain stops
     * by itself at zero.
     */
    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            skipTime -= 1
            if (skipTime <= 0) {
                goFinish()
            } else {
                // The label combines the remaining seconds with a fixed suffix, for example
                // "3秒跳过".
                binding!!.tvSkip.text = skipTime.toString() + "秒跳过"
                this.sendEmptyMessageDelayed(0, 1000)
            }
        }
    }
}
