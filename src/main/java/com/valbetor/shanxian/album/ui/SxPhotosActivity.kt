/*
 * Lets the user browse device albums and pick photos or videos, then hands the picks back to
 * whoever launched it. start and requestParams pack the limit, clip and video flags into the
 * Intent. onInitView copies them into the global Setting, then wires a three-tab pager, the strip
 * of picked photos and the album list. After storage permission is granted, queryAlbum,
 * onAlbumInit and initAlbumList split the chosen album into all, video and picture lists and push
 * one of them to the visible fragment. Picks live in the shared Result.photos, which the strip,
 * the Next button and the camera path all read, and onDestroy clears both Result and Setting.
 */
package com.valbetor.shanxian.album.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.valbetor.core.base.BaseActivity
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.contract.TakeCameraUri
import com.valbetor.core.expand.getPlaceholderColor
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.shanxian.album.R
import com.valbetor.shanxian.album.databinding.ActivitySxPhotosBinding
import com.valbetor.shanxian.album.engine.GlideEngine
import com.valbetor.shanxian.album.models.album.AlbumModel
import com.valbetor.shanxian.album.models.album.entity.AlbumItem
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.result.Result
import com.valbetor.shanxian.album.setting.Setting
import com.valbetor.shanxian.album.utils.permission.PermissionUtil
import com.valbetor.shanxian.album.utils.settings.SettingsUtils
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SxPhotosActivity : BaseActivity() {

    companion object {
        const val KEY_RESULT = "DATA"
        /**
         * Default request code for start, and also the only code onActivityResult forwards. A
         * child result with this code and RESULT_OK is passed straight back to this activity's
         * caller.
         */
        const val KEY_REQUEST_CODE = 2748
        private const val KEY_COUNT = "COUNT"
        private const val KEY_CLIP = "CLIP"
        private const val KEY_VIDEO = "VIDEO"

        /**
         * A count of zero or less is sent as 1. For example, start(a, 0) puts COUNT=1, so
         * Setting.count later becomes 1. The picks come back under KEY_RESULT as a parcelable
         * list.
         */
        fun start(
            activity: Activity,
            count: Int,
            clip: Boolean = false,
            requestCode: Int = KEY_REQUEST_CODE,
            showVideo: Boolean = true
        ) {
            val intent = Intent(activity, SxPhotosActivity::class.java)
            intent.putExtra(KEY_COUNT, if (count <= 0) 1 else count)
            intent.putExtra(KEY_CLIP, clip)
            intent.putExtra(KEY_VIDEO, showVideo)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * @return 可以直接startActivityForResult的Intent
         * @see startActivityForResult
         * */
        fun requestParams(
            fragment: Fragment,
            count: Int,
            clip: Boolean = false,
            showVideo: Boolean = true,
        ): Intent {
            // Sets the same extras as start but leaves launching to the caller. requireActivity
            // throws if the fragment is not attached.
            val intent = Intent(fragment.requireActivity(), SxPhotosActivity::class.java)
            intent.putExtra(KEY_COUNT, if (count <= 0) 1 else count)
            intent.putExtra(KEY_CLIP, clip)
            intent.putExtra(KEY_VIDEO, showVideo)
            return intent
        }
    }

    private val binding: ActivitySxPhotosBinding by lazy(SxPhotosActivitySpecialInlinedInflateClosure(this))

    /**
     * Assigned only in queryAlbum, so onAlbumInit and initAlbumList must not run before a query
     * has started.
     */
    private lateinit var albumModel: AlbumModel

    /**所有的相册项*/
    private lateinit var albumItemList: ArrayList<AlbumItem>

    /**
     * Index into albumItemList of the album being shown. It starts at 0, album-row clicks change
     * it, and AlbumItemAdapter compares against it to mark the selected row.
     */
    private var curAlbumItemPosition: Int = 0

    /**
     * Both sets stay null until the first showAlbumItems call builds them through newAnimators.
     */
    private var setHide: AnimatorSet? = null
    private var setShow: AnimatorSet? = null

    /**
     * Fixed instances whose index equals the tab position: 0 all, 1 video, 2 photo. The pager
     * adapter hands out these same objects, and the activity calls them directly by index.
     */
    private val fragments: ArrayList<SxPhotosFragment> = arrayListOf(
        SxPhotosFragment(), SxPhotosFragment(), SxPhotosFragment()
    )
    private val tabTexts: Array<String> = arrayOf("全部", "视频", "照片")

    /**所有类型*/
    private val allList: ArrayList<Any> = ArrayList()

    /**视频类型*/
    private val videoList: ArrayList<Any> = ArrayList()

    /**照片gif类型*/
    private val picList: ArrayList<Any> = ArrayList()

    private val isClip: Boolean by lazy {
        intent.getBooleanExtra(KEY_CLIP, false)
    }

    /**
     * Setting is written first because the fragments and the album query read these global values.
     * If the extra is absent, the count defaults to 1.
     */
    override fun onInitView() {
        Setting.imageEngine = GlideEngine.getInstance()
        Setting.count = intent.getIntExtra(KEY_COUNT, 1)
        Setting.showVideo = intent.getBooleanExtra(KEY_VIDEO, true)
        Setting.showGif = true
        Setting.useWidth = true

        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.aspVp.adapter = VpFragmentAdapter()
        TabLayoutMediator(binding.aspTab, binding.aspVp) { tab, position ->
            tab.text = tabTexts[position]
        }.attach()
        binding.asdCheckedLayout.background = ShapeUtils.getShapeDrawable(
            SizeUtils.dp2px(18f), SizeUtils.dp2px(18f), 0f, 0f, Color.WHITE
        )
        binding.asdCheckedRv.adapter = CheckedPhotoAdapter().apply {
            // Child clicks come from the delete button registered in CheckedPhotoAdapter. The same
            // index is removed from the adapter list and from Result.photos, so both must keep the
            // photos in the same order.
            setOnItemChildClickListener { vg, view, pos ->
                notifyItemRemoved(pos)
                data.removeAt(pos)
                Result.photos.removeAt(pos)
                // Re-runs the visible fragment's onResume so its grid reflects the removed pick.
                fragments[binding.aspVp.currentItem].onResume()
                // With 2 picks and a limit of 9, the label reads next_step followed by "(2/9)".
                binding.aspNext.text = getString(R.string.next_step) + "(${Result.count()}/${Setting.count})"
                // showCheckedPhoto toggles visibility, so it is called only while the strip is
                // visible, which hides it once the last pick is gone.
                if (Result.count() <= 0 && binding.asdCheckedLayout.isVisible) {
                    showCheckedPhoto()
                }
            }
        }
        binding.aspVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page switch re-sends the matching list, so a fragment that was off screen
                // during initAlbumList still gets current data.
                fragments[position].onDataChange(
                    when (position) {
                        1 -> videoList
                        2 -> picList
                        else -> allList
                    }
                )
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        binding.aspAlbumRv.adapter = AlbumItemAdapter().apply {
            // Holds the same list object as the adapter's data, so addAll in onAlbumInit fills the
            // adapter directly.
            albumItemList = data
            // Picking an album records its index, redraws the rows to move the marker, hides the
            // dropdown and rebuilds the three lists.
            setOnItemClickListener { _, _, pos ->
                curAlbumItemPosition = pos
                notifyDataSetChanged()
                showAlbumItems(false)
                initAlbumList()
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        // If the permissions are not already held, the query starts later from
        // onRequestPermissionsResult on success.
        if (PermissionUtil.checkAndRequestPermissionsInActivity(this, *getNeedPermissions())) {
            queryAlbum()
        }
    }

    /**查询相册*/
    private fun queryAlbum() {
        albumModel = AlbumModel.getInstance()
        // The completion is posted to the UI thread because onAlbumInit touches views.
        albumModel.query(this) {
            runOnUiThread {
                onAlbumInit()
            }
        }
    }

    /**当查询展示回调*/
    private fun onAlbumInit() {
        // With no albums, only the empty message is shown and the lists stay empty. The message is
        // the video text when Setting reports video-only.
        if (albumModel.albumItems.isEmpty()) {
            if (Setting.isOnlyVideo()) {
                showNoContentView(getString(R.string.no_videos_easy_photos))
            } else {
                val isShowCamera = Setting.isShowCamera
                showNoContentView(getString(R.string.no_photos_easy_photos))
            }
            return
        }
        albumItemList.addAll(albumModel.albumItems)
        binding.aspAlbumRv.adapter?.notifyDataSetChanged()
        initAlbumList()
    }

    /**初始化相册项List*/
    private fun initAlbumList() {
        // The lists are cleared first so switching albums replaces their contents instead of
        // appending to them.
        allList.clear()
        videoList.clear()
        picList.clear()

        binding.aspTitle.text = albumItemList[curAlbumItemPosition].name
        // Photos of the album at the same index as curAlbumItemPosition, so albumItemList and the
        // model's albums must share order.
        val currList = albumModel.getCurrAlbumItemPhotos(curAlbumItemPosition)

        allList.addAll(currList)
        currList.forEach {
            // The check is a substring match on the MIME type. "video/mp4" goes to videoList,
            // while "image/gif" or any other type goes to picList.
            if (it.type.contains("video")) {
                videoList.add(it)
            } else {
                picList.add(it)
            }
        }
        // Only the visible fragment is updated here. The others receive their list when
        // onPageSelected fires.
        fragments[binding.aspVp.currentItem].onDataChange(
            when (binding.aspVp.currentItem) {
                1 -> videoList
                2 -> picList
                else -> allList
            }
        )
    }

    override fun setClick(vararg views: View?) {
        // The passed views are ignored, and these five fixed views are registered instead.
        super.setClick(binding.aspClose, binding.aspTitle, binding.aspAlbumItems, binding.aspNext, binding.aspCamera)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.asp_close -> {
                finish()
            }
            R.id.asp_title -> {//标题弹窗
                // The title toggles the dropdown: it opens when hidden and closes when shown.
                showAlbumItems(binding.aspAlbumItems.isGone)
            }
            R.id.asp_album_items -> {//背景
                showAlbumItems(false)
            }
            R.id.asp_next -> {//下一步
                // Clip mode uses only the first pick and does nothing when there are none. Its
                // outcome returns through onActivityResult.
                if (isClip) { //是裁剪时回传本地的
                    if (Result.photos.isNotEmpty()) SxClipAvatarActivity.start(this, Result.photos[0])
                } else {
                    val intent = Intent()
                    // Result.photos itself is put as the result list, and finish follows at once.
                    intent.putParcelableArrayListExtra(KEY_RESULT, Result.photos)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            R.id.asp_camera -> { //相机
                // The camera opens only when CAMERA is already granted. Otherwise a request is
                // made and the user must tap again.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    try {
                        cameraLauncher.launch(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    PermissionUtils.permission("CAMERA").request()
                }
            }
        }
    }

    internal inner class VpFragmentAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance for the position and sets its TYPE argument to 0, 1 or
            // 2. Any other position falls back to 0.
            return fragments[position].apply {
                arguments = Bundle().apply {
                    putInt("TYPE", when (position) {
                        0 -> 0 //全部
                        1 -> 1 //视频
                        2 -> 2 //照片
                        else -> 0
                    })
                }
                setOnPhotoCheckCallback(SxPhotosActivityVpFragmentAdapterCreateFragmentClosure1x2(this@SxPhotosActivity))
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. A usable capture is inserted into the fragment of the
     * selected tab.
     */
    private val cameraLauncher = registerForActivityResult(TakeCameraUri()) { uri ->
        try {
            val photo = getPhoto(uri)
            // The capture is dropped if either the file path or the URI path is null or empty.
            if (photo?.path.isNullOrEmpty() || photo?.uri?.path.isNullOrEmpty()) {
                return@registerForActivityResult
            }
            // On the video tab (position 1) the capture is not inserted.
            if (binding.aspTab.selectedTabPosition == 1) {//拍视频
                return@registerForActivityResult
            }
            startLoading()
            fragments[binding.aspTab.selectedTabPosition].insertPhoto(photo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**获取用户刚拍摄完毕的图片*/
    private fun getPhoto(uri: Uri?): Photo? {
        // Returns null for a null URI, a missing file, a null cursor or a missing name. On Q and
        // above, it also returns null when the cursor has no rows.
        uri ?: return null
        if (!FileUtils.isFileExists(UriUtils.uri2File(uri))) return null

        val projections = AlbumModel.getInstance().projections
        var photo: Photo? = null
        // Before Q, only the display name is read. The file path is rebuilt under externalCacheDir
        // from that name, and a media scan is requested for it. The Photo gets zero date and size
        // fields, and 90 in the slot the other branch fills with the orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val cursor = contentResolver.query(uri, projections, null, null, null) ?: return null
            var photoName = ""
            if (cursor.moveToFirst()) {
                photoName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                cursor.close()
            }
            if (photoName.isEmpty()) return null
            val file = File("${externalCacheDir}/$photoName")
            //刷新相册
            MediaScannerConnection.scanFile(this, arrayOf(file.path), null, null)
            photo = Photo(file.name, uri, file.path, 0, 0, 0, 90, file.length(), 0, "")
        } else {
            var width = 0
            var height = 0
            var orientation = 0
            // Columns 1 to 5 are read by fixed position, so the order of projections matters. More
            // than 8 columns is taken to mean width, height and orientation are included.
            val hasOtherProjections = projections.size > 8
            val cursor = contentResolver.query(uri, projections, null, null, null) ?: return null
            if (cursor.moveToFirst()) {
                val photoPath = cursor.getString(1)
                val photoName = cursor.getString(2)
                val photoSize = cursor.getLong(3)
                val photoType = cursor.getString(4)
                val photoDate = cursor.getLong(5)
                if (hasOtherProjections) {
                    width = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH))
                    height = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT))
                    orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.ORIENTATION))
                    // A 4000x3000 frame with orientation 90 becomes width 3000 and height 4000, so
                    // the sizes match the upright image.
                    if (90 == orientation || 270 == orientation) { //是否旋转90°
                        val i = width
                        width = height
                        height = i
                    }
                }
                photo = Photo(
                    photoName,
                    uri,
                    photoPath,
                    photoDate,
                    width,
                    height,
                    orientation,
                    photoSize,
                    0,
                    photoType
                )
            }
            cursor.close()
        }
        return photo
    }

    /**切换选中图片层的显示*/
    private fun showCheckedPhoto() {
        // The start and end values are taken from the old visibility. A gone strip slides up from
        // one own-height below, and a shown strip slides down by its height.
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, if (binding.asdCheckedLayout.isGone) 1f else 0f,
            Animation.RELATIVE_TO_SELF, if (binding.asdCheckedLayout.isGone) 0f else 1f
        )
        // Visibility flips before the 300 ms animation starts.
        binding.asdCheckedLayout.isVisible = binding.asdCheckedLayout.isGone
        anim.duration = 300
        binding.asdCheckedLayout.startAnimation(anim)
    }


    /**
     * The result depends on Setting.isShowCamera. With the camera shown on JELLY_BEAN and above,
     * it is CAMERA, WRITE and READ storage. Without the camera, it is WRITE and READ. Below
     * JELLY_BEAN the list drops READ, and without the camera it is WRITE alone.
     */
    private fun getNeedPermissions(): Array<String> {
        if (Setting.isShowCamera) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                return arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                return arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // On success the album is queried. onShouldShow shows an error view, and onFailed opens
        // this app's system settings page.
        PermissionUtil.onPermissionResult(
            this,
            permissions,
            grantResults,
            object : PermissionUtil.PermissionCallBack {
                override fun onSuccess() {
                    queryAlbum()
                }

                override fun onShouldShow() {
                    showLoadErrView("未获取到相册相关权限")
                }

                override fun onFailed() {
                    SettingsUtils.startMyApplicationDetailsForResult(this@SxPhotosActivity, packageName)
                }
            })
    }

    /**弹出选择相册层*/
    private fun showAlbumItems(isShow: Boolean) {
        // Show makes the container visible before fading it in. Hide leaves it visible until
        // setHide's end listener marks it gone.
        if (setShow == null || setHide == null) {
            newAnimators()
        }

        if (isShow) {
            binding.aspAlbumItems.isVisible = true
            setShow?.start()
        } else {
            setHide?.start()
        }

    }

    private fun newAnimators() {
        newHideAnim()
        newShowAnim()
    }

    private fun newShowAnim() {
        // The album list drops from 400 dp above into place over 300 ms while the background fades
        // in. The alpha animator keeps its own default duration.
        val translationY = ObjectAnimator.ofFloat(binding.aspAlbumRv, "translationY", -SizeUtils.dp2px(400f).toFloat(), 0f)
        val alpha = ObjectAnimator.ofFloat(binding.aspAlbumItems, "alpha", 0f, 1f)
        translationY.duration = 300
        setShow = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(translationY).with(alpha)
        }
    }

    private fun newHideAnim() {
        val translationY = ObjectAnimator.ofFloat(binding.aspAlbumRv, "translationY", 0f, -SizeUtils.dp2px(400f).toFloat())
        val alpha = ObjectAnimator.ofFloat(binding.aspAlbumItems, "alpha", 1f, 0f)
        // Hiding uses a shorter 200 ms slide with an accelerating curve.
        translationY.duration = 200
        setHide = AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Marking the container gone at the end stops its background from catching
                    // clicks, and isGone is what the title toggle checks.
                    binding.aspAlbumItems.isGone = true
                }
            })
            interpolator = AccelerateInterpolator()
            play(translationY).with(alpha)
        }

    }

    /**
     * Shows thumbnails of the current picks with a delete button on each, and has no footer and no
     * paging.
     */
    private inner class CheckedPhotoAdapter : BaseRvAdapter<Photo>(binding.asdCheckedRv) {

        init {
            setShowFooterView(false)
            setNeedLoadMore(false)
        }

        override fun onLayoutRes(position: Int) = R.layout.item_checked_img

        override fun bindData(holder: BaseViewHolder, position: Int, data: Photo) {
            val imageView = holder.getView(R.id.isi_image) as ImageView
            val url = data.path
            val radius = SizeUtils.dp2px(8f)
            // Center-crops, then rounds all corners by 8 dp. The placeholder uses the view's
            // layout size and is shown while loading and on error.
            val transformation = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    radius,
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
            val placeholder = ShapeUtils.getShapeDrawable(
                radius,
                getPlaceholderColor(),
                imageView.layoutParams.width,
                imageView.layoutParams.height
            )
            Glide.with(imageView.context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation))
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(placeholder)
                .placeholder(placeholder)
                .into(imageView)
        }

        override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
            super.setItemChildListener(holder, viewType)
            // Registers the delete icon so taps reach the child-click listener set in onInitView
            // with the row position.
            holder.setOnItemChildClickById(R.id.ici_del)
        }

    }


    private inner class AlbumItemAdapter : BaseRvAdapter<AlbumItem>(binding.aspAlbumRv) {
        init {
            setNeedLoadMore(false)
            setShowFooterView(false)
        }

        override fun onLayoutRes(position: Int) = R.layout.item_dialog_album_items_easy_photos

        override fun bindData(holder: BaseViewHolder, position: Int, data: AlbumItem) {
            val imageView = holder.getView(R.id.iv_album_cover) as ImageView
            val url = data.coverImagePath
            val radius = SizeUtils.dp2px(8f)
            val transformation =
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        radius,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
            val placeholder = ShapeUtils.getShapeDrawable(
                radius,
                getPlaceholderColor(),
                imageView.layoutParams.width,
                imageView.layoutParams.height
            )
            Glide.with(imageView.context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation))
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(placeholder)
                .placeholder(placeholder)
                .into(imageView)

            holder.setText(R.id.tv_album_name, data.name)
            holder.setText(R.id.tv_album_photos_count, "${data.photos.size}")
            // Rows other than the current album hide the marker as invisible, which keeps its
            // layout space.
            holder.getView<View>(R.id.iv_selected).isInvisible = (position != curAlbumItemPosition)
        }

    }

    /**
     * Reloads the strip from Result.photos and updates the Next label. The strip is shown when the
     * first pick arrives while it is hidden, and hidden when the count drops to zero while it is
     * shown.
     */
    internal fun onPhotoCheckCallback() {
        (binding.asdCheckedRv.adapter as BaseRvAdapter<Photo>).setData(Result.photos)
        binding.aspNext.text = getString(R.string.next_step) + "(${Result.count()}/${Setting.count})"
        if (Result.count() == 1 && binding.asdCheckedLayout.isGone) {
            showCheckedPhoto()
        } else if (Result.count() == 0 && binding.asdCheckedLayout.isVisible) {
            showCheckedPhoto()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK result carrying KEY_REQUEST_CODE is forwarded unchanged to this activity's
        // caller, and this activity finishes.
        if (resultCode == RESULT_OK && requestCode == KEY_REQUEST_CODE) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Result and Setting are global, so they are reset here so that the next launch starts
        // with no picks and fresh settings.
        Result.clear()
        Setting.clear()
    }


}
