/*
 * Holds a point's latitude and longitude plus address and area text. Address and area have setters
 * but no getters in this class.
 */
package com.renvitra.shop.chat.bean;

public class LocationBean {

    /**
     * Degrees.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String area;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
