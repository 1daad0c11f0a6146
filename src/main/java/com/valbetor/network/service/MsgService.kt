/*
 * Declares the Retrofit endpoints for messaging: organization teams by group id, system notices
 * and their unread summary, and the interaction list. It also covers three voting activities (DM,
 * MVP and jump). Each of these has a details query returning VoteBean and a vote call returning
 * BaseModel<Any>.
 */
package com.valbetor.network.service

import com.valbetor.shanxian.model.MsgInteractionBean
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.model.SysNotifyConversationBean
import com.valbetor.shanxian.model.SysNotifyListBean
import com.valbetor.shanxian.model.VoteBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * getSysNotifyNotLook is the only call here whose map type allows null values, so a caller may
 * pass an entry with no value. Every other map is HashMap<String, Any>. The paged calls,
 * getSysNotify and getInteractionList, wrap their items in Page. All paths begin with a slash, so
 * they resolve against the base URL's host.
 */
interface MsgService {

    /**
     * 根据分组id查询组织下的部门
     * @return BaseModel<OrganizeListBean>
     */
    @POST("/user_api/user/messgae/v1_0/selectTeamByGroupId")
    suspend fun queryTeamByGroupId(@Body params: HashMap<String, Any>): BaseModel<OrganizeListBean>

    /**
     * 获取系统公告通知列表信息
     */
    @POST("/user_api/public/user/messgae/v1_0/selectNotice")
    suspend fun getSysNotify(@Body params: HashMap<String, Any>): BaseModel<Page<SysNotifyListBean>>

    /**
     * 获取系统公告对话框通知
     */
    @POST("/user_api/public/user/messgae/v1_0/notLookSize")
    suspend fun getSysNotifyNotLook(@Body params: HashMap<String, Any?>): BaseModel<SysNotifyConversationBean>

    /**
     * 获取互动列表信息
     */
    @POST("/user_api/user/messgae/v1_0/selectMessage")
    suspend fun getInteractionList(@Body params: HashMap<String, Any>): BaseModel<Page<MsgInteractionBean>>

    /**
     * 获取DM评选活动详情信息
     */
    @POST("/user_api/user/vote/v1_0/dmDetails")
    suspend fun queryDmVoteDetails(@Body params: HashMap<String, Any>): BaseModel<VoteBean>

    /**
     * DM评选活动投票
     */
    @POST("/user_api/user/vote/v1_0/voteDM")
    suspend fun voteDM(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 获取MVP评选活动详情信息
     */
    @POST("/user_api/user/vote/v1_0/mvpDetails")
    suspend fun queryMvpVoteDetails(@Body params: HashMap<String, Any>): BaseModel<VoteBean>

    /**
     * MVP评选活动投票
     */
    @POST("/user_api/user/vote/v1_0/voteMVP")
    suspend fun voteMVP(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 获取跳过评选活动详情信息
     */
    @POST("/user_api/user/vote/v1_0/jumpDetails")
    suspend fun queryJumpVoteDetails(@Body params: HashMap<String, Any>): BaseModel<VoteBean>

    /**
     * 跳过评选活动投票
     */
    @POST("/user_api/user/vote/v1_0/voteJump")
    suspend fun voteJump(@Body params: HashMap<String, Any>): BaseModel<Any>

}
