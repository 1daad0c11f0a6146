/*
 * Shows album items in a three-column grid and opens a photo browser when one is tapped. Hosting
 * code fills photoList through onDataChange or insertPhoto, and the adapter is built on that list.
 * Selection changes reach a callback set with setOnPhotoCheckCallback, but only while the selected
 * count stays within Setting.count.
 */
package com.valbetor.shanxian.album.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valbetor.core.base.LazyFragment
import com.valbetor.core.view.SxBrowse
import com.valbetor.shanxian.album.R
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.result.Result
import com.valbetor.shanxian.album.setting.Setting
import com.valbetor.shanxian.album.ui.adapter.PhotosAdapter
import com.valbetor.shanxian.model.PhotoVoBean
import com.valbetor.shanxian.resource.databinding.LayoutRvBinding

class SxPhotosFragment : LazyFragment<LayoutRvBinding>(), PhotosAdapter.OnClickListener {
    /**
     * Typed as Any, so entries other than Photo may be present; onPhotoClick keeps only the Photo
     * entries.
     */
    private val photoList = ArrayList<Any>()
    /**
     * Lazy because requireContext throws until the fragment is attached; the adapter is first
     * created when the view is set up.
     */
    private val photosAdapter: PhotosAdapter by lazy {
        PhotosAdapter(requireContext(), photoList, this)
    }

    private var checkCallback: (() -> Unit)? = null

    override fun onLazyInit() {

    }

    override fun onInitView() {
        super.onInitView()
        viewBinding.rv.apply {
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = photosAdapter
        }
    }

    override fun onPhotoClick(position: Int, realPosition: Int) {
        // Only Photo entries become browser beans, keyed by their path. The lambda lets the
        // browser find the grid cell's iv_photo view for a given position.
        val list = photoList.filterIsInstance<Photo>().map { PhotoVoBean(photoUrl = it.path) }
        SxBrowse.prv(
            this,
            list,
            position,
            { viewBinding.rv.layoutManager?.findViewByPosition(it)?.findViewById(R.id.iv_photo) }
        )
    }

    override fun onCameraClick() {

    }

    override fun onSelectorChanged() {
        checkCallback?.let {
            // For example, with Setting.count at 9 the callback runs for counts 0 to 9 and is
            // skipped at 10.
            if (Result.count() > Setting.count)
                return@let
            it()
        }
    }

    override fun onSelectorOutOfMax(result: Int?) {

    }

    fun setOnPhotoCheckCallback(callback: () -> Unit) {
        checkCallback = callback
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the grid each time the fragment resumes, skipping the call while no data has
        // arrived.
        if (photoList.isNotEmpty()) {
            photosAdapter.change()
        }
    }

    fun onDataChange(list: ArrayList<Any>) {
        photoList.clear()
        photoList.addAll(list)
        // Data may arrive before the fragment is attached: the list is still updated but the
        // adapter is left alone, and onResume refreshes it later.
        if (isAdded)
            photosAdapter.change()
    }

    fun insertPhoto(photo: Photo) {
        // New items go to the top of the grid, and only the inserted row is notified rather than
        // the whole list.
        photoList.add(0, photo)
        photosAdapter.notifyItemInserted(0)
    }

    companion object {
        const val ARGUMENT_KEY = "TYPE"
        const val TYPE_ALL = 0
        const val TYPE_VIDEO = 1
        const val TYPE_PICTURE = 2
        private const val SPAN_COUNT = 3
    }

}
