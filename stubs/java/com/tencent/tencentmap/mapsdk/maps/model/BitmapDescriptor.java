// Stand-in for the Tencent map SDK's marker icon; the stand-in map draws nothing, so the icon
// only keeps the hue it was made with.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
