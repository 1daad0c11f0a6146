/*
 * Declares the Retrofit endpoints for evaluations, moments, comments and recommended users of
 * interest. List queries return a Page wrapper around their items. Publish, delete and like calls
 * return BaseModel<Any>, so callers read only the envelope. Publishing an evaluation or a moment
 * takes a typed params object, and the other calls take a HashMap built by the caller. The
 * recommended, user, followed and topic moment lists and the moment detail all share
 * MomentLiBeanV2. Comments and replies share CommentServerBean, and sendComment and replyComment
 * return the saved item.
 */
package com.valbetor.network.service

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

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Six paths carry a public segment: getEvaDetail, publishMoment, getEvaListV2,
 * getRecommendMomentList, getMomentDetail and getCommentList. The rest sit under /user_api/user/.
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. getEvaList is typed Page<Any>, so its items come back
 * untyped and the caller must cast or map them. getEvaListV2 and getUserEvaList return
 * Page<EvaListBean> instead. getEvaTypeList returns a MutableList that the caller may edit in
 * place.
 */
interface MomentService {

    /**
     * 获取评价类型统计列表
     */
    @POST("/user_api/user/evaluation/v1_0/allEvaTypeNum")
    suspend fun getEvaTypeList(@Body params: HashMap<String, Any>): BaseModel<MutableList<EvaTyBean>>

    /**
     * 发布评价
     */
    @POST("/user_api/user/evaluation/v1_0/setEvaluation")
    suspend fun publishEva(@Body params: PublishEvaParams): BaseModel<Any>

    /**
     * 删除评价
     */
    @POST("/user_api/user/evaluation/v1_0/delEvaluation")
    suspend fun deleteEva(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 发布瞬间
     */
    @POST("/user_api/public/user/playDetail/v1_0/setEvaluation")
    suspend fun publishMoment(@Body params: PublishMomentParams): BaseModel<Any>

    /**
     * 发布瞬间-new
     */
    @POST("/user_api/user/evaluation/v1_0/setFlashShot")
    suspend fun publishMomentV2(@Body params: PublishMomentParamsV2): BaseModel<Any>

    /**
     * 根据类型获取评价列表
     */
    @POST("/user_api/user/evaluation/v1_0/getEvaList")
    suspend fun getEvaList(@Body params: HashMap<String, Any>): BaseModel<Page<Any>>

    /**
     * 获取评价详情信息
     */
    @POST("/user_api/public/user/evaluation/v1_0/evaDetails")
    suspend fun getEvaDetail(@Body params: HashMap<String, Any>): BaseModel<EvaDetailBean>

    /**
     * 获取某一类的所有评价
     */
    @POST("/user_api/user/evaluation/v1_0/myEvaList")
    suspend fun getUserEvaList(@Body params: HashMap<String, Any>): BaseModel<Page<EvaListBean>>

    /**
     * 用户对评价点赞(评价)
     */
    @POST("/user_api/user/comment/v1_0/commentLike")
    suspend fun thumb(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 获取评价总列表
     */
    @POST("/user_api/public/user/evaluation/v1_0/evaListByType")
    suspend fun getEvaListV2(@Body params: HashMap<String, Any>): BaseModel<Page<EvaListBean>>

    /**
     * 获取评价修改信息
     */
    @POST("/user_api/user/evaluation/v1_0/evaEdit")
    suspend fun getEvaEditInfo(@Body params: HashMap<String, Any>): BaseModel<EvaDetailBean>

    /**
     * 获取瞬间列表
     */
    @POST("/user_api/public/user/evaluation/v1_0/recommendedShotList")
    suspend fun getRecommendMomentList(@Body params: HashMap<String, Any>): BaseModel<Page<MomentLiBeanV2>>

    /**
     * 获取用户发布的瞬间列表
     */
    @POST("/user_api/user/evaluation/v1_0/shotList")
    suspend fun getUserMomentList(@Body params: HashMap<String, Any>): BaseModel<Page<MomentLiBeanV2>>

    /**
     * 查询关注用户发布的瞬间列表
     */
    @POST("/user_api/user/evaluation/v1_0/attShotList")
    suspend fun getMomentListByFocus(@Body params: HashMap<String, Any>): BaseModel<Page<MomentLiBeanV2>>
    /**
     * 根据主题查询瞬间列表
     */
    @POST("/user_api/user/evaluation/v1_0/selectShotByTopic")
    suspend fun getMomentByTopic(@Body params: HashMap<String, Any>): BaseModel<Page<MomentLiBeanV2>>

    /**
     * 根据id查询瞬间详情
     */
    @POST("/user_api/public/user/evaluation/v1_0/shotDetails")
    suspend fun getMomentDetail(@Body params: HashMap<String, Any>): BaseModel<MomentLiBeanV2>

    /**
     * 删除瞬间
     */
    @POST("/user_api/user/evaluation/v1_0/delFlashShot")
    suspend fun deleteMoment(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 获取兴趣用户
     */
    @POST("/user_api/user/evaluation/v1_0/getInterestThree")
    suspend fun getInterestThree(@Body params: HashMap<String, Any>): BaseModel<Page<RecommendFollowBean>>

    /**
     * 获取评论列表
     */
    @POST("/user_api/public/user/comment/v1_0/queryCommentListByPage")
    suspend fun getCommentList(@Body params: HashMap<String, Any>): BaseModel<Page<CommentServerBean>>

    /**
     * 查询评论回复列表
     */
    @POST("/user_api/user/comment/v1_0/queryAnswerListByPage")
    suspend fun getCommentReplyList(@Body params: HashMap<String, Any>): BaseModel<Page<CommentServerBean>>

    /**
     * 发布评论
     */
    @POST("/user_api/user/comment/v1_0/saveComment")
    suspend fun sendComment(@Body params: HashMap<String, Any>): BaseModel<CommentServerBean>

    /**
     * 回复评论
     */
    @POST("/user_api/user/comment/v1_0/saveAnswer")
    suspend fun replyComment(@Body params: HashMap<String, Any>): BaseModel<CommentServerBean>

}
