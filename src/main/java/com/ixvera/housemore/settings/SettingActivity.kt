/*
 * Runs the settings screen: it shows the cache size, app version and a locally stored notification
 * toggle, then sends each row to its destination. The destination is another activity, a routed
 * path, a system settings page or a network request whose reply decides what to show.
 * isIndividuationNotify mirrors the MMKV key "individuation_notify". It is read once during setup,
 * and each toggle tap flips it and writes it back at once. clicks() runs last in
 * initViewsAndEvents, so the toggle starts from the stored value.
 */
package com.ixvera.housemore.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import com.ixvera.base.utils.CacheUtils
import com.ixvera.base.utils.ToastUtils
import com.ixvera.housemore.settings.databinding.ActivitySettingBinding
import com.ixvera.housemore.settings.dialog.CleanCacheDialog
import com.ixvera.housemore.settings.dialog.LogOutDialog
import com.ixvera.housemore.settings.notify.NotifyActivity
import com.ixvera.housemore.settings.util.AppUpdateCheckUtil
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.WebViewActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.share.utils.WXHelper
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV

/**
 * The ARouter path lets other modules open this screen by the string "/settings/settings" without
 * a class reference.
 */
@Route(path = "/settings/settings")
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * The field and the MMKV read both default to true, so the switch shows on until the user
     * turns it off.
     */
    private var isIndividuationNotify: Boolean = true

    override fun initViewsAndEvents() {
        initTitle("设置")
        // The cache size and the version sit in separate try blocks, so a failure in one still
        // leaves the other label, the toggle and the click wiring set up.
        try {
            val cacheSize = CacheUtils.getTotalCacheSize(this)
            binding.tvClearCache.setText(cacheSize)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val version_name =  getVersionName()
            // For example, versionName "1.2.0" is shown as "v1.2.0".
            binding.tvToUpdate.setText("v"+version_name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This key must match the one written in the toggle handler, or the switch would reset on
        // every visit.
        isIndividuationNotify = MMKV.defaultMMKV().decodeBool("individuation_notify", true)
        binding.ivIndividuationNotify.setImageResource(if (isIndividuationNotify) R.mipmap.icon_setting_switch_on else R.mipmap.icon_setting_switch_off)
        clicks()
    }

    override fun onClickEvent(view: View) {

    }

    private fun outLogin() {
        XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000"))
            .asCustom(LogOutDialog(this, object : LogOutDialog.Listener {
                override fun onConfirm() {
                    showToast("退出成功")
                    // The account is logged out before navigating, so the login screen opens with
                    // no signed-in account.
                    AccountManger.getInstance().logout()
                    routeActivity("/login/onekey")
                    // It is given the same path as the screen just opened.
                    routeFinishOtherActivity("/login/onekey")
                }
            })).show()
    }

    private val TAG = "SettingActivity"
    fun clicks() {

        /**消息通知 */
        binding.constraintNofity.setOnClickListener {
            openActivity(NotifyActivity::class.java)
        }
        binding.constraintIndividuationNofity.setOnClickListener {
            // The order is flip, persist, then redraw the icon. The choice is only stored locally,
            // and no request is sent.
            isIndividuationNotify = !isIndividuationNotify
            MMKV.defaultMMKV().encode("individuation_notify", isIndividuationNotify)
            binding.ivIndividuationNotify.setImageResource(if (isIndividuationNotify) R.mipmap.icon_setting_switch_on else R.mipmap.icon_setting_switch_off)
        }

        /**账号安全*/
        binding.tvAccountSecurity.setOnClickListener {
            openActivity(AccountSafeActivity::class.java)
        }

        /**实名认证 */
        binding.tvRealname.setOnClickListener {
            getRealNameStatus()
        }
        /**消息通知 */
        binding.tvNotificationSetting.setOnClickListener {
            jumpToSystemNotification()
        }
        /**权限设置 */
        binding.tvPermissionManager.setOnClickListener {
            openActivity(PermissionManagerActivity::class.java)
        }


        binding.tvFeedback.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", -1)
            openActivity(FeedBackActivity::class.java, bundle)
        }
        /**关于 */
        binding.tvAbout.setOnClickListener {
            // The About row opens the WeChat service through WXHelper, not a local screen.
            WXHelper.shareInstance().toWeChatService(this@SettingActivity)
        }
        /**注册协议 */
        binding.tvRegistration.setOnClickListener {
            // The "aid" value picks the document: "1" is the registration agreement and "2" is the
            // privacy policy. The title is passed through to the web page.
            getText("用户注册协议", "1")
        }
        /**隐私政策*/
        binding.tvPrivacyPolicy.setOnClickListener {
            getText("隐私政策", "2")
        }
        /**清理缓存 */
        binding.llClearCache.setOnClickListener {
            XPopup.Builder(this@SettingActivity).asCustom(CleanCacheDialog(this@SettingActivity, object : CleanCacheDialog.Listener {
                override fun onConfirm() {
                    // The label is set to "0KB" directly rather than recomputed with
                    // getTotalCacheSize.
                    CacheUtils.clearAllCache(this@SettingActivity)
                    toast("清理成功")
                    binding.tvClearCache.setText("0KB")
                }
            })).show()
        }

        /**检查更新*/
        binding.llUpdates.setOnClickListener {
            val util = AppUpdateCheckUtil.getInstance()
            // getInstance may return null. In that case the safe call skips the update check
            // without any message.
            util?.checkUpdate(this,true)
        }
        /**黑名单管理*/
        binding.tvBackingManager.setOnClickListener {
            openActivity(BlackListActivity::class.java)
        }

        /** 退出登录*/
        binding.btOutLogin.setOnClickListener {
            // When logged in, this button asks for confirmation before logging out. When logged
            // out, it becomes a way into "/login/login".
            if (AccountManger.getInstance().isLogin()) {
                outLogin()
            } else {
                routeActivity("/login/login")
            }
        }
    }


    /**
     * 获取app版本号
     */
    @Throws(java.lang.Exception::class)
    private fun getVersionName(): String {
        // 获取packagemanager的实例
        val packageManager: PackageManager = packageManager
        // getPackageName()是你当前类的包名

        val packInfo = packageManager.getPackageInfo(packageName, 0)
        return (packInfo.versionName)
    }


    private fun getText(title: String, type: String) {
        // On success with data, the content field goes to WebViewActivity under "link" with the
        // given title. If data is null, nothing is shown.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl(SettingsRequestApi.URL_AGREEMENT))
            .addParam("aid", type)
            .build()
            .getAsync(true, object : ICallback<MyBaseResponse<TreatyBean?>?> {
                override fun onSuccess(data: MyBaseResponse<TreatyBean?>?) {
                    if (data!!.isSucc) {
                        if (data.data != null) {
                            val bundle = Bundle()
                            bundle.putString("title", title)
                            bundle.putString("link", data.data!!.content)
                            openActivity(WebViewActivity::class.java, bundle)
                        }
                    } else {
                        // A reply not marked successful shows the server's msg. A transport
                        // failure in onFail shows errMsg instead.
                        ToastUtils.showCustom(mActivity, data.msg)
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtils.showCustom(mActivity, errMsg)

                }
            })

    }


    private fun jumpToSystemNotification() {
        try {
            val localIntent = Intent()
            // The package and uid are set under the platform extras and also under
            // "app_package"/"app_uid", which settings apps before Android O read for the same
            // page.
            localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName())
            localIntent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
            localIntent.putExtra("app_package", this.getPackageName())
            localIntent.putExtra("app_uid", applicationInfo.uid)
            // This only applies when the device model is exactly "MI 6". It adds a package URI,
            // and the action that stays on the intent is "com.android.settings/.SubSettings".
            if ("MI 6" == Build.MODEL) {
                // 小米6 特殊处理
                localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val uri: Uri = Uri.fromParts("package", this.getPackageName(), null)
                localIntent.data = uri
                localIntent.action = "com.android.settings/.SubSettings"
            }
            this.startActivity(localIntent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            val localIntent = Intent()
            localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri: Uri = Uri.fromParts("package", this.getPackageName(), null)
            localIntent.data = uri
            startActivity(localIntent)
        }
    }

    /**
     * 查询实名认证状态
     */
    private fun getRealNameStatus() {
        //实名认证申请结果判断
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl(SettingsRequestApi.URL_GET_IS_RELA_NAME))
            .build().getAsync(object : ICallback<MyBaseResponse<Int?>?> {
                override fun onSuccess(data: MyBaseResponse<Int?>?) {
                    if (data!!.isSucc) {
                        // A data value of 1 means verified and only shows a toast. A value of 0
                        // routes to "/mine/realname". A null or any other value shows the server's
                        // msg.
                        if (data.data != null && (data.data == 1)) {
                            ToastUtils.show(this@SettingActivity, "已完成认证")
                        } else if (data.data != null && (data.data == 0)) {
                            //未实名认证
                            routeActivity("/mine/realname")
                        } else {
                            ToastUtils.show(this@SettingActivity, data.msg)
                        }
                    } else {
                        ToastUtils.showCustom(mActivity, data.msg)
                    }

                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    // Here errMsg is nullable and is passed straight to ToastUtils.show.
                    ToastUtils.show(this@SettingActivity, errMsg)
                }
            })
    }

}
