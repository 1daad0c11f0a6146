package com.valbetor.shanxian.model

/**
 * 服务端评论字段，全部默认为空值
 */
open class CommentServerBaseBean(
    var cLikeStatus: Int? = null,
    var commentContent: String? = null,
    var commentCreationStr: String? = null,
    var commentId: Long? = null,
    var commentLikeNum: Int? = null,
    var commentSelf: Int? = null,
    var commentUserAvatar: String? = null,
    var commentUserAvatarVo: PhotoVoBean? = null,
    var commentUserId: Long? = null,
    var commentUserName: String? = null,
    var laveAnswerNum: Int? = null
)
