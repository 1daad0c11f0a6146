package com.valbetor.shanxian.model

/**
 * @Description: 想玩已玩剧本
 */
data class UserPlayedOrWantedScriptBean(
    var likePlayList: List<UserPlayBean>? = emptyList(),
    var hasPlayedList: List<UserPlayBean>? = emptyList()
)
