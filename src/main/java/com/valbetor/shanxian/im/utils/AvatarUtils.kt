package com.valbetor.shanxian.im.utils

import com.valbetor.shanxian.im.R

object AvatarUtils {

    /**
     * Gender 1 and 2 pick the boy and girl images. Any other value, including 0, gets the default.
     */
    fun getDefault(gender: Int) = when (gender) {
        1 -> R.mipmap.ic_avatar_boy
        2 -> R.mipmap.ic_avatar_girl
        else -> R.mipmap.ic_avatar_def
    }

}
