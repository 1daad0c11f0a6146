package com.valbetor.shanxian.resource.rating

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * 星级评分控件 (5 星, 0.5 星步进); 作为指示器时只显示分数 (setIsIndicator(true))
 */
class AndRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr)
