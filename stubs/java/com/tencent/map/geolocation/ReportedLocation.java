// Part of the Tencent location stand-in: the location object that TencentLocationManager reports.
// Its declared methods are only the no-argument TencentLocation getters, so that LocationHelper's
// reflective "call every declared method" works (the class is public for Method.invoke).
package com.tencent.map.geolocation;

public final class ReportedLocation implements TencentLocation {
    private final String name, city, cityCode, district;
    private final double latitude, longitude;

    ReportedLocation(String name, String city, String cityCode, String district, double latitude, double longitude) {
        this.name = name;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String getName() { return name; }

    @Override
    public String getCity() { return city; }

    @Override
    public String getCityCode() { return cityCode; }

    @Override
    public String getDistrict() { return district; }

    @Override
    public double getLatitude() { return latitude; }

    @Override
    public double getLongitude() { return longitude; }
}
