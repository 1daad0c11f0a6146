// Stand-in for the Tencent location SDK's manager (used by TencentLocationHelper). There is no
// device location here: the position is the setting "tencent.location" (system property,
// "lat,lng" in degrees; default 39.904200,116.397700 in Beijing; "off" = no location available).
// It is read at each report. The reported location is named after the nearest place of the
// stand-in's place list (name within 2 km; city, city code = adcode, district within 50 km).
//  - requestLocationUpdates: a status update (provider "gps" enabled/disabled), then a position at
//    once and again every request interval, on the main thread, until removeUpdates.
//  - requestSingleFreshLocation: one status update and one position on the given looper.
// Returns 0 (request accepted).
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.lbssearch.StandInPlaces;
import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    /** The setting that holds the reported position. */
    public static final String POSITION_PROPERTY = "tencent.location";
    static final String DEFAULT_POSITION = "39.904200,116.397700";

    private static TencentLocationManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager() {}

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        Runnable tick = new Runnable() {
            private boolean first = true;

            @Override
            public void run() {
                if (updates.get(listener) != this) return;
                report(listener, first);
                first = false;
                if (updates.get(listener) == this) main.postDelayed(this, Math.max(1000, request.getInterval()));
            }
        };
        updates.put(listener, tick);
        main.post(tick);
        return 0;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        new Handler(looper == null ? Looper.getMainLooper() : looper).post(() -> report(listener, true));
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable tick = updates.remove(listener);
        if (tick != null) main.removeCallbacks(tick);
    }

    private static void report(TencentLocationListener listener, boolean withStatus) {
        double[] at = position();
        if (withStatus) {
            listener.onStatusUpdate("gps", at == null ? TencentLocationListener.STATUS_DISABLED : TencentLocationListener.STATUS_ENABLED,
                    at == null ? "location service off" : "location service on");
        }
        if (at == null) {
            listener.onLocationChanged(null, TencentLocation.ERROR_UNAVAILABLE, "location unavailable");
            return;
        }
        StandInPlaces.Place near = StandInPlaces.nearest(at[0], at[1], 2_000);
        StandInPlaces.Place area = StandInPlaces.nearest(at[0], at[1], StandInPlaces.AREA_RADIUS_M);
        listener.onLocationChanged(new ReportedLocation(
                near == null ? "" : near.title,
                area == null ? "" : area.city,
                area == null ? "" : area.adcode,
                area == null ? "" : area.district,
                at[0], at[1]), TencentLocation.ERROR_OK, "OK");
    }

    /** The configured position, or null when location is off or the setting is unreadable. */
    private static double[] position() {
        String value = System.getProperty(POSITION_PROPERTY, DEFAULT_POSITION).trim();
        String[] parts = value.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
