// Stand-in for the Tencent map SDK's "my location" provider (TencentLocationHelper is one): the
// map activates it when my-location is enabled and it reports positions to the map's listener
// until deactivated.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
