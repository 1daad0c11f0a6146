/*
 * Shows a search box over a list of places and returns the one the user picks. A search runs once
 * at start-up, after a location lookup that may update the search centre, and runs again when the
 * keyboard's search action is pressed. searchPoi fills the adapter with nearby places. Tapping a
 * row reverse-geocodes that place's coordinates in geo2Address, which returns the row's title and
 * the area code and then closes the screen.
 */
package com.valbetor.shanxian.map.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.valbetor.core.base.BaseActivity;
import com.valbetor.core.base.BaseRvAdapter;
import com.valbetor.core.base.BaseViewHolder;
import com.valbetor.core.expand.ActivityExpKt;
import com.valbetor.shanxian.map.R;
import com.valbetor.shanxian.map.databinding.ActivityAddressLocationBinding;
import com.valbetor.shanxian.map.helper.LocationHelper;

import java.util.ArrayList;

import kotlin.Unit;

/*
 *Describe 根据关键字搜索
 */
public class CheckAddressActivity extends BaseActivity {

    /**
     * Search centre. This starting point is used until the location callback in onInitView
     * replaces it.
     */
    private LatLng mLatPosition = new LatLng(39.91_364, 116.40_0993);

    private ActivityAddressLocationBinding binding;

    private AddressAdapter addressAdapter;

    @Override
    public void onInitView() {
        binding = ActivityAddressLocationBinding.inflate(getLayoutInflater());
        binding.getRoot().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        setContentView(binding.getRoot());
        binding.aalSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v);
                searchPoi();
                return true;
            }
            return false;
        });
        binding.aalRv.setAdapter(addressAdapter = new AddressAdapter(binding.aalRv));

        LocationHelper.INSTANCE.getCurLocation(true, (code, jsonObject) -> {
            try {
                if (jsonObject != null) {
                    // If the object lacks these keys the exception is caught and mLatPosition
                    // keeps its previous value.
                    Double latitude = jsonObject.getDouble("getLatitude");
                    Double longitude = jsonObject.getDouble("getLongitude");
                    mLatPosition = new LatLng(latitude, longitude);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whether or not the location was read, so the list is filled even with no
            // location.
            searchPoi();

            return kotlin.Unit.INSTANCE;
        });
        binding.aalSearchInput.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPoi();
            }
            return false;
        });
    }


    /**
     * 逆地址解析
     */
    private void geo2Address(double lat, double lng, String title) {
        // The loading indicator stays up until the callback, which dismisses it before either
        // branch.
        ActivityExpKt.loadingShow(this);
        LocationHelper.INSTANCE.geo2Address(lat, lng, (integer, s, jsonObject) -> {
            ActivityExpKt.loadingDismiss(this);
            // A code of 0 is the only success path. Any other code shows the message string from
            // the helper and leaves the screen open.
            if (integer == 0) {
                try {
                    Intent result = new Intent();
                    result.putExtra("address", title);
                    // A missing "adcode" throws, and the catch shows a parse-error toast instead
                    // of returning a result.
                    result.putExtra("code", jsonObject.getString("adcode"));
                    // -1 equals Activity.RESULT_OK, so the caller receives the "address" and
                    // "code" extras.
                    setResult(-1, result);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "地址解析错误", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * poi搜索
     */
    protected void searchPoi() {
        TencentSearch tencentSearch = new TencentSearch(this);
        // The text is read when searchPoi is called, so each search uses the current contents of
        // the box.
        String query = binding.aalSearchInput.getText().toString();
        SearchParam.Nearby nearby = new SearchParam.Nearby();
        if (mLatPosition != null) {
            nearby.point(mLatPosition);
        }
        // Searches within radius 1000 of the centre, and autoExtend lets the service widen the
        // area when little is found.
        nearby.r(1000)
                .autoExtend(true);
        // An empty box falls back to a fixed keyword, so the start-up search still gets results.
        SearchParam searchParam = new SearchParam(query.isEmpty() ? "北京" : query, nearby);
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
                SearchResultObject oj = (SearchResultObject) arg1;
                // A null result or null data returns early and leaves the current list unchanged.
                if (oj.data == null) return;
                // Replaces the adapter's rows with the new results.
                addressAdapter.setData((ArrayList<SearchResultObject.SearchResultData>) oj.data);
            }
        });
    }

    @Override
    protected void setClick(View... v) {
        super.setClick(binding.aalCancel);
        // Looks up the tapped row by position and passes its coordinates and title on. The title
        // is what is returned as "address", not the geocoded text.
        addressAdapter.setOnItemClickListener((parent, view, position) -> {
            SearchResultObject.SearchResultData itemData = addressAdapter.getItemData(position);
            geo2Address(itemData.latLng.latitude, itemData.latLng.longitude, itemData.title);
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.aal_cancel) {
            finish();
        }
    }

    private class AddressAdapter extends BaseRvAdapter<SearchResultObject.SearchResultData> {

        public AddressAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected void onInitViewHolder(BaseViewHolder baseViewHolder, int i) {
            super.onInitViewHolder(baseViewHolder, i);
            // Lets each row grow to fit its two text lines.
            baseViewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        @Override
        protected void bindData(BaseViewHolder holder, int position, SearchResultObject.SearchResultData data) {
            // text1 and text2 are the two TextViews of the platform layout returned by
            // onLayoutRes.
            holder.setText(android.R.id.text1, data.title);
            holder.setText(android.R.id.text2, data.address);
        }

        @Override
        protected int onLayoutRes(int viewType) {
            return android.R.layout.simple_expandable_list_item_2;
        }
    }


}
