/*
 * Shows one place passed in through the extras as a flat marker on a map view, with its title and
 * detail texts, and a button that hands the place to an external navigation app. getBundleData
 * fills latitude, longitude, title and detail; onCreate then drops the marker and moves the camera
 * onto it. After the location permissions are granted and the device location service is on, a
 * one-shot high-accuracy location client is created, and a successful fix is kept in
 * mAmapLocation. A reverse geocode reports back through onRegeocodeSearched, which sets cityCode
 * and runs a nearby POI search. The activity's lifecycle callbacks are forwarded to the map view.
 */
package com.ixvera.pinkparty.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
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
import com.ixvera.base.utils.LocationUtil;
import com.ixvera.pinkparty.base.BaseActivity;
import com.ixvera.pinkparty.map.adapter.SelectLocationAdapter;
import com.ixvera.pinkparty.map.databinding.ActivitySeeLocationBinding;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 查看地址
 */
@Route(path = "/map/SeeLocationActivity")
public class SeeLocationActivity extends BaseActivity<ActivitySeeLocationBinding> implements PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    private SelectLocationAdapter locationAdapter;
    private AMap aMap;
    private UiSettings mUiSettings; //地图控件
    /**
     * Holds the last successful fix. search(LatLng) uses it as the centre when it is given a null
     * point.
     */
    private AMapLocation mAmapLocation;
    private AMapLocationListener mLocationListener;
    /**
     * Created only in initLocation, after both the permission check and the service check pass, so
     * it stays null otherwise; every start call guards against null.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Page number sent with each POI query; the first page is 1.
     */
    private int currentPage = 1;
    private GeocodeSearch geocodeSearch;
    /**
     * While the keyword is empty, search runs as a nearby search inside a radius instead of a
     * keyword search.
     */
    private String keyWord = "";


    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.mvMap.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = binding.mvMap.getMap();
            // The isChinese preference picks the map language: 1 gives Chinese, 0 gives English,
            // and any other value, including the default -1 when the preference is unset, keeps
            // the map's local language.
            int language = SPUtils.getInstance().getInt("isChinese", -1);
            if (language == 1) {
                aMap.setMapLanguage(AMap.CHINESE);
            } else if (language == 0) {
                aMap.setMapLanguage(AMap.ENGLISH);
            } else {
                aMap.setMapLanguage(AMap.LOCAL);
            }
        }
        initMap();

        // Fine and coarse location are requested together. When they are granted but the location
        // service is off, the user is sent to location settings with request code 1315, which
        // onActivityResult handles.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (LocationUtil.isLocServiceEnable(SeeLocationActivity.this)) {
                            initLocation();
                            if (mLocationClient != null) {
                                mLocationClient.startLocation();
                            }
                        } else {
                            SeeLocationActivity.this.toast("系统检测到未开启GPS定位服务");
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 1315);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A never value of true means permanent denial, so the app's permission
                        // settings page is opened instead of only showing a toast.
                        if (never) {
                            SeeLocationActivity.this.toast("被永久拒绝授权，请手动授予定位权限");
                            XXPermissions.startPermissionActivity(SeeLocationActivity.this, permissions);
                        } else {
                            SeeLocationActivity.this.toast("获取定位权限失败");
                        }
                    }
                });

        // These fields start at 0.0 and empty strings, and getBundleData replaces them with the
        // values from the extras.
        LatLng centerLatlng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(centerLatlng); // 圆心
        markerOptions.title(title).snippet(detail);
        markerOptions.draggable(false); // 设置是否可拖拽
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_location)));
        markerOptions.setFlat(true);
        aMap.addMarker(markerOptions);
        // The arguments are target, zoom 15, tilt 30 and bearing 0, so the map opens tilted and
        // centred on the marker.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(centerLatlng, 15, 30, 0));
        aMap.moveCamera(cameraUpdate);
    }

    private boolean fromAuto = false;
    /**
     * Set from the reverse-geocode result's city and used as the city limit of the POI query; it
     * is empty until the first reverse geocode.
     */
    private String cityCode = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        binding.tvTitle.setText(title);
        binding.tvDes.setText(detail);
        binding.ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the displayed point and title, not the device's own location.
                checkGaodeMap(latitude, longitude, title);
            }
        });

        binding.ivLoacation.setOnClickListener(this);
    }


    @Override
    public void onClickEvent(View view) {
        // The button runs a new one-shot fix. The listener only stores the result in
        // mAmapLocation, so the marker and camera stay where they are.
        if (view.getId() == R.id.iv_loacation) {
            // 未授权或定位客户端创建失败时没有客户端
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            }
        }
    }


    //初始化地图
    private void initMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        // Refresh interval for the my-location layer, in milliseconds (2000 ms = 2 s).
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        // The map's own my-location button is hidden; the layout's iv_loacation button triggers
        // location instead.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        if (aMap != null) {
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
        }
        try {
            // The GeocodeSearch constructor can throw AMapException; when it does, the exception
            // is dropped and geocodeSearch stays null.
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
        }
    }

    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Asynchronous reverse geocode within a 500 m radius, using the AMap coordinate system.
        // Its result arrives in onRegeocodeSearched, which goes on to search.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    private double latitude = 0.0;
    private double longitude = 0.0;
    private String title = "";
    private String detail = "";

    @Override
    protected void getBundleData(Bundle extras) {
        // For a missing key, Bundle returns null for the strings and 0.0 for the doubles.
        title = extras.getString("title");
        detail = extras.getString("detail");
        latitude = extras.getDouble("latitude");
        longitude = extras.getDouble("longitude");
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        // Only fixes with error code 0 are stored. On an error, the code and info are logged and a
        // toast is shown; a null result is ignored.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        amapLocation.getLocationDetail();
                        mAmapLocation = amapLocation;

                        amapLocation.getLocationType(); //可在其中解析amapLocation获取相应内容。
                        amapLocation.getLatitude(); //获取纬度
                        amapLocation.getLongitude(); //获取经度
                        amapLocation.getAccuracy(); //获取精度信息
                        amapLocation.getAddress(); //地址
                        amapLocation.getCountry(); //国家信息
                        amapLocation.getProvince(); //省信息
                        amapLocation.getCity(); //城市信息
                        amapLocation.getDistrict(); //城区信息
                        amapLocation.getStreet(); //街道信息
                        amapLocation.getStreetNum(); //街道门牌号信息
                        amapLocation.getCityCode(); //城市编码
                        amapLocation.getAdCode(); //地区编码
                        amapLocation.getAoiName(); //获取当前定位点的AOI信息
                        amapLocation.getBuildingId(); //获取当前室内定位的建筑物Id
                        amapLocation.getFloor(); //获取当前室内定位的楼层
                        amapLocation.getGpsAccuracyStatus(); //获取GPS的当前状态
                        //获取定位时间
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        df.format(new Date(amapLocation.getTime()));
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                        SeeLocationActivity.this.toast("定位失败");
                    }
                }
            }
        };

        //初始化client
        try {
            // initLocation can run more than once, from the permission callback and from both
            // onActivityResult branches, so any earlier client is destroyed before it is replaced.
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(mLocationListener);
            //设置定位参数

            mLocationOption = new AMapLocationClientOption();
            // High-accuracy mode, combined with the one-shot and latest-GPS options below, so each
            // startLocation call yields a single fix and then stops.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            /**
             * 设置是否单次定位。
             * 单次定位是指定位SDK被调用一次，返回一次定位结果，SDK会自动停止定位。
             */
            mLocationOption.setOnceLocation(true);
            //设置是否返回最新的GPS定位结果
            mLocationOption.setOnceLocationLatest(true);
            /**
             * 设置定位请求超时时间，单位是毫秒
             */
            mLocationOption.setHttpTimeOut(20000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
        }
    }

    private void search() {
        // Centres the search on the place shown by this screen.
        search(new LatLng(latitude, longitude));
    }

    private void search(LatLng result) {
        // The query holds the keyword, an empty category and cityCode as the city, and returns up
        // to 10 items for page currentPage.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        try {
            PoiSearch poiSearch = new PoiSearch(SeeLocationActivity.this, query);
            poiSearch.setOnPoiSearchListener(this);
            // With no keyword, the search is bounded to 1000 m around the given point, or around
            // the last fix when the point is null; with neither, it returns before searching.
            if (TextUtils.isEmpty(keyWord)) {
                LatLonPoint latLonPoint;
                if (result != null) {
                    latLonPoint = new LatLonPoint(result.latitude, result.longitude);
                } else {
                    if (mAmapLocation == null) {
                        return;
                    }
                    latLonPoint = new LatLonPoint(mAmapLocation.getLatitude(), mAmapLocation.getLongitude());
                }
                poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000));//设置周边搜索的中心点以及区域
            }
            // The results come back asynchronously in onPoiSearched.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client so it delivers no more fixes once the activity is gone.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (binding.mvMap != null) {
            binding.mvMap.onDestroy();
        }
    }

    /**
     * 在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
     */
    @Override
    public void onResume() {
        super.onResume();
        if (binding.mvMap != null) {
            binding.mvMap.onResume();
        }
    }

    /**
     * 在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
     */
    @Override
    public void onPause() {
        super.onPause();
        if (binding.mvMap != null) {
            binding.mvMap.onPause();
        }
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding.mvMap != null) {
            binding.mvMap.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The city from the reverse geocode limits the POI query, and the search is centred on the
        // same point the reverse geocode was asked about.
        cityCode = result.getRegeocodeAddress().getCity();
        search(new LatLng(result.getRegeocodeQuery().getPoint().getLatitude(), result.getRegeocodeQuery().getPoint().getLongitude()));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from location settings: location restarts only if the service is now on;
        // otherwise nothing happens.
        if (requestCode == 1315) {
            if (LocationUtil.isLocServiceEnable(this)) {
                initLocation();
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                }
            }
        }
        // Request code 1025 rechecks both location permissions. If both are held, it follows the
        // same service check and settings redirect as the permission grant path.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(SeeLocationActivity.this, Permission.ACCESS_FINE_LOCATION) && XXPermissions.isGranted(SeeLocationActivity.this, Permission.ACCESS_COARSE_LOCATION)){
                if (LocationUtil.isLocServiceEnable(this)) {
                    initLocation();
                    if (mLocationClient != null) {
                        mLocationClient.startLocation();
                    }
                } else {
                    SeeLocationActivity.this.toast("系统检测到未开启GPS定位服务");
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1315);
                }
            }else  {
                SeeLocationActivity.this.toast("需要定位权限才能正常使用");
            }
        }
    }


    private void checkGaodeMap(double lat, double lon, String name) {
        boolean installHere = isInstallApk(SeeLocationActivity.this, "com.autonavi.minimap");
        if (installHere) {
            try {
                // Only the name is URI-encoded; lat and lon are appended as Java double strings,
                // for example 31.23 gives lat=31.23.
                String uri = "androidamap://navi?sourceApplication=" + "&poiname=" + Uri.encode(name) + "&lat=" + lat + "&lon=" + lon + "&dev=0";
                // Intent.getIntent parses the URI string into an Intent. A malformed string throws
                // URISyntaxException, which is only logged.
                startActivity(Intent.getIntent(uri));
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            Toast.makeText(SeeLocationActivity.this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Scans every installed package returned with flags 0 and compares names exactly, returning
     * true at the first match and false when the list is exhausted.
     */
    public static boolean isInstallApk(Context appContext, String target) {
        //获取所有已安装程序的包信息
        List<PackageInfo> pkgList = appContext.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equals(target))
                return true;
        }
        return false;
    }

}
