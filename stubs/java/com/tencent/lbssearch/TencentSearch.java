// Stand-in for the Tencent search SDK's client (MapPoiActivity, CheckAddressActivity,
// CheckLocationActivity, MapNavFragment, LocationHelper). Instead of calling Tencent's web
// service it answers from the stand-in's own place list (StandInPlaces), asynchronously on the
// main thread as an HTTP callback would arrive:
//  - search: places whose title/address/city/district contain the keyword, limited to the
//    Region's city or to the Nearby radius around its point (nearest first); autoExtend widens
//    to all places when the limit leaves none. An empty keyword is refused (onFailure).
//  - geo2address: the address of the nearest place, its city/district/adcode (ad_info, located
//    at the centre of the district's places) and, with getPoi(true), the places within the
//    PoiOptions radius, nearest first, paged. Points farther than 50 km from every place fail.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.lbssearch.StandInPlaces.Place;
import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public class TencentSearch {
    private static final int HTTP_OK = 200;
    private static final int BAD_REQUEST = 400;
    private static final int NOT_FOUND = 404;

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public <T extends BaseObject> void search(SearchParam param, HttpResponseListener<T> listener) {
        String keyword = param == null || param.getKeyword() == null ? "" : param.getKeyword().trim();
        if (keyword.isEmpty()) {
            fail(listener, BAD_REQUEST, "keyword is empty");
            return;
        }
        List<Place> matched = new ArrayList<>();
        for (Place p : StandInPlaces.ALL) if (p.matches(keyword)) matched.add(p);

        List<Place> found = matched;
        SearchParam.Region region = param.getRegion();
        SearchParam.Nearby nearby = param.getNearby();
        if (region != null && !StandInPlaces.normalizeCity(region.getCity()).isEmpty()) {
            found = new ArrayList<>();
            for (Place p : matched) if (p.inCity(region.getCity())) found.add(p);
            if (found.isEmpty() && region.isAutoExtend()) found = matched;
        } else if (nearby != null && nearby.getPoint() != null) {
            LatLng c = nearby.getPoint();
            List<Place> sorted = StandInPlaces.byDistance(matched, c.latitude, c.longitude);
            found = new ArrayList<>();
            for (Place p : sorted) if (p.distanceTo(c.latitude, c.longitude) <= nearby.getR()) found.add(p);
            if (found.isEmpty() && nearby.isAutoExtend()) found = sorted;
        }

        SearchResultObject result = new SearchResultObject();
        ArrayList<SearchResultObject.SearchResultData> data = new ArrayList<>();
        for (Place p : found) {
            SearchResultObject.SearchResultData d = new SearchResultObject.SearchResultData();
            d.title = p.title;
            d.address = p.address;
            d.latLng = new LatLng(p.lat, p.lng);
            data.add(d);
        }
        result.data = data;
        succeed(listener, result);
    }

    public <T extends BaseObject> void geo2address(Geo2AddressParam param, HttpResponseListener<T> listener) {
        LatLng at = param == null ? null : param.getLocation();
        if (at == null) {
            fail(listener, BAD_REQUEST, "location is empty");
            return;
        }
        Place nearest = StandInPlaces.nearest(at.latitude, at.longitude, StandInPlaces.AREA_RADIUS_M);
        if (nearest == null) {
            fail(listener, NOT_FOUND, "no address known near " + at.latitude + "," + at.longitude);
            return;
        }

        AdInfo adInfo = new AdInfo();
        adInfo.city = nearest.city;
        adInfo.district = nearest.district;
        adInfo.adcode = nearest.adcode;
        double lat = 0, lng = 0;
        int n = 0;
        for (Place p : StandInPlaces.ALL) {
            if (p.adcode.equals(nearest.adcode)) { lat += p.lat; lng += p.lng; n++; }
        }
        adInfo.latLng = new LatLng(lat / n, lng / n);

        List<Poi> pois = new ArrayList<>();
        if (param.isGetPoi()) {
            Geo2AddressParam.PoiOptions options = param.getPoiOptions();
            List<Place> near = new ArrayList<>();
            for (Place p : StandInPlaces.byDistance(StandInPlaces.ALL, at.latitude, at.longitude)) {
                if (p.distanceTo(at.latitude, at.longitude) <= options.getRadius()) near.add(p);
            }
            int size = Math.max(1, options.getPageSize());
            int from = Math.max(0, options.getPageIndex() - 1) * size;
            for (int i = from; i < near.size() && i < from + size; i++) {
                Place p = near.get(i);
                Poi poi = new Poi();
                poi.id = p.id;
                poi.title = p.title;
                poi.address = p.address;
                poi.latLng = new LatLng(p.lat, p.lng);
                pois.add(poi);
            }
        }

        Geo2AddressResultObject answer = new Geo2AddressResultObject();
        answer.result = new Geo2AddressResultObject.Result();
        answer.result.address = nearest.address;
        answer.result.ad_info = adInfo;
        answer.result.pois = pois;
        succeed(listener, answer);
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseObject> void succeed(HttpResponseListener<T> listener, BaseObject result) {
        if (listener != null) main.post(() -> listener.onSuccess(HTTP_OK, (T) result));
    }

    private void fail(HttpResponseListener<?> listener, int code, String message) {
        if (listener != null) main.post(() -> listener.onFailure(code, message, new Exception(message)));
    }
}
