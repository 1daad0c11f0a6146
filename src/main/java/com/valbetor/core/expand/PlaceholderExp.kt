package com.valbetor.core.expand

import android.graphics.drawable.Drawable

/** 随机占位色 */
fun getPlaceholderColor(): Int = placeholderColor

/** 随机占位色图 */
fun getPlaceholderDrawable(): Drawable = placeholderDrawable
