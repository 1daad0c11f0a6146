/*
 * Binds a script card: a cover image, a name, a row of tags, a rating with its score, and the
 * player count, duration and difficulty. The cover goes through Glide with a center crop followed
 * by 8dp rounded corners, and a matching rounded placeholder fills the slot until the image loads
 * or if the load fails. The text values come from fixed values and string resources.
 */
package com.valbetor.shanxian.b.view.adapter

import android.widget.ImageView
import android.widget.RatingBar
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
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ScriptCheckAdapter(rv: RecyclerView) : BaseRvAdapter<Any>(rv) {

    override fun onLayoutRes(position: Int): Int {
        return R.layout.item_script_check
    }

    override fun bindData(holder: BaseViewHolder, position: Int, data: Any) {
        val imageView = holder.getView<ImageView>(R.id.is_cover)
        // The crop runs first so the corners are rounded on the final cropped bitmap.
        val transformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(SizeUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.ALL)
        )
        // The shape uses the ImageView's layout width and height and the same 8dp radius, so the
        // placeholder and error state match the loaded image's size and corners.
        val bg = ShapeUtils.getShapeDrawable(
            SizeUtils.dp2px(8f),
            placeholderColor,
            imageView.layoutParams.width,
            imageView.layoutParams.height
        )
        Glide.with(imageView.context)
            .load("https://mmbiz.qpic.cn/mmbiz_jpg/4SvIedib8MRo453kfVypqn5oHoke257h5DqicNuu9jqOs08U3o6oMtl7SpsHNFnOxJbuOU3QQicjw4C3A1hUtgA1A/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1&wx_co=1")
            .apply(RequestOptions.bitmapTransform(transformation))
            .transition(DrawableTransitionOptions().crossFade(500))
            .error(bg)
            .placeholder(bg)
            .into(imageView)
        holder.setText(R.id.is_name, "大侠梦")
        val tabs = holder.getView<RecyclerView>(R.id.is_tabs)
        // A new TagsAdapter is built on every bind and replaces whatever adapter the recycled tag
        // list held; it gets six entries, "0" through "5".
        val tabAdapter = TagsAdapter(tabs)
        for (i in 0..5) {
            tabAdapter.data.add(i.toString())
        }
        tabs.adapter = tabAdapter
        val rating = holder.getView<RatingBar>(R.id.is_rating)
        rating.rating = 4f
        holder.setText(R.id.is_score, "8.0")
        // number_of_people is filled with two arguments, 4 and 3, and hours is filled with "5".
        holder.setText(R.id.is_count, mContext.resources.getString(R.string.number_of_people, 4, 3))
        holder.setText(R.id.is_duration, mContext.resources.getString(R.string.hours, "5"))
        holder.setText(R.id.is_diff, mContext.resources.getString(R.string.novice))
    }

}
