/*
 * Runs a profile-completion screen where the user sets an avatar, nickname, gender and birthday
 * before continuing. If a user id exists, the server profile prefills the form; otherwise the
 * submit button starts disabled. Each edit calls checkComplete, which enables the submit button
 * only when all four fields are filled. The avatar view's tag holds the chosen avatar: a local
 * path from the photo picker, or a numeric id from the server or the view model. Submitting goes
 * through LoginVM, and its state stream drives the loading dialog, toasts and navigation.
 */
package com.valbetor.shanxian.b.view.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.network.fire
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.base.BaseFragment
import com.valbetor.core.view.NavActivity
import com.valbetor.core.widget.showToast
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentInfoCompleteBinding
import com.valbetor.shanxian.b.view.main.MainActivity
import com.valbetor.shanxian.b.vm.LoginVM
import com.valbetor.shanxian.model.SaveUserInfoParams
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.Calendar

/**
 * <p>充实信息</p>
 */
@AndroidEntryPoint
class CompleteInfoFragment : Hilt_CompleteInfoFragment() {

    private val vm: LoginVM by viewModels()

    /**
     * 选择时间
     */
    private val calendar = Calendar.getInstance()

    /**
     * Handles the photo picker's result. It shows the first returned photo as the avatar and
     * stores that photo's path in the avatar tag.
     */
    private val avatarLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled or failed pick leaves the current avatar and its tag unchanged.
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        val list = it.data?.getParcelableArrayListExtra<Photo>("DATA")

