/*
 * Shows one place on an embedded Tencent map, fills in its address by reverse geocoding, and
 * offers a button that hands the place to an installed map app for navigation. start packs title,
 * lat and lng into the arguments under the keys the lazy fields read back. onInitView centres the
 * camera and installs the bubble info window, and onInitData later adds the marker that uses it.
 * The nav button leads through checkMapApp to MapAppUtils.openMapApp.
 */
package com.valbetor.shanxian.map.view

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.AppUtils
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.map.tools.net.http.HttpResponseListener
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.dialog.BottomMenuDialog
import com.valbetor.core.provider.ThirdPkg
import com.valbetor.core.view.NavActivity
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.map.R
import com.valbetor.shanxian.map.databinding.FragmentNavMapBinding
import com.valbetor.shanxian.map.databinding.LayoutMarkerBubbleBinding
import com.valbetor.shanxian.map.utils.MapAppUtils

class MapNavFragment : BaseFragment<FragmentNavMapBinding>() {

    companion object {
        fun start(context: Context, title: String, lat: Double, lng: Double) {
            NavActivity.startUp(
                context,
                R.navigation.nav_map,
                bundleOf(
                    "lat" to lat,
                    "lng" to lng,
                    "title" to title
                ),
                R.id.fragment_nav_map
            )
        }
    }

    /**
     * Missing arguments give 0.0, so the map then points at latitude 0, longitude 0 instead of
     * failing.
     */
    private val lat: Double by lazy { arguments?.getDouble("lat") ?: 0.0 }
    private val lng: Double by lazy { arguments?.getDouble("lng") ?: 0.0 }
    private val title: String by lazy { arguments?.getString("title") ?: "未知地点" }

    /**
     * Expects the layout to hold a SupportMapFragment with id fnm_map. The cast throws if it is
     * absent or of another type, so the first access must come after the view exists.
     */
    private val map: TencentMap by lazy {
        (childFragmentManager.findFragmentById(R.id.fnm_map) as SupportMapFragment).map
    }

    override fun onInitView() {
        val latLng = LatLng(lat, lng)
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        // Returning a custom view from getInfoWindow while getInfoContents returns null makes the
        // whole window the bubble, and its text is the marker's title.
        map.setInfoWindowAdapter(object : TencentMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View {
                val bubbleBinding = LayoutMarkerBubbleBinding.inflate(layoutInflater)
                bubbleBinding.content.text = marker.title
                return bubbleBinding.root
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })
    }

    override fun onInitData() {
        super.onInitData()
        val latLng = LatLng(lat, lng)
        // The marker is added only in onSuccess, so a failed lookup leaves the map with no marker.
        // A response with no address still adds the marker and leaves the address line empty.
        TencentSearch(requireContext()).geo2address(
            Geo2AddressParam(latLng),
            object : HttpResponseListener<Geo2AddressResultObject?> {
                override fun onSuccess(statusCode: Int, response: Geo2AddressResultObject?) {
                    val result = response?.result?.address ?: ""
                    viewBinding.fnmAddress.text = result

                    map.addMarker(
                        MarkerOptions(latLng)
                            .icon(BitmapDescriptorFactory.defaultMarker(0f))
                            .title(title)
                    ).showInfoWindow()
                }

                override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
                    viewBinding.fnmAddress.text = "位置解析错误"
                }
            }
        )
    }

    override fun setClick(vararg view: View?) {
        // Ignores the views passed in and registers only the nav button for clicks.
        super.setClick(viewBinding.fnmNav)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fnm_nav -> {
                checkMapApp()
            }
            else -> {

            }
        }

    }

    /**
     * 查询系统已安装的地图APP
     */
    private fun checkMapApp() {
        // Checks every ThirdPkg.Map value, so the menu lists only installed apps, in the enum's
        // order.
        val installedApp = ThirdPkg.Map.values().filter { AppUtils.isAppInstalled(it.pkg) }
        // With nothing installed, only the toast is shown; app becomes null and no menu opens.
        if (installedApp.isEmpty() && null != activity) {
            showToast("未检测到地图应用")
        }
        val app = if (installedApp.isEmpty()) {
            null
        } else installedApp

        app?.let {
            BottomMenuDialog.Builder()
                .with(requireContext())
                .setItems(it.map { item -> item.txt })
                .create()
                .setOnMenuItemClick { bottomSheetDialog, index ->
                    bottomSheetDialog.dismiss()
                    // index follows the order of the items list, so it[index] is the app whose
                    // name was tapped.
                    MapAppUtils.openMapApp(requireActivity(), it[index], title, lat, lng)
                }
                .show()
        }
    }
}
