// Stand-in for the Tencent location SDK's listener (TencentLocationHelper implements it): positions
// with an error code (TencentLocation.ERROR_OK on success), and status changes of the provider.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    int STATUS_DISABLED = 0;
    int STATUS_ENABLED = 1;

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
