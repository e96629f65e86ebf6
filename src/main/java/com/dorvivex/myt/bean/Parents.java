/*
 * Plain getters and setters over the user's fields. The class is Serializable, so the whole object
 * can be written with Java serialization, for example into an Intent extra.
 */
package com.dorvivex.myt.bean;

import java.io.Serializable;

/**
 * The logged-in user as the backend sends it; the fields carry the backend's JSON keys.
 */
public class Parents implements Serializable {
    /**
     * This id is what the promotion QR code encodes and what LoginTest checks after a login (2 for
     * its test phone).
     */
    private int id;
    private String name;
    private String mobile;
    /**
     * A whole number held in an int, exactly as the backend sends it under this key.
     */
    private int create_time;
    private int is_see_phone;
    private String region;
    /**
     * Each field name matches its JSON key, so renaming a field breaks the mapping unless the key
     * changes with it.
     */
    private int user_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getIs_see_phone() {
        return is_see_phone;
    }

    public void setIs_see_phone(int is_see_phone) {
        this.is_see_phone = is_see_phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
