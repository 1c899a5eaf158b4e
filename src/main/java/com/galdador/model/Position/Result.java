/*
 * Middle layer of the address-lookup reply, holding only the Location that was found.
 */
package com.galdador.model.Position;

import java.io.Serializable;

/**
 * 地址解析结果内容
 */
public class Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the reply carried no location.
     */
    private Location location;//坐标

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
