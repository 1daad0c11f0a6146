// Stand-in for the Tencent search SDK's place-search request: a keyword searched either around a
// point (Nearby: point, radius r in metres, autoExtend to all places when none is that near) or
// in a city (Region: city name, autoExtend to all cities when the city has no match).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    private final String keyword;
    private final Nearby nearby;
    private final Region region;

    public SearchParam(String keyword, Nearby nearby) {
        this.keyword = keyword;
        this.nearby = nearby;
        this.region = null;
    }

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.nearby = null;
        this.region = region;
    }

    public String getKeyword() { return keyword; }

    public Nearby getNearby() { return nearby; }

    public Region getRegion() { return region; }

    public static class Nearby {
        private LatLng point;
        private int r = 1000;
        private boolean autoExtend = true;

        public Nearby point(LatLng point) { this.point = point; return this; }

        public Nearby r(int r) { this.r = r; return this; }

        public Nearby autoExtend(boolean autoExtend) { this.autoExtend = autoExtend; return this; }

        public LatLng getPoint() { return point; }

        public int getR() { return r; }

        public boolean isAutoExtend() { return autoExtend; }
    }

    public static class Region {
        private final String city;
        private boolean autoExtend = true;

        public Region(String city) { this.city = city; }

        public Region autoExtend(boolean autoExtend) { this.autoExtend = autoExtend; return this; }

        public String getCity() { return city; }

        public boolean isAutoExtend() { return autoExtend; }
    }
}
