// The Tencent map stand-ins' own small place list (Beijing, Shanghai, Chengdu) and distance maths.
// TencentSearch answers keyword/region/nearby searches and reverse geocoding from it, the map's
// getCityName looks cities up in it, and the location stand-in names its position after it.
// Not part of the replaced SDK: it is the data that Tencent's web service would hold.
package com.tencent.lbssearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {

    /** One place: a point of interest with its administrative area. */
    public static final class Place {
        public final String id, title, address, city, district, adcode;
        public final double lat, lng;

        Place(String id, String title, String address, double lat, double lng,
              String city, String district, String adcode) {
            this.id = id; this.title = title; this.address = address; this.lat = lat; this.lng = lng;
            this.city = city; this.district = district; this.adcode = adcode;
        }

        /** Distance in metres from this place to (lat, lng). */
        public double distanceTo(double lat, double lng) {
            return distance(this.lat, this.lng, lat, lng);
        }

        /** Whether the keyword occurs in the title, address, city or district. */
        public boolean matches(String keyword) {
            String k = keyword.trim().toLowerCase();
            if (k.isEmpty()) return true;
            return title.toLowerCase().contains(k) || address.toLowerCase().contains(k)
                    || city.contains(k) || district.contains(k) || inCity(k);
        }

        /** Whether the place lies in the named city ("北京" and "北京市" name the same city). */
        public boolean inCity(String cityName) {
            String c = normalizeCity(cityName);
            return !c.isEmpty() && normalizeCity(city).equals(c);
        }
    }

    public static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
            new Place("bj-001", "天安门广场", "北京市东城区东长安街", 39.903740, 116.397827, "北京市", "东城区", "110101"),
            new Place("bj-002", "王府井步行街", "北京市东城区王府井大街", 39.914710, 116.411240, "北京市", "东城区", "110101"),
            new Place("bj-003", "三里屯太古里", "北京市朝阳区三里屯路19号", 39.934960, 116.454360, "北京市", "朝阳区", "110105"),
            new Place("bj-004", "国贸商城", "北京市朝阳区建国门外大街1号", 39.909280, 116.460780, "北京市", "朝阳区", "110105"),
            new Place("bj-005", "中关村广场", "北京市海淀区中关村大街", 39.983850, 116.316180, "北京市", "海淀区", "110108"),
            new Place("sh-001", "外滩", "上海市黄浦区中山东一路", 31.240300, 121.490500, "上海市", "黄浦区", "310101"),
            new Place("sh-002", "南京东路步行街", "上海市黄浦区南京东路", 31.238500, 121.481900, "上海市", "黄浦区", "310101"),
            new Place("sh-003", "东方明珠", "上海市浦东新区世纪大道1号", 31.239700, 121.499800, "上海市", "浦东新区", "310115"),
            new Place("sh-004", "徐家汇商圈", "上海市徐汇区虹桥路1号", 31.195600, 121.437300, "上海市", "徐汇区", "310104"),
            new Place("cd-001", "春熙路", "成都市锦江区春熙路", 30.655800, 104.080900, "成都市", "锦江区", "510104"),
            new Place("cd-002", "宽窄巷子", "成都市青羊区长顺上街", 30.669500, 104.053400, "成都市", "青羊区", "510105"),
            new Place("cd-003", "武侯祠", "成都市武侯区武侯祠大街231号", 30.646100, 104.047800, "成都市", "武侯区", "510107")
    ));

    /** Farther than this from every place, a point has no known address. */
    public static final double AREA_RADIUS_M = 50_000;

    private StandInPlaces() {}

    /** "北京市" -> "北京"; null -> "". */
    public static String normalizeCity(String name) {
        if (name == null) return "";
        String n = name.trim();
        return n.endsWith("市") ? n.substring(0, n.length() - 1) : n;
    }

    /** The place nearest to (lat, lng) within maxMetres, or null. */
    public static Place nearest(double lat, double lng, double maxMetres) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : ALL) {
            double d = p.distanceTo(lat, lng);
            if (d <= maxMetres && d < bestD) { best = p; bestD = d; }
        }
        return best;
    }

    /** Places sorted by distance from (lat, lng). */
    public static List<Place> byDistance(List<Place> places, final double lat, final double lng) {
        List<Place> sorted = new ArrayList<>(places);
        Collections.sort(sorted, (a, b) -> Double.compare(a.distanceTo(lat, lng), b.distanceTo(lat, lng)));
        return sorted;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
