/*
 * Lets a store owner view and edit their shop's settings, then save them back to the server.
 * onInitData asks StoreVM for the shop, and its state observer fills the form through fillData.
 * Taps on the save button, the business-time field and the add-media button all go to onClick. The
 * media grid lives in MediaAdapter; new items arrive from SxPhotosActivity in onActivityResult.
 * onSubmit checks the form in a fixed order and sends UpdateShopsParams to StoreVM, whose
 * updateState observer shows progress, reports the result and leaves the screen on success.
 */
package com.valbetor.shanxian.b.view.store

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.view.SxBrowse
import com.valbetor.core.widget.ListPicker
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentStoreSettingBinding
import com.valbetor.shanxian.b.vm.StoreVM
import com.valbetor.shanxian.model.ImageBean
import com.valbetor.shanxian.model.PhotoVoBean
import com.valbetor.shanxian.model.StoreDetailBean
import com.valbetor.shanxian.model.StoreTagBean
import com.valbetor.shanxian.model.UpdateShopsParams
import com.valbetor.shanxian.model.VideoVoBean
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * @Description 门店设置
 */
@AndroidEntryPoint
class StoreSettingFragment : Hilt_StoreSettingFragment() {

    /**
     * StoreVM's state carries the loaded shop for fillData, and updateState carries the progress
     * of a save started by onSubmit.
     */
    private val vm by viewModels<StoreVM>()

    /**
     * Lazy because MediaAdapter's constructor reads getViewBinding().fssRv, so the adapter is only
     * built on first use, after the binding exists.
     */
    private val mAdapter by lazy {
        MediaAdapter().apply {
            setOnItemChildClickListener { parent, child, position -> onItemChildClick(parent, child, position) }
            setOnItemClickListener { parent, child, position -> onItemClick(parent, child, position) }
        }
    }

    /**
     * Holds 24 zero-padded hour labels, "00" to "23"; for example, picker index 9 gives "09".
     */
    private val hours = ArrayList<String>().apply { for (i in 0..23) add(if (i < 10) "0$i" else "$i") }
    /**
     * Offers only whole and half hours, so picker index 1 gives "30".
     */
    private val minute = arrayListOf("00", "30")

