/*
 * Shows PlayRoleBean roles as a paged dialog, one page per role with a cover image, name and
 * description. The caller puts a "list" of roles and a starting "index" into the arguments, then
 * calls show with an activity. onCreateView fills the lazily built banner from the list, jumps to
 * the index, and returns the banner itself as the dialog's view. BannerAdapter binds each page.
 */
package com.valbetor.common.ui.script

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.valbetor.common.R
import com.valbetor.shanxian.model.PlayRoleBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SxScriptRoleFragment : AppCompatDialogFragment() {

    /**
     * Built lazily because it needs requireContext, which only works once the fragment is
     * attached. It spans the screen width and 60% of the screen height; for example, a 2000 px
     * tall screen gives 1200 px.
     */
    private val banner by lazy {
        BannerViewPager<PlayRoleBean>(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), (ScreenUtils.getScreenHeight() * 0.6).toInt())
            setCanLoop(false)
            setIndicatorVisibility(View.GONE)
            setAutoPlay(false)
            setPageMargin(SizeUtils.dp2px(24f))
            setRevealWidth(SizeUtils.dp2px(44f))
            setPageStyle(8, 0.9f)
        }
    }

    /**
     * Missing arguments or a missing "list" key give an empty list, so the banner then has no
     * pages.
     */
    private val list by lazy { arguments?.getParcelableArrayList<PlayRoleBean>("list") ?: arrayListOf() }

    /**
     * Defaults to 0 when there are no arguments, and Bundle.getInt also returns 0 for a missing
     * key.
     */
    private val index by lazy { arguments?.getInt("index") ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Makes the dialog window as wide as the screen, with its height wrapping the banner.
        dialog?.window?.setLayout(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        banner.setAdapter(BannerAdapter()).create(list)
        // Jumps straight to the requested role with no scroll animation.
        banner.setCurrentItem(index, false)

        return banner
    }

    fun show(activity: FragmentActivity) {
        // The class's simple name is used as the fragment tag.
        show(activity.supportFragmentManager, this::class.java.simpleName)
    }

    class BannerAdapter : BaseBannerAdapter<PlayRoleBean>() {
        override fun getLayoutId(viewType: Int) = R.layout.item_role
        override fun bindData(holder: BaseViewHolder<PlayRoleBean>, data: PlayRoleBean?, position: Int, pageSize: Int) {
            //图片
            val cover = holder.itemView.findViewById<ImageView>(R.id.ir_cover)
            // A null bean or photo URL loads an empty string. The image is center-cropped, its top
            // corners are rounded by 8 dp, and it cross-fades in over 500 ms.
            Glide.with(cover.context).load(data?.ossPhotoVo?.photoUrl ?: "")
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(SizeUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.TOP))))
                .transition(DrawableTransitionOptions().crossFade(500))
                .into(cover)
            //角色名
            val name = holder.itemView.findViewById<TextView>(R.id.ir_name)
            // Null fields are set to empty text so that a reused page holder doesn't keep its old
            // text.
            name.text = data?.roleName ?: ""
            //描述
            val des = holder.itemView.findViewById<TextView>(R.id.ir_des)
            des.text = data?.roleDetail ?: ""
        }
    }
}
