/*
 * Collects the merchant-side remote calls into one singleton: each suspend function either packs
 * its arguments into a string-keyed map or passes a typed params object, then forwards it to the
 * matching method of a single MerchantService instance. That instance is the only field. It is
 * built once, on first use of the object, by ServiceCreator against the host that Config returns
 * for the "B_API_HOST" key. No function here validates input, retries or reshapes results; each
 * returns whatever its service method returns. All of them are suspend, so callers must run them
 * inside a coroutine; none depends on another having been called first.
 */
package com.valbetor.network

import com.valbetor.core.provider.Provider
import com.valbetor.network.base.ServiceCreator
import com.valbetor.network.service.MerchantService
import com.valbetor.shanxian.model.AddCouponsParams
import com.valbetor.shanxian.model.AddShopInfoParams
import com.valbetor.shanxian.model.AddShopsFileParams
import com.valbetor.shanxian.model.BatchModifyStaffWageRuleParams
import com.valbetor.shanxian.model.BindShopPlayParams
import com.valbetor.shanxian.model.GetOnlineTeamListParams
import com.valbetor.shanxian.model.MerchantCreateOrganizeParams
import com.valbetor.shanxian.model.PeriodVo
import com.valbetor.shanxian.model.QueryCommissionListByPageParams
import com.valbetor.shanxian.model.QueryStaffListByPageParams
import com.valbetor.shanxian.model.SaveBillInfoParams
import com.valbetor.shanxian.model.SaveSettlementInfoParams
import com.valbetor.shanxian.model.ScheduleDayParams
import com.valbetor.shanxian.model.ScheduleWeekParams
import com.valbetor.shanxian.model.ScriptParams
import com.valbetor.shanxian.model.ScriptRoleBean
import com.valbetor.shanxian.model.SelectMembersParams
import com.valbetor.shanxian.model.StoreSettingModifyParams
import com.valbetor.shanxian.model.UpdateScheduleTimeParams
import com.valbetor.shanxian.model.UpdateShopsParams
import com.valbetor.shanxian.model.UploadScriptParams

/**
 * des: 商家信息
 */
object MerchantNet {
    /**
     * Initialised when MerchantNet is first accessed, so the host lookup happens only once; a host
     * change after that point is not seen by these calls.
     */
    private val merchantService = ServiceCreator.create(MerchantService::class.java, Config.getApiHost("B_API_HOST"))

    /**
     * Paging arguments go out exactly as given; no lower bound or default is applied here, so zero
     * or negative values reach the service unchanged.
     */
    suspend fun getRoomList(pageIndex: Int, pageSize: Int)
            = merchantService.getRoomList(HashMap<String, Any>().apply {
        put("pageIndex", pageIndex)
        put("pageSize", pageSize)
    })

    /**
     * The map is HashMap<String, Any>, so every value must be non-null; callers with no photo or
     * play must pass some non-null string, such as an empty one.
     */
    suspend fun addRoom(roomName: String, roomNumber: String, openStatus: Int, photo: String, playId: String)
            = merchantService.addRoom(HashMap<String, Any>().apply {
        put("roomName", roomName)
        put("roomNumber", roomNumber)
        put("openStatus", openStatus)
        put("photo", photo)
        put("playId", playId)
    })

    /**
     * joinNum and diff are added only when non-null, so an unset filter leaves the key out instead
     * of sending null. tagId and content go in unconditionally; put on a HashMap<String, Any> only
     * compiles for non-null types, so they are always present.
     */
    suspend fun queryShopPlayListByPage(params: ScriptParams) = merchantService.queryShopPlayListByPage(HashMap<String, Any>().apply {
        put("pageIndex", params.pageIndex)
        put("pageSize", params.pageSize)
        params.joinNum?.let { put("joinNum", it) }
        params.diff?.let { put("diff", it) }
        put("tagId", params.tagId)
        put("content", params.content)
    })

