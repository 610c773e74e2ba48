/*
 * Runs a one-shot device location lookup through the Tencent location SDK and reports the outcome
 * over EventBus instead of returning it. Either start overload first asks for fine and coarse
 * location permission, then issues one fresh location request using a shared manager and request.
 * The isOnline flag is passed unchanged into the posted event, so callers must subscribe to
 * LocationSuccessEvent and LocationFailEvent to get results.
 */
package com.ixvera.pinkparty.home

import android.app.Activity
import android.os.Looper
import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.app.BaseApplication
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import org.greenrobot.eventbus.EventBus

object AMapLocationCenter {

    // 定位需要的声明
    private val manager: TencentLocationManager by lazy {
        TencentLocationManager.getInstance(BaseApplication.instance)
    }
    private val request: TencentLocationRequest by lazy {
        TencentLocationRequest.create()
    }
    /**
     * Runs once per process, so every later request reuses these settings.
     */
    init {
        manager.setDebuggable(true)
        manager.coordinateType = 0    // 设置定位坐标系类型
        request.isGpsFirst = true  //设置GPS 优先的定位方式
        request.gpsFirstTimeOut = 5000 //设置GPS优先的时候的超时时间。单位：毫秒
    }

    /**
     * Same as the two-argument overload with isOnline set to true.
     */
    fun  start( activity : Activity ) {
        checkPermissionThenStart(activity, true)
    }


    fun start( activity: Activity , isOnline :Boolean ) {
        checkPermissionThenStart(activity, isOnline)
    }

    private fun checkPermissionThenStart(activity: Activity, isOnline: Boolean) {
        XXPermissions.with(activity)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .request(object  : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    manager.setDebuggable(true)
                    // The listener is called back on the looper of the thread running onGranted,
                    // and the value returned by requestSingleFreshLocation is only written to the
                    // log.
                    LogUtils.i("AMAPLocationCenter", "ti ----------- "+manager.requestSingleFreshLocation(request  , object  :TencentLocationListener{
                        override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
                            LogUtils.i("AMAPLocationCenter", "onLocationChanged ----------- "+p0 +"  p1 "+p1+"  p2"+p2)
                            // Only code 0 posts the location. Any other code posts
                            // LocationFailEvent, which carries neither the code nor the message.
                            if(p1 == 0){// 定位成功
                                EventBus.getDefault().post(LocationSuccessEvent(p0,isOnline ))
                            }else{
                                EventBus.getDefault().post(LocationFailEvent())
                            }
                        }

                        override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                            LogUtils.i("AMAPLocationCenter", "onStatusUpdate ----------- "+p0 +"  p1 "+p1+"  p2"+p2)
                        }

                    },Looper.myLooper()) +" ")
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // A denial still posts LocationSuccessEvent, with a null location, before any
                    // toast, so subscribers must handle a null location.
                    EventBus.getDefault().post(LocationSuccessEvent(null ,isOnline))
                    if (never) {
                        ToastUtils.show(activity, "被永久拒绝授权，请手动授予定位权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        ToastUtils.show(activity, "获取权限失败")
                    }
                }

            })

    }
}
