/*
 * Lets the user pick a city and district by moving a map, then returns it to the caller. Each time
 * the camera stops, onCameraChangeFinished reverse-geocodes the map centre. It redraws a single
 * titled marker and overwrites the shared resLocation. The device location, a keyword search
 * limited to the chosen city, and the city picker all move the camera, so each of them feeds the
 * same geocoding path. On confirm, the result is checked against the caller's roamingList and
 * returned as "roaming" only when no existing entry matches.
 */
package com.valbetor.shanxian.map.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.tools.net.http.HttpResponseListener;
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
import com.valbetor.core.expand.StringExpKt;
import com.valbetor.core.view.SXDialog;
import com.valbetor.shanxian.map.R;
import com.valbetor.shanxian.map.adapter.MapPoiAdapter;
import com.valbetor.shanxian.map.databinding.ActivityLocationCheckedBinding;
import com.valbetor.shanxian.map.databinding.LayoutMarkerBubbleBinding;
import com.valbetor.shanxian.map.helper.TencentLocationHelper;
import com.valbetor.shanxian.model.CacheLocationBean;
import com.valbetor.shanxian.model.location.SCItemBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public class CheckLocationActivity extends BaseActivity implements TencentMap.OnCameraChangeListener {
    private TencentMap mMap;
    private TencentSearch mTencentSearch;
    private MapPoiAdapter adapter;
    private Marker mMapCenterPointerMarker;
    private TencentLocationHelper mTencentLocationHelper;
    /**
     * Holds the last reverse-geocoded place and is what the confirm button returns. Before any
     * camera stop has been geocoded it is a freshly constructed bean.
     */
    private CacheLocationBean resLocation = new CacheLocationBean();
    /**
     * Stops requestLocation from starting overlapping requests. It is set back to true only when
     * onLocation receives a non-null position.
     */
    private boolean mIsEnableNext = true;
    private ActivityLocationCheckedBinding binding;
    /**
     * Places the caller already has; stays null when the launching intent carries no "roamingList"
     * extra.
     */
    private List<CacheLocationBean> roamingList = null;

    /**
     * Builds the launch intent; onInitView reads the list back under the same "roamingList" key.
     */
    public static Intent requestParams(Activity activity, ArrayList<CacheLocationBean> roamingList) {
        Intent intent = new Intent(activity, CheckLocationActivity.class);
        intent.putParcelableArrayListExtra("roamingList", roamingList);
        return intent;
    }


    @Override
    public void onInitView() {
        binding = ActivityLocationCheckedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // This label is the search region, because searchPoi reads its text to limit results to
        // one city.
        binding.alcCity.setText("北京");
        // Requires the amp_map fragment in the layout to be a SupportMapFragment; the cast fails
        // otherwise.
        mMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.amp_map)).getMap();
        mTencentSearch = new TencentSearch(this);
        mMap.setOnCameraChangeListener(this);
        // 设置定位数据源
        mTencentLocationHelper = new TencentLocationHelper(this);
        mMap.setLocationSource(mTencentLocationHelper);
        // Asks for location permission. Granting it starts locating, and denying it opens the
        // app's system settings page.
        PermissionUtils.permission("LOCATION")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        requestLocation();
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .request();
        binding.alcSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v);
                searchPoi(binding.alcSearchInput.getText().toString());
                return true;
            }
            return false;
        });
        mMap.setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                LayoutMarkerBubbleBinding bindingTag = LayoutMarkerBubbleBinding.inflate(getLayoutInflater());
                bindingTag.content.setText(marker.getTitle());
                return bindingTag.getRoot();
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        roamingList = getIntent().getParcelableArrayListExtra("roamingList");
    }

    protected void searchPoi(String query) {
        TencentSearch tencentSearch = new TencentSearch(this);
        // autoExtend(false) keeps results inside the city named in alc_city rather than widening
        // the search.
        SearchParam.Region region = new SearchParam.Region(binding.alcCity.getText().toString()).autoExtend(false);
        SearchParam searchParam = new SearchParam(query, region);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                Toast.makeText(getApplicationContext(), arg1, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                if (arg1 == null) {
                    return;
                }
                SearchResultObject object = (SearchResultObject) arg1;
                if (object.data == null || object.data.isEmpty()) return;
                // Only the first hit is used. The camera move fires onCameraChangeFinished, which
                // geocodes that point and updates the marker and resLocation.
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(object.data.get(0).latLng, 12f, 0f, 0f)));
            }
        });
    }

    @Override
    protected void setClick(View... v) {
        super.setClick(binding.alcBtnCheck, binding.alcCancel, binding.alcCity);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.alc_btn_check) {
            if (roamingList != null) {
                // An entry counts as already present when both its city and its district match the
                // current selection, as decided by eachContains.
                List<CacheLocationBean> distinct = CollectionsKt.filter(roamingList, cacheLocationBean -> StringExpKt.eachContains(cacheLocationBean.getCity(), resLocation.getCity()) && StringExpKt.eachContains(cacheLocationBean.getDistrict(), resLocation.getDistrict()));
                if (!distinct.isEmpty()) {
                    // Only tells the user about the match. Confirming does nothing, so the screen
                    // stays open for another choice.
                    new SXDialog(this).builder()
                            .setContent("提示")
                            .setTips("您的漫游地址中已存在" + resLocation.getCity() + "·" + resLocation.getDistrict())
                            .setOnConfirmListener((view, which) -> Unit.INSTANCE)
                            .showCancel(false)
                            .show();
                } else {
                    roamingFinish();
                }
            } else {
                roamingFinish();
            }
        } else if (v.getId() == R.id.alc_cancel) {
            finish();
        } else if (v.getId() == R.id.alc_city) {
            // Opens the city picker; its result is handled by cityLauncher.
            cityLauncher.launch(SelectCityActivity.Companion.requestParams(this, false));
        }
    }

    private void roamingFinish() {
        Intent intent = new Intent();
        intent.putExtra("roaming", resLocation);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // Geocodes the final camera centre only; onCameraChange above ignores intermediate frames.
        LatLng latLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
        Geo2AddressParam param = new Geo2AddressParam(latLng);
        mTencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                AdInfo adInfo = obj.result.ad_info;
                // The bubble shows the city and district joined by " · ".
                addMarker(latLng, adInfo.city + " · " + adInfo.district);
                resLocation.setCity(adInfo.city);
                // Zeroes the last two digits of the district code to form the city code. For
                // example, "110105" becomes 110105 / 100 = 1101, then 1101 * 100 = 110100.
                resLocation.setCityCode(String.valueOf(StringExpKt.toIntNonNull(adInfo.adcode) / 100 * 100));
                resLocation.setDistrict(adInfo.district);
                resLocation.setDistrictCode(adInfo.adcode);
                // Stores the coordinates from the geocoder's area info as strings, not the camera
                // target itself.
                resLocation.setLat(adInfo.latLng.latitude + "");
                resLocation.setLng(adInfo.latLng.longitude + "");
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                ActivityExpKt.toast(CheckLocationActivity.this, s);
            }
        });
    }

    private void requestLocation() {
        if (!mIsEnableNext) {
            return;
        }
        mIsEnableNext = false;
        mTencentLocationHelper.startLocation(new TencentLocationHelper.LocationCallback() {
            @Override
            public void onStatus(boolean enabled, String message) {
                if (enabled) {
                    // Turns on the my-location layer only when the helper reports that locating is
                    // enabled.
                    mMap.setMyLocationEnabled(true);
                    mMap.setMyLocationStyle(new MyLocationStyle().myLocationType(2));
                }
            }

            @Override
            public void onLocation(LatLng latlng, TencentLocation tencentLocation) {
                if (latlng != null) {
                    // Centring on the fix triggers the same camera-stop geocoding as a manual pan.
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
                    mIsEnableNext = true;
                }
            }

            // Failures are ignored here, so mIsEnableNext stays false and later calls to
            // requestLocation return early.
            @Override
            public void onFail(int error, String message) {
            }
        });
    }

    private void addMarker(LatLng latLng, String address) {
        // Removes the previous marker first, so at most one marker is on the map at a time.
        if (mMapCenterPointerMarker != null) {
            mMapCenterPointerMarker.remove();
            mMapCenterPointerMarker = null;
        }
        mMapCenterPointerMarker = mMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(
                BitmapDescriptorFactory.HUE_RED)).title(address));
        // Opens the bubble straight away, using the view from the info window adapter.
        mMapCenterPointerMarker.showInfoWindow();
    }

    // result code 3807 is returned by the city picker when a city was chosen
    private ActivityResultLauncher<Intent> cityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == SelectCityActivity.RESULT_CODE) {
            // Assumes the picker returns data with a "city" extra whenever it uses this result
            // code.
            SCItemBean city = result.getData().getParcelableExtra("city");
            // The label must be set before searchPoi, which reads it as the search region. The
            // city name is then searched within that new city to move the map there.
            binding.alcCity.setText(city.getName());
            searchPoi(city.getName());
        }
    });
}
