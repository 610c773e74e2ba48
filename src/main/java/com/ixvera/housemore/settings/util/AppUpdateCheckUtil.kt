package com.ixvera.housemore.settings.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import com.ixvera.base.utils.ToastUtils
import com.ixvera.housemore.settings.SettingsRequestApi
import com.ixvera.housemore.settings.util.bean.UpdateBean
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse

/**
 * Asks the server for the newest release and offers it when it is newer than the installed app.
 * `version` is compared with the version code when it is a number, else `version_name` with the
 * version name. A manual check also tells the user when there is nothing new or the check failed.
 */
class AppUpdateCheckUtil private constructor() {

    fun checkUpdate(activity: Activity, isManual: Boolean) {
        ProRequest.get(activity)
            .setUrl(BaseRequestApi.getUrl(SettingsRequestApi.URL_CHECK_UPDATE))
            .build()
            .getAsync(object : ICallback<MyBaseResponse<UpdateBean>> {
                override fun onSuccess(response: MyBaseResponse<UpdateBean>) {
                    if (activity.isFinishing) return
                    val bean = response.data
                    if (response.isSucc && bean != null && isNewer(activity, bean)) {
                        showUpdate(activity, bean)
                    } else if (isManual) {
                        ToastUtils.show(activity, if (response.isSucc) "当前已是最新版本" else response.msg)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {
                    if (isManual) ToastUtils.show(activity, errorMsg)
                }
            })
    }

    private fun isNewer(activity: Activity, bean: UpdateBean): Boolean {
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        val code = bean.version?.trim()?.toLongOrNull()
        if (code != null) return code > PackageInfoCompat.getLongVersionCode(info)
        return compareNames(bean.version_name ?: bean.version, info.versionName) > 0
    }

    /** Compares dotted versions part by part, e.g. "1.0.10" > "1.0.9". */
    private fun compareNames(remote: String?, local: String?): Int {
        val a = remote?.trim()?.removePrefix("v")?.split(".") ?: return -1
        val b = local?.split(".") ?: emptyList()
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = (a.getOrNull(i)?.toIntOrNull() ?: 0) - (b.getOrNull(i)?.toIntOrNull() ?: 0)
            if (d != 0) return d
        }
        return 0
    }

    /** A forced update (is_force "1") cannot be dismissed; "立即更新" opens the download link. */
    private fun showUpdate(activity: Activity, bean: UpdateBean) {
        val force = bean.is_force == "1"
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本 " + (bean.version_name ?: bean.version ?: ""))
            .setMessage(bean.readme ?: "")
            .setCancelable(!force)
            .setPositiveButton("立即更新") { _, _ -> openUrl(activity, bean) }
        if (!force) builder.setNegativeButton("以后再说", null)
        val dialog = builder.show()
        if (force) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { openUrl(activity, bean) }
    }

    private fun openUrl(activity: Activity, bean: UpdateBean) {
        bean.url?.let {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (e: Exception) {
                ToastUtils.show(activity, "请前往应用商店更新")
            }
        }
    }

    companion object {
        private val single by lazy { AppUpdateCheckUtil() }

        @JvmStatic
        fun getInstance(): AppUpdateCheckUtil = single
    }
}
