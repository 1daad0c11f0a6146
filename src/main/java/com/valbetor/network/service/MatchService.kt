/*
 * Declares the Retrofit endpoints for matching: membership prices, reading and updating the user's
 * match filter, the home match list, daily picks, swiping, super-liking, greeting, and the list of
 * users who liked the caller. Each call suspends until its response is converted into the
 * BaseModel type in its signature. selectAllMatch wraps its items in Page for paging.
 */
package com.valbetor.network.service

import com.valbetor.shanxian.model.MatchBean
import com.valbetor.shanxian.model.MatchDailyBean
import com.valbetor.shanxian.model.MatchFilterBean
import com.valbetor.shanxian.model.MatchResBean
import com.valbetor.shanxian.model.MatchSucBean
import com.valbetor.shanxian.model.PriceListBean
import com.valbetor.shanxian.model.UpdateMatchFilterParams
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface MatchService {
    /**
     * 查询会员价格
     * @return BaseModel<List<PriceListBean>>
     */
    @POST("/user_api/user/flashMatch/v1_0/memberPrice")
    suspend fun memberPrice(): BaseModel<List<PriceListBean>>

    /**
     * 更新用户筛选信息
     */
    @POST("/user_api/user/flashMatch/v1_0/updateUserMatchFilter")
    suspend fun updateUserMatchFilter(@Body params: UpdateMatchFilterParams): BaseModel<Any>

    /**
     * 查询筛选条件
     */
    @POST("/user_api/user/flashMatch/v1_0/selectUserMatchFilter")
    suspend fun selectUserMatchFilter(): BaseModel<MatchFilterBean>

    /**
     * 查询主页内容-获取用户信息
     */
    @POST("/user_api/public/user/flashMatch/v1_0/matchList")
    suspend fun getMatchList(@Body params: HashMap<String, Any>): BaseModel<MatchBean>

    /**
     * 每日热推用户列表查询
     */
    @POST("/user_api/public/user/flashMatch/v1_0/dailybest")
    suspend fun dailyBest(@Body params: HashMap<String, Any>): BaseModel<List<MatchDailyBean>>

    /**
     * 滑动
     */
    @POST("/user_api/user/flashMatch/v1_0/slideUser")
    suspend fun slideUser(@Body params: HashMap<String, Any>): BaseModel<MatchResBean>

    /**
     * 查询对方喜欢列表
     */
    @POST("/user_api/user/flashMatch/v1_0/selectAllMatch")
    suspend fun selectAllMatch(@Body params: HashMap<String, Any>): BaseModel<Page<MatchSucBean>>

    /**
     * 超级喜欢
     */
    @POST("/user_api/user/flashMatch/v1_0/superLikeUser")
    suspend fun superLikeUser(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 跟缘分说hi
     */
    @POST("/user_api/user/flashMatch/v1_0/sayHello")
    suspend fun sayHello(@Body params: HashMap<String, Any>): BaseModel<Any>
}
