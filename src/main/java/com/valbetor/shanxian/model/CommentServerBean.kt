/*
 * A mutable holder for one answer's content, timestamps, like count and status, author and
 * answered-user details, with every field nullable and defaulting to null so instances can be
 * created empty and filled field by field.
 */
package com.valbetor.shanxian.model

/**
 * Only these constructor properties take part in the generated copy and componentN functions, so
 * state inherited from CommentServerBaseBean is not carried by them.
 */
data class CommentServerBean(var aLikeStatus: Int? = null,
                             var answerContent: String? = null,
                             var answerCreationStr: String? = null,
                             var answerId: Long? = null,
                             var answerLikeNum: Int? = null,
                             var answerSelf: Int? = null,
                             var answerUserAvatar: String? = null,
                             var answerUserAvatarVo: PhotoVoBean? = null,
                             var answerUserId: Long? = null,
                             var answerUserName: String? = null,
                             var answeredUserId: Long? = null,
                             var answeredUserName: String? =null
) :
    CommentServerBaseBean()