    /**
     * Builds the same map as queryShopPlayListByPage but targets a different service method; a
     * filter added to one is not picked up by the other.
     */
    suspend fun queryPlayListByPage(params: ScriptParams) = merchantService.queryPlayListByPage(HashMap<String, Any>().apply {
        put("pageIndex", params.pageIndex)
        put("pageSize", params.pageSize)
        params.joinNum?.let { put("joinNum", it) }
        params.diff?.let { put("diff", it) }
        put("tagId", params.tagId)
        put("content", params.content)
    })

    /**
     * Only the room id is sent; the map gets no other keys.
     */
    suspend fun delRoomInfo(roomId: String)
            =  merchantService.delRoomInfo(HashMap<String, Any>().apply {
        put("roomId", roomId)
    })

    /**
     * The only map here typed HashMap<String, String>, which matches the single string value it
     * carries.
     */
    suspend fun getRoomInfo(roomId: String) = merchantService.getRoomInfo(HashMap<String, String>().apply {
        put("roomId", roomId)
    })

    /**
     * The room is identified by the key "id", not "roomId" as in getRoomInfo and delRoomInfo. All
     * other fields are sent every time, so a partial edit must still supply the current values.
     */
    suspend fun modifyRoomInfo(id: String, roomName: String, roomNumber: String,
                               openStatus: Int, photo: String, playId: String) = merchantService.modifyRoomInfo(HashMap<String, Any>().apply {
        put("id", id)
        put("roomName", roomName)
        put("roomNumber", roomNumber)
        put("openStatus", openStatus)
        put("photo", photo)
        put("playId", playId)
    })

    /**
     * Takes no arguments, so nothing from this side narrows the result.
     */
    suspend fun getSpecialScheduleDateList() = merchantService.getSpecialScheduleDateList()

    /**
     * day is forwarded as a raw string; its format is not checked or converted here.
     */
    suspend fun getSpecialScheduleList(day: String) = merchantService.getSpecialScheduleList(HashMap<String, Any>().apply {
        put("day", day)
    })

    /**
     * week is a String here, while queryBillCounter takes week as an Int.
     */
    suspend fun getScheduleWeekList(week: String) = merchantService.getScheduleWeekList(HashMap<String, Any>().apply {
        put("week", week)
    })

    /**
     * Day and week schedule lists are passed straight through; an empty list is still sent,
     * because nothing here checks the size.
     */
    suspend fun addSchedulesDayModel(params: List<ScheduleDayParams>) = merchantService.addSchedulesDayModel(params)

    suspend fun updateSchedulesDayModel(params: List<ScheduleDayParams>) = merchantService.updateSchedulesDayModel(params)

    suspend fun addSchedulesWeekModel(params: List<ScheduleWeekParams>) = merchantService.addSchedulesWeekModel(params)

    suspend fun updateSchedulesWeekModel(params: List<ScheduleWeekParams>) = merchantService.updateSchedulesWeekModel(params)

    /**
     * scriptUploadSave and scriptUploadModify take the same UploadScriptParams but go to different
     * service methods, so the caller chooses create or modify by which one it calls.
     */
    suspend fun scriptUploadSave(params: UploadScriptParams) = merchantService.scriptUploadSave(params)

    /**
     * The function name differs from the service method it calls, queryPlayTags; look for that
     * name when tracing the request.
     */
    suspend fun getScriptTags() = merchantService.queryPlayTags()

    suspend fun queryShopPlayTags() = merchantService.queryShopPlayTags()

    /**
     * playId is a Long here, while queryPlayRoleList takes it as a String.
     */
    suspend fun getScriptInfo(playId: Long) = merchantService.queryPlayInfo(HashMap<String, Any>().apply {
        put("playId", playId)
    })

    suspend fun scriptUploadModify(params: UploadScriptParams) = merchantService.modifyPlayInfo(params)

    /**
     * The function name differs from the service method it calls, addPlayRoles; the whole role
     * list goes as one body.
     */
    suspend fun addRolePlay(params: List<ScriptRoleBean>) = merchantService.addPlayRoles(params)

