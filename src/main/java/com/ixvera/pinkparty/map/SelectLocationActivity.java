/*
 * Lets the user pick a place on an AMap map and hands the chosen PoiItem back to the caller.
 * onCreate forwards lifecycle calls to the map view, sets the map language, asks for fine location
 * and starts a one-shot location fix. It also shows the last saved position at once. A fix or a
 * user-driven camera stop leads to a POI search, and results fill a paged, single-select list. The
 * fields keyWord, cityCode and currentPage are shared by every search path, and fromAuto stops the
 * camera move to the first result from starting yet another search. The confirm button returns the
 * selection as an activity result, and the send button also broadcasts it.
 */
package com.ixvera.pinkparty.map;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.LocationUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.pinkparty.base.BaseActivity;
import com.ixvera.pinkparty.map.adapter.SelectLocationAdapter;
import com.ixvera.pinkparty.map.bean.SelectLocationBean;
import com.ixvera.pinkparty.map.databinding.ActivitySelectLocationBinding;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/map/select")
public class SelectLocationActivity extends BaseActivity<ActivitySelectLocationBinding> implements PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Obtained once in onCreate from the map view; initMap and every later camera call dereference
     * it without a check.
     */
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Last successful location fix, null until the first one arrives; search() with no argument
     * uses it as the centre of a nearby search.
     */
    private AMapLocation mAmapLocation;
    /**
     * Overwritten on each list click with the selected row's POI; the confirm and send paths read
     * the selection from the adapter instead.
     */
    private PoiItem poiItem = null;
    private AMapLocationListener mLocationListener;
    //定位客户端及其参数
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private SelectLocationAdapter locationAdapter;
    /**
     * 1-based page number for PoiSearch. It is reset to 1 by every new query, raised by load-more
     * and lowered again when a load-more has no centre to search around.
     */
    private int currentPage = 1;
    /**
     * Empty means a nearby search within 1000 m of a point; non-empty means a keyword search in
     * cityCode with no bound.
     */
    private String keyWord = "";
    /**
     * True only between a programmatic camera move to the first result and the next
     * onCameraChangeFinish, which then skips reverse geocoding once.
     */
    private boolean fromAuto = false;

    /**
     * Filled from getCity() of a location fix or a reverse-geocoded address, persisted as
     * lastCityCode, and passed as the city of each PoiSearch.Query.
     */
    private String cityCode = "";
    private GeocodeSearch geocodeSearch;

    @Override
    protected void getBundleData(@NonNull Bundle bundle) {
        // Kept so its extras can be copied into the result intent on confirm or send.
        this.bundle = bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate before getMap is used; the other lifecycle overrides
        // below forward the rest of its lifecycle.
        binding.mvMap.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = binding.mvMap.getMap();
            // Preference "isChinese": 1 selects Chinese, 0 English, and anything else, including
            // the missing-key default -1, selects the local language.
            int language = SPUtils.getInstance().getInt("isChinese", -1);
            if (language == 1) {
                aMap.setMapLanguage(AMap.CHINESE);
            } else if (language == 0) {
                aMap.setMapLanguage(AMap.ENGLISH);
            } else {
                aMap.setMapLanguage("local");
            }
        }
        // Must run after aMap is assigned, because initMap dereferences it.
        initMap();

        // Location is started only when the permission is granted and the system location service
        // is on; otherwise the settings screen opens with request 1315, handled in
        // onActivityResult.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (LocationUtil.isLocServiceEnable(SelectLocationActivity.this)) {
                            initLocation();
                            // initLocation swallows construction errors, so the client may still
                            // be null here.
                            if (mLocationClient != null) {
                                mLocationClient.startLocation();
                            }
                        } else {
                            toast("系统检测到未开启GPS定位服务");
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 1315);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // On return, the 1025 branch of onActivityResult checks the permission
                            // again.
                            toast("被永久拒绝授权，请手动授予定位权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(SelectLocationActivity.this, permissions);
                        } else {
                            toast("获取定位权限失败");
                        }
                    }
                });

        // Restores the city and coordinates saved by the last fix, so the list fills before a new
        // fix arrives; coordinates are stored as strings and parsed back.
        cityCode = SPUtils.getInstance().getString("lastCityCode", cityCode);
        String lastLat = SPUtils.getInstance().getString("lastLat", "");
        String lastLong = SPUtils.getInstance().getString("lastLong", "");
        if (!TextUtils.isEmpty(lastLat) && !TextUtils.isEmpty(lastLong)) {
            LatLng myLocation = new LatLng(StringUtils.toDouble(lastLat), StringUtils.toDouble(lastLong));
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(myLocation, 15f, 0f, 0f));
            aMap.animateCamera(mCameraUpdate);
            // Passing the point explicitly lets the nearby search run even though mAmapLocation is
            // still null.
            search(myLocation);
        } else {
            // With no saved position the camera only zooms and no search runs until a fix or
            // camera stop.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        }
    }

    //关键字搜索poi
    private void search() {
        search(null);
    }

    /**
     * Builds a 10-per-page query for currentPage. With an empty keyWord it bounds the search to
     * 1000 m around the given point, or the last fix if the point is null. With neither, it gives
     * up before searching.
     */
    private void search(LatLng loacation) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(10);
        query.setPageNum(currentPage);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 关键字检索不设置默认获取当前位置周围的poi
            if (TextUtils.isEmpty(keyWord)) {
                LatLonPoint latLonPoint;
                if (loacation != null) {
                    latLonPoint = new LatLonPoint(loacation.latitude, loacation.longitude);
                } else {
                    if (mAmapLocation == null) {
                        // Undoes the load-more increment, e.g. page 2 goes back to 1, and stops
                        // the footer spinner so a later load-more retries the same page.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        binding.srlRefresh.finishLoadMore();
                        return;
                    }
                    latLonPoint = new LatLonPoint(mAmapLocation.getLatitude(), mAmapLocation.getLongitude());
                }
                // Radius is in metres.
                PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint, 1000);
                poiSearch.setBound(searchBound);
            }
            // Results arrive asynchronously in onPoiSearched; an AMapException from the
            // constructor leaves the list unchanged.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //异步获取定位结果
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 means success; any other code is logged and reported with a
                    // toast.
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        amapLocation.getLocationDetail();
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        amapLocation.getLatitude();//获取纬度
                        amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        amapLocation.getCountry();//国家信息
                        amapLocation.getProvince();//省信息
                        amapLocation.getCity();//城市信息
                        amapLocation.getDistrict();//城区信息
                        amapLocation.getStreet();//街道信息
                        amapLocation.getStreetNum();//街道门牌号信息
                        amapLocation.getCityCode();//城市编码
                        amapLocation.getAdCode();//地区编码
                        amapLocation.getAoiName();//获取当前定位点的AOI信息
                        amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                        amapLocation.getFloor();//获取当前室内定位的楼层
                        amapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                        //获取定位时间
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(amapLocation.getTime());
                        df.format(date);

                        // Stored so search() without an argument, including load-more, can centre
                        // on this fix.
                        mAmapLocation = amapLocation;
                        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 15f, 0f, 0f));
                        // This camera move can end in onCameraChangeFinish with fromAuto false,
                        // which clears the keyword and reverse-geocodes the new centre, starting a
                        // second page-1 search there.
                        aMap.animateCamera(mCameraUpdate);
                        // The client is configured for a single fix; stopping makes sure no
                        // further callbacks arrive until the locate button restarts it.
                        mLocationClient.stopLocation();
                        // 开始搜索poi信息
                        currentPage = 1;
                        cityCode = mAmapLocation.getCity();
                        locationAdapter.setMyLatLng(new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude()));
                        // Persisted as strings so the next onCreate can restore the camera and
                        // list before locating.
                        SPUtils.getInstance().put("lastLat", String.valueOf(mAmapLocation.getLatitude()));
                        SPUtils.getInstance().put("lastLong", String.valueOf(mAmapLocation.getLongitude()));
                        SPUtils.getInstance().put("lastCityCode", cityCode);
                        // With an empty keyWord this searches around the fix just stored; with a
                        // typed keyword it searches that keyword in the new city.
                        search();
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        toast("定位失败");
                    }
                }
            }
        };

        //初始化定位
        try {
            if (mLocationClient != null) {
                // initLocation can run again from onActivityResult, so the previous client is
                // released before it is replaced.
                mLocationClient.onDestroy();
            }
            // The application context keeps the client from holding a reference to this activity.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);
            //单次定位时获取最近的高精度定位结果
            mLocationOption.setOnceLocationLatest(true);
            //设置定位请求超时时间为20秒
            mLocationOption.setHttpTimeOut(20000);
            // Options are only applied here; locating begins when a caller invokes startLocation.
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void initViewsAndEvents() {
        addTopMargin(binding.rlBar);
        initTitle(getString(R.string.choose_your_location));
        initRightTextTitle("完成");
        setRightTextOnClick(this);
        // The adapter is created here, so location and search callbacks rely on this method having
        // run first.
        binding.rvContent.setAdapter(locationAdapter = new SelectLocationAdapter());
        binding.rvContent.setItemAnimator(null);
        // The list supports only load-more paging, not pull-to-refresh.
        binding.srlRefresh.setEnableRefresh(false);
        binding.srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; search() lowers the page again if it has no centre.
                currentPage++;
                search();
            }
        });
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action with non-empty text starts a keyword search; returning
            // false lets the editor keep its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(binding.etInput.getText().toString())) {
                keyWord = binding.etInput.getText().toString();
                currentPage = 1;
                search();
            }
            return false;
        });

        locationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Enforces single selection by clearing every row, marking the clicked one, then
                // scanning to record its POI.
                for (SelectLocationBean data : locationAdapter.getData()) {
                    data.setSelect(false);
                }
                locationAdapter.getData().get(position).setSelect(true);
                locationAdapter.notifyDataSetChanged();
                for (SelectLocationBean item : locationAdapter.getData()) {
                    if (item.isSelect()) {
                        poiItem = item.getPoiItem();
                    }
                }
            }
        });
        // All these views route clicks to onClickEvent, which dispatches on view id.
        binding.tvSearch.setOnClickListener(this);
        binding.etInput.setOnClickListener(this);
        binding.ivLoacation.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.iv_loacation) {
            // Restarts the one-shot client; a new fix recentres the map and re-runs the search.
            if (null != mLocationClient) {
                mLocationClient.startLocation();
            }
        } else if (view.getId() == R.id.et_input) {
            KeyboardUtils.showSoftInput(binding.etInput);
        } else if (view.getId() == R.id.right_title) {
            // Uses the last selected row and requires one; the result carries "poiItem" plus any
            // extras from the incoming bundle.
            Intent intent = new Intent();
            PoiItem item = null;
            for (SelectLocationBean data : locationAdapter.getData()) {
                if (data.isSelect()) {
                    item = data.getPoiItem();
                }
            }
            if (item == null) {
                toast("请选择要发送的位置");
                return;
            }
            intent.putExtra("poiItem", item);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.tv_search) {
            // The text may be empty here, in which case the search falls back to a nearby search
            // around the last fix.
            keyWord = binding.etInput.getText().toString();
            currentPage = 1;
            search();
        } else if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.tv_send) {
            // Unlike the confirm path this does not require a selection, so "poiItem" may be null
            // in both the broadcast and the result.
            PoiItem item = null;
            for (SelectLocationBean data : locationAdapter.getData()) {
                if (data.isSelect()) {
                    item = data.getPoiItem();
                }
            }
            Intent intent = new Intent();
            intent.setAction("com.ixvera.broadcast.send.map");
            intent.putExtra("poiItem", item);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            sendBroadcast(intent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initMap() {
        // The style and location layer are configured, but the layer is then disabled, so the
        // position comes from AMapLocationClient instead.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 定位一次，并将视角移动到地图中心点
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // 显示定位蓝点
        myLocationStyle.showMyLocation(true);
        // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000);
        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        if (aMap != null) {
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A camera stop caused by the user clears the keyword and input, then
                // reverse-geocodes the centre. The answer triggers a nearby search there.
                if (!fromAuto) {
                    keyWord = "";
                    binding.etInput.setText("");
                    getAddressByLatlng(cameraPosition.target);
                }
                // Reset on every stop, so fromAuto suppresses exactly one callback.
                fromAuto = false;
            }
        });
        //初始化 GeocodeSearch 对象
        try {
            // Geocode results are delivered to this activity's onRegeocodeSearched.
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
        }
    }

    /**
     * 逆地理编码查询
     */
    private void getAddressByLatlng(LatLng latLng) {
        // Converts the map's LatLng to the service's point type; 500 is the search radius in
        // metres.
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        //参数一： 经纬度
        //参数二： 范围 米
        //参数三： 坐标系有两种；GeocodeSearch.AMAP 或者 GeocodeSearch.GPS
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, "autonavi");
        // Asynchronous; onRegeocodeSearched reads the point back from the query, not from the
        // resolved address.
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client and the map view so neither outlives the activity.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (binding.mvMap != null) {
            binding.mvMap.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.mvMap != null) {
            // Forwarding resume and pause keeps the map view in step with the activity lifecycle.
            binding.mvMap.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.mvMap != null) {
            binding.mvMap.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding.mvMap != null) {
            // Lets the map view store its state alongside the activity's.
            binding.mvMap.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Hides the keyboard after any result, whether typed or nearby.
        KeyboardUtils.hideSoftInput(this);
        // A null or empty result clears the list only for page 1, keeping earlier pages, and marks
        // that no more data exists.
        if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
            if (currentPage == 1) {
                locationAdapter.getData().clear();
                locationAdapter.notifyDataSetChanged();
            }
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        List<SelectLocationBean> tempList = new ArrayList<>();
        for (PoiItem item : poiResult.getPois()) {
            SelectLocationBean bean = new SelectLocationBean();
            bean.setPoiItem(item);
            tempList.add(bean);
        }
        // Page 1 replaces the list, re-enables paging and preselects the first POI so confirm
        // works without a click.
        if (currentPage == 1) {
            if (tempList.size() > 0) {
                tempList.get(0).setSelect(true);
                // Posted so it runs after addNewData below has filled the adapter, which row 0 is
                // read from.
                SelectLocationActivity.this.binding.rvContent.post(new Runnable() {
                    @Override
                    public void run() {
                        LatLonPoint latLonPoint = locationAdapter.getData().get(0).getPoiItem().getLatLonPoint();
                        // Keeps the current zoom and moves only the centre.
                        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), aMap.getCameraPosition().zoom, 0f, 0f));
                        aMap.animateCamera(mCameraUpdate);
                        // Without this flag the camera stop would reverse-geocode and search
                        // again, looping between search and camera move.
                        fromAuto = true;
                    }
                });
            }
            binding.srlRefresh.setNoMoreData(false);
            locationAdapter.addNewData(tempList);
        } else {
            // Later pages append without changing the selection.
            locationAdapter.addData(tempList);
        }
        locationAdapter.notifyDataSetChanged();
        binding.srlRefresh.finishLoadMore();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Failed or empty reverse geocodes are ignored, leaving the list as it was.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        cityCode = regeocodeResult.getRegeocodeAddress().getCity();
        currentPage = 1;
        // Uses the queried coordinates, i.e. the camera centre, as the search centre.
        LatLng location = new LatLng(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(), regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
        search(location);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from location settings starts locating only if the service is now on;
        // otherwise nothing happens.
        if (requestCode == 1315) {
            if (LocationUtil.isLocServiceEnable(this)) {
                initLocation();
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                }
            }
        } else if (requestCode == 1025) {
            // Repeats the onGranted logic after returning from the app permission screen.
            if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
                if (LocationUtil.isLocServiceEnable(this)) {
                    initLocation();
                    if (mLocationClient != null) {
                        mLocationClient.startLocation();
                    }
                } else {
                    toast("系统检测到未开启GPS定位服务");
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1315);
                }
            } else {
                toast("需要定位权限才能正常使用");
            }
        }
    }


}
