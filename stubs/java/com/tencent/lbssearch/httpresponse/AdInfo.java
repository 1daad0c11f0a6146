// Stand-in for the Tencent search SDK's administrative-area info of a reverse-geocoding answer:
// city, district, adcode and the area's centre; toJson() gives the same as a JSON object
// (LocationHelper.geo2Address passes it on; callers read "adcode").
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInfo {
    public String city;
    public String district;
    public String adcode;
    public LatLng latLng;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("city", city);
            json.put("district", district);
            json.put("adcode", adcode);
            if (latLng != null) {
                JSONObject location = new JSONObject();
                location.put("lat", latLng.latitude);
                location.put("lng", latLng.longitude);
                json.put("location", location);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
