/*
 * Shows a fixed list of five languages, each paired with a locale code, and records the row the
 * user taps. Tapping a row stores its bean and tells the adapter which position to highlight.
 */
package com.ixvera.housemore.settings

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvera.base.adapter.ListItemDecoration
import com.ixvera.housemore.settings.adapter.LanguageLikeAdapter
import com.ixvera.housemore.settings.bean.LanguageBean
import com.ixvera.housemore.settings.databinding.ActivityLanguageLikeBinding
import com.ixvera.pinkparty.base.BaseActivity

class LanguageLikeActivity : BaseActivity<ActivityLanguageLikeBinding>() {
    private val mAdapter: LanguageLikeAdapter by lazy {
        LanguageLikeAdapter()
    }
    /**
     * Parallel to locals: the entry at index i pairs with locals[i], so both arrays must stay the
     * same length and order or the list builder will fail or mismatch.
     */
    private val languages = arrayOf("中文", "English", "français", "español", "língua portuguesa")
    private val locals = arrayOf("zh", "en", "fr", "es", "pt")

    private var curBean: LanguageBean? = null

    override fun initViewsAndEvents() {
        initRightTextTitle("XXX")
        initTitle(getString(R.string.setting_language_like))
        binding.rcvLanguage.layoutManager = LinearLayoutManager(this)
        binding.rcvLanguage.addItemDecoration(
            ListItemDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        )
        binding.rcvLanguage.adapter = mAdapter
        // The bean is taken from the adapter's data at the tapped position, so it matches what the
        // row shows.
        mAdapter.setOnItemClickListener { adapter, _, pos ->
            val value = adapter.data[pos] as LanguageBean
            curBean = value
            mAdapter.setSelectLanguage(pos)
        }
        setLanguageList()
    }


    /**
     * Builds one bean per display name, in array order, and hands the whole list to the adapter at
     * once.
     */
    private fun setLanguageList() {
        val lst = ArrayList<LanguageBean>()
        for (i in languages.indices) {
            val languageBean = LanguageBean()
            languageBean.name = languages[i]
            languageBean.local = locals[i]
            lst.add(languageBean)
        }
        mAdapter.addNewData(lst)
    }

    override fun onClickEvent(view: View?) = Unit


}
