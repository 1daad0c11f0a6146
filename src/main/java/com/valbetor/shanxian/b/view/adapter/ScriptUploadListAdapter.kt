/*
 * Binds the user's uploaded scripts into rows with a cover, name, dressing marker, review status,
 * tags, role counts, duration and difficulty. The numeric review code drives both the colour-coded
 * status label and whether the edit and delete buttons are shown. The edit and delete ids are
 * registered as child clicks so the owner can act on the tapped row.
 */
package com.valbetor.shanxian.b.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.resource.TagView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 剧本列表
 */
class ScriptUploadListAdapter(rv: RecyclerView) :
    BaseRvAdapter<ScriptBean>(rv) {
    override fun onLayoutRes(position: Int): Int = R.layout.item_script_upload_list

    override fun bindData(
        holder: BaseViewHolder,
        position: Int,
        data: ScriptBean
    ) {
        val cover = holder.getView<ImageView>(R.id.is_cover)
        val photoUrl = data.listPhotoVo?.photoUrl ?: ""
        val radius = SizeUtils.dp2px(8f)
        val roundedCorners = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                radius,
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )

        // The placeholder uses the same radius and the cover's layout-param size, and it also
        // stands in when the load fails.
        val defaultDrawable =
            ShapeUtils.getShapeDrawable(radius, placeholderColor, cover.layoutParams.width, cover.layoutParams.height)
        Glide.with(cover.context)
            .load(photoUrl)
            .apply(RequestOptions.bitmapTransform(roundedCorners))
            .transition(DrawableTransitionOptions().crossFade(500)) //过渡动画
            .error(defaultDrawable)
            .placeholder(defaultDrawable)
            .into(cover)
        //名称
        holder.getView<TextView>(R.id.is_name).text = data.name ?: ""

        //服饰
        holder.getView<View>(R.id.is_clothing).visibility =
            if (data.dressUp == 1) View.VISIBLE else View.INVISIBLE

        //状态
        val statusTextView = holder.getView<TextView>(R.id.is_status)
        // The review string is parsed to an int, and a null or non-numeric value counts as 0, the
        // draft state. This same parsed code hides the edit and delete buttons below only while it
        // equals 1, the under-review state.
        when (data.review?.toIntOrNull() ?: 0) {
            0 -> {
                statusTextView.text = "草稿"
                statusTextView.setTextColor(mContext.getColor(R.color.textColorSecond))
            }
            1 -> {
                statusTextView.text = "审核中"
                statusTextView.setTextColor(mContext.getColor(R.color.amber_primary))
            }
            2 -> {
                statusTextView.text = "审核通过"
                statusTextView.setTextColor(mContext.getColor(R.color.green_primary))
            }
            3 -> {
                statusTextView.text = "审核不通过"
                statusTextView.setTextColor(mContext.getColor(R.color.red_primary))
            }
            else -> {
                // Codes outside 0–3 clear the label without setting a colour.
                statusTextView.text = ""
            }
        }

        // Tag
        val tagView = holder.getView<TagView>(R.id.is_tabs)
        // Every tag gets the same #EEEEEE colour. The list is rebuilt on each bind and passed to
        // TagView with a single space as the second argument.
        val tags = arrayListOf<TagView.Tag>()
        data.tagList?.forEach {
            tags.add(TagView.Tag(it.tagName, Color.parseColor("#EEEEEE")))
        }
        tagView.setTags(tags, " ")

        // 人数
        val male = if (data.roleMaleNum.isNullOrEmpty()) "0" else data.roleMaleNum!!
        val female = if (data.roleFemaleNum.isNullOrEmpty()) "0" else data.roleFemaleNum!!
        val peopleCount = mContext.getString(R.string.count_boy_girl, male, female)
        holder.getView<TextView>(R.id.is_count).text = peopleCount
        // 时长
        val duration = mContext.getString(R.string.hours, data.times ?: "0")
        holder.getView<TextView>(R.id.is_duration).text = duration
        // 难易度
        val diff = when (data.diff) {
            1 -> "进阶"
            2 -> "烧脑"
            else -> "新手"
        }
        holder.getView<TextView>(R.id.is_diff).text = diff

        // 编辑按钮
        holder.getView<View>(R.id.is_edit).visibility =
            if ((data.review?.toIntOrNull() ?: 0) == 1) View.INVISIBLE else View.VISIBLE

        // 删除按钮
        holder.getView<View>(R.id.is_delete).visibility =
            if ((data.review?.toIntOrNull() ?: 0) == 1) View.INVISIBLE else View.VISIBLE

    }

    /**
     * Edit and delete are registered in separate calls. Their visibility depends on the review
     * code, but the registration always happens.
     */
    override fun setItemChildListener(holder: BaseViewHolder, viewType: Int) {
        super.setItemChildListener(holder, viewType)
        holder.setOnItemChildClickById(R.id.is_edit)
        holder.setOnItemChildClickById(R.id.is_delete)
    }
}
