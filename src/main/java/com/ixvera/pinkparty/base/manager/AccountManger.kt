/*
 * Keeps the signed-in user's profile and token in memory, backed by MMKV under user_info,
 * user_token and user_phone, and drives login to the Tencent IM SDK. Profiles are stored as Gson
 * JSON: setUserInfo writes both the token and the JSON, while the id and name setters change only
 * the in-memory copy. isLogin reloads the stored profile on each call, so in-memory-only edits are
 * replaced whenever a stored profile exists. loginTim needs an id and a sig in the profile, and
 * after IM login it pushes the nickname and avatar to the IM profile. A few one-shot flags live in
 * SPUtils, written as "1" and read with a default of "0".
 */
package com.ixvera.pinkparty.base.manager

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvera.base.utils.SPUtils
import com.ixvera.pinkparty.base.app.BaseApplication
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.event.TimLoginEvent
import com.ixvera.pinkparty.base.utils.CommonConfig
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tuicore.TUILogin
import org.greenrobot.eventbus.EventBus

/**
 * The companion holds one lazily created shared instance, and each construction loads any stored
 * profile through init.
 */
class AccountManger {
    /**
     * Token cache, which getUserToken refills from storage whenever it is empty.
     */
    private var mToken: String? = null
    /**
     * In-memory profile; it is null until loaded or set, and several getters replace null with an
     * empty UserInfo.
     */
    private var mUserInfo: UserInfo? = null

    init {
        getSpUserInfo()
    }

    // Kotlin callers read these as properties; Java (and some Kotlin) calls the functions below.
    var userInfo: UserInfo?
        @JvmName("userInfoProperty") get() = getUserInfo()
        @JvmName("userInfoProperty") set(value) = setUserInfo(value)
    var phone: String?
        @JvmName("phoneProperty") get() = getPhone()
        @JvmName("phoneProperty") set(value) = setPhone(value)
    val userId: String? @JvmName("userIdProperty") get() = getUserId()
    val userToken: String? @JvmName("userTokenProperty") get() = getUserToken()
    val isLogin: Boolean @JvmName("isLoginProperty") get() = isLogin()

    /** 设置保存用户信息  */
    fun setUserInfo(userInfo: UserInfo?) {
        // A profile that arrives without a token keeps the current one, so saving profile data
        // that lacks user_token does not drop the session token; a null profile skips this and is
        // stored as JSON null.
        if (TextUtils.isEmpty(userInfo?.user_token) && userInfo != null) {
            userInfo.user_token = this.getUserToken()
        }
        updateUserInfo(userInfo)
    }
    /** 获取用户信息  */
    fun getUserInfo(): UserInfo? {
        // Never returns null: an empty UserInfo is created and cached in memory only, not written
        // to storage.
        if (mUserInfo == null) {
            mUserInfo = UserInfo()
        }
        return mUserInfo
    }

    private fun getSpUserInfo() {
        System.out.println("mmkv getSpUserInfo");
        // When nothing is stored, mUserInfo is left as it is, so an in-memory profile survives an
        // empty store.
        var userInfo = MMKV.defaultMMKV().decodeString("user_info", null)
        if (!TextUtils.isEmpty(userInfo)) {
            mUserInfo = Gson().fromJson<UserInfo>(userInfo, UserInfo::class.java)
        }
    }

    /** 获取用户的token  */
    fun getUserToken(): String? {
        // An empty string counts as missing, so storage is read again.
        if (TextUtils.isEmpty(mToken)) {
            mToken = MMKV.defaultMMKV().decodeString("user_token")
        }
        return mToken
    }

    /** 设置用户的token  */
    fun setUserToken(userToken: String?) {
        mToken = userToken
        MMKV.defaultMMKV().encode("user_token", userToken)
    }

    /** 设置用户手机号  */
    fun setPhone(phone: String?) {
        MMKV.defaultMMKV().encode("user_phone", phone)
    }

    fun getPhone(): String? {
        var phone = MMKV.defaultMMKV().decodeString("user_phone")

        // Falls back to the profile's phone only when logged in, and isLogin reloads the stored
        // profile before that lookup.
        if (TextUtils.isEmpty(phone) && isLogin()) {
            phone = getUserInfo()?.phone
        }
        return phone
    }

