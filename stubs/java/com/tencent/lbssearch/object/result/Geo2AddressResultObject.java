// Stand-in for the Tencent search SDK's reverse-geocoding answer: result holds the address, the
// administrative area (ad_info) and the nearby places (pois, empty unless asked for).
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;
import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public Result result;

    public static class Result {
        public String address;
        public AdInfo ad_info;
        public List<Poi> pois;
    }
}