    /**
     * The argument is named playId but is sent under the key "shopPlayId", the same key that
     * delShopPlayRef and the price calls use.
     */
    suspend fun queryShopPlayDM(playId: String) = merchantService.queryShopPlayDM(HashMap<String, Any>().apply {
        put("shopPlayId", playId)
    })

    /**
     * saveShopPlaySetInfo and bindShopPlayRef accept the same BindShopPlayParams type and differ
     * only in the service method they reach.
     */
    suspend fun saveShopPlaySetInfo(params: BindShopPlayParams) = merchantService.saveShopPlaySetInfo(params)

    suspend fun delShopPlayRef(shopPlayId: String) = merchantService.delShopPlayRef(HashMap<String, Any>().apply {
        put("shopPlayId", shopPlayId)
    })

    /**
     * Only paging is sent; no filter keys are added, unlike the two ScriptParams queries above.
     */
    suspend fun queryShopUpPlayListByPage(pageIndex: Int, pageSize: Int) = merchantService.queryShopUpPlayListByPage(HashMap<String, Any>().apply {
        put("pageIndex", pageIndex)
        put("pageSize", pageSize)
    })

    /**
     * Typed params objects are forwarded as they are; their fields are not read or changed here.
     */
    suspend fun queryStaffListByPage(params: QueryStaffListByPageParams) = merchantService.queryStaffListByPage(params)

    suspend fun queryShopList() = merchantService.queryShopList()

    suspend fun addShopInfo(params: AddShopInfoParams) = merchantService.addShopInfo(params)

    /**
     * This call and the next two send only staffId, with no target value, so the resulting status
     * comes entirely from the service's response.
     */
    suspend fun modifyPartTimeStatus(staffId: Long)
        = merchantService.modifyPartTimeStatus(HashMap<String, Any>().apply {
            put("staffId", staffId)
    })

    suspend fun modifyCustomerService(staffId: Long)
        = merchantService.modifyCustomerService(HashMap<String, Any>().apply {
            put("staffId", staffId)
    })

    suspend fun delOrRecoverStaffForShop(staffId: Long)
        = merchantService.delOrRecoverStaffForShop(HashMap<String, Any>().apply {
            put("staffId", staffId)
    })

    suspend fun queryMenuList() = merchantService.queryMenuList()

    /**
     * menuArr is stored as one list value under a single key, not spread into separate entries.
     */
    suspend fun addStaffMenu(staffId: Long, menuArr: ArrayList<Long>)
        = merchantService.addStaffMenu(HashMap<String, Any>().apply {
            put("staffId", staffId)
            put("menuArr", menuArr)
    })

    suspend fun queryStaffMenu(staffId: Long)
        = merchantService.queryStaffMenu(HashMap<String, Any>().apply {
            put("staffId", staffId)
    })

    /**
     * Same map shape as addStaffMenu; only the service method differs.
     */
    suspend fun modifyStaffMenu(staffId: Long, menuArr: ArrayList<Long>)
        = merchantService.modifyStaffMenu(HashMap<String, Any>().apply {
            put("staffId", staffId)
            put("menuArr", menuArr)
    })

    suspend fun batchModifyStaffWageRule(params: BatchModifyStaffWageRuleParams)
        = merchantService.batchModifyStaffWageRule(params)

    suspend fun getShopTags() = merchantService.getShopTags()

    /**
     * No shop id is passed from here, unlike queryShop, which takes one explicitly.
     */
    suspend fun getShopDetailById() = merchantService.getShopDetailById()

    suspend fun updateShops(params: UpdateShopsParams)
            = merchantService.updateShops(params)

    suspend fun queryHomeInfo() = merchantService.queryHomeInfo()

    suspend fun getOnlineTeamList(params: GetOnlineTeamListParams) = merchantService.getOnlineTeamList(params)

    /**
     * Both ids are strings here, while the staff menu calls take staffId as a Long; callers must
     * convert to match.
     */
    suspend fun appointDM(teamId: String, staffId: String) = merchantService.appointDM(HashMap<String, Any>().apply {
        put("teamId", teamId)
        put("staffId", staffId)
    })

