/*
 * Shows the about screen titled 关于我们 and fills one text view with "当前版本" followed by the version
 * name of this app's own package, read from the package manager.
 */
package com.ixvera.housemore.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.pm.PackageManager
import android.view.View
import com.ixvera.housemore.settings.databinding.ActivityAboutUsBinding
import com.ixvera.pinkparty.base.BaseActivity

@Route(path = "/settings/about")
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun initViewsAndEvents() {
        initTitle("关于我们")
        try {
            // If the package lookup throws, the catch below prints the stack trace and the text
            // view keeps whatever the layout gave it.
            binding.tvShowEdition.text = "当前版本" + versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 当前app版本号
    @get:Throws(PackageManager.NameNotFoundException::class)
    private val versionName: String
        private get() {
            val packageManager = packageManager
            val packageInfo = packageManager.getPackageInfo(
                packageName,
                0
            )
            return packageInfo.versionName
        }

    override fun onClickEvent(view: View) {}
}
