/*
 * Lets the user edit a single text value: any non-empty "content" extra prefills the input field,
 * and tapping the right-hand title button returns the trimmed input under the same key with
 * RESULT_OK and closes the screen.
 */
package com.ixvera.pinkparty.home.profile

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.home.databinding.ActivityModifyWeixinBinding

/**
 * 上传微信号
 */
class ModifyWeiXinActivity : BaseActivity<ActivityModifyWeixinBinding>() {

    private var mContent: String? = null
    override fun initViewsAndEvents() {
        initTitle("上传微信号")
        mContent = intent.getStringExtra("content")
        initRightTextTitle("确认")
        setRightTextOnClick {
            var s = binding.etSuggest.text.toString().trim()
            val intent = Intent()
            // Input that is blank after trimming comes back as an empty string, so the result
            // always carries the key.
            intent.putExtra("content", if (TextUtils.isEmpty(s)) "" else s)
            setResult(RESULT_OK,intent)
            finish()
        }

        if (!TextUtils.isEmpty(mContent)) {
            binding.etSuggest.setText(mContent)
        }
    }

    override fun onClickEvent(view: View) {

    }
}