    suspend fun sendMemberTeamNotice(teamId: String) = merchantService.sendMemberTeamNotice(HashMap<String, Any>().apply {
        put("teamId", teamId)
    })

    suspend fun queryAllStaffList() = merchantService.queryAllStaffList()

    /**
     * cancelOrganize and merchantTaking build the same teamId and userId map and differ only in
     * the service method.
     */
    suspend fun cancelOrganize(teamId: String, userId: String) = merchantService.cancelOrganize(HashMap<String, Any>().apply {
        put("teamId", teamId)
        put("userId", userId)
    })

    /**
     * source is an Int flag that is forwarded unchanged; the same key appears in the withdraw and
     * settlement calls.
     */
    suspend fun queryOpenProcess(shopId: String, source: Int)
        = merchantService.queryOpenProcess(HashMap<String, Any>().apply {
            put("shopId", shopId)
            put("source", source)
    })

    suspend fun createOrganize(params: MerchantCreateOrganizeParams)
        = merchantService.createOrganize(params)

    /**
     * The keys are lowercase "starttime" and "endtime", while selectDMScore uses "startTime" and
     * "endTime"; each call keeps its own spelling.
     */
    suspend fun queryOrderListByPage(startTime: String, endTime: String, type: Int)
        = merchantService.queryOrderListByPage(HashMap<String, Any>().apply {
            put("starttime", startTime)
            put("endtime", endTime)
            put("type", type)
    })

    /**
     * Arguments are renamed on the way out: orderCode becomes "code" and orderType becomes "type".
     */
    suspend fun queryOrderDetail(orderCode: String, orderType: Int, shopId: String)
        = merchantService.queryOrderDetail(HashMap<String, Any>().apply {
            put("code", orderCode)
            put("type", orderType)
            put("shopId", shopId)
    })

    suspend fun toWithdrawListPage(shopId: String)
        = merchantService.toWithdrawListPage(HashMap<String, Any>().apply {
            put("shopId", shopId)
    })

    suspend fun toWithdrawInfoPage(source: Int, shopId: String)
        = merchantService.toWithdrawInfoPage(HashMap<String, Any>().apply {
            put("source", source)
            put("shopId", shopId)
    })

    /**
     * amount is a String and is not parsed, rounded or range-checked here; whatever text the
     * caller supplies is sent.
     */
    suspend fun doWechatWithdraw(source: Int, amount: String, shopId: String)
        = merchantService.doWechatWithdraw(HashMap<String, Any>().apply {
            put("source", source)
            put("amount", amount)
            put("shopId", shopId)
    })

    /**
     * date is sent as free text next to the paging values; an empty string is still included as a
     * key.
     */
    suspend fun selectWithdrawRecord(pageIndex: Int, pageSize: Int, shopId: String, date: String)
        = merchantService.selectWithdrawRecord(HashMap<String, Any>().apply {
            put("pageIndex", pageIndex)
            put("pageSize", pageSize)
            put("shopId", shopId)
            put("date", date)
    })

    /**
     * Uses the same source and shopId pair as toWithdrawInfoPage.
     */
    suspend fun querySettlementInfo(source: Int, shopId: String) = merchantService.querySettlementInfo(HashMap<String, Any>().apply {
        put("source", source)
        put("shopId", shopId)
    })

    /**
     * The search text goes under the generic key "data".
     */
    suspend fun esQueryBankBranch(data: String) = merchantService.esQueryBankBranch(HashMap<String, Any>().apply {
        put("data", data)
    })

    suspend fun queryAllBankList() = merchantService.queryAllBankList()

    /**
     * Settlement data goes as a typed object, not a map, so its field names are set by
     * SaveSettlementInfoParams.
     */
    suspend fun saveSettlementInfo(params: SaveSettlementInfoParams) = merchantService.saveSettlementInfo(params)

