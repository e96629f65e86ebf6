// Stand-in for the AMap SDK's Marker. AMap makes the markers; it supplies the info window part.
package com.amap.api.maps.model;

public abstract class Marker {
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public abstract void showInfoWindow();

    public abstract void hideInfoWindow();

    public abstract boolean isInfoWindowShown();
}
