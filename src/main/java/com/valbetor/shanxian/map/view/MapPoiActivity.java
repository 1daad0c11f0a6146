/*
 * Lets the user pick a nearby place from a map and hands it back to the calling screen as a
 * PoiInfo under the "address" extra. Once location permission is granted, the device is located,
 * the camera animates there and a single marker is dropped. Each time the camera stops, its center
 * is reverse-geocoded into up to 20 places within 500 m, which replace the list. Keyword or city
 * searches move the camera to the first hit. When opened from "ChatFragment", the chosen item
 * waits for a cropped map snapshot to be uploaded and its URL stored before returning.
 */
package com.valbetor.shanxian.map.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.valbetor.core.base.BaseActivity;
import com.valbetor.core.expand.ActivityExpKt;
import com.valbetor.core.network.RequestKt;
import com.valbetor.core.network.StateObserver;
import com.valbetor.core.utils.ShapeUtils;
import com.valbetor.network.FileNet;
import com.valbetor.shanxian.map.R;
import com.valbetor.shanxian.map.adapter.MapPoiAdapter;
import com.valbetor.shanxian.map.bean.PoiInfo;
import com.valbetor.shanxian.map.databinding.ActivityMapPoiBinding;
import com.valbetor.shanxian.map.databinding.LayoutMarkerBubbleBinding;
import com.valbetor.shanxian.map.helper.TencentLocationHelper;
import com.valbetor.shanxian.model.base.BaseModel;
import com.valbetor.shanxian.model.upload.MediaUploadParams;
import com.valbetor.shanxian.model.upload.PicUploadBean;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

import kotlin.coroutines.Continuation;

public class MapPoiActivity extends BaseActivity implements TencentMap.OnCameraChangeListener {

    private ActivityMapPoiBinding binding;
    private MapPoiAdapter adapter;
    private TencentMap mMap;
    private TencentSearch mTencentSearch;
    /**
     * Guards requestLocation against starting a second lookup; it is set back to true only after a
     * non-null location arrives.
     */
    private boolean mIsEnableNext = true;
    private boolean mIsUseSug = true;
    /**
     * Last camera center, refreshed on every onCameraChangeFinished.
     */
    private LatLng mLatPosition;
    /**
     * The adapter's own data list, so clearing or filling it followed by notifyDataSetChanged
     * updates the RecyclerView directly.
     */
    private List<PoiInfo> mPoiInfos;

    private TencentLocationHelper mTencentLocationHelper;
    private Marker mPoiMarker;
    // 地图中心点 Marker
    private Marker mMapCenterPointerMarker;
    // 初始调用源
    private String fromPage;

