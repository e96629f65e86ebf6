// Stand-in for the AMap SDK's AMapLocationClientOption. The mode is kept only: the fix comes
// from whatever LocationManager has.
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    public enum AMapLocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }
}
