// Stand-in for the Tencent map SDK's map fragment (declared in the map layouts and looked up with
// findFragmentById). It is an androidx Fragment whose view is an empty FrameLayout: the map it
// hands out (getMap(), available from construction) draws no tiles but shows info windows there.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final TencentMap map = new TencentMap();

    public TencentMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map.attach(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        map.attach(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        map.destroy();
        super.onDestroy();
    }
}