    /* 获取userId  */
    fun getUserId(): String? {
        if (mUserInfo == null) {
            mUserInfo = UserInfo()
        }
        return mUserInfo?.id
    }

    /* 设置userId  */
    fun setUserId(userId: String?) {
        if (mUserInfo == null) {
            mUserInfo = UserInfo()
        }
        mUserInfo.let {
            mUserInfo?.id = userId
        }
    }

    /* 获取用户名字  */
    fun getUserName(): String? {
        if (mUserInfo == null) {
            mUserInfo = UserInfo()
        }
        return mUserInfo?.nickname
    }
    /* 设置用户名字  */
    fun setUserName(userName: String?) {
        if (mUserInfo == null) {
            mUserInfo = UserInfo()
        }
        mUserInfo?.let {
            mUserInfo?.nickname= userName
        }
    }


    /**
     * 保存用户信息
     *
     * @param userInfo
     */
    private fun updateUserInfo(userInfo: UserInfo?) {
        // The token is saved before the JSON, and an empty token leaves the stored one unchanged;
        // memory is updated last, after both writes.
        if (!TextUtils.isEmpty(userInfo?.user_token)) {
            setUserToken(userInfo?.user_token)
        }
        var setSpUserInfo = MMKV.defaultMMKV().encode("user_info", Gson().toJson(userInfo))
        System.out.println("mmku updaeteUserInfo=${setSpUserInfo}");
        mUserInfo = userInfo
    }

    fun checkLogin(context: Context?): Boolean {
        mUserInfo = getUserInfo()
        mUserInfo?.run {
            // checkLogin tests the token while isLogin tests the id, so a profile with an id but
            // no token fails here.
            if (!TextUtils.isEmpty(mUserInfo!!.user_token)) {
                return true
            }
        }
        // Opens the login route as a side effect before returning false; the context argument is
        // not used.
        ARouter.getInstance().build("/login/login").navigation()
        return false
    }

    fun isLogin(): Boolean {
        // Reloads from storage on every call, so an unsaved in-memory profile is replaced when
        // stored JSON exists; being logged in here means a non-empty id.
        getSpUserInfo()
        if (mUserInfo == null) return false
        return !TextUtils.isEmpty(mUserInfo?.id)
    }

    /** 清除用户信息  */
    private fun clearUserInfo() {
        MMKV.defaultMMKV().remove("user_info")
        MMKV.defaultMMKV().remove("user_token")
    }

    /** 退出登录，删除信息  */
    fun logout() {
        // Storage is cleared and IM logout started before memory is reset; CommonConfig.setHeaders
        // runs after mToken is nulled.
        clearUserInfo()
        logoutTim()
        mUserInfo = null
        mToken = null
        CommonConfig.setHeaders()
    }

    /** Tim 登录 */
    fun loginTim() {
        val loginStatus = V2TIMManager.getInstance().loginStatus
        Log.e("api2", " TIM登录  $loginStatus")
        // Returns early when the IM SDK already reports a login, so repeated calls do not log in
        // again.
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            return;
        }
        var uid = ""
        var sig = ""
        // Leaves silently when the profile has no id; uid is the id with a fixed prefix.
        mUserInfo?.id?.let {
            uid = "fspd" + mUserInfo?.id
            // The IM signature is issued by the server; without it there is no IM login.
            sig = mUserInfo?.sig ?: return
        } ?: return

        Log.e("api2", " TIM登录:  $uid")

