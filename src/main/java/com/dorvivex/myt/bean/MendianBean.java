/*
 * Holds one shop's name, contact, phone, address, photo and position. It has no setters, so every
 * value comes from how the object was built; getLatLng packs the two coordinates into a map point.
 */
package com.dorvivex.myt.bean;

import com.amap.api.maps.model.LatLng;

/**
 * A shop as getShopList returns it, under the names that addShop sends.
 */
public class MendianBean {
    private String shop_name;
    private String name;
    private String mobile;
    private String address;
    private String shop_img;
    private double lat;
    private double lng;

    public String getShop_name() {
        return shop_name;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getShop_img() {
        return shop_img;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Builds a new point on each call, latitude first; unset coordinates default to 0, giving the
     * point 0,0.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }
}
