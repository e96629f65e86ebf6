/*
 * Map screen for choosing a location and returning it to the caller. On start it requests a single
 * high-accuracy fix and marks it. A tap on the map replaces the marker and reverse-geocodes the
 * tapped point asynchronously. Both paths write the shared lat, lng, formatAddress and address
 * fields, and the bind button packs those fields into the result intent. The MapView needs the
 * activity's lifecycle calls forwarded to it, and the location client is created in onCreate and
 * destroyed in onDestroy.
 */
package com.dorvivex.myt.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorvivex.myt.R;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.base.BasePresenter;

public class LocationActivity extends BaseActivity<BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    @BindView(R.id.amap)
    MapView mapView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.address_info)
    TextView adressInfo;
    AMap aMap;
    /**
     * Coordinates of the current choice; both stay 0.0 until a fix arrives or the map is tapped.
     */
    private double lat;
    private double lng;
    /**
     * Full address text, shown in adressInfo and returned as "adress"; it is null until set.
     */
    private String formatAddress;
    /**
     * Province, city and district joined by commas, such as "P,C,D", and returned as "region".
     */
    private String address;
    private AMapLocationClient mlocationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_layout);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initView();
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return new BasePresenter<>();
    }

    /**
     * 初始化AMap对象
     */
    private void initView() {
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);//设置定位蓝点模式
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The tapped coordinates are stored at once, but the address arrives later. A bind
                // pressed before the search returns sends the new point with the previous point's
                // address.
                lat = latLng.latitude;
                lng = latLng.longitude;
                GeocodeSearch geocodeSearch = new GeocodeSearch(getApplicationContext());
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        // A failed search (any code but 1000) keeps the earlier address.
                        if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                            return;
                        }
                        formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        // String concatenation turns a null part into the text "null" inside the
                        // region string.
                        address = regeocodeResult.getRegeocodeAddress().getProvince() + ","
                                + regeocodeResult.getRegeocodeAddress().getCity() + ","
                                + regeocodeResult.getRegeocodeAddress().getDistrict();
                        adressInfo.setText(formatAddress);
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
                //第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                LatLonPoint lp = new LatLonPoint(lat, lng);
                RegeocodeQuery query = new RegeocodeQuery(lp, 200, "autonavi");
                geocodeSearch.getFromLocationAsyn(query);

                // clear removes every earlier marker, including the one placed by the location
                // fix, so only the tapped point stays marked.
                aMap.clear();
                aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).icon(
                        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(LocationActivity.this.getResources(), R.drawable.icon_map_my_head))).draggable(true));

            }
        });
        // Started last, after the map is configured. The fix callback and map taps both write the
        // same fields, and whichever runs later wins.
        location();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public Resources getResources() {
        // Resources come from the base context rather than from the activity; the marker bitmaps
        // in this class are decoded through this method.
        return getBaseContext().getResources();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Releases the client that location() created during onCreate.
        mlocationClient.onDestroy();
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFault(String errorMsg) {

    }

    @OnClick({R.id.bind, R.id.iv_title_left, R.id.locate_btn, R.id.zoomout, R.id.zoomin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.bind:
                // The result goes back on the same intent this activity was started with, under
                // the "location" extra, holding the keys lat, lng, adress and region. With no fix
                // and no tap yet, the caller gets 0.0, 0.0 and null strings.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", lat);
                bundle.putDouble("lng", lng);
                bundle.putString("adress", formatAddress);
                bundle.putString("region", address);
                intent.putExtra("location", bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.locate_btn:
                // Recenters on the last chosen point rather than a new fix, because the client was
                // set up for a single fix.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
                break;
            case R.id.zoomout:
                // The zoom buttons also recenter on the chosen point; for example, zoom 15 becomes
                // 14 for zoomout and 16 for zoomin.
                float mapZoomOut = aMap.getCameraPosition().zoom;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), mapZoomOut - 1));
                break;
            case R.id.zoomin:
                float mapZoomIn = aMap.getCameraPosition().zoom;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), mapZoomIn + 1));
                break;
        }
    }

    /**
     * Creates the client, attaches the listener, applies the options and only then starts, so the
     * single fix reaches the listener with these options in effect.
     */
    private void location() {
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Only a fix with error code 0 updates state; a failed or null result leaves
                    // the fields and the map unchanged.
                    if (amapLocation.getErrorCode() == 0) {
                        lat = amapLocation.getLatitude();//获取纬度
                        lng = amapLocation.getLongitude();//获取经度
                        address = amapLocation.getProvince() + "," + amapLocation.getCity() + "," + amapLocation.getDistrict();
                        formatAddress = amapLocation.getAddress();

                        // Unlike a tap, the fix adds its marker without clearing the map and then
                        // moves the camera to zoom 15.
                        adressInfo.setText(formatAddress);
                        //定位点
                        aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).icon(
                                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(LocationActivity.this.getResources(), R.drawable.icon_map_my_head))
                        ).draggable(true));
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
                    }
                }
            }
        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);//获取一次定位结果：该方法默认为false。
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }
}
