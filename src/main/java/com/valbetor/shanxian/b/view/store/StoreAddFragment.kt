/*
 * Collects a store's name, short name, map-picked address, door number and two photos, checks that
 * each is filled in, and passes them to StoreVM for saving. The address and photos come back
 * through onActivityResult from the map and photo pickers. They are held in view tags: the PoiInfo
 * on the address view and the picture path on each ImageView. submit reads those tags later.
 * StoreVM's state LiveData drives the progress dialog and fills in the name when store details
 * arrive. Any other Success data triggers onSubmitted, which hands the shopId back to the caller
 * and leaves the screen.
 */
package com.valbetor.shanxian.b.view.store

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.provider.Provider
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.vm.StoreVM
import com.valbetor.shanxian.map.bean.PoiInfo
import com.valbetor.shanxian.map.helper.LocationHelper
import com.valbetor.shanxian.map.view.MapPoiActivity
import com.valbetor.shanxian.model.AddShopsFileParams
import com.valbetor.shanxian.model.StoreDetailBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * Describe: 添加/编辑门店: 名称、简称、地图选点地址(解析出行政区划代码)、门牌号、门头照与店内照
 * 参数: shopId 编辑的门店(为空且 isAdd=false 时为当前门店), isAdd 是否新增; 提交成功后返回结果
 */
@AndroidEntryPoint
class StoreAddFragment : Hilt_StoreAddFragment() {

    companion object {
        /**
         * Request codes for the three pickers; onActivityResult matches the returned code to
         * decide which view receives the result.
         */
        private const val REQUEST_ADDRESS = 0x301
        private const val REQUEST_BOX_PIC = 0x302
        private const val REQUEST_INNER_PIC = 0x303
    }

    private val vm by viewModels<StoreVM>()

    /**
     * Defaults to true both when the key is absent and when there are no arguments at all, so the
     * screen opens in add mode unless isAdd=false is passed explicitly.
     */
    private val isAdd by lazy { arguments?.getBoolean("isAdd", true) ?: true }

    /**
     * An empty string or the literal text "null" counts as missing. In that case add mode uses ""
     * and edit mode falls back to Provider.shopId. For example, isAdd=false with shopId="null"
     * yields Provider.shopId.
     */
    private val shopId by lazy {
        arguments?.getString("shopId")?.takeUnless { it.isEmpty() || it == "null" }
            ?: if (isAdd) "" else Provider.shopId
    }

    override fun onInitView() {
        super.onInitView()
        viewBinding.fsaTitle.setTitle(if (isAdd) "添加门店" else "编辑门店")
        // Both pictures start cleared, with null tags and hidden clear buttons, which submit
        // treats as not uploaded.
        showPic(viewBinding.fsaBoxPic, viewBinding.fsaBoxPicClear, null)
        showPic(viewBinding.fsaInnerPic, viewBinding.fsaInnerPicClear, null)

        vm.state.observe(this) {
            when (it) {
                Loading -> {
                    // The dialog is a shared instance, so isShowing is checked first and repeated
                    // Loading states do not call show again.
                    if (activity != null && !LProgressDialog.getInstance().isShowing) {
                        LProgressDialog.getInstance().builder().setCancelable(false).show()
                    }
                }

                is Success -> when (val data = it.data) {
                    // 图片上传中
                    is AddShopsFileParams -> Unit
                    is StoreDetailBean -> {
                        // The name is filled only when the field is still empty, so anything the
                        // user typed before the details arrived is kept.
                        if (viewBinding.fsaName.text.isNullOrEmpty()) viewBinding.fsaName.setText(data.name ?: "")
                    }
                    else -> onSubmitted()
                }

                is Fail -> {
                    // Once the fragment is detached from its activity, the dialog and toast are
                    // skipped.
                    if (activity == null) return@observe
                    if (LProgressDialog.getInstance().isShowing) LProgressDialog.getInstance().dismiss()
                    if (it.msg.isNotEmpty()) showToast(it.msg)
                }

                else -> {}
            }
        }
    }

    /**
     * Store info is requested only when editing the current store, meaning shopId equals
     * Provider.shopId. When adding, or editing another shop, nothing is loaded and the name starts
     * empty.
     */
    override fun onInitData() {
        super.onInitData()
        // 编辑当前门店时带出门店名称
        if (!isAdd && shopId == Provider.shopId) vm.getShopInfo()
    }

