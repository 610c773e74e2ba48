/*
 * Entry screen for real-name verification, reached through the "/mine/realname" route. Its submit
 * button opens VerifiedActivity with a "sex" extra of "1". When that screen returns, this one
 * finishes. The presenter is created lazily on first access.
 */
package com.ixvera.pinkparty.mine.realname

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.mine.databinding.ActivityRealnameBinding
import com.ixvera.pinkparty.mine.verified.VerifiedActivity

@Route(path = "/mine/realname")
class RealNameActivity : BaseActivity<ActivityRealnameBinding>(), RealNamePresenter.CallBack {
    private val mPresenter by lazy {
        RealNamePresenter(this, this)
    }
    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires. The result code and data are ignored, so any return closes this screen.
     */
    private val submitResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }


    override fun initViewsAndEvents() {
        initTitle("实名认证")
        binding.tvSubmit.setOnClickListener {

            val intent = Intent(this, VerifiedActivity::class.java)
            intent.putExtra("sex", "1")
            submitResultLauncher.launch(intent)
        }

    }
    override fun onClickEvent(view: View?) {

    }
}
