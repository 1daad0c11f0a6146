// Stand-in for the Tencent map SDK's marker, made by TencentMap.addMarker: it keeps its position,
// icon, title and fixed screen point; showInfoWindow asks the map to show its bubble (built by the
// map's InfoWindowAdapter), remove takes it and its bubble off the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    /** What the owning map does for its markers. */
    public interface Host {
        void showInfoWindow(Marker marker);

        void removeMarker(Marker marker);
    }

    private final Host host;
    private final LatLng position;
    private final BitmapDescriptor icon;
    private String title;
    private int fixingX, fixingY;
    private boolean fixingPointEnabled;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void remove() {
        host.removeMarker(this);
    }

    /** Pins the marker to a screen point (pixels) instead of its position. */
    public void setFixingPoint(int x, int y) {
        // Only stored here: nothing places the marker on screen, unlike the real SDK.
        this.fixingX = x;
        this.fixingY = y;
    }

    public void setFixingPointEnable(boolean enabled) {
        this.fixingPointEnabled = enabled;
    }
}
