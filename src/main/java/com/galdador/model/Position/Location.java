/*
 * Holds one point as a latitude and a longitude.
 */
package com.galdador.model.Position;

import java.io.Serializable;

/**
 * 坐标
 */
public class Location implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both doubles default to 0.0 when unset, so a missing point reads as 0,0.
     */
    private double lat;//纬度
    private double lng;//经度

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
