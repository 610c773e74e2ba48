/*
 * Shows a full-screen filter picker for the home feed and writes every choice to the default MMKV
 * store the moment it is tapped. Each click handler writes or flips one key and then calls
 * initView. initView reads all the keys back and sets the icons, colours and location label, so
 * MMKV is the only state the handlers and the render share. The confirm button reads the same keys
 * again, packs them with the launch type into a HomeFilter and returns it as the "filter" extra
 * with RESULT_OK. Picking a location and flipping the distance switch both first require the
 * location permissions.
 */
package com.ixvera.pinkparty.home.filter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.amap.api.services.core.PoiItem
import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.home.HomeAddress
import com.ixvera.pinkparty.home.HomeFilter
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.databinding.DialogFilterBinding
import com.ixvera.pinkparty.map.SelectLocationActivity
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import java.io.Serializable

/**
 * @description 筛选弹窗
 */
class FilterDialog : BaseActivity<DialogFilterBinding>() {

    /**
     * Read from the "type" extra, defaulting to 0, and passed unchanged as the last HomeFilter
     * argument; nothing on this screen branches on it.
     */
    private var mType :Int =  0
    /**
     * Set only by the location picker result; the confirm button rebuilds the address from MMKV
     * and does not read this field.
     */
    private var mHomeAddress: HomeAddress? = null

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
    }
    /**
     * mType is read before any click can reach the confirm handler, and the first initView call
     * paints the stored state, so the screen opens showing the previous choices.
     */
    override fun initViewsAndEvents() {
        intent?.let {
            mType =  it.getIntExtra("type",0)
        }
        clicks()
        initView()
    }


    fun initView() {
        // 0 selects the list layout and 1 the grid layout, and a missing key defaults to 1. The
        // list and grid controls are styled in opposite states from this one value: for example, 0
        // gives the list button the ff9898 background and white text while the grid button keeps
        // f8f8fa and 333333.
        val listFormat = MMKV.defaultMMKV().decodeInt("home_filter_format", 1)
        binding.llList.setBackgroundResource(if (listFormat == 0) R.drawable.bg_rect_ff9898_8 else R.drawable.bg_rect_f8f8fa_8)
        binding.ivList.setImageResource(if (listFormat == 0) R.mipmap.icon_fliter_list_select else R.mipmap.icon_fliter_list_unselect)
        binding.tvList.setTextColor(ContextCompat.getColor(this, if (listFormat == 0) R.color.white else R.color.color_333333))
        binding.ivGrid.setImageResource(R.mipmap.icon_fliter_grly_unselect)
        binding.tvGrid.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        binding.llGrid.setBackgroundResource(R.drawable.bg_rect_f8f8fa_8)
        binding.llGrid.setBackgroundResource(if (listFormat == 1) R.drawable.bg_rect_ff9898_8 else R.drawable.bg_rect_f8f8fa_8)
        binding.ivGrid.setImageResource(if (listFormat == 1) R.mipmap.icon_fliter_grid_select else R.mipmap.icon_fliter_grid_unselect)
        binding.tvGrid.setTextColor(ContextCompat.getColor(this, if (listFormat == 1) R.color.white else R.color.color_333333))
        // Each default here matches the default used in clicks, so the icon shown and the value
        // returned agree. Authentication and recently-active default to off; online and distance
        // default to on.
        val onlySeeAuthenticationUser = MMKV.defaultMMKV().decodeBool("home_filter_only_see_authentication_user", false)
        binding.ivOnlySeeAuthenticationUser.setImageResource(if (onlySeeAuthenticationUser) R.mipmap.icon_filter_switch_on else R.mipmap.icon_filter_switch_off)
        val prioritySeeOnlineUser = MMKV.defaultMMKV().decodeBool("home_filter_priority_see_online_user", true)
        binding.ivPrioritySeeOnlineUser.setImageResource(if (prioritySeeOnlineUser) R.mipmap.icon_filter_switch_on else R.mipmap.icon_filter_switch_off)
        val prioritySeeDistance = MMKV.defaultMMKV().decodeBool("home_filter_priority_see_distance", true)
        binding.ivPrioritySeeDistance.setImageResource(if (prioritySeeDistance) R.mipmap.icon_filter_switch_on else R.mipmap.icon_filter_switch_off)
        val recentlyActiveUser = MMKV.defaultMMKV().decodeBool("home_filter_recently_activity_user", false)
        binding.ivRecentlyActiveUser.setImageResource(if (recentlyActiveUser) R.mipmap.icon_filter_switch_on else R.mipmap.icon_filter_switch_off)
        // The address is stored as Gson JSON of HomeAddress. The label is left unchanged when the
        // key is missing or empty, or when the parsed address has no name.
        val addressJson = MMKV.defaultMMKV().decodeString("home_filter_address", null)
        if (!TextUtils.isEmpty(addressJson)) {
            val address = Gson().fromJson(addressJson, HomeAddress::class.java)
            address?.name?.let { binding.tvLocationValue.text = StringUtils.transitionValue(this, it) }
        }
    }


    private fun clicks() {
        // Leaving returns no result, but it undoes nothing, because the toggles were already
        // written to MMKV when they were tapped.
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvSure.setOnClickListener {
            // The values are read again from MMKV rather than from the views, so the returned
            // filter matches what initView last drew.
            val listFormat = MMKV.defaultMMKV().decodeInt("home_filter_format", 1)
            val onlySeeAuthenticationUser = MMKV.defaultMMKV().decodeBool("home_filter_only_see_authentication_user", false)
            val prioritySeeOnlineUser = MMKV.defaultMMKV().decodeBool("home_filter_priority_see_online_user", true)
            val prioritySeeDistance = MMKV.defaultMMKV().decodeBool("home_filter_priority_see_distance", true)
            val recentlyActiveUser = MMKV.defaultMMKV().decodeBool("home_filter_recently_activity_user", false)
            val addressJson = MMKV.defaultMMKV().decodeString("home_filter_address", null)
            val address = if (!TextUtils.isEmpty(addressJson)) Gson().fromJson(addressJson, HomeAddress::class.java) else null
            // The second constructor argument is fixed at -1.
            val filter = HomeFilter(listFormat, -1, onlySeeAuthenticationUser, prioritySeeOnlineUser, prioritySeeDistance, recentlyActiveUser, address, mType)
            val intent = Intent()
            // The cast picks the Serializable overload of putExtra, and the caller reads the
            // result under "filter".
            intent.putExtra("filter", filter as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // List and grid write fixed values instead of toggling, so tapping the option that is
        // already selected only redraws the screen.
        binding.llList.setOnClickListener {
            MMKV.defaultMMKV().encode("home_filter_format", 0)
            initView()
        }
        binding.llGrid.setOnClickListener {
            MMKV.defaultMMKV().encode("home_filter_format", 1)
            initView()
        }
        // Toggle pattern: read with the same default as initView, write the negation, then redraw.
        // For example, a first tap on an unset key reads false and stores true.
        binding.ivOnlySeeAuthenticationUser.setOnClickListener {
            val onlySeeAuthenticationUser = MMKV.defaultMMKV().decodeBool("home_filter_only_see_authentication_user", false)
            MMKV.defaultMMKV().encode("home_filter_only_see_authentication_user", !onlySeeAuthenticationUser)
            initView()
        }
        binding.ivPrioritySeeOnlineUser.setOnClickListener {
            val prioritySeeOnlineUser = MMKV.defaultMMKV().decodeBool("home_filter_priority_see_online_user", true)
            MMKV.defaultMMKV().encode("home_filter_priority_see_online_user", !prioritySeeOnlineUser)
            initView()
        }
        binding.ivPrioritySeeDistance.setOnClickListener {
            // Unlike the other switches, this one flips only after both the fine and coarse
            // location permissions are granted.
            XXPermissions.with(mActivity).permission("android.permission.ACCESS_FINE_LOCATION").permission("android.permission.ACCESS_COARSE_LOCATION")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // On a partial grant, a toast is shown and the stored value is left
                        // unchanged.
                        if (!allGranted) {
                            ToastUtils.show(this@FilterDialog, "获取部分权限成功，但部分权限未正常授予")
                            return
                        }
                        val prioritySeeDistance = MMKV.defaultMMKV().decodeBool("home_filter_priority_see_distance", true)
                        MMKV.defaultMMKV().encode("home_filter_priority_see_distance", !prioritySeeDistance)
                        initView()
                    }

                    // On a permanent denial, the user is sent to the system permission settings
                    // page. Otherwise only a toast is shown, and in both cases the switch stays as
                    // it was.
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            ToastUtils.show(this@FilterDialog, "被永久拒绝授权，请手动授予定位权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(this@FilterDialog, permissions)
                        } else {
                            ToastUtils.show(this@FilterDialog, "获取定位权限失败")
                        }
                    }
                })
        }
        binding.ivRecentlyActiveUser.setOnClickListener {
            val recentlyActiveUser = MMKV.defaultMMKV().decodeBool("home_filter_recently_activity_user", false)
            MMKV.defaultMMKV().encode("home_filter_recently_activity_user", !recentlyActiveUser)
            initView()
        }
        // The picker opens only after both location permissions are granted; a denial is handled
        // the same way as for the distance switch.
        binding.tvLocationValue.setOnClickListener {
            XXPermissions.with(mActivity).permission("android.permission.ACCESS_FINE_LOCATION").permission("android.permission.ACCESS_COARSE_LOCATION")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (!allGranted) {
                            ToastUtils.show(this@FilterDialog, "获取部分权限成功，但部分权限未正常授予")
                            return
                        }
                        selectLocationResultLauncher.launch(Intent(mActivity, SelectLocationActivity::class.java))
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            ToastUtils.show(this@FilterDialog, "被永久拒绝授权，请手动授予定位权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(this@FilterDialog, permissions)
                        } else {
                            ToastUtils.show(this@FilterDialog, "获取定位权限失败")
                        }
                    }
                })
        }
    }

    override fun onClickEvent(view: View?) {}

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed and before it starts, as registerForActivityResult requires.
     */
    val selectLocationResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback <ActivityResult>{ result ->
            result.data?.let {
                // The result code is not checked. An address is saved whenever the returned data
                // carries a "poiItem" extra, and a return with no data changes nothing.
                it.getParcelableExtra<PoiItem>("poiItem")?.let { poiItem ->
                    mHomeAddress = HomeAddress(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude, poiItem.cityName)
                    val sharedPreferences = MMKV.defaultMMKV()
                    sharedPreferences.encode("home_filter_address", Gson().toJson(mHomeAddress))
                    // A flag key is set alongside the JSON; this screen never reads it.
                    sharedPreferences.encode("home_filter_address_picked", true)
                    // The label is set straight from the new address here, without the
                    // StringUtils.transitionValue step that initView applies to the stored name.
                    binding.tvLocationValue.text = mHomeAddress!!.name
                }
            }
        })

}
