/*
 * Edits one piece of text and returns it to the caller: the starting text comes from the "content"
 * extra, and tapping the right title text returns the trimmed input under "content" with
 * RESULT_OK, then closes the screen. When the isModifyNikeName extra is true, input is limited to
 * 10 characters.
 */
package com.ixvera.pinkparty.mine

import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.View

import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.mine.databinding.ActivityModifySuggestBinding

class ModifyNameActivity : BaseActivity<ActivityModifySuggestBinding>() {
    private var mContent: String? = null
    override fun onClickEvent(view: View?) {

    }

    override fun initViewsAndEvents() {
        initTitle("更改昵称")
        val title = intent.getStringExtra("title")
        mContent = intent.getStringExtra("content")
        initRightTextTitle("确认")
        // Empty or whitespace-only input is returned as "", so the caller always gets a non-null
        // string.
        setRightTextOnClick {
            val content: String = binding.etSuggest.text.toString().trim()
            val intent = Intent()
            intent.putExtra("content", if (TextUtils.isEmpty(content)) "" else content)
            setResult(RESULT_OK, intent)
            finish()
        }
        if (!TextUtils.isEmpty(mContent)) {
            binding.etSuggest.setText(mContent)
        }
        val isModifyNikeName = intent.getBooleanExtra("isModifyNikeName",false)
        if (isModifyNikeName){//昵称限制10个字
            // This filter is set after the starting text, so it only limits later edits. A
            // 12-character name passed in stays 12 characters until the user edits it.
            binding.etSuggest.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        }
    }

}
