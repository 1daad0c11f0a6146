// Stand-in for the Tencent location SDK's location result (what TencentLocationHelper hands to
// its LocationCallback): name, city, city code, district and coordinates. The runtime object is a
// ReportedLocation, whose declared methods are exactly these getters (LocationHelper calls every
// declared method by reflection and puts the results into JSON).
package com.tencent.map.geolocation;

public interface TencentLocation {
    /** Error code of a successful fix. */
    int ERROR_OK = 0;
    /** Error code when no position can be had (location turned off in the setting). */
    int ERROR_UNAVAILABLE = 404;

    String getName();

    String getCity();

    String getCityCode();

    String getDistrict();

    double getLatitude();

    double getLongitude();
}
