/*
 * Shows a map that marks shops fetched by the presenter and centres on the user's own position.
 * onResume calls clickTab, which restyles the two bottom tabs and asks the presenter for the shop
 * list. The presenter answers through onSuccess, which redraws all shop markers and moves the
 * camera to their average position. The map drives location through the LocationSource methods:
 * activate starts a single client, and the first successful fix in onLocationChanged saves
 * myLocation and calls deactivate, so location is one-shot and the my-location button reuses the
 * saved point. Shop markers carry their MendianBean, which getInfoWindow binds into one shared
 * popup view.
 */
package com.dorvivex.myt.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.dorvivex.myt.R;
import com.dorvivex.myt.base.BaseActivity;
import com.dorvivex.myt.base.BaseIView;
import com.dorvivex.myt.bean.MendianBean;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.presenter.SalesmanPresenter;
import com.dorvivex.myt.util.ActivityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainActivity extends BaseActivity<BaseIView, SalesmanPresenter> implements BaseIView, LocationSource, AMapLocationListener, AMap.InfoWindowAdapter {

    /**
     * Passed to requestPermissions in initMapView and matched in onRequestPermissionsResult; any
     * other request code goes to the superclass handler.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 100;

    @BindView(R.id.myt_maps_view)
    MapView mytMapsView;

    @BindView(R.id.map_md_iv)
    ImageView mapMdIv;
    @BindView(R.id.map_md_tv)
    TextView mapMdTv;
    @BindView(R.id.map_sh_iv)
    ImageView mapShIv;
    @BindView(R.id.map_sh_tv)
    TextView mapShTv;
    @BindView(R.id.map_kefu_tv)
    TextView mapKefuTv;
    @BindView(R.id.bottom_ll)
    ConstraintLayout bottomLl;

    /**
     * Inflated once at the end of initMapView and reused for every shop marker; bindData
     * overwrites its child views each time a popup is built.
     */
    private View infoWindow;

    /**
     * Taken from the MapView in initMapView; every later map call goes through it, so initMapView
     * must have run before any marker or camera work.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Null until the first successful fix; the my-location button does nothing while it is null.
     */
    private LatLng myLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The MapView needs the activity lifecycle forwarded to it (onCreate here, onResume and
        // onDestroy below) before getMap is used in initMapView.
        mytMapsView.onCreate(savedInstanceState);

        initMapView();

    }

    private void initMapView() {
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Permissions are requested when either one is missing, but the map setup below goes on
        // without waiting for the answer; if a client is still waiting for a fix,
        // onRequestPermissionsResult restarts it once location is granted.
        if (writePermission != PackageManager.PERMISSION_GRANTED || locationPermission != PackageManager.PERMISSION_GRANTED) {
            // 地图需要的权限
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION};
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
        }

        aMap = mytMapsView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_my_head));
        aMap.setMyLocationStyle(myLocationStyle);
        // Starts at zoom 17, the same level used whenever the camera moves to the user's position.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        // Registers this activity as the location provider, so the map calls activate and
        // deactivate below instead of locating on its own.
        aMap.setLocationSource(this);

        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.setInfoWindowAdapter(this);

        // 监听 infowindow 被点击事件
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (marker.isInfoWindowShown())
                    marker.hideInfoWindow();
            }
        });


        // 监听 marker 被点击事件
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject() instanceof MendianBean)
                    marker.showInfoWindow();

                // Returning true consumes the tap, so only markers holding a MendianBean open a
                // popup. Other markers, such as the one placed by the my-location button, do
                // nothing when tapped.
                return true;
            }
        });

        // 自定义infowinfow 窗口
        infoWindow = LayoutInflater.from(this).inflate(R.layout.mendian_info_layout, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mytMapsView.onResume();
        // Runs on every resume, so the first tab is reselected and the shop list requested again
        // each time the screen comes back.
        clickTab(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mytMapsView.onDestroy();
        // The client is already null after a successful fix, because deactivate destroys it; only
        // a client still waiting for a fix is destroyed here.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected SalesmanPresenter createPresenter() {
        return new SalesmanPresenter();
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof List) {
            // Any List result is treated as shops; the cast is unchecked, so elements of another
            // type would only fail later when they are read.
            List<MendianBean> mendianBeans = (List<MendianBean>) object;
            addShopMark(mendianBeans);
        }
    }

    // 添加门店mark
    private void addShopMark(List<MendianBean> mendianBeans) {
        // Clearing removes every marker, including one placed by the my-location button, before
        // the new set is drawn; an empty list leaves the map blank and the camera where it was.
        aMap.clear();

        if (mendianBeans.size() == 0) {
            return;
        }

        double lat = 0;
        double lon = 0;

        for (MendianBean mendianBean : mendianBeans) {
            MarkerOptions markerOption = new MarkerOptions()
                    .title(mendianBean.getShop_name())
                    .position(mendianBean.getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_md_head));

            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(mendianBean);

            lat += mendianBean.getLat();
            lon += mendianBean.getLng();
        }

        // The centre is the plain average of all shop coordinates. For example, shops at latitudes
        // 30 and 32 and longitudes 120 and 122 give (31, 121), shown at zoom 15. The size is never
        // zero here because of the early return above.
        LatLng latLng = new LatLng(lat / mendianBeans.size(), lon / mendianBeans.size());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    public void onFault(String prompt) {
        ActivityUtil.show(this, prompt);
    }


    @OnClick({R.id.map_sh_iv, R.id.map_kefu_tv, R.id.my_location_iv, R.id.map_md_iv, R.id.main_my_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_my_iv:
                startActivity(MyActivity.class);
                break;
            case R.id.map_md_iv:
                clickTab(1);
                break;
            case R.id.map_sh_iv:
                clickTab(2);
                break;
            case R.id.map_kefu_tv:
                ActivityUtil.show(this, "敬请期待");
                break;
            case R.id.my_location_iv:
                // 尚未定位成功时没有位置可显示
                if (myLocation == null) {
                    break;
                }
                // A new marker is added on every press, so repeated presses stack markers until
                // the next shop reload clears the map.
                aMap.addMarker(new MarkerOptions()
                        .position(myLocation)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_my_head)))
                        .draggable(true));
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 17));
                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //开启定位声明
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Index 1 is the location permission, the second entry in the array requested in
            // initMapView; the length checks keep that index in range when the result arrays come
            // back short or empty.
            if (permissions.length == grantResults.length && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                // A null client has already had its one-shot fix (deactivate).
                if (mlocationClient != null)
                    mlocationClient.startLocation();
            } else {
                Toast.makeText(MainActivity.this, "请打开位置权限，才能继续", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // A client is created only when none exists, so a repeated activate while one is still
        // running starts nothing new.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 定位结果回调，成功后移动到当前位置并停止定位
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                myLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 17));

                // Stopping after the first good fix makes location one-shot; on a failure the
                // client keeps running, so later callbacks can still succeed.
                deactivate();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    private void clickTab(int i) {
        // The value 2 selects the second tab and any other value selects the first. The same value
        // is passed to getShopList, whose answer arrives in onSuccess.
        if (i == 2) {
            mapMdIv.setImageResource(R.drawable.icon_map_md);
            mapMdTv.setTextColor(getResources().getColor(R.color.tc_hint_text_color));
            mapShTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            mapShIv.setImageResource(R.drawable.icon_map_dls_ok);
        } else {
            mapMdIv.setImageResource(R.drawable.icon_map_md_ok);
            mapMdTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            mapShTv.setTextColor(getResources().getColor(R.color.tc_hint_text_color));
            mapShIv.setImageResource(R.drawable.icon_map_dls);
        }

        presenter.getShopList(i);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Because this returns a whole view, the same inflated view serves every marker and
        // getInfoContents is not consulted.
        if (marker.getObject() instanceof MendianBean)
            bindData((MendianBean) marker.getObject());
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 绑定数据到自定义 infoWindow
     *
     * @param mendianBean
     */
    public void bindData(MendianBean mendianBean) {
        CircleImageView mendianHeadIv = infoWindow.findViewById(R.id.mendian_head_iv);
        TextView mendianNameTv = infoWindow.findViewById(R.id.mendian_name_tv);
        TextView mendianPhoneTv = infoWindow.findViewById(R.id.mendian_phone_tv);
        TextView mendianAddressTv = infoWindow.findViewById(R.id.mendian_address_tv);

        mendianNameTv.setText(mendianBean.getShop_name());
        mendianAddressTv.setText(mendianBean.getAddress());

        // The full number is shown only when the user's flag is 1. Any other value gets the
        // masked form.
        if (Constants.user.getIs_see_phone() == 1) {
            mendianPhoneTv.setText(mendianBean.getMobile() + "(" + mendianBean.getName() + ")");
        } else {
            String phone;
            // Masking depends on length. With 11 characters the first 3 and last 4 are kept, so
            // 12345678901 becomes 123****8901. With 7 to 10 characters the first 3 and everything
            // from index 6 are kept, so 12345678 becomes 123***78. Any other non-empty length,
            // including more than 11, keeps only the first character, so 123 becomes 1***. An
            // empty number gives ****.
            if (mendianBean.getMobile().length() == 11) {
                phone = mendianBean.getMobile().substring(0, 3) + "****" + mendianBean.getMobile().substring(7);
            } else if (mendianBean.getMobile().length() >= 7 && mendianBean.getMobile().length() < 11) {
                phone = mendianBean.getMobile().substring(0, 3) + "***" + mendianBean.getMobile().substring(6);
            } else if (mendianBean.getMobile().length() > 0) {
                phone = mendianBean.getMobile().substring(0, 1) + "***";
            } else {
                phone = "****";
            }
            mendianPhoneTv.setText(phone + "(" + mendianBean.getName() + ")");
        }

        // Glide loads the shop image in the background into the popup's round image view.
        Glide.with(this).load(mendianBean.getShop_img()).into(mendianHeadIv);

    }


}
