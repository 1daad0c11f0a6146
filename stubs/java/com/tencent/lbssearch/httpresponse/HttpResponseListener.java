// Stand-in for the Tencent search SDK's callback type (used by MapPoiActivity); the same contract
// as the map SDK's HTTP callback it extends.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> extends com.tencent.map.tools.net.http.HttpResponseListener<T> {
}