        TUILogin.login(uid,
            sig, object : V2TIMCallback {
                override fun onSuccess() {
                    Log.e("api2", "登录成功")
                    // On IM success, the IM profile receives the local nickname and avatar with
                    // gender 0, then TimLoginEvent(0) is posted.
                    getSelfInfo(uid, mUserInfo?.nickname, mUserInfo?.avatar, 0)
                    EventBus.getDefault().post(TimLoginEvent(0))
                }


                override fun onError(errorCode: Int, errorMsg: String) {
                    Log.e("api2", "$errorCode" + "登录失败:$errorMsg")
                }
            })

    }

    //退出IM
    private fun logoutTim() {
        TUILogin.logout(object : V2TIMCallback {
            override fun onSuccess() {
                Log.e("api2", "退出登录成功")
            }

            override fun onError(code: Int, desc: String) {
            }
        })
    }

    fun getSelfInfo(userID: String, name: String?, img: String?, gender: Int) {
        // Fetches the IM profile for this single user, overwrites gender, avatar and nickname on
        // the first result and saves it through setFaceMethod; an error or an empty result does
        // nothing.
        val list: MutableList<String> = ArrayList()
        list.add(userID)
        V2TIMManager.getInstance().getUsersInfo(list, object : V2TIMValueCallback<List<V2TIMUserFullInfo?>?> {
            override fun onError(code: Int, desc: String) {}
            override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo?>?) {
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size > 0) {
                    val userFullInfo = v2TIMUserFullInfos[0]
                    userFullInfo!!.gender = gender
                    userFullInfo.faceUrl = img
                    userFullInfo.nickname = name
                    setFaceMethod(userFullInfo)
                }
            }
        })
    }

    fun setFaceMethod(userFullInfo: V2TIMUserFullInfo?) {
        V2TIMManager.getInstance().setSelfInfo(userFullInfo, object : V2TIMCallback {
            override fun onError(errorCode: Int, errorMsg: String) {
                Log.e("api2", errorCode.toString() + "设置失败" + errorMsg)
            }

            override fun onSuccess() {
                Log.e("api2", "设置成功")
            }
        })
    }

    /**
     * 保存安卓首页申请定位权限状态
     */
    fun saveHomeLocationStatus() {
        // Removing and then saving always leaves the key holding "1"; the Huawei and one-key flags
        // below follow the same pattern.
        if (SPUtils.getInstance().contains(BaseApplication.mContext, "is_apply_status")) {
            SPUtils.getInstance().remove(BaseApplication.mContext, "is_apply_status")
        }
        var applyHome = "1"
        SPUtils.getInstance().saveObject(BaseApplication.mContext, "is_apply_status", applyHome)
    }

    fun getHomeLocationStatus(): Int {
        // Unset reads as "0"; the value is parsed by Gson as a JSON string before toInt, so the
        // default gives 0 and the saved "1" gives 1.
        val is_apply_status: Any = SPUtils.getInstance().get(BaseApplication.mContext, "is_apply_status", "0")
        val format = is_apply_status as String
        val s: String = Gson().fromJson(format, String::class.java)
        return s.toInt()
    }

    /**
     * 保存华为首页申请定位权限状态
     */
    fun saveHuaweiHomeLocationStatus() {
        if (SPUtils.getInstance().contains(BaseApplication.mContext, "is_huawei_apply_status")) {
            SPUtils.getInstance().remove(BaseApplication.mContext, "is_huawei_apply_status")
        }
        var applyHome = "1"
        SPUtils.getInstance().saveObject(BaseApplication.mContext, "is_huawei_apply_status", applyHome)
    }

    fun getHuaweiHomeLocationStatus(): Int {
        // Same read path as getHomeLocationStatus, under its own key.
        val is_huawei_apply_status: Any = SPUtils.getInstance().get(BaseApplication.mContext, "is_huawei_apply_status", "0")
        val format = is_huawei_apply_status as String
        val s: String = Gson().fromJson(format, String::class.java)
        return s.toInt()
    }


    /**
     * 保存一键初始化状态
     */
    fun saveOneKeyInitStatus() {
        if (SPUtils.getInstance().contains(BaseApplication.mContext, "isOneKeyInit")) {
            SPUtils.getInstance().remove(BaseApplication.mContext, "isOneKeyInit")
        }
        var isOneKeyInit = "1"
        SPUtils.getInstance().saveObject(BaseApplication.mContext, "isOneKeyInit", isOneKeyInit)
    }

    fun getOneKeyInitStatus(): Int {
        // Same read path again; the default "0" yields 0 until saveOneKeyInitStatus has run.
        val isOneKeyInit: Any = SPUtils.getInstance().get(BaseApplication.mContext, "isOneKeyInit", "0")
        val format = isOneKeyInit as String
        val s: String = Gson().fromJson(format, String::class.java)
        return s.toInt()
    }

    companion object {
        /**
         * Java callers use getInstance(), Kotlin callers may read instance; both return the same
         * object, built once by lazy's default synchronized mode.
         */
        @get:JvmName("instanceProperty")
        val instance: AccountManger by lazy { AccountManger() }

        fun getInstance(): AccountManger = instance
    }
}
