// Stand-in for the AMap SDK's RegeocodeAddress: parts of an android.location.Address,
// "" where it has none.
package com.amap.api.services.geocoder;

import android.location.Address;

public class RegeocodeAddress {
    private String formatAddress = "";
    private String province = "";
    private String city = "";
    private String district = "";

    RegeocodeAddress(Address a) {
        if (a != null) {
            formatAddress = text(a.getAddressLine(0));
            province = text(a.getAdminArea());
            city = text(a.getLocality());
            district = text(a.getSubLocality());
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