    suspend fun queryStaffWageDetail(shopId: String, staffId: String) = merchantService.queryStaffWageDetail(HashMap<String, Any>().apply {
        put("shopId", shopId)
        put("staffId", staffId)
    })

    suspend fun queryCommissionListByPage(params: QueryCommissionListByPageParams) = merchantService.queryCommissionListByPage(params)

    /**
     * Combines two ids with paging; the ids and the paging values are put side by side in one map.
     */
    suspend fun queryUserCouponsById(shopId: String, couponsId: String, pageIndex: Int, pageSize: Int)
        = merchantService.queryUserCouponsById(HashMap<String, Any>().apply {
            put("shopId", shopId)
            put("couponsId", couponsId)
            put("pageIndex", pageIndex)
            put("pageSize", pageSize)
    })

    suspend fun merchantTaking(teamId: String, userId: String)
        = merchantService.merchantTaking(HashMap<String, Any>().apply {
            put("teamId", teamId)
            put("userId", userId)
    })

    suspend fun queryAllShopPlayList() = merchantService.queryAllShopPlayList()

    /**
     * The price calls narrow step by step: the list needs only shopPlayId, the tabs add type, and
     * the info adds dayTab.
     */
    suspend fun queryShopPlayPriceList(shopPlayId: String)
        = merchantService.queryShopPlayPriceList(HashMap<String, Any>().apply {
            put("shopPlayId", shopPlayId)
    })

    suspend fun queryShopPlayPriceTabs(shopPlayId: String, type: Int)
        = merchantService.queryShopPlayPriceTabs(HashMap<String, Any>().apply {
            put("shopPlayId", shopPlayId)
            put("type", type)
    })

    suspend fun queryShopPlayPriceInfo(shopPlayId: String, type: Int, dayTab: String)
        = merchantService.queryShopPlayPriceInfo(HashMap<String, Any>().apply {
            put("shopPlayId", shopPlayId)
            put("type", type)
            put("dayTab", dayTab)
    })

    /**
     * Saves one type, dayTab and period list for many shop plays at once through shopPlayIdArr;
     * empty lists are not rejected here.
     */
    suspend fun saveShopPlayPriceInfo(shopPlayIdArr: List<String>, type: Int,
                                      dayTab: String, periodArr: List<PeriodVo>)
        = merchantService.saveShopPlayPriceInfo(HashMap<String, Any>().apply {
            put("shopPlayIdArr", shopPlayIdArr)
            put("type", type)
            put("dayTab", dayTab)
            put("periodArr", periodArr)
    })

    /**
     * Unlike delShopPlayRef, this also sends shopId.
     */
    suspend fun delShopPlayRefOfDraft(shopPlayId: String, shopId: String)
        = merchantService.delShopPlayRefOfDraft(HashMap<String, Any>().apply {
            put("shopPlayId", shopPlayId)
            put("shopId", shopId)
    })

    /**
     * Sends tel together with shopId; addShopStaff sends tel with a code instead.
     */
    suspend fun sendSmsForAddStaff(shopId: String, tel: String)
        = merchantService.sendSmsForAddStaff(HashMap<String, Any>().apply {
            put("shopId", shopId)
            put("tel", tel)
    })


    suspend fun queryNoticeSetInfo() = merchantService.queryNoticeSetInfo()

    /**
     * The notice settings are read and written with different types: no arguments to query, and
     * StoreSettingModifyParams to modify.
     */
    suspend fun modifyNoticeSetInfo(params: StoreSettingModifyParams) = merchantService.modifyNoticeSetInfo(params)

    /**
     * The only map typed with nullable values, so whatever Provider.getShopId() returns, null
     * included, can be stored. The id is read on every call rather than cached.
     */
    suspend fun getShopByLocation() = merchantService.getShopByLocation(HashMap<String, Any?>().apply {
        put("shopId", Provider.getShopId())
    })

    suspend fun bindShopPlayRef(params: BindShopPlayParams)
        = merchantService.bindShopPlayRef(params)


