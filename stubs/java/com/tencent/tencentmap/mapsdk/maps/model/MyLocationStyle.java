// Stand-in for the Tencent map SDK's "my location" display style; it keeps the location type.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MyLocationStyle {
    int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