    /**
     * The views passed in are ignored; this fixed set of address, picture, clear and submit views
     * is handed to the base setClick instead.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fsaAddress,
            viewBinding.fsaBoxPic,
            viewBinding.fsaBoxPicClear,
            viewBinding.fsaInnerPic,
            viewBinding.fsaInnerPicClear,
            viewBinding.fsaSubmit
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.fsa_address -> requireActivity().startActivityForResult(
                Intent(requireContext(), MapPoiActivity::class.java), REQUEST_ADDRESS
            )

            // Both pickers use the same call; only the request code differs, and it decides which
            // ImageView the chosen photo fills.
            R.id.fsa_box_pic -> SxPhotosActivity.start(requireActivity(), 1, false, REQUEST_BOX_PIC, false)
            R.id.fsa_inner_pic -> SxPhotosActivity.start(requireActivity(), 1, false, REQUEST_INNER_PIC, false)
            R.id.fsa_box_pic_clear -> showPic(viewBinding.fsaBoxPic, viewBinding.fsaBoxPicClear, null)
            R.id.fsa_inner_pic_clear -> showPic(viewBinding.fsaInnerPic, viewBinding.fsaInnerPicClear, null)
            R.id.fsa_submit -> submit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result leaves the current address and pictures unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_ADDRESS -> data.getParcelableExtra<PoiInfo>("address")?.let { poi ->
                viewBinding.fsaAddress.text = poi.address.ifEmpty { poi.name }
                // The PoiInfo kept in the tag is what submit reads back; if it is missing, submit
                // stops with the address toast. The displayed text falls back to the POI name when
                // the address is empty, and null coordinates are sent to the geocoder as 0.0.
                viewBinding.fsaAddress.tag = poi
                // 解析行政区划代码
                LocationHelper.geo2Address(
                    poi.lat ?: 0.0,
                    poi.lng ?: 0.0,
                    StoreAddFragmentOnActivityResultClosure2x1x1(poi, viewBinding.fsaAddress)
                )
            }

            // Only the first returned photo is used; a null or empty list changes nothing.
            REQUEST_BOX_PIC -> data.getParcelableArrayListExtra<Photo>(SxPhotosActivity.KEY_RESULT)
                ?.firstOrNull()?.let { showPic(viewBinding.fsaBoxPic, viewBinding.fsaBoxPicClear, it.path) }

            REQUEST_INNER_PIC -> data.getParcelableArrayListExtra<Photo>(SxPhotosActivity.KEY_RESULT)
                ?.firstOrNull()?.let { showPic(viewBinding.fsaInnerPic, viewBinding.fsaInnerPicClear, it.path) }
        }
    }

    /**
     * 显示所选图片, 路径记在 tag 中; path 为空时清除
     */
    private fun showPic(iv: ImageView, clear: View, path: String?) {
        // The tag holds the path that submit reads; the drawable set below is only for display.
        iv.tag = path
        // INVISIBLE hides the clear button but keeps its layout space.
        clear.visibility = if (path.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        if (path.isNullOrEmpty()) {
            iv.setImageDrawable(null)
        } else {
            Glide.with(iv).load(path).centerCrop().into(iv)
        }
    }

    private fun submit() {
        // Checks run in field order and return at the first missing value with its own toast, so a
        // single tap shows one message.
        val name = viewBinding.fsaName.text.toString().trim()
        if (name.isEmpty()) return showToast("请输入门店名称")
        val shortName = viewBinding.fsaNameSimple.text.toString().trim()
        if (shortName.isEmpty()) return showToast("请输入门店简称")
        val poi = viewBinding.fsaAddress.tag as? PoiInfo ?: return showToast("请选择门店地址")
        val door = viewBinding.fsaDoor.text.toString().trim()
        if (door.isEmpty()) return showToast("请输入门牌号")
        val logo = viewBinding.fsaBoxPic.tag as? String
        if (logo.isNullOrEmpty()) return showToast("请上传门头照")
        val inner = viewBinding.fsaInnerPic.tag as? String
        if (inner.isNullOrEmpty()) return showToast("请上传门店内场景照片")

        // Coordinates default to 0.0 when the POI lacks them, and shopId is "" when adding.
        vm.modifyShopInfo(
            AddShopsFileParams(
                name = name,
                addr = poi.address.ifEmpty { poi.name },
                houseNumber = door,
                lat = poi.lat ?: 0.0,
                lng = poi.lng ?: 0.0,
                first = logo,
                internal = inner,
                shortName = shortName,
                shopId = shopId
            ).apply {
                // areaCode is set from poi.ext only when ext is non-empty; otherwise it keeps
                // whatever AddShopsFileParams sets by default.
                if (poi.ext.isNotEmpty()) areaCode = poi.ext
            }
        )
    }

    private fun onSubmitted() {
        // If the fragment is detached, the whole finish sequence is skipped.
        if (activity == null) return
        if (LProgressDialog.getInstance().isShowing) LProgressDialog.getInstance().dismiss()
        showToast("提交成功")
        val bundle = bundleOf("shopId" to shopId)
        // A recipientId above zero means a caller asked for a result. The pair of requestCode and
        // bundle is posted to that back-stack entry's SavedStateHandle, keyed by the request code
        // as text. For example, requestCode 5 posts AndroidPair(5, bundle with shopId) under the
        // key "5".
        FragmentResultArgs(arguments).takeIf { it.recipientId > 0 }?.let { args ->
            Navigation.findNavController(requireView())
                .getBackStackEntry(args.recipientId)
                .savedStateHandle.getLiveData<Any>(args.requestCode.toString())
                .postValue(AndroidPair(args.requestCode, bundle))
        }
        // RESULT_OK is also set on the hosting activity, for callers that wait on the activity
        // result.
        requireActivity().setResult(Activity.RESULT_OK)
        // Without a view there is no NavController, so a back press is used instead. If navigateUp
        // has nothing to pop, the activity is finished.
        if (view == null) {
            requireActivity().onBackPressed()
        } else if (!Navigation.findNavController(requireView()).navigateUp()) {
            requireActivity().finish()
        }
    }
}