    /**
     * Only the play id is sent, here as a String.
     */
    suspend fun queryPlayRoleList(playId: String)
        = merchantService.queryPlayRoleList(HashMap<String, Any>().apply {
            put("playId", playId)
    })

    //获取用户列表
    suspend fun selectMembers(params: SelectMembersParams) =
        merchantService.selectMembers(params)

    //查看用户剧本
    suspend fun selectMemberPlays(userId: String, pageNo: Int, pageSize: Int) =
        merchantService.selectMemberPlays(
            hashMapOf(
                Pair("userId", userId),
                Pair("pageIndex", pageNo),
                Pair("pageSize", pageSize)
            )
        )

    //保存用户备注
    suspend fun setMemberRemark(userId: String, note: String) =
        merchantService.setMemberRemark(hashMapOf(Pair("userId", userId), Pair("note", note)))

    //添加用户信息
    suspend fun addMember(code: String, tel: String) =
        merchantService.addMember(hashMapOf(Pair("code", code), Pair("tel", tel)))

    //发送用户添加验证码
    suspend fun sendMemberCode(tel: String) =
        merchantService.sendMemberCode(
            hashMapOf(
                Pair(
                    "tel",
                    tel
                )
            )
        )

    //设置用户等级信息
    suspend fun setMemberLevel(userId: String, level: Int) =
        merchantService.setMemberLevel(
            hashMapOf(
                Pair("userId", userId),
                Pair("level", level)
            )
        )

    //为用户充值
    suspend fun memberAddMoney(userId: String, money: String, giveMoney: String) =
        merchantService.memberAddMoney(
            hashMapOf(
                Pair("userId", userId),
                Pair("money", money),
                Pair("giveMoney", giveMoney)
            )
        )

    //为用户扣款
    suspend fun memberDeductionsMoney(userId: String, money: String) =
        merchantService.memberDeductionsMoney(
            hashMapOf(
                Pair("userId", userId),
                Pair(
                    "money",
                    money
                )
            )
        )

    //查询用户充值记录
    suspend fun memberFindChargeMoney(userId: String, pageIndex: Int, pageSize: Int) =
        merchantService.memberFindChargeMoney(
            hashMapOf(
                Pair("userId", userId),
                Pair("pageIndex", pageIndex),
                Pair("pageSize", pageSize)
            )
        )

    //查询用户扣款记录
    suspend fun memberFindDeductMoney(userId: String, pageIndex: Int, pageSize: Int) =
        merchantService.memberFindDeductMoney(
            hashMapOf(
                Pair("userId", userId),
                Pair("pageIndex", pageIndex),
                Pair("pageSize", pageSize)
            )
        )

    //查询用户购买记录
    suspend fun findUserBuy(userId: String, pageIndex: Int, pageSize: Int) =
        merchantService.findUserBuy(hashMapOf(Pair("userId", userId), Pair("pageIndex", pageIndex), Pair("pageSize", pageSize)))

    //获取优惠券列表
    suspend fun getCouponList(isDel: Int, pageIndex: Int, pageSize: Int) =
        merchantService.getCouponList(
            hashMapOf(
                Pair("isDel", isDel),
                Pair(
                    "pageIndex",
                    pageIndex
                ),
                Pair("pageSize", pageSize)
            )
        )

    //根据id查询详情
    suspend fun getCouponsById(id: String) =
        merchantService.getCouponsById(hashMapOf(Pair("id", id)))

    //删除优惠券
    suspend fun deleteCouponsById(id: String, isTrueDelete: Boolean) =
        merchantService.deleteCouponsById(
            hashMapOf(
                Pair(
                    "id",
                    id
                ), Pair("isTrueDelete", isTrueDelete)
            )
        )

    //添加优惠券
    suspend fun addCoupons(params: AddCouponsParams) =
        merchantService.addCoupons(params)

    // 查看排期
    suspend fun selectSchedule(date: String, week: String)
        = merchantService.selectSchedule(
            hashMapOf(
                Pair("date", date),
                Pair("week", week)
            )
    )

