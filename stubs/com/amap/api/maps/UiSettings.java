// Stand-in for the AMap SDK's UiSettings: the flags are kept, no built-in buttons are drawn.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControls = true;
    private boolean myLocationButton;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
