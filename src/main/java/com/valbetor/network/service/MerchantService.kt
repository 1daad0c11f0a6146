/*
 * Declares the Retrofit contract the merchant app uses to reach the store backend. It covers
 * shops, carpool teams, scripts with their roles, prices and DM bindings, rooms, staff menus,
 * wages and schedules, members and their funds, coupons, orders, bills, commissions, withdrawals
 * and bank lookups. Every method is a suspend function bound to one POST path under
 * /store_api/store/ and returns its payload inside BaseModel, with paged lists wrapped again in
 * Page. A call goes from a coroutine through the Retrofit proxy, over HTTP, and comes back as a
 * converted object. The interface keeps no state and enforces no call order, so sequences such as
 * saving a script before submitting it are left to callers.
 */
package com.valbetor.network.service

import com.valbetor.shanxian.model.AddCouponsParams
import com.valbetor.shanxian.model.AddShopInfoParams
import com.valbetor.shanxian.model.AddShopsFileParams
import com.valbetor.shanxian.model.BKMonth
import com.valbetor.shanxian.model.BankBranchBean
import com.valbetor.shanxian.model.BankListBean
import com.valbetor.shanxian.model.BatchModifyStaffWageRuleParams
import com.valbetor.shanxian.model.BillCategoryBean
import com.valbetor.shanxian.model.BillInfoBean
import com.valbetor.shanxian.model.BillStatisticsBean
import com.valbetor.shanxian.model.BindShopPlayParams
import com.valbetor.shanxian.model.CommissionBean
import com.valbetor.shanxian.model.CouponInfoBean
import com.valbetor.shanxian.model.CouponListBean
import com.valbetor.shanxian.model.CouponRecordBean
import com.valbetor.shanxian.model.CreateOrganizeResBean
import com.valbetor.shanxian.model.DMBean
import com.valbetor.shanxian.model.DmScoreBean
import com.valbetor.shanxian.model.GetOnlineTeamListParams
import com.valbetor.shanxian.model.MemberFundsBean
import com.valbetor.shanxian.model.MemberListBean
import com.valbetor.shanxian.model.MemberPayRecordBean
import com.valbetor.shanxian.model.MerchantCreateOrganizeParams
import com.valbetor.shanxian.model.MerchantOrderDetailBean
import com.valbetor.shanxian.model.MerchantOrderListBean
import com.valbetor.shanxian.model.MerchantOrganizeBean
import com.valbetor.shanxian.model.OpenProcess
import com.valbetor.shanxian.model.PersonalStoreBean
import com.valbetor.shanxian.model.QueryCommissionListByPageParams
import com.valbetor.shanxian.model.QueryStaffListByPageParams
import com.valbetor.shanxian.model.SalaryDetailBean
import com.valbetor.shanxian.model.SaveBillInfoParams
import com.valbetor.shanxian.model.SaveSettlementInfoParams
import com.valbetor.shanxian.model.ScheduleDayParams
import com.valbetor.shanxian.model.ScheduleItemBean
import com.valbetor.shanxian.model.ScheduleManageBean
import com.valbetor.shanxian.model.ScheduleWeekParams
import com.valbetor.shanxian.model.ScriptBean
import com.valbetor.shanxian.model.ScriptPricePreviewBean
import com.valbetor.shanxian.model.ScriptRoleBean
import com.valbetor.shanxian.model.ScriptScheduleTabBean
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.SelectMembersParams
import com.valbetor.shanxian.model.SettlementBankDetailBean
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.StaffMenuBean
import com.valbetor.shanxian.model.StoreBean
import com.valbetor.shanxian.model.StoreDetailBean
import com.valbetor.shanxian.model.StoreListBean
import com.valbetor.shanxian.model.StoreNotifySettingBean
import com.valbetor.shanxian.model.StoreScriptListBean
import com.valbetor.shanxian.model.StoreSettingModifyParams
import com.valbetor.shanxian.model.StoreTagBean
import com.valbetor.shanxian.model.TabVo
import com.valbetor.shanxian.model.UpdateShopsParams
import com.valbetor.shanxian.model.UploadScriptParams
import com.valbetor.shanxian.model.UserPlayBean
import com.valbetor.shanxian.model.WithdrawInfoBean
import com.valbetor.shanxian.model.WithdrawPreBean
import com.valbetor.shanxian.model.WithdrawRecord
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.BoxItemBean
import com.valbetor.shanxian.model.base.Page

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit.create implements this interface at runtime, so a new endpoint needs only a new
 * annotated suspend method here. Because these suspend functions return the body type, Retrofit
 * hands back the converted body on a 2xx response and throws HttpException otherwise, and
 * transport failures surface as IOException, so every call needs try/catch or an equivalent
 * wrapper. The paths start with a slash, which Retrofit resolves against the host of the base URL,
 * replacing any path the base URL carries. Maps typed HashMap<String, Any?> accept null values,
 * while HashMap<String, Any> rejects them at compile time.
 */
