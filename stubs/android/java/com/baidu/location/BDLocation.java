// Stand-in for the Baidu Location SDK (com.baidu.location.BDLocation): one location fix.
package com.baidu.location;

public class BDLocation {
    /** Baidu's location type of a GPS fix. */
    public static final int TypeGpsLocation = 61;

    private double latitude;
    private double longitude;
    /**
     * This is never set in this stub, so getRadius() gives 0, whereas the SDK reports the fix's
     * accuracy radius in metres.
     */
    private float radius;
    private String coorType = "bd09ll";
    private int locType = TypeGpsLocation;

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

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public int getLocType() {
        return locType;
    }
}
