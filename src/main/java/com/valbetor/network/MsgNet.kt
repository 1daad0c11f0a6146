/*
 * Wraps MsgService for the message centre: interaction lists, system notifications, team lookup by
 * group, and three vote flows (DM, jump and MVP). Each vote flow has a details query and a submit
 * call. Every method builds a HashMap of request fields and returns the service result unchanged.
 * The service instance is private and created once, so all calls in this object share it.
 */
package com.valbetor.network

import com.valbetor.network.base.ServiceCreator
import com.valbetor.network.service.MsgService
import com.valbetor.shanxian.model.MsgInteractionBean
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.model.SysNotifyConversationBean
import com.valbetor.shanxian.model.SysNotifyListBean
import com.valbetor.shanxian.model.VoteBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page

object MsgNet {
    private val service = ServiceCreator.create<MsgService>()

    //type 消息类型：1.ye-评论点赞，2.关注，3.评论，4.系统消息; 5.喜欢
    suspend fun getInteractionList(
        pageIndex: Int,
        pageSize: Int,
        msgType: Int? = null
    ): BaseModel<Page<MsgInteractionBean>> {
        // A null msgType is sent as an empty string rather than left out, so the map always holds
        // all three keys. For example, (1, 20, null) sends {pageIndex=1, pageSize=20, msgType=""}.
        return service.getInteractionList(
            hashMapOf(
                "pageIndex" to pageIndex,
                "pageSize" to pageSize,
                "msgType" to (msgType ?: "")
            )
        )
    }

    suspend fun getSysNotify(
        pageIndex: Int,
        pageSize: Int,
        city: String
    ): BaseModel<Page<SysNotifyListBean>> {
        return service.getSysNotify(
            hashMapOf(
                "pageIndex" to pageIndex,
                "pageSize" to pageSize,
                "city" to city
            )
        )
    }

    /**
     * date is nullable, and a null is put into the map as a null value rather than being dropped.
     */
    suspend fun getSysNotifyNotLook(date: Long?, city: String): BaseModel<SysNotifyConversationBean> {
        return service.getSysNotifyNotLook(hashMapOf("date" to date, "city" to city))
    }

    suspend fun queryTeamByGroupId(groupId: String) = service.queryTeamByGroupId(hashMapOf("groupId" to groupId))

    /**
     * The three detail queries take the same teamId and adminId pair and differ only in which
     * endpoint they call.
     */
    suspend fun queryDmVoteDetails(teamId: String, adminId: String) =
        service.queryDmVoteDetails(hashMapOf("teamId" to teamId, "adminId" to adminId))

    suspend fun queryJumpVoteDetails(teamId: String, adminId: String) =
        service.queryJumpVoteDetails(hashMapOf("teamId" to teamId, "adminId" to adminId))

    suspend fun queryMvpVoteDetails(teamId: String, adminId: String) =
        service.queryMvpVoteDetails(hashMapOf("teamId" to teamId, "adminId" to adminId))

    /**
     * Both scores are strings, not numbers, and go out exactly as the caller passes them.
     */
    suspend fun voteDM(teamId: String, serviceScore: String, proficiencyScore: String, note: String) =
        service.voteDM(
            hashMapOf(
                "teamId" to teamId,
                "serviceScore" to serviceScore,
                "proficiencyScore" to proficiencyScore,
                "note" to note
            )
        )

    /**
     * Differs from voteMVP only by the extra Int type field.
     */
    suspend fun voteJump(teamId: String, toUserId: String, type: Int) =
        service.voteJump(hashMapOf("teamId" to teamId, "toUserId" to toUserId, "type" to type))

    suspend fun voteMVP(teamId: String, toUserId: String) =
        service.voteMVP(hashMapOf("teamId" to teamId, "toUserId" to toUserId))
}