interface MerchantService {
    /**
     * 首页，商家详情
     */
    @POST("/store_api/store/shops/v1_0/getShopDetailById")
    suspend fun getShopDetailById(): BaseModel<StoreDetailBean>

    /**
     * 根据经度和纬度距离近到远
     */
    @POST("/store_api/store/shops/v1_0/getShopByLocation")
    suspend fun getShopByLocation(@Body parameter: HashMap<String, Any?>): BaseModel<StoreBean>

    /**
     * 绑定DM
     */
    @POST("/store_api/store/play/v1_0/bindShopPlayDM")
    suspend fun bindShopPlayDM(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 获取标签
     */
    @POST("/store_api/store/shops/v1_0/getShopTags")
    suspend fun getShopTags(): BaseModel<ArrayList<StoreTagBean>>

    /**
     * 获取店铺列表
     */
    @POST("/store_api/store/shops/v1_0/queryShopInfoSimpl")
    suspend fun queryShopList(): BaseModel<ArrayList<StoreListBean>>

    /**
     * 创建拼车团请求
     */
    @POST("/store_api/store/team/v2_0/create")
    suspend fun createOrganize(@Body params: MerchantCreateOrganizeParams): BaseModel<CreateOrganizeResBean>

    /**
     * 在线团列表接口
     */
    @POST("/store_api/store/team/v1_0/onlineTeamList")
    suspend fun getOnlineTeamList(@Body params: GetOnlineTeamListParams): BaseModel<Page<MerchantOrganizeBean>>

    /**
     * 指定DM
     */
    @POST("/store_api/store/team/v1_0/appointDM")
    suspend fun appointDM(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 剧本上传查询标签
     */
    @POST("/store_api/store/play/v1_0/queryPlayTags")
    suspend fun queryPlayTags(): BaseModel<ArrayList<ScriptTagBean>>

    /**
     * 剧本上传查询角色列表
     */
    @POST("/store_api/store/play/v1_0/queryPlayRoleList")
    suspend fun queryPlayRoleList(@Body parameter: HashMap<String, Any>): BaseModel<ArrayList<ScriptRoleBean>>

    /**
     * 新增角色
     */
    @POST("/store_api/store/play/v1_0/modifyPlayRoles")
    suspend fun addPlayRoles(@Body params: List<ScriptRoleBean>): BaseModel<Any>

    /**
     * 保存上传剧本
     */
    @POST("/store_api/store/play/v1_0/savePlayInfo")
    suspend fun scriptUploadSave(@Body params: UploadScriptParams): BaseModel<Any>

    /**
     * 上传剧本提交
     */
    @POST("/store_api/store/play/v1_0/submitPlay")
    suspend fun scriptUploadSubmit(@Body parameter: HashMap<String, Any?>): BaseModel<Any>

    /**
     * 查询店铺下排班
     */
    @POST("/store_api/store/schedules/v1_0/selectSchedule")
    suspend fun selectSchedule(@Body parameter: HashMap<String, Any?>): BaseModel<ArrayList<ScheduleManageBean>>

    /**
     * 查询店铺下的所有剧本
     */
    @POST("/store_api/store/play/v1_0/queryAllShopPlayList")
    suspend fun queryAllShopPlayList(): BaseModel<List<StoreScriptListBean>>

    /**
     * 排班修改时间
     */
    @POST("/store_api/store/schedules/v1_0/updateScheduleTime")
    suspend fun updateScheduleTime(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 获取房间列表
     */
    @POST("/store_api/store/room/v1_0/queryRoomListByPage")
    suspend fun getRoomList(@Body map: HashMap<String, Any>): BaseModel<Page<BoxItemBean>>

    /**
     * 存入会员资金
     */
    @POST("/store_api/store/membersPay/v1_0/addMoney")
    suspend fun memberAddMoney(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 会员扣款
     */
    @POST("/store_api/store/membersPay/v1_0/deductionsMoney")
    suspend fun memberDeductionsMoney(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 会员order
     */
    @POST("/store_api/store/membersPay/v1_0/findUserBuy")
    suspend fun findUserBuy(@Body parameter: HashMap<String, Any>): BaseModel<Page<MemberPayRecordBean>>

    /**
     * 会员Funds log
     */
    @POST("/store_api/store/membersPay/v1_0/findDeductMoney")
    suspend fun memberFindDeductMoney(@Body parameter: HashMap<String, Any>): BaseModel<Page<MemberFundsBean>>

    /**
     * 会员Add Funds log
     */
    @POST("/store_api/store/membersPay/v1_0/findChargeMoney")
    suspend fun memberFindChargeMoney(@Body parameter: HashMap<String, Any>): BaseModel<Page<MemberFundsBean>>

    /**
     * 设置会员等级
     */
    @POST("/store_api/store/members/v1_0/setMemberLevel")
    suspend fun setMemberLevel(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 发送验证码
     */
    @POST("/store_api/store/members/v1_0/sendCode")
    suspend fun sendMemberCode(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 修改备注
     */
    @POST("/store_api/store/members/v1_0/addNote")
    suspend fun setMemberRemark(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 新增会员
     */
    @POST("/store_api/store/members/v1_0/addMembers")
    suspend fun addMember(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 拼车团操作
     */
    @POST("/store_api/store/team/v2_0/taking")
    suspend fun merchantTaking(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 获取房间的信息
     */
    @POST("/store_api/store/room/v1_0/queryRoomInfo")
    suspend fun getRoomInfo(@Body map: HashMap<String, String>): BaseModel<BoxItemBean>

    /**
     * 修改房间的信息
     */
    @POST("/store_api/store/room/v1_0/modifyRoomInfo")
    suspend fun modifyRoomInfo(@Body map: HashMap<String, Any>): BaseModel<String>

    /**
     * 新增房间信息
     */
    @POST("/store_api/store/room/v1_0/addRoomInfo")
    suspend fun addRoom(@Body map: HashMap<String, Any>): BaseModel<String>

    /**
     * 删除房间信息
     */
    @POST("/store_api/store/room/v1_0/delRoomInfo")
    suspend fun delRoomInfo(@Body map: HashMap<String, Any>): BaseModel<Any>

    /**
     * 分页查询员工列表
     */
    @POST("/store_api/store/staff/v1_0/queryStaffListByPage")
    suspend fun queryStaffListByPage(@Body params: QueryStaffListByPageParams): BaseModel<Page<StaffBean>>

    /**
     * 招聘主播/DM
     */
    @POST("/store_api/store/staff/v1_0/sendSmsForAddStaff")
    suspend fun sendSmsForAddStaff(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 修改状态（在职/离职）
     */
    @POST("/store_api/store/staff/v1_0/delOrRecoverStaffForShop")
    suspend fun delOrRecoverStaffForShop(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 批量修改成员的工资方式
     */
    @POST("/store_api/store/staff/v1_0/batchModifyStaffWageRule")
    suspend fun batchModifyStaffWageRule(@Body params: BatchModifyStaffWageRuleParams): BaseModel<Any>

    /**
     * 修改兼职状态（是/否）
     */
    @POST("/store_api/store/staff/v1_0/modifyPartTimeStatus")
    suspend fun modifyPartTimeStatus(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 修改客服设置
     */
    @POST("/store_api/store/staff/v1_0/modifyCustomerService")
    suspend fun modifyCustomerService(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询app账号下的所有店铺
     */
    @POST("/store_api/store/shops/v1_0/queryShops")
    suspend fun queryShop(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询首页信息
     */
    @POST("/store_api/store/home/v1_0/queryHomeInfo")
    suspend fun queryHomeInfo(): BaseModel<PersonalStoreBean>

    /**
     * 取消拼车团
     */
    @POST("/store_api/store/team/v2_0/cancel")
    suspend fun cancelOrganize(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询商家保开通进度
     */
    @POST("/store_api/store/home/v1_0/queryOpenProcess")
    suspend fun queryOpenProcess(@Body params: HashMap<String, Any>): BaseModel<OpenProcess>

    /**
     * 查询商户必要开通信息
     */
    @POST("/store_api/store/set/v1_0/queryNoticeSetInfo")
    suspend fun queryNoticeSetInfo(): BaseModel<StoreNotifySettingBean>

    /**
     * 必要信息设置
     */
    @POST("/store_api/store/set/v1_0/modifyNoticeSetInfo")
    suspend fun modifyNoticeSetInfo(@Body params: StoreSettingModifyParams): BaseModel<Any>

    /**
     * 提交开通信息
     */
    @POST("/store_api/store/shopInfo/v1_0/addShopInfo")
    suspend fun addShopInfo(@Body params: AddShopInfoParams): BaseModel<Any>

    /**
     * 审核信息
     */
    @POST("/store_api/store/shops/v1_0/updateShops")
    suspend fun updateShops(@Body params: UpdateShopsParams): BaseModel<Any>

    /**
     * 上传店铺图片
     */
    @POST("/store_api/store/shops/v1_0/updateShopsFile")
    suspend fun updateShopsFile(@Body params: AddShopsFileParams): BaseModel<Any>

    /**
     * 获取员工菜单
     */
    @POST("/store_api/store/staff/v1_0/queryMenuList")
    suspend fun queryMenuList(): BaseModel<ArrayList<StaffMenuBean>>

    /**
     * 新增店员员工
     */
    @POST("/store_api/store/staff/v1_0/addShopStaff")
    suspend fun addShopStaff(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 新增店员对应菜单
     */
    @POST("/store_api/store/staff/v1_0/addStaffMenu")
    suspend fun addStaffMenu(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询店员对应菜单
     */
    @POST("/store_api/store/staff/v1_0/queryStaffMenu")
    suspend fun queryStaffMenu(@Body params: HashMap<String, Any>): BaseModel<ArrayList<StaffMenuBean>>

    /**
     * 修改店员对应菜单权限
     */
    @POST("/store_api/store/staff/v1_0/modifyStaffMenu")
    suspend fun modifyStaffMenu(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询所有店员列表
     */
    @POST("/store_api/store/staff/v1_0/queryAllStaffList")
    suspend fun queryAllStaffList(): BaseModel<MutableList<StaffBean>>

    /**
     * 查询店员工资详情
     */
    @POST("/store_api/store/staff/v1_0/queryStaffWageDetail")
    suspend fun queryStaffWageDetail(@Body params: HashMap<String, Any>): BaseModel<MutableList<SalaryDetailBean>>

    /**
     * 查询店员排班日期
     */
    @POST("/store_api/store/schedulesDayModel/v1_0/dateList")
    suspend fun getSpecialScheduleDateList(): BaseModel<ArrayList<String>>

    /**
     * 查询店员特殊排班时间
     */
    @POST("/store_api/store/schedulesDayModel/v1_0/list")
    suspend fun getSpecialScheduleList(@Body map: HashMap<String, Any>): BaseModel<ArrayList<ScheduleItemBean>>

    /**
     * 更新员工的特殊排班
     */
    @POST("/store_api/store/schedulesDayModel/v1_0/updateSchedulesDayModel")
    suspend fun updateSchedulesDayModel(@Body params: List<ScheduleDayParams>): BaseModel<Any>

    /**
     * 新增员工的特殊排班
     */
    @POST("/store_api/store/schedulesDayModel/v1_0/addSchedulesDayModel")
    suspend fun addSchedulesDayModel(@Body params: List<ScheduleDayParams>): BaseModel<Any>

    /**
     * 查询店员固定排班时间
     */
    @POST("/store_api/store/schedulesWeekModel/v1_0/list")
    suspend fun getScheduleWeekList(@Body map: HashMap<String, Any>): BaseModel<ArrayList<ScheduleItemBean>>

    /**
     * 更新员工的固定星期排班
     */
    @POST("/store_api/store/schedulesWeekModel/v1_0/updateSchedulesWeekModel")
    suspend fun updateSchedulesWeekModel(@Body params: List<ScheduleWeekParams>): BaseModel<Any>

    /**
     * 新增员工的固定星期排班
     */
    @POST("/store_api/store/schedulesWeekModel/v1_0/addSchedulesWeekModel")
    suspend fun addSchedulesWeekModel(@Body params: List<ScheduleWeekParams>): BaseModel<Any>

    /**
     * 搜索商家会员通过等级的详情
     */
    @POST("/store_api/store/members/v1_0/esSearchMembers")
    suspend fun selectMembers(@Body params: SelectMembersParams): BaseModel<Page<MemberListBean>>

    /**
     * 查询会员游玩历史
     */
    @POST("/store_api/store/members/v1_0/selectPlays")
    suspend fun selectMemberPlays(@Body parameter: HashMap<String, Any>): BaseModel<Page<UserPlayBean>>

    /**
     * 商家查询剧本列表
     */
    @POST("/store_api/store/play/v1_0/queryPlayListByPage")
    suspend fun queryPlayListByPage(@Body map: HashMap<String, Any>): BaseModel<Page<ScriptBean>>

    /**
     * 分页查询店铺剧本列表
     */
    @POST("/store_api/store/play/v1_0/queryShopPlayListByPage")
    suspend fun queryShopPlayListByPage(@Body map: HashMap<String, Any>): BaseModel<Page<ScriptBean>>

    /**
     * 剧本上下架操作
     */
    @POST("/store_api/store/play/v1_0/bindShopPlayRef")
    suspend fun bindShopPlayRef(@Body params: BindShopPlayParams): BaseModel<Any>


    /**
     * Sends the same UploadScriptParams type that scriptUploadSave posts, so a form model built
     * while uploading a new script can be reused unchanged to edit one. The result is typed
     * BaseModel<Any>, so no payload is bound to a model class, and callers read the outcome from
     * the BaseModel wrapper rather than from typed fields.
     */
    @POST("/store_api/store/play/v1_0/modifyPlayInfo")
    suspend fun modifyPlayInfo(@Body params: UploadScriptParams): BaseModel<Any>

    /**
     * 商家删除剧本列表
     */
    @POST("/store_api/store/play/v1_0/delShopPlayRef")
    suspend fun delShopPlayRef(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 获取保存的剧本数据
     */
    @POST("/store_api/store/play/v1_0/queryPlayInfo")
    suspend fun queryPlayInfo(@Body parameter: HashMap<String, Any>): BaseModel<ScriptBean>

    /**
     * 查询未上架剧本
     */
    @POST("/store_api/store/play/v1_0/queryShopUpPlayListByPage")
    suspend fun queryShopUpPlayListByPage(@Body parameter: HashMap<String, Any>): BaseModel<Page<ScriptBean>>

    /**
     * 删除剧本草稿
     */
    @POST("/store_api/store/play/v1_0/delShopPlayRefOfDraft")
    suspend fun delShopPlayRefOfDraft(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 保存价格信息
     */
    @POST("/store_api/store/play/v1_0/saveShopPlayPriceInfo")
    suspend fun saveShopPlayPriceInfo(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询价格配置日期
     */
    @POST("/store_api/store/play/v1_0/queryShopPlayPriceTabs")
    suspend fun queryShopPlayPriceTabs(@Body params: HashMap<String, Any>): BaseModel<ScriptScheduleTabBean>

    /**
     * 查询价格配置
     */
    @POST("/store_api/store/play/v1_0/queryShopPlayPriceList")
    suspend fun queryShopPlayPriceList(@Body params: HashMap<String, Any>): BaseModel<ScriptPricePreviewBean>

    /**
     * 查询价格配置
     */
    @POST("/store_api/store/play/v1_0/queryShopPlayPriceInfo")
    suspend fun queryShopPlayPriceInfo(@Body params: HashMap<String, Any>): BaseModel<TabVo>

    /**
     * 查询剧本预览绑定
     */
    @POST("/store_api/store/play/v1_0/queryShopPlayDM")
    suspend fun queryShopPlayDM(@Body parameter: HashMap<String, Any>): BaseModel<ArrayList<DMBean>>

    /**
     * 保存剧本配置
     */
    @POST("/store_api/store/play/v1_0/saveShopPlaySetInfo")
    suspend fun saveShopPlaySetInfo(@Body params: BindShopPlayParams): BaseModel<Any>

    /**
     * 优惠卷
     */
    @POST("/store_api/store/coupons/v1_0/addCoupons")
    suspend fun addCoupons(@Body params: AddCouponsParams): BaseModel<Any>

    /**
     * 删除优惠券
     */
    @POST("/store_api/store/coupons/v1_0/deleteCouponsById")
    suspend fun deleteCouponsById(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询商家优惠券
     */
    @POST("/store_api/store/coupons/v1_0/getCouponsList")
    suspend fun getCouponList(@Body parameter: HashMap<String, Any>): BaseModel<Page<CouponListBean>>

    /**
     * 查询优惠券详情
     */
    @POST("/store_api/store/coupons/v1_0/getCouponsById")
    suspend fun getCouponsById(@Body parameter: HashMap<String, Any>): BaseModel<CouponInfoBean>

    /**
     * 新会员优惠券
     */
    @POST("/store_api/store/coupons/v1_0/queryUserCouponsById")
    suspend fun queryUserCouponsById(@Body params: HashMap<String, Any>): BaseModel<Page<CouponRecordBean>>

    /**
     * Posts a caller-built map to the superV funds endpoint. The result is declared as
     * BaseModel<Any>, so the payload is not bound to any model class. Whatever object the
     * configured converter yields for Any reaches the caller, who must inspect or cast it before
     * use. A cast to the wrong shape fails at runtime rather than at compile time.
     */
    @POST("/store_api/store/superV/v1_0/querySuperVFundsInfo")
    suspend fun querySuperVFundsInfo(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * Fetches one page of merchant orders. The paging and filter keys are built by the caller into
     * an untyped map, so nothing here checks their names or value types. Each row arrives as a
     * MerchantOrderListBean inside Page, and queryOrderDetail below returns the fuller
     * MerchantOrderDetailBean for a single order.
     */
    @POST("/store_api/store/order/v1_0/queryOrderListByPage")
    suspend fun queryOrderListByPage(@Body parameter: HashMap<String, Any>): BaseModel<Page<MerchantOrderListBean>>

    /**
     * Returns one MerchantOrderDetailBean rather than a Page, so the map is expected to point at
     * one order. With a HashMap<String, Any> body no value may be null, so an absent field has to
     * be left out of the map rather than set to null.
     */
    @POST("/store_api/store/order/v1_0/queryOrderDetail")
    suspend fun queryOrderDetail(@Body params: HashMap<String, Any>): BaseModel<MerchantOrderDetailBean>

    /**
     * Pages through superV entries with element type Any, so Page carries untyped rows. A caller
     * reading fields from them must cast or convert each element itself. It shares this untyped
     * shape with querySuperVListOfFree, which posts to a separate path under the same superV
     * prefix.
     */
    @POST("/store_api/store/superV/v1_0/querySuperVList")
    suspend fun querySuperVList(@Body params: HashMap<String, Any>): BaseModel<Page<Any>>

    /**
     * Companion to querySuperVList under the same superV prefix, again returning Page<Any>. The
     * two methods differ in path only, so switching a screen between them is a one-line change at
     * the call site, but the rows still need the same manual casting.
     */
    @POST("/store_api/store/superV/v1_0/querySuperVListOfFree")
    suspend fun querySuperVListOfFree(@Body params: HashMap<String, Any>): BaseModel<Page<Any>>

    /**
     * Posts an edit under the same superV prefix as querySuperVListOfFree. With a BaseModel<Any>
     * result the response carries no typed model of the edited entry, so a screen showing that
     * list must fetch it again to display the new state.
     */
    @POST("/store_api/store/superV/v1_0/editSuperVFree")
    suspend fun editSuperVFree(@Body params: HashMap<String, Any>): BaseModel<Any>


    /**
     * Posts a member notice request under the members path, next to sendMemberCode and
     * setMemberRemark above. Like them, it takes an untyped HashMap<String, Any>, so key names and
     * value types are not checked at compile time and a misspelled key reaches the server
     * unchanged.
     */
    @POST("/store_api/store/members/v1_0/sendMemberTeamNotice")
    suspend fun sendMemberTeamNotice(@Body parameter: HashMap<String, Any>): BaseModel<Any>

    /**
     * Sends no body and returns the same ArrayList<ScriptTagBean> element type as queryPlayTags,
     * but from the queryShopPlayTags path. One tag adapter can therefore render either list, and
     * callers choose the method by the path whose list they need.
     */
    @POST("/store_api/store/play/v1_0/queryShopPlayTags")
    suspend fun queryShopPlayTags(): BaseModel<ArrayList<ScriptTagBean>>

    /**
     * Posts the map to the shops deleteShop path and returns BaseModel<Any>. This method asks for
     * no confirmation itself, so any prompt has to come before the call. Lists already fetched
     * through queryShopList or queryShop keep showing the shop until they are fetched again.
     */
    @POST("/store_api/store/shops/v1_0/deleteShop")
    suspend fun deleteShop(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询dm评价
     */
    @POST("/store_api/store/dmScore/v1_0/selectDMScore")
    suspend fun selectDMScore(@Body params: HashMap<String, Any>): BaseModel<Page<DmScoreBean>>


    /**
     * 保存账单
     */
    @POST("/store_api/store/bill/v1_0/saveBillInfo")
    suspend fun saveBillInfo(@Body params: SaveBillInfoParams): BaseModel<Any>

    /**
     * 获取月账单列表
     */
    @POST("/store_api/store/bill/v1_0/queryBillListByMonth")
    suspend fun queryBillListByMonth(@Body params: HashMap<String, Any>): BaseModel<BKMonth>

    /**
     * 获取账单底部信息
     */
    @POST("/store_api/store/bill/v1_0/queryBillCounter")
    suspend fun queryBillCounter(@Body params: HashMap<String, Any>): BaseModel<BillStatisticsBean>

    /**
     * 获取账单详情
     */
    @POST("/store_api/store/bill/v1_0/queryBillInfo")
    suspend fun queryBillInfo(@Body params: HashMap<String, Any>): BaseModel<BillInfoBean>

    /**
     * 删除账单
     */
    @POST("/store_api/store/bill/v1_0/delBillInfo")
    suspend fun delBillInfo(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询提成列表
     */
    @POST("/store_api/store/commission/v1_0/queryCommissionListByPage")
    suspend fun queryCommissionListByPage(@Body params: QueryCommissionListByPageParams): BaseModel<Page<CommissionBean>>

    /**
     * 查询账单类容
     */
    @POST("/store_api/store/bill/v1_0/queryBillClassList")
    suspend fun queryBillClassList(): BaseModel<BillCategoryBean>

    /**
     * 查询提现信息
     */
    @POST("/store_api/store/withdraw/v1_0/toWithdrawInfoPage")
    suspend fun toWithdrawInfoPage(@Body params: HashMap<String, Any>): BaseModel<WithdrawPreBean>

    /**
     * 查询结算方式
     */
    @POST("/store_api/store/withdraw/v1_0/querySettlementInfo")
    suspend fun querySettlementInfo(@Body params: HashMap<String, Any>): BaseModel<SettlementBankDetailBean>

    /**
     * 保存结算方式
     */
    @POST("/store_api/store/withdraw/v1_0/saveSettlementInfo")
    suspend fun saveSettlementInfo(@Body params: SaveSettlementInfoParams): BaseModel<Any>

    /**
     * 查询提现列表信息
     */
    @POST("/store_api/store/withdraw/v1_0/toWithdrawListPage")
    suspend fun toWithdrawListPage(@Body params: HashMap<String, Any>): BaseModel<WithdrawInfoBean>

    /**
     * 查询提现记录
     */
    @POST("/store_api/store/withdraw/v1_0/selectWithdrawRecord")
    suspend fun selectWithdrawRecord(@Body params: HashMap<String, Any>): BaseModel<Page<WithdrawRecord>>

    /**
     * 提现
     */
    @POST("/store_api/store/withdraw/v1_0/doWechatWithdraw")
    suspend fun doWechatWithdraw(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * Takes no parameters and returns a MutableList<BankListBean>. Callers may therefore add to,
     * filter or reorder the returned list in place, for example before showing it in a picker,
     * without copying it first.
     */
    @POST("/store_api/store/bank/v1_0/queryAllBankList")
    suspend fun queryAllBankList(): BaseModel<MutableList<BankListBean>>

    /**
     * Looks up bank branches from a caller-built map and returns MutableList<BankBranchBean>. An
     * empty match arrives as an ordinary BaseModel result, while an HTTP or transport failure is
     * thrown, so a search screen has to handle the two cases separately.
     */
    @POST("/store_api/store/bank/v1_0/esQueryBankBranch")
    suspend fun esQueryBankBranch(@Body params: HashMap<String, Any>): BaseModel<MutableList<BankBranchBean>>
}
