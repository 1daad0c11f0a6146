// Stand-in for the Tencent map SDK's map object (got from SupportMapFragment.getMap()). It draws
// no map tiles, but keeps its camera, markers, listeners and my-location state:
//  - moveCamera applies the change at once, animateCamera on the main thread (a later camera
//    change cancels a pending animation); both then call the OnCameraChangeListener
//    (onCameraChange, onCameraChangeFinished) and the animation's CancelableCallback.
//  - addMarker returns a Marker; showInfoWindow puts the InfoWindowAdapter's view (or the title in
//    a plain text view) onto the map view, so the bubble text is on screen.
//  - setMyLocationEnabled(true) activates the LocationSource and keeps the positions it reports.
//  - getCityName looks the point up in the stand-in's place list; snapshot hands a blank bitmap
//    of the map's size (at least the screen) to the callback on the main thread.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.tencent.lbssearch.StandInPlaces;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import java.util.ArrayList;
import java.util.List;

public class TencentMap implements Marker.Host {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.397470), 10f, 0f, 0f);
    private OnCameraChangeListener cameraListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;
    private FrameLayout view;
    private Marker infoWindowMarker;
    private View infoWindow;

    TencentMap() {
    }

    // ---- camera ----

    public void moveCamera(CameraUpdate update) {
        cancelPendingAnimation();
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        cancelPendingAnimation();
        pendingCallback = callback;
        pendingAnimation = () -> {
            pendingAnimation = null;
            pendingCallback = null;
            changeCamera(update);
            if (callback != null) callback.onFinish();
        };
        main.post(pendingAnimation);
    }

    private void cancelPendingAnimation() {
        if (pendingAnimation == null) return;
        main.removeCallbacks(pendingAnimation);
        CancelableCallback callback = pendingCallback;
        pendingAnimation = null;
        pendingCallback = null;
        if (callback != null) callback.onCancel();
    }

    private void changeCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinished(camera);
        }
    }

    CameraPosition camera() {
        return camera;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public String getCityName(LatLng latLng) {
        if (latLng == null) return "";
        StandInPlaces.Place place = StandInPlaces.nearest(latLng.latitude, latLng.longitude, StandInPlaces.AREA_RADIUS_M);
        return place == null ? "" : place.city;
    }

    // ---- my location ----

    public void setLocationSource(LocationSource source) {
        boolean wasEnabled = myLocationEnabled;
        setMyLocationEnabled(false);
        locationSource = source;
        setMyLocationEnabled(wasEnabled);
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(location -> {
                if (myLocationEnabled) myLocation = location;
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // Only stored: this map draws no location dot, so the style changes nothing here.
        myLocationStyle = style;
    }

    // ---- markers and info windows ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    @Override
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) return;
        hideInfoWindow();
        infoWindowMarker = marker;
        if (view == null) return; // shown when the view is attached
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        if (window.getParent() instanceof ViewGroup) ((ViewGroup) window.getParent()).removeView(window);
        infoWindow = window;
        view.addView(window, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void hideInfoWindow() {
        if (infoWindow != null && view != null) view.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }

    @Override
    public void removeMarker(Marker marker) {
        if (marker == infoWindowMarker) hideInfoWindow();
        markers.remove(marker);
    }

    // ---- view ----

    public void snapshot(SnapshotReadyCallback callback) {
        main.post(() -> {
            android.util.DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
            int w = Math.max(Math.max(viewWidth(), screen.widthPixels), 1);
            int h = Math.max(Math.max(viewHeight(), screen.heightPixels), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            callback.onSnapshotReady(bitmap);
        });
    }

    int viewWidth() {
        return view == null ? 0 : view.getWidth();
    }

    int viewHeight() {
        return view == null ? 0 : view.getHeight();
    }

    /** SupportMapFragment hands its view over when created, and null when the view goes. */
    void attach(FrameLayout view) {
        if (this.view != null && infoWindow != null) this.view.removeView(infoWindow);
        this.view = view;
        Marker shown = infoWindowMarker;
        infoWindow = null;
        if (shown != null && view != null) showInfoWindow(shown);
    }

    /** The fragment is destroyed: stop the location source. */
    void destroy() {
        cancelPendingAnimation();
        setMyLocationEnabled(false);
    }
}
