/*
 * A form for creating or editing a box, with name, number, an open switch, a cover image and a
 * linked script. When the arguments carry an "id", the form loads that box's data and fills itself
 * in, and saving modifies the box instead of adding a new one. The cover image's URL or path is
 * kept in the cover view's tag, and the chosen script's playId is kept in the script field's tag;
 * submit reads both tags. A single observer on the view model's shared state drives the progress
 * dialog, the toasts and leaving the screen after a save.
 */
package com.valbetor.shanxian.b.view.box

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.network.StateObserver
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentBoxAddBinding
import com.valbetor.shanxian.b.vm.BoxManageVM
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.base.BoxItemBean
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@AndroidEntryPoint
class BoxAddFragment : Hilt_BoxAddFragment() {
    /**
     * The view model is scoped to this fragment; its state LiveData reports progress for both
     * addRoom and modifyRoom.
     */
    private val vm: BoxManageVM by viewModels()

    /**
     * Computed once on first use: true only when the "id" argument is present and non-empty, so a
     * missing id or "" means add mode.
     */
    private val isEditModel: Boolean by lazy {
        val id: String? = arguments?.getString("id")
        id.isNullOrEmpty().not()
    }

    override fun onInitView() {
        super.onInitView()
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        vm.state.observe(this) {
            when (it) {
                Loading -> startLoading()
                is Success -> {
                    // A String result starting with "http" only replaces the cover tag, so submit
                    // later sends that URL; the dialog stays up and the screen stays open. Any
                    // other Success payload counts as a finished save: a toast, dismissing the
                    // dialog, then leaving.
                    if (it.data is String && it.data.toString().startsWith("http")) {
                        viewBinding.fbaBoxCover.tag = it.data
                    } else {
                        val text = getString(R.string.save_success)
                        // Toasts are skipped once the fragment is detached from its activity.
                        if (activity != null) {
                            showToast(text)
                        }
                        finishLoading()
                        // Leaving the screen works by firing the title bar's back view listener
                        // programmatically.
                        viewBinding.fbaTitle.getViewBinding().back.callOnClick()
                    }
                }
                is Fail -> {
                    val text = it.msg
                    if (activity != null) {
                        showToast(text)
                    }
                    finishLoading()
                }
                else -> {
                    // Any state other than Loading, Success or Fail just dismisses the dialog.
                    finishLoading()
                }
            }

        }
    }

