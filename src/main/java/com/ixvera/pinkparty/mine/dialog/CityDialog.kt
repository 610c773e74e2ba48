/*
 * Bottom sheet for picking a province and then a city from the assets file city.json. initData
 * fills the left list with provinces and the right with the first province's cities. Tapping a
 * province makes it the only selected one and swaps its cities into the right list, while tapping
 * a city selects it alone. On confirm the selected beans are found by their isSelected flags,
 * turned into an AddressInfo and passed to selectValue before the sheet closes.
 */
package com.ixvera.pinkparty.mine.dialog

import android.content.Context

import com.ixvera.base.pickercity.AddressInfo
import com.ixvera.base.pickercity.LocalProvinceBean
import com.ixvera.base.pickercity.PickerUtil
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.adapter.SelectCityAdapter
import com.ixvera.pinkparty.mine.adapter.SelectCityChildAdapter
import com.ixvera.pinkparty.mine.databinding.DialogCityBinding
import com.lxj.xpopup.core.BottomPopupView

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class CityDialog(context: Context, var mCallBack: CallBack) : BottomPopupView(context) {
    private val binding by lazy { DialogCityBinding.bind(popupImplView) }
    private val mCityAdapter by lazy { SelectCityAdapter(binding.recyclerLeft) }

    private val mCityChildAdapter by lazy { SelectCityChildAdapter(binding.recyclerRight) }

    override fun getImplLayoutId(): Int = R.layout.dialog_city

    override fun onCreate() {
        super.onCreate()
        mCityAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as LocalProvinceBean
            // Single choice: for position 1 in [A, B, C] only B ends up selected, and the
            // full-range notify redraws both the old and the new selection.
            adapter.data.forEachIndexed { index, city ->
                val cityBean = city as LocalProvinceBean
                cityBean.isSelected = index == position
            }
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            // A fresh list holding the same beans is handed to the right adapter; a province whose
            // city is null yields an empty right list.
            val newData = ArrayList<LocalProvinceBean>()
            item.city?.let { newData.addAll(it) }
            mCityChildAdapter.addNewData(newData)
        }
        mCityChildAdapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.data.forEachIndexed { index, city ->
                val cityBean = city as LocalProvinceBean
                cityBean.isSelected = index == position
            }
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

        binding.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvConfirm.setOnClickListener {
                // 选中的省份和市
                var proviceValue: LocalProvinceBean? = null
                // The last bean with isSelected wins; if none is selected the value stays null and
                // null goes into transitionValue.
                mCityAdapter.data.forEach {
                    if (it.isSelected) {
                        proviceValue = it
                    }
                }
                var cityValue: LocalProvinceBean? = null
                mCityChildAdapter.data.forEach {
                    if (it.isSelected) {
                        cityValue = it
                    }
                }


                val addressInfo = AddressInfo()
                with(StringUtils) {
                    addressInfo.proviceName = this@CityDialog.transitionValue(proviceValue?.name)
                    addressInfo.province_id = this@CityDialog.transitionValue(proviceValue?.region_code)
                    addressInfo.city_id = this@CityDialog.transitionValue(cityValue?.region_code)
                    addressInfo.cityName = this@CityDialog.transitionValue(cityValue?.name)
                }
                // pcd joins the already converted province and city names with a single space.
                addressInfo.pcd = addressInfo.proviceName + " " + addressInfo.cityName
                mCallBack.selectValue(addressInfo)
                dismiss()
            }
        }
        initData()
    }

    private fun initData() {
        val builder = StringBuilder()
        try {
            // readLine drops line breaks, so the file becomes one string; use closes the reader
            // even if reading throws.
            val reader = BufferedReader(InputStreamReader(context.assets.open("city.json")))
            var line: String?
            reader.use {
                while ((reader.readLine().also { line = it }) != null) {
                    builder.append(line)
                }
            }
            val parseArray = ArrayList<LocalProvinceBean>()
            val area: MutableList<LocalProvinceBean> =
                PickerUtil.parseArray(builder.toString(), LocalProvinceBean::class.java)
            parseArray.addAll(area)
            // Preselects the first province and its first city so confirm has values without any
            // tap; an empty parse leaves both lists empty.
            parseArray.firstOrNull()?.isSelected = true
            val city = parseArray.firstOrNull()
            city?.let {
                val area1 = city.city?.firstOrNull()
                area1?.isSelected = true
                city.city?.let { it1 -> mCityChildAdapter.addNewData(it1) }
            }
            mCityAdapter.addNewData(parseArray)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    interface CallBack {
        fun selectValue(value: AddressInfo)
    }
}
