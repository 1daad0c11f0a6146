package com.valbetor.shanxian.model

/**
 * 评论
 */
data class CommentBean(
    var commentId: Long? = null,
    var content: String? = null,
    var userName: String? = null,
    var userAvatar: PhotoVoBean? = null,
    var userId: Long? = null,
    var likeNum: Int? = 0,
    /** 是否是作者 */
    var isAuthor: Int? = 0,
    /** 是否点赞 */
    var isLike: Int? = 0,
    var commentCreationStr: String? = null,
    //是否 是 回复内容
    var isReply: Int = 0,
    //父评论 id
    var parentCommentId: Long? = null,
    //回复人姓名
    var replyUserName : String?= null,
    //回复人 id
    var replyUserId : Long?= null,
    var replyPageIndex:Int = 0,
    var replyRemainCount :Int = 0

)