    override fun onInitData() {
        super.onInitData()
        // Runs only when an id argument exists, even an empty one; the result fills every form
        // field.
        val id = arguments?.getString("id")
        id?.let {
            vm.getRoomInfo(it)
                .observe(this, object : StateObserver<BoxItemBean>() {
                    override fun onDataChanged(data: BoxItemBean?) {
                        super.onDataChanged(data)
                        data?.let {
                            with(viewBinding) {
                                // The same pixel radius, from 8dp, shapes both the placeholder
                                // drawable and the rounded-corner transform, so the placeholder
                                // matches the loaded image. The placeholder is sized from the
                                // cover view's layout params.
                                val radius = SizeUtils.dp2px(8f)
                                val placeholder = ShapeUtils.getShapeDrawable(
                                    radius,
                                    placeholderColor,
                                    fbaBoxCover.layoutParams.width,
                                    fbaBoxCover.layoutParams.height
                                )
                                // A null photo is passed to Glide as an empty string rather than
                                // null.
                                Glide.with(fbaBoxCover.context)
                                    .load(it.photo ?: "")
                                    .apply(
                                        RequestOptions.bitmapTransform(
                                            MultiTransformation<Bitmap>(
                                                CenterCrop(),
                                                RoundedCornersTransformation(
                                                    radius,
                                                    0,
                                                    RoundedCornersTransformation.CornerType.ALL
                                                )
                                            )
                                        )
                                    )
                                    .transition(DrawableTransitionOptions().crossFade(500))
                                    .error(placeholder)
                                    .placeholder(placeholder)
                                    .into(fbaBoxCover)
                                // A null photo leaves the tag null, so submit asks for a cover
                                // until one is picked.
                                fbaBoxCover.tag = it.photo
                                fbaBoxName.setText(it.roomName ?: "")
                                fbaBoxNum.setText(it.roomNumber ?: "")
                                // Only the string "1" checks the switch; submit sends the switch
                                // back as 1 or 0.
                                fbaOpen.isChecked = it.openStatus == "1"
                                fbaBoxScript.setText(it.playName)
                                // The playId in the tag, not the shown name, is what submit sends
                                // as the script.
                                fbaBoxScript.tag = it.playId
                                // The clear button is made visible only when a cover exists;
                                // otherwise it keeps whatever visibility the layout gives it.
                                if (it.photo.isNullOrEmpty().not()) {
                                    fbaBoxCoverClose.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * The views passed in are ignored; the same four views are always registered with the base
     * click handling.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.fbaBoxScript,
            viewBinding.fbaBoxSave,
            viewBinding.fbaBoxCover,
            viewBinding.fbaBoxCoverClose
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fba_box_cover -> {
                // Opens the photo picker; the chosen photo comes back through onActivityResult.
                SxPhotosActivity.start(requireActivity(), 1)
            }

            R.id.fba_box_cover_close -> {
                // INVISIBLE keeps the button's space in the layout. Nulling the tag makes submit
                // reject the form until a new cover is chosen.
                viewBinding.fbaBoxCoverClose.visibility = View.INVISIBLE
                viewBinding.fbaBoxCover.setImageResource(R.drawable.ic_baseline_sx_add)
                viewBinding.fbaBoxCover.tag = null
            }

            R.id.fba_box_save -> {
                submit()
            }

            // The request code below must match the case in onFragmentResult. The "check" flag is
            // passed to the script list screen.
            R.id.fba_box_script -> {
                // 2748: request code for picking a script
                navForResult(
                    R.id.fragment_script_lib_check,
                    2748,
                    bundleOf("check" to true)
                )
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        when (requestCode) {
            2748 -> {
                // Reads a ScriptBean stored under "data"; when it is missing, the earlier script
                // name and tag stay in place.
                val script = data.getParcelable<ScriptBean>("data")
                script?.let {
                    with(viewBinding.fbaBoxScript) {
                        setText(it.name ?: "")
                        tag = it.playId
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every request code is handled the same way, and resultCode is not checked; any Intent
        // carrying a "DATA" photo list updates the cover.
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            val list = it.getParcelableArrayListExtra<Photo>("DATA")
            list?.let {
                // Only the first photo in the list is used.
                val item = list[0]
                item?.let {
                    val fbaBoxCover = viewBinding.fbaBoxCover
                    val radius = SizeUtils.dp2px(8f)
                    val placeholder = ShapeUtils.getShapeDrawable(
                        radius,
                        placeholderColor,
                        fbaBoxCover.layoutParams.width,
                        fbaBoxCover.layoutParams.height
                    )
                    Glide.with(fbaBoxCover.context)
                        .load(item.path)
                        .apply(
                            RequestOptions.bitmapTransform(
                                MultiTransformation<Bitmap>(
                                    CenterCrop(),
                                    RoundedCornersTransformation(
                                        radius,
                                        0,
                                        RoundedCornersTransformation.CornerType.ALL
                                    )
                                )
                            )
                        )
                        .transition(DrawableTransitionOptions().crossFade(500))
                        .error(placeholder)
                        .placeholder(placeholder)
                        .into(fbaBoxCover)
                    // The tag holds the photo's local path, which submit sends as the cover value
                    // unless a later "http" Success replaces it.
                    viewBinding.fbaBoxCover.tag = item.path
                    viewBinding.fbaBoxCoverClose.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun startLoading() {
        if (activity != null) {
            // The progress dialog is a shared instance. It is shown only when not already showing,
            // so repeated Loading states don't stack it, and it cannot be cancelled by the user.
            if (!LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance()
                    .builder()
                    .setCancelable(false)
                    .show()
            }
        }
    }

    override fun finishLoading() {
        if (activity != null) {
            // Dismisses only a showing dialog, so several terminal states in a row are harmless.
            if (LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().dismiss()
            }
        }
    }

    /**
     * Checks run in order: name, number, then cover. The first one that fails shows its hint and
     * returns without calling the view model. The script is optional, and a missing tag is sent as
     * "".
     */
    private fun submit() {
        with(viewBinding) {
            if (fbaBoxName.text.isEmpty()) {
                val text = getString(R.string.box_name_hint)
                if (activity != null) {
                    showToast(text)
                }
                return
            }
            if (fbaBoxNum.text.isEmpty()) {
                val text = getString(R.string.box_num_hint)
                if (activity != null) {
                    showToast(text)
                }
                return
            }
            if (fbaBoxCover.tag == null) {
                val text = getString(R.string.box_cover_hint)
                if (activity != null) {
                    showToast(text)
                }
                return
            }
            // Edit mode sends the "id" argument along with the fields; add mode sends the same
            // fields without an id. The switch is encoded as 1 when checked and 0 otherwise.
            if (isEditModel) {
                vm.modifyRoom(
                    arguments?.getString("id") ?: "",
                    fbaBoxName.text.toString(),
                    fbaBoxNum.text.toString(),
                    if (fbaOpen.isChecked) 1 else 0,
                    fbaBoxCover.tag?.toString() ?: "",
                    fbaBoxScript.tag?.toString() ?: ""
                )
            } else {
                vm.addRoom(
                    fbaBoxName.text.toString(),
                    fbaBoxNum.text.toString(),
                    if (fbaOpen.isChecked) 1 else 0,
                    fbaBoxCover.tag?.toString() ?: "",
                    fbaBoxScript.tag?.toString() ?: ""
                )
            }
        }
    }

}
