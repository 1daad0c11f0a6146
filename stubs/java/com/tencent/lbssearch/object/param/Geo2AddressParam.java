// Stand-in for the Tencent search SDK's reverse-geocoding request: the location to describe,
// whether to list nearby places (getPoi) and how (PoiOptions: page size and index, radius in
// metres, policy).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    private LatLng location;
    private boolean getPoi;
    private PoiOptions poiOptions = new PoiOptions();

    public Geo2AddressParam() {}

    public Geo2AddressParam(LatLng location) { this.location = location; }

    public Geo2AddressParam getPoi(boolean getPoi) { this.getPoi = getPoi; return this; }

    public Geo2AddressParam location(LatLng location) { this.location = location; return this; }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        this.poiOptions = poiOptions == null ? new PoiOptions() : poiOptions;
        return this;
    }

    public LatLng getLocation() { return location; }

    public boolean isGetPoi() { return getPoi; }

    public PoiOptions getPoiOptions() { return poiOptions; }

    public static class PoiOptions {
        private int pageSize = 10;
        private int pageIndex = 1;
        private int radius = 1000;
        private int policy = 1;

        public PoiOptions setPageSize(int pageSize) { this.pageSize = pageSize; return this; }

        public PoiOptions setPageIndex(int pageIndex) { this.pageIndex = pageIndex; return this; }

        public PoiOptions setRadius(int radius) { this.radius = radius; return this; }

        public PoiOptions setPolicy(int policy) { this.policy = policy; return this; }

        public int getPageSize() { return pageSize; }

        public int getPageIndex() { return pageIndex; }

        public int getRadius() { return radius; }

        public int getPolicy() { return policy; }
    }
}