        list?.get(0)?.apply {
            // 圆角头像，失败与占位使用同色圆角背景
            val radius = SizeUtils.dp2px(8f)
            // The placeholder and error drawable use the same 8dp radius and view size as the
            // loaded image, so each state has the same shape.
            val shapeDrawable = ShapeUtils.getShapeDrawable(
                radius,
                placeholderColor,
                viewBinding.ficAvatar.layoutParams.width,
                viewBinding.ficAvatar.layoutParams.height
            )
            // The image is center-cropped and then rounded on all corners, with a 500 ms
            // cross-fade.
            Glide.with(viewBinding.ficAvatar.context).load(path)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation<Bitmap>(
                            CenterCrop(),
                            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
                        )
                    )
                )
                .transition(DrawableTransitionOptions().crossFade(500))
                .error(shapeDrawable)
                .placeholder(shapeDrawable)
                .into(viewBinding.ficAvatar)
            // onSubmit sends the tag as the avatar value, so the tag must change with the image.
            viewBinding.ficAvatar.tag = this.path
            checkComplete()
        }
    }

    override fun onInitView() {
        viewBinding.apply {
            // Both spans start at index 2, so only the bracketed hint after the two-character
            // label is drawn at 12dp in red.
            ficSexText.text = SpannableString("性别（性别是重要信息，确定之后不可修改）").apply {
                setSpan(AbsoluteSizeSpan(12, true), 2, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(ForegroundColorSpan(Color.parseColor("#FF4747")), 2, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            ficBirthday.text = SpannableString("生日（填写真实生日，匹配好友更合拍）").apply {
                setSpan(AbsoluteSizeSpan(12, true), 2, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(ForegroundColorSpan(Color.parseColor("#FF4747")), 2, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }

            // Only afterTextChanged does work: each nickname edit rechecks whether the form can be
            // submitted.
            ficNickInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkComplete()
                }
            })
        }
    }

    override fun onInitData() {
        super.onInitData()

        // With no user id there is no profile to load, and the submit button is locked at 60%
        // opacity until checkComplete runs.
        if (Provider.getUserId().isNullOrEmpty()) {
            viewBinding.ficComplete.run {
                isClickable = false
                isEnabled = false
                isFocusable = false
                alpha = 0.6f
            }
        } else {
            fire(CompleteInfoFragmentOnInitDataClosure()).observe(this,
                object : StateObserver<UserInfoBean>() {
                    override fun onDataChanged(data: UserInfoBean?) {
                        super.onDataChanged(data)

                        if (null == data)  return

                        // Stores the server's photo id as a string, or null if there is none, so
                        // an existing avatar counts as chosen.
                        viewBinding.ficAvatar.tag = data.avatarVo?.photoId?.toString()
                        val radius = SizeUtils.dp2px(8f)
                        val shapeDrawable = ShapeUtils.getShapeDrawable(
                            radius,
                            placeholderColor,
                            viewBinding.ficAvatar.layoutParams.width,
                            viewBinding.ficAvatar.layoutParams.height
                        )
                        Glide.with(viewBinding.ficAvatar.context).load(data.avatarVo?.photoUrl ?: "")
                            .apply(
                                RequestOptions.bitmapTransform(
                                    MultiTransformation<Bitmap>(
                                        CenterCrop(),
                                        RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
                                    )
                                )
                            )
                            .transition(DrawableTransitionOptions().crossFade(500))
                            .error(shapeDrawable)
                            .placeholder(shapeDrawable)
                            .into(viewBinding.ficAvatar)
                        // A missing name falls back to the prefix plus the last four characters of
                        // sxId. For example, sxId "12345678" gives the prefix plus "5678". An sxId
                        // of four characters or fewer adds nothing to the prefix.
                        viewBinding.ficNickInput.setText(data.name ?: "员工${data.sxId?.let {
                            if (it.length > 4) {
                                it.substring(it.length - 4, it.length)
                            } else {
                                ""
                            }
                        } ?: ""}")

                        // The gender code 1 selects the first option and 2 selects the second. A
                        // missing or non-numeric value becomes 0 and selects nothing.
                        val sex = when(data.gender?.toIntOrNull() ?: 0) {
                            1 -> viewBinding.ficBoy.apply {
                                isSelected = true
                                isClickable = false
                            }
                            2 -> viewBinding.ficGirl.apply {
                                isSelected = true
                                isClickable = false
                            }
                            else -> null
                        }
                        // Once gender is known from the server, both options stop taking clicks,
                        // so the choice cannot change.
                        sex?.run {
                            viewBinding.ficBoy.isClickable = false
                            viewBinding.ficGirl.isClickable = false
                        }

                        viewBinding.ficBirthdaySelect.text = data.birthday ?: ""
                    }

                    // Rechecks the form after the request finishes, because onDataChanged filled
                    // the fields without triggering the check.
                    override fun onComplete(res: BaseModel<UserInfoBean>) {
                        super.onComplete(res)
                        checkComplete()
                    }
                })
        }

        vm.state.observe(this) {
            when (it) {
                Loading -> {
                    startLoading()
                }

                is Success -> {
                    // A non-empty numeric result, such as "42" or "-3.5", is taken as an avatar id
                    // and stored in the tag. The observer then returns without navigating.
                    if (it.data != null && it.data.toString().run {
                            this.isNotEmpty() && Regex("-?\\d+(\\.\\d+)?").matches(this)
                        }) {
                        viewBinding.ficAvatar.tag = it.data.toString()
                        return@observe
                    }
                    // With no shop id the flow continues to the store screen, and this screen is
                    // left open.
                    if (Provider.getShopId().isNullOrEmpty()) {
                        finishLoading()
                        NavActivity.startUp(requireContext(), R.navigation.nav_store, fragmentId = R.id.fragment_store)
                        return@observe
                    }
                    // If MainActivity is already on the back stack, finishing this activity
                    // returns to it rather than starting a second copy.
                    if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                        finishLoading()
                        requireActivity().finish()
                        return@observe
                    }

                    finishLoading()

                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    requireActivity().finish()
                }

                is Fail -> {
                    // Falls back to a generic failure message when the server gives none.
                    val msg = if (it.msg.isNullOrEmpty()) "提交失败" else it.msg
                    activity?.let { showToast(msg) }
                    finishLoading()
                }

                else -> {
                    val msg = getString(R.string.error_unknown)
                    activity?.let { showToast(msg) }
                }
            }
        }
    }

    /**
     * Shows the shared progress dialog only if it is not already showing. It cannot be cancelled
     * by the user. Nothing happens when the fragment is detached.
     */
    override fun startLoading() {
        if (activity == null) return
        if (!LProgressDialog.getInstance().isShowing) {
            LProgressDialog.getInstance().builder()
                .setCancelable(false).show()
        }
    }

    /**
     * Mirrors startLoading: dismisses the dialog only if it is showing and the fragment is
     * attached.
     */
    override fun finishLoading() {
        if (activity == null) return
        if (LProgressDialog.getInstance().isShowing) {
            LProgressDialog.getInstance().dismiss()
        }
    }

    /**
     * Ignores the views passed in and always registers these five views for click handling.
     */
    override fun setClick(vararg view: View?) {
        super.setClick(
            viewBinding.ficAvatar,

            viewBinding.ficBoy,
            viewBinding.ficGirl,
            viewBinding.ficBirthdaySelect,
            viewBinding.ficComplete
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id) {
            R.id.fic_avatar -> {
                // Opens the photo picker. Its result returns to avatarLauncher.
                avatarLauncher.launch(SxPhotosActivity.requestParams(this, 1, true))
            }

            // Makes the two gender options exclusive: selecting one clears the other.
            R.id.fic_boy -> {
                v.isSelected = true
                viewBinding.ficGirl.isSelected = false
                checkComplete()
            }

            R.id.fic_girl -> {
                v.isSelected = true
                viewBinding.ficBoy.isSelected = false
                checkComplete()
            }

            R.id.fic_birthday_select -> {
                // The picker always opens on today's date, because calendar is set once and never
                // updated. The month is zero-based, so one is added. Month and day are padded to
                // two digits: year 2000, month 2, day 5 becomes "2000-03-05".
                DatePickerDialog(
                    requireContext(), { _, year, month, dayOfMonth ->
                        viewBinding.ficBirthdaySelect.text = "$year-${
                            (month + 1).let {
                                if (it < 10) {
                                    "0$it"
                                } else {
                                    it.toString()
                                }
                            }
                        }-${
                            dayOfMonth.let {
                                if (it < 10) {
                                    "0$it"
                                } else {
                                    it.toString()
                                }
                            }
                        }"
                        checkComplete()
                    }, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

            R.id.fic_complete -> {
                onSubmit()
            }
        }
    }

    /**
     * Validates the fields in order: avatar, nickname, then birthday. It shows a toast and stops
     * at the first empty one. Gender is not validated here; checkComplete keeps the button
     * disabled until one is chosen.
     */
    private fun onSubmit() {
        val avatarId = viewBinding.ficAvatar.tag?.toString()
        if (avatarId.isNullOrEmpty()) {
            activity?.let { showToast("请选择头像") }
            return
        }

        val nickName = viewBinding.ficNickInput.text.toString()
        if (nickName.isNullOrEmpty()) {
            activity?.let { showToast("请输入昵称") }
            return
        }

        // Gender is the position of the last selected child of the gender group, plus one.
        // Selecting the second child gives 2; with nothing selected the result is 0.
        val sex = viewBinding.ficSex.children.indexOfLast { it.isSelected } + 1

        val birthday = viewBinding.ficBirthdaySelect.text
        if (birthday.isEmpty()) {
            activity?.let { showToast("请选择生日") }
            return
        }

        viewBinding.apply {
            vm.saveUserInfo(SaveUserInfoParams(
                ficAvatar.tag?.toString() ?: "",
                ficNickInput.text.toString(),
                sex,
                ficBirthdaySelect.text.toString()))
        }
    }

    /**
     * The form is complete only when all four hold: the avatar tag is non-null, the nickname is
     * non-empty, a gender child is selected and the birthday text is non-empty.
     */
    private fun checkComplete() {
        val complete = if (viewBinding.ficAvatar.tag == null || viewBinding.ficNickInput.text.toString().isEmpty()) {
            false
        } else if (viewBinding.ficSex.children.any { it.isSelected }) {
            viewBinding.ficBirthdaySelect.text.isNotEmpty()
        } else {
            false
        }
        // Enables or disables the submit button together with its opacity, so a disabled button
        // shows at 60%.
        viewBinding.ficComplete.run {
            isClickable = complete
            isEnabled = complete
            isFocusable = complete
            alpha = if (complete) 1.0f else 0.6f
        }
    }
}
