/*
 * Runs the carrier one-key login flow and falls back to LoginActivity whenever a step fails.
 * onCreate sets up the PhoneNumberAuthHelper with a token listener and starts an environment
 * check. Only when that check reports code 600024 does it go on to accelerateLoginPage, which on
 * success configures the auth page and calls getLoginToken. getLoginToken installs a second
 * listener; when a token arrives, that listener passes it through getResultWithToken to the
 * presenter, whose loginComplete stores the account and routes onward. mPhoneNumberAuthHelper and
 * mTokenResultListener are replaced along this path, so each step uses the helper and listener the
 * previous step left behind.
 */
package com.ixvera.pinkparty.mine.onekeylogin

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.CommonConfig
import com.ixvera.pinkparty.mine.completeinfo.CompleteInfoActivity
import com.ixvera.pinkparty.mine.databinding.ActivityOneKeyLoginBinding
import com.ixvera.pinkparty.mine.login.LoginActivity
import com.ixvera.pinkparty.mine.onekeylogin.config.BaseUIConfig
import com.ixvera.pinkparty.mine.utils.ExecutorManager
import com.ixvera.pinkparty.mine.utils.MockRequest
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/**
 * 一键登录
 */
@Route(path = "/login/onekey")
class OneKeyLoginActivity : BaseActivity<ActivityOneKeyLoginBinding>(), LoginMainPresenter.CallBack {

    /**
     * Assigned in sdkInit and reassigned in accelerateLoginPage. The !! uses below rely on sdkInit
     * having run first, which onCreate does before anything else.
     */
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var mTokenResultListener: TokenResultListener? = null
    private var mTvResult: TextView? = null
    /**
     * Set when a 600000 reply arrives and handed straight to getResultWithToken.
     */
    private var token: String? = null
    /**
     * Created on the first showLoadingDialog call and reused afterwards. hideLoadingDialog does
     * nothing before that first call.
     */
    private var mProgressDialog: ProgressDialog? = null

    private val TAG = "OneKeyLoginActivity"
    private var mUIConfig: BaseUIConfig? = null
    private var mUIType = 0
    /**
     * Lazy, so the presenter is built only when the first login request goes out, with this
     * Activity as both its context and its callback.
     */
    private val mPresenter: LoginMainPresenter by lazy { LoginMainPresenter(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 when the starting intent carries no theme extra.
        mUIType = intent.getIntExtra("theme", 1)
        Log.e("TAG", "onCreate: $mUIType")
        val aid = "YOUR_AUTH_SDK_SECRET"
        // sdkInit must run before BaseUIConfig.init because sdkInit is what assigns
        // mPhoneNumberAuthHelper. In the reverse order the config would receive null.
        sdkInit(aid)

        mUIConfig = BaseUIConfig.init(6, this, mPhoneNumberAuthHelper)
    }

    override fun initViewsAndEvents() {
    }

    override fun onClickEvent(view: View) {
    }



    /**
     * Cleared when the environment check fails. accelerateLoginPage reads it to choose between
     * showing the auth page and opening the fallback screen.
     */
    private var sdkAvailable = true
    fun sdkInit(secretInfo: String?) {
        // This first listener handles only the environment check result. Code 600024 proceeds to
        // acceleration with a timeout of 3000. Any other code, a parse error, or a failure opens
        // LoginActivity and finishes this screen.
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    Log.e(TAG, "checkEnvAvailable：$s")
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600024" == tokenRet.code) {
                        //加速拉起授权页
                        accelerateLoginPage(3000)
                    } else {
                        val intent = Intent(this@OneKeyLoginActivity, LoginActivity::class.java)
                        startActivityForResult(intent, 1002)
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val intent = Intent(this@OneKeyLoginActivity, LoginActivity::class.java)
                    startActivityForResult(intent, 1002)
                    finish()
                }
            }

