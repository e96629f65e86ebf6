// Stand-in for the AMap SDK's AMapLocationClient: takes the fix from Android's LocationManager
// (last known GPS, else network fix), fills in the address by android.location.Geocoder (GeocodeSearch.reverse) on a
// background thread and reports on the main Looper. Error 12: no location permission;
// error 13: no fix known. Unless set to once, it keeps listening to LocationManager until
// stopLocation.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener updates;
    // Raised by stopLocation, so results of an earlier start are dropped.
    private int run;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        final int id = run;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            report(new AMapLocation(12, "缺少定位权限"), id);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (fix != null) {
            locate(fix, id);
        } else {
            report(new AMapLocation(13, "定位失败，没有可用的位置"), id);
        }
        // With once set, only the last known fix is reported and no fresh fix is sought, whereas
        // the real client actively locates once.
        if (!option.onceLocation) {
            updates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    locate(location, id);
                }
            };
            String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
            for (String provider : providers) {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
                }
            }
        }
    }

    public void stopLocation() {
        run++;
        if (updates != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
            updates = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate(final Location fix, final int id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Coordinates stay as LocationManager gives them (WGS-84), whereas the real client
                // reports GCJ-02 coordinates inside mainland China.
                AMapLocation location = new AMapLocation(fix);
                RegeocodeAddress a = GeocodeSearch.reverse(context, fix.getLatitude(), fix.getLongitude());
                location.province = a.getProvince();
                location.city = a.getCity();
                location.district = a.getDistrict();
                location.address = a.getFormatAddress();
                report(location, id);
            }
        }).start();
    }

    private void report(final AMapLocation location, final int id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (id == run && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
