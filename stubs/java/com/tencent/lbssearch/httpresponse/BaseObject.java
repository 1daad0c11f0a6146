// Stand-in for the Tencent search SDK's base result type: search and reverse-geocoding results
// (SearchResultObject, Geo2AddressResultObject) extend it; callers cast it to the concrete type.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