            override fun onTokenFailed(s: String) {
                sdkAvailable = false
                Log.e(TAG, "checkEnvAvailable：$s")
                val intent = Intent(this@OneKeyLoginActivity, LoginActivity::class.java)
                startActivityForResult(intent, 1002)
                finish()
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener)
        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(true)
        mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
        // The check reports back asynchronously through mTokenResultListener, so nothing after
        // this call waits for its result.
        mPhoneNumberAuthHelper?.checkEnvAvailable(2)
    }


    fun accelerateLoginPage(timeout: Int) {
        mPhoneNumberAuthHelper!!.accelerateLoginPage(timeout, object : PreLoginResultListener {
            override fun onTokenSuccess(s: String) {
                //加速成功
                Log.e(TAG, "预取号成功: $s")
                // sdkAvailable is still true here unless the first listener's onTokenFailed has
                // run. In that case the auth listener is detached and the fallback screen opens
                // instead.
                if (sdkAvailable) {
                    // Rebinds the helper with the application context and the current listener,
                    // then configures the auth page before requesting the token.
                    mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(applicationContext, mTokenResultListener)
                    mPhoneNumberAuthHelper?.checkEnvAvailable()
                    if (mUIConfig != null) {
                        mUIConfig!!.configAuthPage()
                    }
                    mPhoneNumberAuthHelper?.setAuthPageUseDayLight(true)
                    mPhoneNumberAuthHelper?.expandAuthPageCheckedScope(true)
                    // The auth page is configured here and again at the start of getLoginToken.
                    getLoginToken(3000)
                } else {
                    mPhoneNumberAuthHelper?.setAuthListener(null)
                    val intent = Intent(this@OneKeyLoginActivity, LoginActivity::class.java)
                    startActivityForResult(intent, 1002)
                    finish()
                }
            }

            override fun onTokenFailed(s: String, s1: String) {
                //加速失败
                Log.e(TAG, "预取号失败：, $s1")
                val intent = Intent(this@OneKeyLoginActivity, LoginActivity::class.java)
                startActivityForResult(intent, 1002)
                finish()
            }
        })
    }


    /**
     * 获取登录Token
     *
     * @param timeout 超时时间
     */
    fun getLoginToken(timeout: Int) {
        if (mUIConfig != null) {
            mUIConfig!!.configAuthPage()
        }
        // Replaces the sdkInit listener, so from here on token results reach these handlers. Code
        // 600001 is only logged, 600000 carries the token, and any other success code is ignored
        // without leaving the screen.
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                hideLoadingDialog()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600001" == tokenRet.code) {
                        Log.e(TAG, "唤起授权页成功：$s")
                    }
                    if ("600000" == tokenRet.code) {
                        Log.e(TAG, "获取token成功")
                        token = tokenRet.token
                        getResultWithToken(token)
                        // Detaching the listener once the token is taken keeps further SDK
                        // callbacks from reaching these handlers.
                        mPhoneNumberAuthHelper!!.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    val intent = Intent(this@OneKeyLoginActivity, LoginActivity::class.java)
                    startActivityForResult(intent, 1002)
                    finish()
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                Log.e(TAG, "获取token失败：$s")
                hideLoadingDialog()
                mPhoneNumberAuthHelper!!.hideLoginLoading()
                var tokenRet: TokenRet? = null
                try {
                    tokenRet = TokenRet.fromJson(s)

                    // A null code compares unequal to "700000", so it also takes the first branch.
                    // Both reachable branches open LoginActivity and finish, as does a parse
                    // error.
                    if ("700000" != tokenRet?.code) {
                        val intent = Intent(this@OneKeyLoginActivity, LoginActivity::class.java)
                        startActivityForResult(intent, 1002)
                        finish()
                    } else if ("700000" == tokenRet?.code) {
                        val intent = Intent(this@OneKeyLoginActivity, LoginActivity::class.java)
                        startActivityForResult(intent, 1002)
                        finish()
                    } else {
                        val intent = Intent(this@OneKeyLoginActivity, LoginActivity::class.java)
                        startActivityForResult(intent, 1002)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val intent = Intent(this@OneKeyLoginActivity, LoginActivity::class.java)
                    startActivityForResult(intent, 1002)
                    finish()
                }
                // Runs after every failure path, closing the auth page and detaching the listener.
                mPhoneNumberAuthHelper!!.quitLoginPage()
                mPhoneNumberAuthHelper!!.setAuthListener(null)
            }
        }
        // The listener is attached before getLoginToken so the SDK's callbacks reach the handlers
        // above. The loading dialog shown next is dismissed at the start of either handler.
        mPhoneNumberAuthHelper!!.setAuthListener(mTokenResultListener)
        mPhoneNumberAuthHelper!!.getLoginToken(this, timeout)
        showLoadingDialog("正在唤起授权页")
    }

    /**
     * 在获取到token之后，实现业务流程
     */
    fun getResultWithToken(token: String?) {
        // MockRequest.getPhoneNumber runs on the executor and its return value is not used. Only
        // after it returns is the presenter call posted back to the UI thread.
        ExecutorManager.run {
            MockRequest.getPhoneNumber(token)
            runOnUiThread {
                mPresenter.oneKeyLogin(token!!)
            }
        }


    }

    /**
     * Each call updates the message on the single dialog and shows it again. The dialog stays
     * cancelable by the user.
     */
    fun showLoadingDialog(hint: String?) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this)
            mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
        mProgressDialog!!.setMessage(hint)
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.show()
    }

    fun hideLoadingDialog() {
        mProgressDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        if (mUIConfig != null) {
            mUIConfig!!.onResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mUIConfig != null) {
            mUIConfig!!.onResume()
        }
    }


    /**
     * Only code "1" is handled; any other code leaves this screen open. On "1" it closes the auth
     * page, stores the user and phone, refreshes headers and calls loginTim, then routes by
     * gender. "0" opens CompleteInfoActivity and "1" goes to main. "2" with is_real other than 1
     * goes to VerifiedActivity with sex and headimg. Anything else, including null user info, goes
     * to main; for example, gender "2" with is_real 1 goes to main.
     */
    override fun loginComplete(code: String, userInfo: UserInfo?) {
        if (code == "1") {
            mPhoneNumberAuthHelper?.quitLoginPage()
            ToastUtils.showCustom(this, "登录成功")
            // Account state and headers are set before any routing call, so they are already in
            // place when the next screen is started.
            AccountManger.getInstance().userInfo = userInfo
            AccountManger.getInstance().phone = userInfo?._mobile
            CommonConfig.setHeaders()
            AccountManger.getInstance().loginTim()
            if (userInfo?.gender == "0") {
                startActivity(Intent(this, CompleteInfoActivity::class.java))
            } else if (userInfo?.gender == "1") {
                routeActivity("/main/main")
            } else if (userInfo?.gender == "2" && userInfo?.is_real != 1) {
                val bundle = Bundle()
                bundle.putString("sex",userInfo?.gender)
                bundle.putString("headimg",userInfo?.avatar)
                routeActivity("/mine/VerifiedActivity", bundle)
            } else {
                routeActivity("/main/main")

            }
            // Finishes after whichever route was taken, so this screen is not left on the back
            // stack.
            finish()
        } else if (code == "12") {
        }
    }

    /**
     * Left empty, so text results delivered through getText are ignored by this screen.
     */
    override fun loadText(textBean: TreatyBean?, category_id: String) {
    }

}
