/*
 * Wraps the MomentService calls for moments, evaluations, comments, likes and follow
 * recommendations as suspend functions that must run inside a coroutine. Each method either packs
 * its arguments into a HashMap keyed by the request field names or hands a params object through
 * unchanged, then returns the service result directly. No caching, retry or state is kept beyond
 * the one service instance. Paged lists take pageIndex and pageSize, except comment replies, which
 * page from lastAnswerId.
 */
package com.valbetor.network

import com.valbetor.network.base.ServiceCreator
import com.valbetor.network.service.MomentService
import com.valbetor.shanxian.model.CommentServerBean
import com.valbetor.shanxian.model.EvaDetailBean
import com.valbetor.shanxian.model.EvaListBean
import com.valbetor.shanxian.model.EvaTyBean
import com.valbetor.shanxian.model.MomentLiBeanV2
import com.valbetor.shanxian.model.PublishEvaParams
import com.valbetor.shanxian.model.PublishMomentParams
import com.valbetor.shanxian.model.PublishMomentParamsV2
import com.valbetor.shanxian.model.RecommendFollowBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

object MomentNet {
    /**
     * Created once, when the object is first used, and shared by every call; with no visibility
     * modifier it is public, so other code can also reach MomentService through it.
     */
    val service = ServiceCreator.create<MomentService>()

    /**
     * For example, pageIndex 1 and pageSize 20 become the map {pageIndex=1, pageSize=20}, and the
     * values keep their Int type inside the map.
     */
    suspend fun getMomentListByFocus(pageIndex: Int, pageSize: Int): BaseModel<Page<MomentLiBeanV2>> {
        return service.getMomentListByFocus(hashMapOf("pageIndex" to pageIndex, "pageSize" to pageSize))
    }
    suspend fun getInterestThree(pageIndex: Int, pageSize: Int): BaseModel<Page<RecommendFollowBean>> {
        return service.getInterestThree(hashMapOf("pageIndex" to pageIndex, "pageSize" to pageSize))
    }

    /**
     * Params objects go to the service as given; nothing is filled in or checked here.
     */
    suspend fun publishMoment(params: PublishMomentParams) = service.publishMoment(params)
    suspend fun publishMomentV2(params: PublishMomentParamsV2) = service.publishMomentV2(params)

    suspend fun publishEva(params: PublishEvaParams) = service.publishEva(params)

    suspend fun getUserEvaList(pageIndex: Int, pageSize: Int): BaseModel<Page<EvaListBean>> {
        return service.getUserEvaList(hashMapOf("pageIndex" to pageIndex, "pageSize" to pageSize))
    }

    //type: 类型：0-帖子，1-喜欢的帖子，2-点赞，3-评价
    suspend fun getUserMomentList(pageIndex: Int, pageSize: Int, type: Int, userId: String) = service.getUserMomentList(
        hashMapOf(
            "pageIndex" to pageIndex,
            "pageSize" to pageSize,
            "type" to type,
                "userId" to userId
        )
    )

    suspend fun getRecommendMomentList(pageIndex: Int, pageSize: Int): BaseModel<Page<MomentLiBeanV2>> {
        return service.getRecommendMomentList(hashMapOf("pageIndex" to pageIndex, "pageSize" to pageSize))
    }

    suspend fun getMomentDetail(id:String)=service.getMomentDetail(hashMapOf("id" to id))

    suspend fun getEvaDetail(id:String)=service.getEvaDetail(hashMapOf("id" to id))

    /**
     * thumb, getCommentList and sendComment all name their target with the same type, refId and
     * passiveUserId fields, so one item is addressed the same way for likes, listing and posting.
     */
    suspend fun thumb(type: Int, refId: String, passiveUserId: String): BaseModel<Any> {
        return service.thumb(hashMapOf("type" to type, "refId" to refId, "passiveUserId" to passiveUserId))
    }

    suspend fun getCommentList(type: Int, refId: String, passiveUserId: String, pageIndex:Int,pageSize:Int): BaseModel<Page<CommentServerBean>> {
        return service.getCommentList(hashMapOf("type" to type, "refId" to refId, "passiveUserId" to passiveUserId,"pageIndex" to pageIndex,
            "pageSize" to pageSize))
    }
    /**
     * Pages by cursor rather than by page number: the request carries lastAnswerId and pageSize,
     * with no pageIndex.
     */
    suspend fun getCommentReplayList(commentId: String, passiveUserId: String, lastAnswerId: String,  pageSize:Int): BaseModel<Page<CommentServerBean>> {
        return service.getCommentReplyList(hashMapOf("commentId" to commentId, "passiveUserId" to passiveUserId, "lastAnswerId" to lastAnswerId,
            "pageSize" to pageSize))
    }

    suspend fun sendComment(type: Int, refId: String, passiveUserId: String, content: String): BaseModel<CommentServerBean> {
        return service.sendComment(hashMapOf("type" to type, "refId" to refId, "passiveUserId" to passiveUserId, "content" to content))
    }

    /**
     * commentId and parentId are sent as Long values, while the other comment calls pass their ids
     * as strings.
     */
    suspend fun replyComment(commentId: Long, content: String, parentId: Long, passiveUserId: String,refUserId:String): BaseModel<CommentServerBean> {
        return service.replyComment(hashMapOf("commentId" to commentId, "content" to content, "parentId" to parentId, "passiveUserId" to passiveUserId,
            "refUserId" to refUserId))
    }



    //获取评价列表
    suspend fun getEvaListV2(bodyId: String, sourceType:Int, pageIndex: Int, pageSize: Int, type: Int) = service.getEvaListV2(hashMapOf("bodyId" to bodyId, "sourceType" to sourceType,
        "pageIndex" to pageIndex, "pageSize" to pageSize,"type" to type))

    /**
     * Returns a plain list rather than a Page, so this call takes no paging fields.
     */
    suspend fun getEvaTypeList(bodyId: String, sourceType: Int): BaseModel<MutableList<EvaTyBean>> {
        return service.getEvaTypeList(hashMapOf("bodyId" to bodyId, "sourceType" to sourceType))
    }

    //获取评价 编辑信息
    suspend fun getEvaEditInfo(id:String): BaseModel<EvaDetailBean> =service.getEvaEditInfo(hashMapOf("id" to id))

    /**
     * isEva picks the endpoint: true calls deleteEva and false calls deleteMoment, both with the
     * same {id=...} map. The return type is whatever Kotlin infers from the two branches.
     */
    suspend fun deleteEvaOrMoment(id:String, isEva:Boolean) =
        if(isEva) service.deleteEva(hashMapOf("id" to id)) else service.deleteMoment(hashMapOf("id" to id))

    /**
     * Adds topicId to the usual paging pair, so pageIndex 2, pageSize 10 and topic t sends
     * {pageIndex=2, pageSize=10, topicId=t}.
     */
    suspend fun getMomentByTopic(pageIndex: Int, pageSize: Int, topicId: String): BaseModel<Page<MomentLiBeanV2>> {
        return service.getMomentByTopic(hashMapOf("pageIndex" to pageIndex, "pageSize" to pageSize, "topicId" to topicId))

    }

}
