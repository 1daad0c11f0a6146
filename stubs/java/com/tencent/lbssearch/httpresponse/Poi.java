// Stand-in for the Tencent search SDK's point of interest in a reverse-geocoding answer
// (MapPoiActivity lists them: id, title, address, latLng).
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String id;
    public String title;
    public String address;
    public LatLng latLng;
}
