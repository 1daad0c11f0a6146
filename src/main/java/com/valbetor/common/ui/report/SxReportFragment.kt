/*
 * Builds a report screen. Report reasons fetched through SxReportVM are added as checkable rows to
 * frRoot, and tapping a row checks only that row and moves a shared description-and-upload block
 * directly under it. Tapping the upload area opens SxPhotosActivity, and the first returned photo
 * is shown in frUpload with its path kept in frUpload's tag. The title action runs onSubmit, which
 * requires that tag, reads the checked row's text and tag plus the fragment arguments, and sends a
 * ReportParams to the view model. The view model's state LiveData then drives the progress dialog,
 * the toasts and leaving the screen on success.
 */
package com.valbetor.common.ui.report

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.common.R
import com.valbetor.common.databinding.FragmentReportBinding
import com.valbetor.common.databinding.LayoutReportBinding
import com.valbetor.common.vm.SxReportVM
import com.valbetor.core.base.lce.ILce
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.expand.setOnSafeClickListener
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.model.ReportBean
import com.valbetor.shanxian.model.ReportParams
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@AndroidEntryPoint
class SxReportFragment : Hilt_SxReportFragment() {
    private val vm: SxReportVM by viewModels()

    /**
     * Created once on first use and inflated without a parent, so onItemClick can detach and
     * reattach the same block. It is not in frRoot until a row is tapped.
     */
    private val contentView: LayoutReportBinding by lazy {
        val binding = LayoutReportBinding.inflate(LayoutInflater.from(requireContext()))

        // Recolors the last four characters of the description text, so that text must have at
        // least four characters; a 10-character text is colored from index 6 to 10.
        val text1 = binding.frDesText.text.toString()
        val span1 = SpannableString(text1)
        span1.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.textColorSecond)),
            span1.length - 4,
            span1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.frDesText.text = span1

        // Here the color runs from index 4 to the end, so the first four characters keep their
        // default color.
        val text2 = binding.frUploadText.text.toString()
        val span2 = SpannableString(text2)
        span2.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.textColorSecond)),
            4,
            span2.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.frUploadText.text = span2
        binding
    }

    /**
     * Registered as a field so it exists before the fragment starts. Only a RESULT_OK result with
     * a non-empty "DATA" photo list is used, and only its first photo.
     */
    internal val albumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
                ?.getParcelableArrayListExtra<Photo>("DATA")
                ?.takeIf { it.isNotEmpty() }
                ?.run {
                    val frUpload = contentView.frUpload
                    // The same 8dp radius rounds both the placeholder shape and the loaded image,
                    // and the placeholder is sized from frUpload's layout params so it fills the
                    // same area.
                    val radius = SizeUtils.dp2px(8f)
                    val placeholder = ShapeUtils.getShapeDrawable(
                        radius,
                        placeholderColor,
                        frUpload.layoutParams.width,
                        frUpload.layoutParams.height
                    )
                    Glide.with(frUpload.context)
                        .load(this[0].path)
                        .apply(
                            RequestOptions.bitmapTransform(
                                MultiTransformation(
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
                        .into(frUpload)
                    // onSubmit checks this stored path and sends it as picLocalPath. A cancelled
                    // or empty pick leaves any earlier tag in place.
                    contentView.frUpload.tag = this[0].path
                }
        }
    }

    override fun onInitView() {
        contentView.frUpload.setOnSafeClickListener {
            albumLauncher.launch(
                SxPhotosActivity.requestParams(this, 1)
            )
        }
        // Submitting can only be started from the title action, and onSubmit does its own checks.
        getViewBinding().frTitle.setOnActionTextClick {
            onSubmit()
        }
    }

    override fun onInitData() {
        super.onInitData()
        getReportTitles()
        // Loading shows the dialog only when it is not already visible, so repeated Loading states
        // do not stack dialogs. Every other state dismisses the dialog if it is shown.
        vm.state.observe(this) {
            when (it) {
                Loading -> {
                    activity?.let {
                        if (!LProgressDialog.getInstance().isShowing) {
                            LProgressDialog.getInstance().builder().setCancelable(false).show()
                        }
                    }
                }

                is Fail -> {
                    activity?.let {
                        if (LProgressDialog.getInstance().isShowing) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                    // Fail shows the failure message as a toast, but only while the fragment is
                    // still attached to an activity.
                    it.msg.run {
                        activity?.let { showToast(this) }
                    }
                }

                is Success -> {
                    activity?.let {
                        if (LProgressDialog.getInstance().isShowing) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                    activity?.let { showToast("已举报") }
                    // On success the screen is left. If navigateUp returns false there is no
                    // destination to go back to, so the activity is finished. Without a view, the
                    // activity's back press is used instead.
                    view?.let {
                        if (!Navigation.findNavController(requireView()).navigateUp()) {
                            requireActivity().finish()
                        }
                    } ?: requireActivity().onBackPressed()
                }

                else -> {
                    activity?.let {
                        if (LProgressDialog.getInstance().isShowing) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one reason row: full width, 56dp tall, with 24dp side margins and a 20dp top margin.
     * The id is the row's index in the fetched list, and onItemClick uses it as the insert
     * position.
     */
    internal fun getItemView(name: String, id: Int): CheckedTextView {
        val item = CheckedTextView(requireContext())
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(56f)
        )
        layoutParams.gravity = Gravity.TOP
        layoutParams.setMargins(
            SizeUtils.dp2px(24f),
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(24f),
            0
        )
        item.layoutParams = layoutParams

        item.id = id
        item.gravity = Gravity.CENTER_VERTICAL
        item.text = name
        item.setTextColor(requireContext().getColor(R.color.textColor))
        item.setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
        item.background = requireContext().getDrawable(R.drawable.sp_radius9_f7f8fc)
        // setCompoundDrawables draws with the drawable's own bounds. The 20dp square bounds must
        // therefore be set first, or the check indicator would not be sized.
        requireContext().getDrawable(R.drawable.selector_check_box)?.let {
            it.setBounds(
                0,
                0,
                SizeUtils.dp2px(20f),
                SizeUtils.dp2px(20f)
            )
            item.setCompoundDrawables(null, null, it, null)
        }

        item.setOnSafeClickListener {
            onItemClick(item, id)
        }
        return item
    }

    /**
     * Walks frRoot from the last child to the first, so removing the content block does not shift
     * the index of children not yet visited. Each row is set to checked only when it is the tapped
     * view, so at most one row stays checked.
     */
    internal fun onItemClick(v: CheckedTextView?, position: Int) {
        for (i in getViewBinding().frRoot.childCount - 1 downTo 0) {
            val view = getViewBinding().frRoot[i]
            if (view == contentView.root) {
                getViewBinding().frRoot.removeView(contentView.root)
                continue
            }
            (view as? CheckedTextView)?.run {
                isChecked = v == this
            }
        }
        // Reinserts the block at position + 1, counted after it was removed; tapping the row with
        // id 2 puts it at child index 3.
        getViewBinding().frRoot.addView(contentView.root, position + 1)
    }

    private fun getReportTitles() {
        vm.getReportTitles().observe(this, object : StateObserver<List<ReportBean>>(this) {
            override fun onDataChanged(result: List<ReportBean>?) {
                super.onDataChanged(result)
                // Each reason becomes a row whose id equals its list index. A missing name shows
                // as an empty label, and a missing id is stored as the tag "0", which onSubmit
                // sends as titleId.
                result?.forEachIndexed { index, item ->
                    getViewBinding().frRoot.addView(
                        getItemView(item.name ?: "", index).apply {
                            tag = item.id?.toString() ?: "0"
                        }
                    )
                }
            }
        })
    }

    private fun onSubmit() {
        // A missing or empty tag means no photo was picked, so a toast is shown and nothing is
        // sent.
        if (contentView.frUpload.tag == null ||
            contentView.frUpload.tag.toString().isEmpty()
        ) {
            activity?.let { showToast("请上传凭证") }
            return
        }
        var reportName = ""
        var reportId = ""
        // The last checked row wins, and since onItemClick unchecks the others, this is the tapped
        // row. If none is checked, both name and id stay empty strings.
        for (i in 0 until getViewBinding().frRoot.childCount) {
            val view = getViewBinding().frRoot.getChildAt(i)
            (view as? CheckedTextView)?.apply {
                if (isChecked) {
                    reportName = text.toString()
                    reportId = getTag().toString()
                }
            }
        }
        // Bundle.getInt returns 0 for a missing key, so -1 appears only when the fragment has no
        // arguments. targetId falls back to an empty string when the key or the arguments are
        // missing.
        val reportType = arguments?.getInt("reportType") ?: -1
        val userId = Provider.userId
        val targetId = arguments?.getString("targetId") ?: ""
        val content = contentView.frDes.text.toString()
        val pic = contentView.frUpload.tag.toString()
        vm.submitReport(
            ReportParams(
                reportType = reportType,
                passivityUserId = userId,
                bodyId = targetId,
                titleName = reportName,
                content = content,
                picLocalPath = pic,
                titleId = reportId
            )
        )
    }

    /**
     * Only code is kept as a property. The first argument is a plain constructor parameter and is
     * not stored, so each constant's name is still its constant name.
     */
    enum class Type(name: String, val code: Int) {
        REPORT_USER("用户", 0),
        REPORT_GROUP("群组", 1),
        REPORT_MOMENT("闪拍", 3),
        REPORT_COMMENT("评价", 4),
        REPORT_ORGANIZE("组局", 5),
    }
}
