// Stand-in for the AMap SDK's MarkerOptions: what AMap.addMarker builds a marker from.
package com.amap.api.maps.model;

public class MarkerOptions {
    private String title;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    // Kept only; markers cannot be dragged in this stand-in.
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