    //查询账单类型列表
    suspend fun queryBillClassList() = merchantService.queryBillClassList()

    //查询账单信息详情
    suspend fun queryBillInfo(id: String) =
        merchantService.queryBillInfo(hashMapOf(Pair("id", id)))

    //查询月账单列表
    suspend fun queryBillListByMonth(month: String, classId: String) =
        merchantService.queryBillListByMonth(hashMapOf(Pair("month", month), Pair("classId", classId)))

    //删除账单信息
    suspend fun delBillInfo(id: String) = merchantService.delBillInfo(hashMapOf(Pair("id", id)))

    //添加、修改账单
    suspend fun saveBillInfo(params: SaveBillInfoParams) = merchantService.saveBillInfo(params)

    //查询账单统计相关信息
    suspend fun queryBillCounter(month: String, week: Int) =
        merchantService.queryBillCounter(hashMapOf(Pair("month", month), Pair("week", week)))

    /**
     * deleteShop and queryShop take the same single-key map and differ only in the service method.
     */
    suspend fun deleteShop(shopId: String)
        = merchantService.deleteShop(hashMapOf(Pair("shopId", shopId)))

    suspend fun queryShop(shopId: String)
        = merchantService.queryShop(hashMapOf(Pair("shopId", shopId)))

    /**
     * Takes AddShopsFileParams but calls updateShopsFile; the params type and the method name are
     * used as they are.
     */
    suspend fun updateShopsFile(params: AddShopsFileParams) = merchantService.updateShopsFile(params)

    //修改排期时间
    suspend fun updateScheduleTime(list: ArrayList<UpdateScheduleTimeParams>) = merchantService.updateScheduleTime(hashMapOf(Pair("list", list)))

    /**
     * sortColumn is an Int sent as given; this function and the next build the same map and differ
     * only in the endpoint.
     */
    suspend fun querySuperVList(pageIndex: Int, pageSize: Int, sortColumn: Int)
            = merchantService.querySuperVList(hashMapOf(Pair("pageIndex", pageIndex), Pair("pageSize", pageSize), Pair("sortColumn", sortColumn)))

    suspend fun querySuperVListOfFree(pageIndex: Int, pageSize: Int, sortColumn: Int)
            = merchantService.querySuperVListOfFree(hashMapOf(Pair("pageIndex", pageIndex), Pair("pageSize", pageSize), Pair("sortColumn", sortColumn)))

    /**
     * userId is a Long here, while the member calls above take it as a String.
     */
    suspend fun querySuperVFundsInfo(userId: Long)
            = merchantService.querySuperVFundsInfo(hashMapOf(Pair("userId", userId)))

    /**
     * freeSign is forwarded as an Int and is not limited to any range here.
     */
    suspend fun editSuperVFree(userId: Long, freeSign: Int)
            = merchantService.editSuperVFree(hashMapOf(Pair("userId", userId), Pair("freeSign", freeSign)))

    /**
     * Paging and a time window are sent together; the time strings are not checked or converted.
     */
    suspend fun selectDMScore(pageIndex: Int, pageSize: Int, startTime: String, endTime: String)
        = merchantService.selectDMScore(hashMapOf(Pair("pageIndex", pageIndex),
            Pair("pageSize", pageSize), Pair("startTime", startTime), Pair("endTime", endTime)))

    /**
     * tel and code are packed in the same way as addMember, but for staff rather than members.
     */
    suspend fun addShopStaff(tel: String, code: String)
        = merchantService.addShopStaff(hashMapOf(Pair("tel", tel), Pair("code", code)))


    /**
     * Sends every selected staff id as one list under "staffIdArr"; an empty list is still sent.
     */
    suspend fun bindShopPlayDM(shopPlayId: String, staffIdArr: ArrayList<String>)
        = merchantService.bindShopPlayDM(hashMapOf(Pair("shopPlayId", shopPlayId), Pair("staffIdArr", staffIdArr)))
}
