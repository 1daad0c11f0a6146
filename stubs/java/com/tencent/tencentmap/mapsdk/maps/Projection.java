// Stand-in for the Tencent map SDK's projection: converts a coordinate to a screen point on the
// map view (Web Mercator at the camera's zoom, 256 dp tiles, camera target at the view's centre).
package com.tencent.tencentmap.mapsdk.maps;

import android.content.res.Resources;
import android.graphics.Point;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.camera();
        // Tilt and bearing are ignored here, unlike the real projection.
        double scale = 256 * Math.pow(2, camera.zoom) * Resources.getSystem().getDisplayMetrics().density;
        double dx = (worldX(latLng.longitude) - worldX(camera.target.longitude)) * scale;
        double dy = (worldY(latLng.latitude) - worldY(camera.target.latitude)) * scale;
        return new Point((int) Math.round(map.viewWidth() / 2.0 + dx), (int) Math.round(map.viewHeight() / 2.0 + dy));
    }

    private static double worldX(double lng) {
        return (lng + 180) / 360;
    }

    private static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
