/*
 * Lets the user pick a place on an AMap map view and hands it back to the calling activity as a
 * HomeAddress result. A high-accuracy location fix fills mCurrentAddress and drops a marker.
 * Pressing search asks the input-tips service for matches in mCurCity, and these fill the recycler
 * list. Picking a list item stores it in selectAddress and moves the marker. Tapping a marker
 * rebuilds mCurrentAddress from the JSON kept in its title, and the sure button returns
 * selectAddress if set, else mCurrentAddress.
 */
package com.ixvera.pinkparty.home.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.home.AddressBean
import com.ixvera.pinkparty.home.HomeAddress
import com.ixvera.pinkparty.home.MapMark
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.adapter.LocationAdapter
import com.ixvera.pinkparty.home.databinding.DialogLocationBinding
import com.google.gson.Gson
import com.lxj.xpopup.util.KeyboardUtils

/**
 * Acts as listener for both the POI search and the input-tips callbacks, which arrive in
 * onPoiSearched and onGetInputtips.
 */
class LocationDialog : BaseActivity<DialogLocationBinding>(), PoiSearch.OnPoiSearchListener,
    Inputtips.InputtipsListener {

    /**
     * Lazy, so the adapter is built only on first use, once binding and its recycler view are
     * available.
     */
    private val mAdapter: LocationAdapter by lazy { LocationAdapter(binding.recyclerView) }

    /**
     * City passed to the input-tips query; with the city limit turned on, results are confined to
     * it.
     */
    private var mCurCity: String? = null

    //地图声明式监听
    private var mapLocationListener: AMapLocationListener? = null

    //地图初始化定位数据
    private var mLocationOption: AMapLocationClientOption? = null
    private var mLocationClint: AMapLocationClient? = null

    /**
     * Last fixed position, set only by the location listener.
     */
    private var mCurrentLagLon: LatLng? = null
    /**
     * Default address: set by a location fix or by tapping a marker, and used by sure and
     * updateData when nothing was picked from the list.
     */
    private var mCurrentAddress:AddressBean?=null
    /**
     * Address picked from the search list; it takes priority over mCurrentAddress in sure and in
     * updateData.
     */
    private var selectAddress:AddressBean?=null
    private var multitemPoiItemList: ArrayList<AddressBean>? = null


    init {
        // Built in init so it already exists when initLocation registers it with the client.
        mapLocationListener = AMapLocationListener { location ->
            location?.let {
                // An error code of 0 means a successful fix; any other value only logs the code
                // and its info.
                if (it.errorCode == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    val latitude = it.latitude//纬度
                    val longitude = it.longitude//经度
                    val province: String = it.province//省信息
                    val city: String = it.city//城市信息
                    val district: String = it.district//城区信息
                    val streetNum: String = it.streetNum//街道门牌号信息

                    Log.e("AmapError", """
                        经度: $longitude
                        纬度: $latitude
                        详细位置: $province$city$district$streetNum
                        """.trimIndent())
                    // A fix becomes both the default address and the single marker: for example, a
                    // fix at 31.2, 121.4 leaves mCurrentAddress with those coordinates and the
                    // joined province, city, district and street number as its name.
                    mCurrentLagLon = LatLng(latitude, longitude)
                    mCurrentAddress = AddressBean()
                    mCurrentAddress?.setLatitude(latitude)
                    mCurrentAddress?.setLongitude(longitude)
                    mCurrentAddress?.setName("$province$city$district$streetNum")
                    addMark(MapMark("$province$city$district$streetNum", mCurrentLagLon!!))
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + it.errorCode + ", errInfo:"
                            + it.errorInfo)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must receive onCreate with the saved state before its map is used.
        binding.mapview.onCreate(savedInstanceState)

        binding.edSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 这里是通过actionId参数来确定动作
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //在这里处理具体操作
                    val content = binding.edSearch.text?.toString()?.trim { it <= ' ' }
                    if (content.isNullOrEmpty()) {
                        ToastUtils.show(this@LocationDialog, "请输入内容")
                        // Empty input shows a toast and still consumes the action, so no search
                        // runs.
                        return true
                    }
                    KeyboardUtils.hideSoftInput(binding.edSearch)
                    searchAddress(content)
                    return true
                }
                return false
            }
        })

        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.tvSure.setOnClickListener {
            // A list pick wins over the located or tapped address; if both are null, the click
            // does nothing.
            val address = selectAddress ?: mCurrentAddress
            if (address != null) {
                val homeAddress = HomeAddress(address.getLatitude(), address.getLongitude(), address.getName())
                val intent = Intent()
                // The caller reads the chosen place from the "address" extra alongside RESULT_OK.
                intent.putExtra("address", homeAddress)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // Sure and cancel stay hidden while the search field has focus and come back once it loses
        // focus, for example after a list item is picked.
        binding.edSearch.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                binding.tvSure.visibility = View.GONE
                binding.tvCancel.visibility = View.GONE
            }else{
                binding.tvSure.visibility = View.VISIBLE
                binding.tvCancel.visibility = View.VISIBLE
            }
        }

        binding.mapview.getMap().setOnMarkerClickListener {
            val json = it.title
            // The marker title holds the JSON written in addMark, so it parses back into the same
            // MapMark.
            val mapMark = Gson().fromJson<MapMark>(json, MapMark::class.java)
            // Tapping a marker replaces mCurrentAddress but leaves selectAddress alone, so sure
            // still prefers an earlier list pick.
            mCurrentAddress = AddressBean()
            mCurrentAddress?.setName(mapMark.getTitle())
            mCurrentAddress?.setLatitude(mapMark.getLatLng().latitude)
            mCurrentAddress?.setLongitude(mapMark.getLatLng().longitude)
            // Returning true marks the marker click as handled.
            return@setOnMarkerClickListener true
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectAddress = adapter.getItem(position) as AddressBean
            binding.recyclerView.visibility = View.GONE
            // Clearing focus fires the focus listener, which shows sure and cancel again.
            binding.edSearch.clearFocus()
            updateData()
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view follows the activity lifecycle: it is resumed here, paused in onStop and
        // destroyed in onDestroy.
        binding.mapview.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client is stopped and released before the map view is destroyed; both calls do
        // nothing if initLocation never created a client.
        mLocationClint?.stopLocation()
        mLocationClint?.onDestroy()
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        binding.mapview.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        binding.mapview.onPause()
    }

    override fun initViewsAndEvents() {
        // Turns off the on-map zoom buttons, then starts locating.
        binding.mapview.getMap()?.uiSettings?.isZoomControlsEnabled = false

        initLocation()
    }

    //初始化定位
    private fun initLocation() {
        try {
            mLocationClint = AMapLocationClient(applicationContext)
            mLocationClint?.setLocationListener(mapLocationListener)
            mLocationOption = AMapLocationClientOption()

            // The SignIn purpose and high-accuracy mode are set on the option before it is handed
            // to the client.
            mLocationOption?.locationPurpose =
                AMapLocationClientOption.AMapLocationPurpose.SignIn
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            mLocationClint?.setLocationOption(mLocationOption)
            mLocationClint?.stopLocation()
            mLocationClint?.startLocation()
        } catch (e: Exception) {
            // A failure while creating or starting the client is only printed, which can leave
            // mLocationClint null, so later ?. calls on it do nothing.
            e.printStackTrace()
        }
    }

    override fun onClickEvent(v: View?) {
    }

    /**
     * POI搜索回调
     */
    override fun onPoiSearched(poiResult: PoiResult, rCode: Int) {
        multitemPoiItemList = ArrayList()
        // Unlike input tips, each POI also carries province, city and area into its AddressBean.
        poiResult.pois.forEach {
            val addressBean = AddressBean()
            addressBean.setName(it.title)
            addressBean.setDesc(it.direction)
            addressBean.setProvince(it.provinceName)
            addressBean.setCity(it.cityName)
            addressBean.setArea(it.adName)
            addressBean.setLatitude(it.latLonPoint.latitude)
            addressBean.setLongitude(it.latLonPoint.longitude)
            multitemPoiItemList!!.add(addressBean)
        }

        mAdapter.addNewData(multitemPoiItemList)
        // The list is shown only while the adapter holds at least one item; an empty result hides
        // it.
        binding.recyclerView.visibility = if (mAdapter.data.size > 0) View.VISIBLE else View.GONE
    }

    override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {
        Log.e("api2", "poiItem$poiItem")
    }

    override fun onGetInputtips(list: List<Tip?>, rCode: Int) {
        // Each batch of tips replaces the list with a fresh one before going to the adapter.
        multitemPoiItemList = ArrayList()
        list.forEach {
            // Tips without a point are skipped, since they have no coordinates to mark.
            if (it?.point == null) return@forEach
            val addressBean = AddressBean()
            addressBean.setName(it?.name)
            addressBean.setDesc(it?.address)
            addressBean.setLatitude(it!!.point.latitude)
            addressBean.setLongitude(it.point!!.longitude)
            multitemPoiItemList?.add(addressBean)
        }

        mAdapter.addNewData(multitemPoiItemList)
        binding.recyclerView.visibility = if (mAdapter.data.size > 0) View.VISIBLE else View.GONE
    }

    // 搜索地址
    fun searchAddress(newText: String) {
        // The query is limited to mCurCity, and results arrive asynchronously in onGetInputtips
        // because this activity is the listener.
        val inputquery = InputtipsQuery(newText, mCurCity)
        inputquery.setCityLimit(true)
        val inputTips = Inputtips(this, inputquery)
        inputTips.setInputtipsListener(this)
        inputTips.requestInputtipsAsyn()
    }

    /**
     * Uses the same priority as the sure button: selectAddress first, then mCurrentAddress,
     * otherwise nothing is drawn.
     */
    private fun updateData() {
        if (selectAddress != null) {
            addMark(
                MapMark(
                    selectAddress!!.getName(),
                    LatLng(selectAddress!!.getLatitude(), selectAddress!!.getLongitude())
                )
            )
        } else {
            if (mCurrentAddress != null) {
                addMark(
                    MapMark(
                        mCurrentAddress!!.getName(),
                        LatLng(mCurrentAddress!!.getLatitude(), mCurrentAddress!!.getLongitude())
                    )
                )
            }
        }
    }

    private fun addMark(marks: MapMark?) {
        binding.mapview.getMap().setMinZoomLevel(13f)
        // Clearing first keeps at most one marker on the map.
        binding.mapview.getMap()?.clear()
        // marks must be non-null; the camera centers on it without changing the zoom level.
        binding.mapview.getMap().moveCamera(CameraUpdateFactory.newLatLng(marks!!.getLatLng()))
        val view = LayoutInflater.from(this).inflate(R.layout.item_map, null)
        val title = view.findViewById<TextView>(R.id.tv_title)
        title.text = marks.getTitle()
        // A zero UNSPECIFIED spec lets item_map take its natural size, just large enough for the
        // title, before it is laid out at the origin.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measureSpec, measureSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The drawing cache turns the laid-out view into the bitmap used as the marker icon.
        view.buildDrawingCache()
        val bitmap = view.drawingCache
        val options = MarkerOptions()
        options.position(marks.getLatLng())
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap)).draggable(false)
        // Storing the MapMark as JSON in the title lets the marker click listener rebuild the
        // address.
        options.title(Gson().toJson(marks))
        binding.mapview.getMap()?.addMarker(options)
    }

}