    @Override
    public void onInitView() {
        binding = ActivityMapPoiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The map comes from the fragment declared in the layout, so setContentView must run
        // first.
        mMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.amp_map)).getMap();
        mTencentSearch = new TencentSearch(MapPoiActivity.this);

        adapter = new MapPoiAdapter(binding.ampRv);
        adapter.setOnItemClickListener(this::setOnItemClickListener);
        mPoiInfos = adapter.getData();
        // Sizes the list to the screen height minus the title bar and a further 40dp.
        binding.ampRv.getLayoutParams().height = ScreenUtils.getScreenHeight() - binding.ampTitle.getBarHeight() - SizeUtils.dp2px(40);
        binding.ampRv.setAdapter(adapter);

        binding.ampRv.setBackground(ShapeUtils.INSTANCE.getShapeDrawable(SizeUtils.dp2px(8) * 1f, SizeUtils.dp2px(8) * 1f, 0, 0, Color.WHITE));

        mMap.setOnCameraChangeListener(this);
        mTencentLocationHelper = new TencentLocationHelper(this);
        // The helper feeds device positions to the map, and requestLocation later starts it.
        mMap.setLocationSource(mTencentLocationHelper);
        // 添加回车搜索监听
        binding.ampSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; any other action returns false so the
            // default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v);
                searchPoi();
                return true;
            }
            return false;
        });

        // Replaces the whole info window with the bubble layout showing the marker title;
        // returning null from getInfoContents leaves that bubble as the only content.
        mMap.setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                LayoutMarkerBubbleBinding bubbleBinding = LayoutMarkerBubbleBinding.inflate(getLayoutInflater());
                bubbleBinding.content.setText(marker.getTitle());
                return bubbleBinding.getRoot();
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        // Location is requested only after permission is granted; a denial sends the user to the
        // app's system settings page.
        PermissionUtils.permission("LOCATION").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                requestLocation();
            }

            @Override
            public void onDenied() {
                PermissionUtils.launchAppDetailsSettings();
            }
        }).request();

    }

    @Override
    public void onInitData() {
        super.onInitData();

        // Read here and checked on every item click to decide whether a snapshot upload happens
        // before returning.
        fromPage = getIntent().getStringExtra("fromPage");
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // The city label is filled only while it is empty, so later camera moves never overwrite a
        // city set by the user or an earlier move.
        if (binding.ampCity.getText().toString().isEmpty()) {
            binding.ampCity.setText(mMap.getCityName(cameraPosition.target));
        }
        mLatPosition = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);

        // Geo2AddressParam：请求参数类设置请求参数，具体字段请查看Geo2AddressParam类。
        Geo2AddressParam param = new Geo2AddressParam();
        // Asks the reverse-geocode call to include nearby places, and the options below limit them
        // to the first page of 20 within 500 m.
        param.getPoi(true);
        param.location(mLatPosition);
        Geo2AddressParam.PoiOptions options = new Geo2AddressParam.PoiOptions();
        options.setPageSize(20);
        options.setPageIndex(1);
        options.setRadius(500);
        options.setPolicy(2);
        param.setPoiOptions(options);
        // 发起逆地址解析请求
        if (mTencentSearch != null) {
            mTencentSearch.geo2address(param, new HttpResponseListener<Geo2AddressResultObject>() {
                @Override
                public void onFailure(int i, String msg, Throwable throwable) {
                    Log.e("aiya", msg);
                }

                @Override
                public void onSuccess(int i, Geo2AddressResultObject geo2AddressResultObject) {
                    if (geo2AddressResultObject != null) {
                        // The places found around the center become the new list contents.
                        updateSearchPoiList(geo2AddressResultObject.result.pois);
                    }
                }
            });
        }
    }

    private void requestLocation() {
        // A second call while a lookup is pending returns at once.
        if (!mIsEnableNext) {
            return;
        }
        mIsEnableNext = false;
        mTencentLocationHelper.startLocation(new TencentLocationHelper.LocationCallback() {
            @Override
            public void onLocation(LatLng pLastLocation, TencentLocation pLocation) {
                if (pLastLocation != null) {
                    // 定位成功后将地图中心点移动到定位位置
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(pLastLocation), new TencentMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            addMarker(pLastLocation, pLocation.getName());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Only set back after a non-null location; a failure or null leaves further
                    // requests blocked.
                    mIsEnableNext = true;
                }
            }

            @Override
            public void onFail(int pCode, String pReason) {
            }

            @Override
            public void onStatus(boolean isIndoor, String message) {
                // The map's own my-location layer and style are turned on only when the status
                // callback reports indoor.
                if (isIndoor) {
                    mMap.setMyLocationEnabled(true);
                    MyLocationStyle myLocationStyle = new MyLocationStyle();
                    myLocationStyle.myLocationType(2);
                    mMap.setMyLocationStyle(myLocationStyle);
                }
            }
        });
    }

    private void updateSearchPoiList(List<Poi> poiList) {
        // An empty result clears the list instead of leaving the previous places on screen.
        if (!poiList.isEmpty()) {
            mPoiInfos.clear();
            for (Poi item : poiList) {
                // Only id, title, address and coordinates come from the result; the remaining
                // fields get fixed placeholder values.
                mPoiInfos.add(new PoiInfo(item.id, item.title, item.address, 1,
                        false, "", "",
                        "", item.latLng.latitude, item.latLng.longitude, ""));
            }
            adapter.notifyDataSetChanged();
        } else {
            clearList();
        }
    }

    /**
     * Returns true only when there was something to clear, so the adapter is not refreshed
     * needlessly.
     */
    private boolean clearList() {
        if (!mPoiInfos.isEmpty()) {
            mPoiInfos.clear();
            adapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    protected void searchPoi() {
        TencentSearch tencentSearch = new TencentSearch(MapPoiActivity.this);
        String keyword = binding.ampSearchInput.getText().toString();
        // Restricts the search to the city shown in the label, and autoExtend(false) keeps it from
        // widening past that region.
        SearchParam.Region region = new SearchParam.Region(binding.ampCity.getText().toString()).autoExtend(false);
        // An empty keyword searches for the city name itself, so the camera can still jump to the
        // chosen city.
        tencentSearch.search(new SearchParam(keyword.isEmpty() ? binding.ampCity.getText().toString() : keyword, region), new HttpResponseListener<BaseObject>() {

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int code, BaseObject result) {
                if (result == null) {
                    return;
                }

                // The result is cast straight to SearchResultObject, the type this search call
                // returns.
                SearchResultObject object = (SearchResultObject) result;
                if (object.data != null && !object.data.isEmpty()) {
                    // Only the first hit is used: the camera jumps to it at zoom 12 with no tilt
                    // or rotation, and a marker titled with its name is added.
                    mMap.moveCamera(
                            CameraUpdateFactory.newCameraPosition(new CameraPosition(object.data.get(0).latLng, 12, 0, 0)));
                    addMarker(object.data.get(0).latLng, object.data.get(0).title);
                }
            }
        });

    }

    private void setOnItemClickListener(View parent, View v, int position) {
        // Callers other than "ChatFragment" get the clicked item back at once with no snapshot.
        if (TextUtils.equals(fromPage, "ChatFragment")) {
            // The snapshot arrives in a callback, so the result is set later from snapAndUpload.
            mMap.snapshot(bitmap -> {
                snapAndUpload(bitmap, position);
            });
        } else {
            Intent intent = new Intent();
            intent.putExtra("address", mPoiInfos.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    private void snapAndUpload(Bitmap bitmap, int position) {
        try {
            ActivityExpKt.loadingShow(this);
            // A timestamp file name gives each snapshot its own file under the cache directory.
            String path = getCacheDir() + "/map_snapshot/" + System.currentTimeMillis();
            if (!FileUtils.isFileExists(path)) {
                FileUtils.createOrExistsFile(path);
            }
            Uri uri = Uri.fromFile(new File(path));
            OutputStream outputStream = getContentResolver().openOutputStream(uri);
            // Crops a centered box two thirds of the screen wide with a 25:12 ratio, e.g. on a
            // 1080×1920 screen: width 720, height 720*12/25 = 345, x = (1080-720)/2 = 180, y =
            // (1920-345)/2 = 787.
            int width = ScreenUtils.getScreenWidth() / 3 * 2;
            int height = width * 12 / 25;
            int x = (ScreenUtils.getScreenWidth() - width) / 2;
            int y = (ScreenUtils.getScreenHeight() - height) / 2;
            Bitmap drawBitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
            drawBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();

            // Uploads the saved JPEG; on success the returned photo URL is stored in the item's
            // ext before it is returned, and onComplete hides the loading dialog.
            RequestKt.<PicUploadBean>fire(continuation -> FileNet.INSTANCE.uploadPicBySingle(new MediaUploadParams(path, 8, 0, true), (Continuation) continuation)).observe(this, new StateObserver<PicUploadBean>() {
                @Override
                public void onDataChanged(PicUploadBean picUploadBean) {
                    super.onDataChanged(picUploadBean);
                    Intent intent = new Intent();
                    mPoiInfos.get(position).setExt(picUploadBean.getPhotoUrl());
                    intent.putExtra("address", mPoiInfos.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onComplete(BaseModel<PicUploadBean> component) {
                    super.onComplete(component);
                    ActivityExpKt.loadingDismiss(MapPoiActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ActivityExpKt.loadingDismiss(this);
            ActivityExpKt.toast(this, "位置截取失败");
        }
    }

    @Override
    protected void setClick(View... views) {
        // Ignores the views passed in and always registers click handling for the city label and
        // the clear-input button.
        super.setClick(binding.ampCity, binding.ampClearInput);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.amp_city) {
            Intent intent = new Intent(this, SelectCityActivity.class);
            intent.putExtra("curCity", binding.ampCity.getText().toString());
            // 0xabc is the request code that onActivityResult checks before taking the returned
            // city.
            startActivityForResult(intent, 0xabc);
        } else if (view.getId() == R.id.amp_clear_input) {
            binding.ampSearchInput.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the picker's own result code and this request code must match, so other results are
        // ignored.
        if (resultCode == SelectCityActivity.RESULT_CODE && requestCode == 0xabc) {
            binding.ampCity.setText(data.<com.valbetor.shanxian.model.location.SCItemBean>getParcelableExtra("city").getName());
            // Reruns the search so the camera moves to the new city, or to the keyword within it.
            searchPoi();
        }
    }

    /**
     * Keeps at most one marker: any previous one is removed before the new one is added.
     */
    private void addMarker(LatLng latLng, String address) {
        if (mMapCenterPointerMarker != null) {
            mMapCenterPointerMarker.remove();
        }
        mMapCenterPointerMarker = mMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(0)));
        // Pins the marker to the screen point where latLng currently projects.
        Point point = mMap.getProjection().toScreenLocation(latLng);
        mMapCenterPointerMarker.setFixingPoint(point.x, point.y);
        mMapCenterPointerMarker.setFixingPointEnable(true);
        // A title and info-window bubble are shown only for a non-empty address; otherwise the
        // marker appears bare.
        if (address != null && !address.isEmpty()) {
            mMapCenterPointerMarker.setTitle(address);
            mMapCenterPointerMarker.showInfoWindow();
        }
    }
}
