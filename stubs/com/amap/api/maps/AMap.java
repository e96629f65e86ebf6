// Stand-in for the AMap SDK's AMap: keeps markers, camera and listeners for a MapView.
// Markers are ImageViews placed by a linear mapping around the camera target:
// x = width/2 + (lng - target.lng) * scale, y = height/2 - (lat - target.lat) * scale,
// scale = 256 * 2^zoom / 360 pixels per degree.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<MapMarker> markers = new ArrayList<>();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        final MapMarker marker = new MapMarker(options.getPosition());
        marker.view = new ImageView(mapView.getContext());
        if (options.getIcon() != null) {
            options.getIcon().showIn(marker.view);
        }
        marker.view.setContentDescription(options.getTitle());
        marker.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    // The boolean result is ignored here; in the real SDK, returning false lets
                    // the map show the marker's info window.
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        mapView.addView(marker.view, wrap());
        markers.add(marker);
        place();
        return marker;
    }

    public void clear() {
        for (MapMarker marker : markers) {
            marker.hideInfoWindow();
            mapView.removeView(marker.view);
        }
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        zoom = update.zoom;
        place();
    }

    // No animation here: the camera moves at once.
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The style is stored but never read, and no my-location dot is drawn, unlike the real map.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    // Turning it on asks the LocationSource to start; each fix it reports re-centres the map.
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    target = new LatLng(location.getLatitude(), location.getLongitude());
                    place();
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    private float scale() {
        return (float) (256 * Math.pow(2, zoom) / 360);
    }

    // Called by MapView on a tap outside markers.
    void tap(float x, float y) {
        if (mapClickListener != null) {
            double lng = target.longitude + (x - mapView.getWidth() / 2f) / scale();
            double lat = target.latitude - (y - mapView.getHeight() / 2f) / scale();
            mapClickListener.onMapClick(new LatLng(lat, lng));
        }
    }

    // Puts each marker's icon bottom-centre on its point and its info window above it.
    void place() {
        for (MapMarker marker : markers) {
            float x = (float) (mapView.getWidth() / 2f + (marker.position.longitude - target.longitude) * scale());
            // Latitude maps linearly here, unlike the real map's Mercator projection, so markers
            // far north or south of the centre sit away from their true places.
            float y = (float) (mapView.getHeight() / 2f - (marker.position.latitude - target.latitude) * scale());
            marker.view.setTranslationX(x - marker.view.getWidth() / 2f);
            marker.view.setTranslationY(y - marker.view.getHeight());
            if (marker.window != null) {
                marker.window.setTranslationX(x - marker.window.getWidth() / 2f);
                marker.window.setTranslationY(y - marker.view.getHeight() - marker.window.getHeight());
            }
        }
    }

    private static FrameLayout.LayoutParams wrap() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private class MapMarker extends Marker {
        final LatLng position;
        ImageView view;
        View window;

        MapMarker(LatLng position) {
            this.position = position;
        }

        // Only one info window is open at a time, as on the real map.
        @Override
        public void showInfoWindow() {
            // getInfoContents is never called and no default window is drawn, so a null from
            // getInfoWindow shows nothing; the real map then tries getInfoContents and then a
            // default title window.
            View shown = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(this);
            if (shown == null) {
                return;
            }
            for (MapMarker other : markers) {
                other.hideInfoWindow();
            }
            if (shown.getParent() != null) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
            window = shown;
            window.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(MapMarker.this);
                    }
                }
            });
            mapView.addView(window, wrap());
            place();
        }

        @Override
        public void hideInfoWindow() {
            if (window != null) {
                mapView.removeView(window);
                window = null;
            }
        }

        @Override
        public boolean isInfoWindowShown() {
            return window != null;
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