    override fun onInitView() {
        super.onInitView()

        // Only a Success whose data is a StoreDetailBean fills the form; other Success payloads
        // are ignored.
        vm.state.observe(this) {
            if (it is Success) {
                when (it.data) {
                    is StoreDetailBean -> fillData(it.data)
                }
            } else if (it is Fail) {
                if (activity == null) return@observe
                showToast(it.msg)
            }
        }

        // A Loading value opens a non-cancelable progress dialog, and the isShowing check stops a
        // second one opening; Success and Fail both close it.
        vm.updateState.observe(this) {
            if (it == Loading) {
                if (activity == null) return@observe
                if (!LProgressDialog.getInstance().isShowing) {
                    LProgressDialog.getInstance().builder().setCancelable(false).show()
                }
            } else if (it is Success) {
                if (activity != null) {
                    if (LProgressDialog.getInstance().isShowing) LProgressDialog.getInstance().dismiss()
                }

                if (activity != null) showToast("保存成功")

                // Without a view there is no nav controller, so the fragment falls back to a back
                // press; navigateUp returns false when there is nothing to pop, and then the whole
                // activity finishes.
                if (view == null) {
                    requireActivity().onBackPressed()
                } else {
                    if (!Navigation.findNavController(requireView()).navigateUp()) requireActivity().finish()
                }
            } else if (it is Fail) {
                // The message toast shows only when there is text, but the dialog is still closed.
                if (it.msg?.isNotEmpty() == true && activity != null) showToast(it.msg)
                if (activity == null) return@observe
                if (LProgressDialog.getInstance().isShowing) LProgressDialog.getInstance().dismiss()
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        // The result arrives through vm.state and is handled by fillData.
        vm.getShopInfo()
    }

    /**
     * Ignores the views passed in and always registers the same three, whose clicks go to onClick.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            getViewBinding().fssSave,
            getViewBinding().fssBusinessTime,
            getViewBinding().fssSelectPic,
        )
    }

    /**
     * 填充数据
     */
    private fun fillData(data: StoreDetailBean) {
        getViewBinding().apply {
            fssStoreName.setText(data.name ?: "")
            // Only the string "1" checks a switch; any other value, including null, leaves it off.
            fssOpenTime.isChecked = data.offOn == "1"
            // onSubmit later splits this text on "-" and ":", so it must keep the form
            // "HH:mm-HH:mm".
            fssBusinessTime.text = "${data.openTime}-${data.closeTime}"
            fssOrder.isChecked = data.orderReceiving == "1"
            fssHalf.isChecked = data.halfPrice == "1"
            fssDefaultPrice.setText(data.defaultPrice)

            // A category box is checked when its tag equals the string form of any shopTypes
            // entry; for example, shopTypes [2] checks the box tagged "2", so the layout tags must
            // be strings.
            fssCategory.children.forEach { view ->
                data.shopTypes?.forEach {
                    if (view is CheckBox && view.tag == "$it") {
                        view.isChecked = true
                    }
                }
            }

            data.tagsArr?.forEach { i ->
                fssStoreTag.addView(getChipView(i).apply {
                    // Limits the tags to three. After each tap, if three or more are checked or
                    // some box is still disabled, each box stays usable only if it is checked or
                    // fewer than three are checked. For example, checking a third tag greys out
                    // the unchecked ones at 0.6 alpha; unchecking one brings the count to 2 and
                    // enables them all again.
                    setOnClickListener {
                        val list = fssStoreTag.children.filterIsInstance(CheckBox::class.java).toList()
                        val filter = list.filter { it.isChecked }
                        if (filter.size >= 3 || list.any { !it.isEnabled }) {
                            list.forEach { box ->
                                (box.isChecked || filter.size < 3).let {
                                    box.isClickable = it
                                    box.isEnabled = it
                                    box.isFocusable = it
                                    box.alpha = if (it) 1f else 0.6f
                                }
                            }
                        }
                    }
                })
            }

            // With no tag checked, the first three are checked by default
            val list = fssStoreTag.children.filterIsInstance(CheckBox::class.java).toList()
            // With fewer than three tags, all of them end up checked.
            if (list.filter { it.isChecked }.isEmpty()) list.forEachIndexed { i, box -> box.isChecked = if (i < 3) true else false }

            val rv = fssRv
            // A null photo list shows an empty grid.
            mAdapter.setData(data.photos ?: arrayListOf())
            rv.adapter = mAdapter
        }
    }

    /**
     * Builds a tag chip as a CheckBox with no check mark; the background selector shows whether it
     * is checked.
     */
    private fun getChipView(data: StoreTagBean): CheckBox {
        return CheckBox(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(40F))
            setPadding(SizeUtils.dp2px(12F), 0, SizeUtils.dp2px(12F), 0)
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
            textSize = 14F
            buttonDrawable = null
            background = requireContext().getDrawable(R.drawable.selector_f6f7f9_f699b4)
            text = data.name ?: ""
            // The tag id is kept on the view so that onSubmit can read it back into params.tags.
            tag = data.id
            isChecked = data.isChecked
        }
    }

    /**
     * Reads photoType as an integer, with null or non-numeric text counting as 0. For type 1 it
     * opens the video browser over only the video items; for any other type it opens the photo
     * browser over items of type 0. The start index comes from an equals search in that filtered
     * list.
     */
    private fun onItemClick(parent: View, child: View, position: Int) {
        val item = mAdapter.data[position]
        if (item.photoType?.toIntOrNull()?: 0 == 1) {
            val list = mAdapter.data.filter { it.photoType?.toIntOrNull()?: 0 == 1 && it.videoVo != null }.map{ it.videoVo!! }
            val index = list.indexOf(item.videoVo)
            
            SxBrowse.prvVideo(requireContext(), list, curPosition = index)
        } else {
            val list = mAdapter.data.filter { it.photoType?.toIntOrNull()?: 0 == 0 && it.photoVo != null }.map{ it.photoVo!! }
            val index = list.indexOf(item.photoVo)
            
            // For browser index i, the callback finds the adapter row with the same photoUrl and
            // returns its cover ImageView, or null when that row is not laid out.
            SxBrowse.prv(this, list, index) { i ->
                getViewBinding().fssRv.layoutManager?.let { manager ->
                    manager.findViewByPosition(mAdapter.data.indexOfFirst { it.photoVo?.photoUrl == list[i].photoUrl })?.findViewById(R.id.ism_cover)
                }
            }
        }
    }

    /**
     * Removing an item changes only the local list; the server sees the change only when the list
     * is sent in params.photos on save.
     */
    private fun onItemChildClick(parent: View, child: View, position: Int) {
        if (child.id == R.id.ism_remove) {
            mAdapter.notifyItemRemoved(position)
            mAdapter.data.removeAt(position)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fss_save -> onSubmit()
            // Caps the pick at nine media in total; with 4 items already in the list, up to 5 more
            // can be chosen, and they come back through onActivityResult.
            R.id.fss_select_pic -> SxPhotosActivity.start(requireActivity(), 9 - mAdapter.data.size)
            R.id.fss_business_time -> {
                // The picker has four columns: hour, minute, hour, minute. For example, confirming
                // indexes [9,1,18,0] writes "09:30-18:00".
                ListPicker(requireContext()).builder().setListData(hours, minute, hours, minute).setSeparate(":", "    ", ":").setConfirmListener {
                    getViewBinding().fssBusinessTime.text = "${hours[it[0]]}:${minute[it[1]]}-${hours[it[2]]}:${minute[it[3]]}"
                }.show()
            }
        }
    }

    /**
     * 提交
     */
    private fun onSubmit() {
        // 名称
        if (getViewBinding().fssStoreName.text.toString().isEmpty()) {
            // Each check below stops at the first failure with a toast, so at most one message
            // shows per tap.
            if (activity == null) return
            return showToast("请输入店铺名称")
        }

        val businessTime = getViewBinding().fssBusinessTime.text.toString()
        if (businessTime.isEmpty()) {
            if (activity == null) return
            return showToast("请选择营业时间")
        }

        val params = UpdateShopsParams(getViewBinding().fssStoreName.text.toString())

        // Relies on the "HH:mm-HH:mm" text; for example, "09:30-18:00" gives a start of 9 h 30 min
        // and an end of 18 h 0 min.
        val startTime = businessTime.split("-")[0]
        val endTime = businessTime.split("-")[1]

        val startHourTime = startTime.split(":")[0].toInt()
        val startMinuteTime = startTime.split(":")[1].toInt()

        val endHourTime = endTime.split(":")[0].toInt()
        val endMinuteTime = endTime.split(":")[1].toInt()

        // Closing must not come before opening on the same day, so "22:00-02:00" is rejected,
        // while equal times such as "09:00-09:00" pass.
        if (endHourTime < startHourTime) {
            if (activity == null) return
            return showToast("无效的营业时间")
        }

        if (endHourTime == startHourTime && endMinuteTime < startMinuteTime) {
            if (activity == null) return
            return showToast("无效的营业时间")
        }

        params.openTime = startTime
        params.closeTime = endTime

        if (getViewBinding().fssDefaultPrice.text.toString().isEmpty()) {
            if (activity == null) return
            return showToast("请输入客单价")
        }

        params.defaultPrice = getViewBinding().fssDefaultPrice.text.toString()

        getViewBinding().fssCategory.children.forEach {
            // A checked category with no tag is sent as "0".
            if (it is CheckBox && it.isChecked) params.shopTypes.add(it.tag?.toString()?: "0")
        }

        if (params.shopTypes.isNullOrEmpty()) {
            if (activity == null) return
            return showToast("请选择门店分类")
        }

        getViewBinding().fssStoreTag.children.forEach {
            // Sends each checked chip's id; the count must then be between 1 and 8 inclusive.
            if (it is CheckBox && it.isChecked) params.tags.add(it.tag?.toString()?: "")
        }

        if (params.tags.isEmpty()) {
            if (activity == null) return
            return showToast("至少选择1个门店标签")
        }

        if (params.tags.size > 8) {
            if (activity == null) return
            return showToast("最多选8个门店标签")
        }

        // Sends the adapter's current list, which includes both loaded and newly picked media.
        params.photos = mAdapter.data

        if (params.photos.isNullOrEmpty()) {
            if (activity == null) return
            return showToast("请选择门店宣传图片和视频")
        }

        // openStatus and offOn both come from the same fssOpenTime switch, as 1 or 0.
        params.openStatus = if (getViewBinding().fssOpenTime.isChecked) 1 else 0
        params.orderReceiving = if (getViewBinding().fssOrder.isChecked) 1 else 0
        params.halfPrice = if (getViewBinding().fssHalf.isChecked) 1 else 0
        params.offOn = if (getViewBinding().fssOpenTime.isChecked) 1 else 0

        vm.updateShopInfo(params)
    }

    /**
     * Does not check requestCode or resultCode, so any returned intent with a "DATA" list adds
     * items.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) return

        data.getParcelableArrayListExtra<Photo>("DATA")?.forEach {
            // An item whose type contains "video" gets "1" as its photoType and 4 in the earlier
            // numeric slot; any other item gets "0" and 5. The picked path goes into the top-level
            // bean and into both nested beans.
            mAdapter.data.add(
                ImageBean(
                    null,
                    null,
                    null,
                    null,
                    null,
                    if (it.type.contains("video")) 4 else 5,
                    null,
                    null,
                    it.path,
                    if (it.type.contains("video")) "1" else "0",
                    null,
                    null,
                    null,
                    null,
                    null,
                    PhotoVoBean(null, null, it.path, null, null),
                    VideoVoBean(null, null, null, null, null, null, null, null, it.path, null)
                )
            )
        }

        // Refreshes the whole grid, since any number of items may have been appended.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Inner so that it can reach the fragment's binding; the footer and load-more are turned off
     * because the list is local and short.
     */
    private inner class MediaAdapter : BaseRvAdapter<ImageBean>(getViewBinding().fssRv) {

        init {
            setShowFooterView(false)
            needLoadMore = false
        }

        override fun onLayoutRes(position: Int): Int {
            return R.layout.item_store_media
        }

        override fun bindData(holder: BaseViewHolder, position: Int, data: ImageBean) {
            val play = holder.getView<View>(R.id.ism_play)
            // Only photoType "0" is drawn as a photo; any other value is drawn as a video and
            // shows the play icon.
            if (data.photoType == "0") {
                val cover = holder.getView<ImageView>(R.id.ism_cover)
                val radius = SizeUtils.dp2px(8F)
                // One rounded drawable, sized to the cover's layout params, serves as both
                // placeholder and error image. Glide center-crops the image, rounds all corners by
                // 8dp and cross-fades it in over 500 ms.
                ShapeUtils.getShapeDrawable(radius, placeholderColor, cover.layoutParams.width, cover.layoutParams.height).run {
                    Glide.with(cover.context)
                        .load(data.photoVo?.photoUrl ?: "")
                        .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))))
                        .transition(DrawableTransitionOptions().crossFade(500))
                        .error(this)
                        .placeholder(this)
                        .into(cover)
                }
                play.visibility = View.INVISIBLE
            } else {
                val cover = holder.getView<ImageView>(R.id.ism_cover)
                var url = data.videoVo?.coverUrl
                // A null, empty or literal "null" cover URL falls back to the video URL, and then
                // to an empty string.
                if (url.isNullOrEmpty() || url == "null") url = data.videoVo?.videoUrl ?: ""

                val radius = SizeUtils.dp2px(8F)
                ShapeUtils.getShapeDrawable(radius, placeholderColor, cover.layoutParams.width, cover.layoutParams.height).run {
                    Glide.with(cover.context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))))
                        .transition(DrawableTransitionOptions().crossFade(500))
                        .error(this)
                        .placeholder(this)
                        .into(cover)
                }
                play.visibility = View.VISIBLE
            }
        }

        override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
            super.setItemChildListener(holder, viewType)
            // Registers the remove button so that its clicks reach onItemChildClick.
            holder.setOnItemChildClickById(R.id.ism_remove)
        }
    }
}
