// Stand-in for the AMap SDK's GeocodeSearch: reverse geocoding through android.location.Geocoder
// on a background thread, answered on the main Looper with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {
    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LatLonPoint p = query.getPoint();
                final RegeocodeResult result = new RegeocodeResult(reverse(context, p.getLatitude(), p.getLongitude()));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(result, 1000);
                        }
                    }
                });
            }
        }).start();
    }

    // The device's reverse geocoding, blocking; also used by the location client. Never null.
    public static RegeocodeAddress reverse(Context context, double latitude, double longitude) {
        Address address = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(latitude, longitude, 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (IOException e) {
                // empty address then
            }
        }
        return new RegeocodeAddress(address);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
