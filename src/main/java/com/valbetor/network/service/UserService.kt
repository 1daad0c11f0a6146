package com.valbetor.network.service

import com.valbetor.shanxian.model.AmbiguousBean
import com.valbetor.shanxian.model.BuyVipCreateOrderBean
import com.valbetor.shanxian.model.CouponCenterBean
import com.valbetor.shanxian.model.CouponDetailBean
import com.valbetor.shanxian.model.CouponOrderDetail
import com.valbetor.shanxian.model.CreateOrderBean
import com.valbetor.shanxian.model.CreateOrganizeOrderParams
import com.valbetor.shanxian.model.CreateOrganizeParams
import com.valbetor.shanxian.model.CreateOrganizePriceParams
import com.valbetor.shanxian.model.CreateOrganizeResBean
import com.valbetor.shanxian.model.EvaluationParams
import com.valbetor.shanxian.model.FollowListBean
import com.valbetor.shanxian.model.GetScriptLibParams
import com.valbetor.shanxian.model.GetShopListByPlayIdParams
import com.valbetor.shanxian.model.GlobalSearchParams
import com.valbetor.shanxian.model.GlobalSearchResBean
import com.valbetor.shanxian.model.IncomeAccountBean
import com.valbetor.shanxian.model.IncomeRecordBean
import com.valbetor.shanxian.model.InterestsBean
import com.valbetor.shanxian.model.JoinPriceParams
import com.valbetor.shanxian.model.JoinTeamParams
import com.valbetor.shanxian.model.LabelListBean
import com.valbetor.shanxian.model.OrderDetailBean
import com.valbetor.shanxian.model.OrderListBean
import com.valbetor.shanxian.model.OrganizeDetailBean
import com.valbetor.shanxian.model.OrganizeListBean
import com.valbetor.shanxian.model.OrganizeNotifySettingBean
import com.valbetor.shanxian.model.OrganizePriceBean
import com.valbetor.shanxian.model.PayOrganizeBean
import com.valbetor.shanxian.model.PhotoAndTagBean
import com.valbetor.shanxian.model.PlayDetailBean
import com.valbetor.shanxian.model.PlayDetailResBean
import com.valbetor.shanxian.model.PlayLibBean
import com.valbetor.shanxian.model.PlayRankingBean
import com.valbetor.shanxian.model.PlayRankingParams
import com.valbetor.shanxian.model.PlayScoreBean
import com.valbetor.shanxian.model.PlayTagBean
import com.valbetor.shanxian.model.PrePayBean
import com.valbetor.shanxian.model.PrepayCouponsOrderParams
import com.valbetor.shanxian.model.PriceListBean
import com.valbetor.shanxian.model.ProfessionalBean
import com.valbetor.shanxian.model.ProvinceCityBean
import com.valbetor.shanxian.model.QueryUserHomeBean
import com.valbetor.shanxian.model.QueryUserPlayListParams
import com.valbetor.shanxian.model.QueryUserTagsDetailPramas
import com.valbetor.shanxian.model.QueryWalletBillListParams
import com.valbetor.shanxian.model.ReportBean
import com.valbetor.shanxian.model.ReportParams
import com.valbetor.shanxian.model.SaveUserInfoParams
import com.valbetor.shanxian.model.SaveUserPhotoParams
import com.valbetor.shanxian.model.SchoolBean
import com.valbetor.shanxian.model.ScriptCategoryBean
import com.valbetor.shanxian.model.ScriptTagBean
import com.valbetor.shanxian.model.SelectNearShopParams
import com.valbetor.shanxian.model.SelectPlayLibraryParams
import com.valbetor.shanxian.model.SelectPlayTeamListParams
import com.valbetor.shanxian.model.SelectTagBean
import com.valbetor.shanxian.model.SelectTeamParams
import com.valbetor.shanxian.model.ShopInfoBean
import com.valbetor.shanxian.model.ShopInfoRespVo
import com.valbetor.shanxian.model.ShopOrganizeBean
import com.valbetor.shanxian.model.ShopOrganizingBean
import com.valbetor.shanxian.model.ShopScheduleBean
import com.valbetor.shanxian.model.StoreNearBean
import com.valbetor.shanxian.model.StoreRecommendBean
import com.valbetor.shanxian.model.StoreTimesBean
import com.valbetor.shanxian.model.SxHomeCouponBean
import com.valbetor.shanxian.model.SxHomeMatchBean
import com.valbetor.shanxian.model.SxHomeMenuBean
import com.valbetor.shanxian.model.SxHomeRankingBean
import com.valbetor.shanxian.model.SxHomeTeamBean
import com.valbetor.shanxian.model.TopicBean
import com.valbetor.shanxian.model.UserBaseBean
import com.valbetor.shanxian.model.UserCouponsBean
import com.valbetor.shanxian.model.UserImpressionBean
import com.valbetor.shanxian.model.UserInfoAboutWxBean
import com.valbetor.shanxian.model.UserInfoBean
import com.valbetor.shanxian.model.UserLocationBean
import com.valbetor.shanxian.model.UserNotifySettingBean
import com.valbetor.shanxian.model.UserPlayBean
import com.valbetor.shanxian.model.UserPlayedOrWantedScriptBean
import com.valbetor.shanxian.model.UserProfileBean
import com.valbetor.shanxian.model.UserTagsBean
import com.valbetor.shanxian.model.WalletBillBean
import com.valbetor.shanxian.model.WalletHomeBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import com.valbetor.shanxian.model.location.SCItemBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户服务 - 用户中心
 */
interface UserService {

    /**
     * 查询我的钱包首页
     */
    @POST("/user_api/user/wallet/v1_0/queryMyWallet")
    suspend fun userWalletHome(): BaseModel<WalletHomeBean>

    /**
     * 查询首页 - 获取方式
     */
    @POST("/user_api/user/home/v1_0/queryHomePageInfo")
    suspend fun queryHomePageInfo(): BaseModel<QueryUserHomeBean>

    /**
     *  实名认证
     */
    @POST("/user_api/user/userInfo/v1_0/realNameAuth")
    suspend fun realNameAuth(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 校验用户是否为会员
     */
    @POST("/user_api/user/flashMatch/v1_0/userIsMembers")
    suspend fun userIsMembers(): BaseModel<Any>

    /**
     * 根据 用户id 获取 剧本标签
     */
    @POST("/user_api/user/playTags/v1_0/getPlayTagsByUserId")
    suspend fun getPlayTagsByUserId(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 修改已选的标签
     */
    @POST("/user_api/user/playTags/v1_0/modifyPlayTags")
    suspend fun modifyPlayTags(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 领取体验券
     */
    @POST("/user_api/user/coupons/v1_0/getFreeCoupon")
    suspend fun getFreeCoupon(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 获取已选的标签
     */
    @POST("/user_api/public/user/playLibrary/v1_0/playTags")
    suspend fun getPlayTags(): BaseModel<ArrayList<PlayTagBean>>

    /**
     * 查询我的优惠券
     */
    @POST("/user_api/user/coupons/v1_0/selectMyCoupons")
    suspend fun getUserCoupons(@Body params: HashMap<String, Any>): BaseModel<Page<UserCouponsBean>>

    /**
     * 保存地点--发现功能
     */
    @POST("/user_api/user/home/v1_0/saveUserPlace")
    suspend fun saveUserPlace(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询我的 脚本标签列表
     */
    @POST("/user_api/public/user/playLibrary/v1_0/playTags")
    suspend fun getPlayTagList(): BaseModel<ArrayList<ScriptTagBean>>

    /**
     * 查询 所有剧本信息 这个也是用来查询 脚本情况的
     */
    @POST("/user_api/public/user/playLibrary/v1_0/selectplays")
    suspend fun getRelatedScripts(@Body params: HashMap<String, Any>): BaseModel<Page<PlayRankingBean>>

    /**
     * 查询头像或者标签列表
     */
    @POST("/user_api/user/userInfo/v1_0/queryPhotoAndTagList")
    suspend fun queryPhotoAndTagList(@Body params: HashMap<String, Any>): BaseModel<PhotoAndTagBean>

    /**
     * 分页查询 印象列表
     */
    @POST("/user_api/user/impress/v1_0/getList")
    suspend fun getUserImpressionByUserId(@Body params: HashMap<String, Any>): BaseModel<Page<UserImpressionBean>>

    /**
     * 关注
     */
    @POST("/user_api/user/mutualFans/v1_0/addMutualFans")
    suspend fun followUser(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 取消关注
     */
    @POST("/user_api/user/mutualFans/v1_0/removeMutualFans")
    suspend fun cancelFollowUser(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 获取粉丝列表
     */
    @POST("/user_api/user/mutualFans/v1_0/getListByPassivityUserId")
    suspend fun getFansListByUserId(@Body params: HashMap<String, Any>): BaseModel<Page<UserInfoBean>>

    /**
     * 获取关注列表
     */
    @POST("/user_api/user/mutualFans/v1_0/getListByAtiveUserId")
    suspend fun getFollowListByUserId(@Body params: HashMap<String, Any>): BaseModel<Page<UserInfoBean>>

    /**
     * 获取 互相关注的 好友列表
     */
    @POST("/user_api/user/mutualFans/v1_0/getMutualFocus")
    suspend fun getFriendList(@Body params: HashMap<String, Any>): BaseModel<Page<UserInfoBean>>

    /**
     * 查询用户的 场馆列表
     */
    @POST("/user_api/user/myTeam/v1_0/myShopList")
    suspend fun getUserShopList(@Body params: HashMap<String, Any>): BaseModel<Page<ShopInfoRespVo>>

    /**
     * 查询用户的 我主开的团
     */
    @POST("/user_api/user/myTeam/v1_0/myTeamList")
    suspend fun getUserOrganizeList(@Body params: HashMap<String, Any>): BaseModel<Page<OrganizeListBean>>

    /**
     * 查询用户的 我参与的团
     */
    @POST("/user_api/user/myTeam/v1_0/myPlayList")
    suspend fun getUserPlayList(@Body params: HashMap<String, Any>): BaseModel<Page<UserPlayBean>>

    /**
     * 退出拼团
     */
    @POST("/user_api/user/team/v2_0/leave")
    suspend fun leaveTeam(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 创建拼团价格
     */
    @POST("/user_api/user/team/v2_0/createPrice")
    suspend fun createOrganizeOrderPrice(@Body params: CreateOrganizePriceParams): BaseModel<OrganizePriceBean>

    /**
     * 创建拼团
     */
    @POST("/user_api/user/team/v2_0/create")
    suspend fun createOrganize(@Body params: CreateOrganizeParams): BaseModel<CreateOrganizeResBean>

    /**
     * 创建拼团 - 支付拼团相关信息
     */
    @POST("/user_api/user/team/v2_0/createOrder")
    suspend fun createOrganizePayOrder(@Body params: CreateOrganizeOrderParams): BaseModel<PayOrganizeBean>

    /**
     * 查询拼团详情
     */
    @POST("/user_api/public/user/teamDetails/v1_0/selectTeamDetails")
    suspend fun selectTeamDetails(@Body params: HashMap<String, Any>): BaseModel<OrganizeDetailBean>

    /**
     * 查询 拼团的 全部成员
     */
    @POST("/user_api/public/user/teamDetails/v1_0/selectAllUser")
    suspend fun selectAllUser(@Body params: HashMap<String, Any>): BaseModel<Page<UserInfoBean>>

    /**
     * 拼团 拼团价格
     */
    @POST("/user_api/user/team/v2_0/joinPrice")
    suspend fun joinPrice(@Body params: JoinPriceParams): BaseModel<OrganizePriceBean>

    /**
     * 立即参团
     */
    @POST("/user_api/user/team/v2_0/joinTeam")
    suspend fun joinTeam(@Body params: JoinTeamParams): BaseModel<CreateOrganizeResBean>

    /**
     * 拼团立即参团 - 支付拼团相关信息
     */
    @POST("/user_api/user/team/v2_0/joinOrder")
    suspend fun joinOrder(@Body params: CreateOrganizeOrderParams): BaseModel<PayOrganizeBean>

    /**
     *  评价
     */
    @POST("/user_api/public/user/playDetail/v1_0/setEvaluation")
    suspend fun evaluation(@Body params: EvaluationParams): BaseModel<Any>

    /**
     * 查询该剧本的详情评价
     */
    @POST("/user_api/public/user/playDetail/v1_0/getPlayAllEvaluationByPlayId")
    suspend fun getPlayEvaluation(@Body params: HashMap<String, Any>): BaseModel<Page<Any>>

    /**
     * 查询 该剧本相关信息
     */
    @POST("/user_api/special/user/playDetail/v1_0/getPlayReportById")
    suspend fun getPlayScoreInfo(@Body params: HashMap<String, Any>): BaseModel<PlayScoreBean>

    /**
     * 取消拼团
     */
    @POST("/user_api/user/team/v2_0/cancelOrder")
    suspend fun cancelOrganizeOrder(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询 拼团潮流
     */
    @POST("/user_api/public/user/playDetail/v1_0/getTopByTagsId")
    suspend fun getScriptGuessLike(@Body params: HashMap<String, Any?>): BaseModel<List<UserPlayBean>>

    /**
     * 退款
     */
    @POST("user_api/user/team/v2_0/refund")
    suspend fun refundOrganizeOrders(@Body params: List<String>): BaseModel<Any>


    /**
     * 拉起支付
     */
    @POST("/user_api/user/order/v1_0/appToPrepay")
    suspend fun appToPrepay(@Body params: HashMap<String, Any>): BaseModel<CreateOrderBean>

    /**
     * 优惠券退款
     */
    @POST("/user_api/user/order/v1_0/refundCounponsOrder")
    suspend fun refundCouponOrders(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 取消订单
     */
    @POST("/user_api/user/order/v1_0/cancelOrder")
    suspend fun cancelOrder(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 查询订单详情
     */
    @POST("/user_api/user/order/v1_0/queryOrderDetail")
    suspend fun queryOrderDetail(@Body params: HashMap<String, Any>): BaseModel<OrderDetailBean>

    /**
     * 分页查询 订单列表
     */
    @POST("/user_api/user/order/v1_0/queryOrderListByPage")
    suspend fun queryOrderListByPage(@Body params: HashMap<String, Any>): BaseModel<Page<OrderListBean>>

    /**
     * 查询 脚本列表
     */
    @POST("/user_api/public/user/playLibrary/v1_0/selectplayLibrary")
    suspend fun getPlayList(@Body params: SelectPlayLibraryParams): BaseModel<ArrayList<ScriptCategoryBean>>

    /**
     * 获取 拼团剧本库
     */
    @POST("/user_api/public/user/playLibrary/v1_0/teamPlayList")
    suspend fun getScriptLibrary(@Body params: GetScriptLibParams): BaseModel<Page<PlayLibBean>>

    /**
     * 根据 用户id， 查 脚本主题 列表（包括热门 和非热门的）
     */
    @POST("/user_api/user/selfTags/v1_0/getSelfList")
    suspend fun getLabelList(): BaseModel<ArrayList<LabelListBean>>

    /**
     * 修改用户的 标签（一对一修改）
     */
    @POST("/user_api/user/selfTags/v1_0/modifySelfTags")
    suspend fun modifySelfTags(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 用户主页
     */
    @POST("/user_api/user/userInfo/v1_0/queryUserDetail")
    suspend fun getUserProfile(@Body params: HashMap<String, Any>): BaseModel<UserProfileBean>

    /**
     * 查询用户信息
     */
    @POST("/user_api/user/userInfo/v1_0/queryUserInfo")
    suspend fun queryUserInfo(@Body params: HashMap<String, Any>): BaseModel<UserInfoBean>

    /**
     * 用户信息表
     */
    @POST("/user_api/user/userInfo/v1_0/queryUserTagsDetail")
    suspend fun queryUserTagsDetail(@Body params: QueryUserTagsDetailPramas?): BaseModel<UserTagsBean>

    /**
     * 查询用户 玩过或想玩的 剧本
     */
    @POST("/user_api/user/userInfo/v1_0/queryUserPlayList")
    suspend fun queryUserPlayList(@Body params: QueryUserPlayListParams): BaseModel<UserPlayedOrWantedScriptBean>

    /**
     * 剧本排行榜
     */
    @POST("/user_api/public/user/playLibrary/v1_0/playsList")
    suspend fun getPlayRankingList(@Body params: PlayRankingParams?): BaseModel<Page<PlayRankingBean>>

    /**
     * 更新用户信息表(包含文字信息)
     */
    @POST("/user_api/user/userInfo/v1_0/saveUserInfo")
    suspend fun saveUserInfo(@Body params: SaveUserInfoParams?): BaseModel<Any>

    /**
     * 更新用户照片表
     */
    @POST("/user_api/user/userInfo/v1_0/saveUserPhoto")
    suspend fun saveUserPhoto(@Body params: List<SaveUserPhotoParams>): BaseModel<Any>

    /**
     * 查询用户基础信息
     */
    @POST("/user_api/user/userInfo/v1_0/queryUserBaseDetail")
    suspend fun queryUserBaseDetail(@Body params: HashMap<String, Any>): BaseModel<UserBaseBean>

    /**
     *出差地点列表
     */
    @POST("/user_api/user/home/v1_0/queryUserPlaceList")
    suspend fun queryUserPlaceList(): BaseModel<List<UserLocationBean>>

    /**
     * 获取场馆的 全部拼团列表
     */
    @POST("/user_api/public/user/shopDetails/v1_0/AllTeamList")
    suspend fun getAllTeamList(@Body params: HashMap<String, Any>): BaseModel<List<ShopScheduleBean>>

    /**
     * 获取场馆详情
     */
    @POST("/user_api/user/shopDetails/v1_0/getShopInfoById")
    suspend fun getShopInfoById(@Body params: HashMap<String, Any>): BaseModel<ShopInfoBean>

    /**
     * 获取 脚本详情
     */
    @POST("/user_api/public/user/playDetail/v1_0/getPlayDetail")
    suspend fun getPlayDetailInfo(@Body spParams: HashMap<String, Any>): BaseModel<PlayDetailResBean>

    /**
     * 获取 脚本详情
     */
    @POST("/user_api/public/user/playDetail/v1_0/getPlayDetailById")
    suspend fun getPlayDetailById(@Body spParams: HashMap<String, Any>): BaseModel<PlayDetailBean>

    /**
     * 创建优惠券订单
     */
    @POST("/user_api/user/coupons/v1_0/appCreateCouponsOrder")
    suspend fun appCreateCouponsOrder(@Body spParams: PrepayCouponsOrderParams): BaseModel<CreateOrderBean>

    /**
     * 分页查询- 拼团列表
     */
    @POST("/user_api/public/user/createTeam/v1_0/selectPlayTeamList")
    suspend fun selectPlayTeamList(@Body params: SelectPlayTeamListParams): BaseModel<Page<OrganizeListBean>>

    /**
     * 查询 该用户下的 场馆 该剧本的拼团信息
     */
    @POST("/user_api/public/user/createTeam/v1_0/selectPlayPrice")
    suspend fun selectPlayPrice(@Body params: HashMap<String, Any>): BaseModel<Map<String, String>>

    /**
     * 获取剧本的 标签 筛选
     */
    @POST("/user_api/public/user/handpick/v1_0/selectPlayHandpick")
    suspend fun getPlaySelectTags(@Body params: HashMap<String, Any>): BaseModel<List<SelectTagBean>>

    /**
     * 获取评价列表
     */
    @POST("/user_api/user/handpick/v1_0/esHandpickEva")
    suspend fun getHandpickEva(@Body params: HashMap<String, Any>): BaseModel<Page<Any>>

    /**
     * 获取场馆的 标签 筛选
     */
    @POST("/user_api/public/user/handpick/v1_0/selectShopHandpick")
    suspend fun getShopSelectTags(@Body params: HashMap<String, Any>?): BaseModel<List<SelectTagBean>>

    /**
     * 查询针对 个人的该场馆 该剧本的 支持的 场次类型
     */
    @POST("/user_api/public/user/createTeam/v1_0/selectShopTimes")
    suspend fun getShopTimes(@Body params: HashMap<String, Any>): BaseModel<StoreTimesBean>

    /**
     * 查询 场馆的 标签
     */
    @POST("/user_api/user/shopDetails/v1_0/selectTags")
    suspend fun getShopTags(@Body params: HashMap<String, Any>): BaseModel<List<String>>

    /**
     * 场馆处 的 是否有团
     */
    @POST("/user_api/user/team/v1_0/selectOneByShopId")
    suspend fun getShopOrganizing(@Body params: HashMap<String, Any>): BaseModel<ShopOrganizingBean>

    /**
     * 获取 场馆处的 剧本 列表
     */
    @POST("/user_api/user/shopDetails/v1_0/selectPlaysByShopId")
    suspend fun selectPlaysByShopId(@Body params: GetScriptLibParams): BaseModel<Page<UserPlayBean>>

    /**
     * 获取 场馆处的 剧本 列表
     */
    @POST("/user_api/user/shopDetails/v1_0/getPlaysByShopId")
    suspend fun getPlaysByShopId(@Body params: HashMap<String, Any>): BaseModel<List<ShopOrganizeBean>>

    /**
     * 获取 场馆推荐
     */
    @POST("/user_api/user/shopDetails/v1_0/pushShop")
    suspend fun getShopRecommend(@Body params: HashMap<String, Any>): BaseModel<List<StoreRecommendBean>>

    /**
     * 获取 场馆处的 拼团 剧本推荐
     */
    @POST("/user_api/user/shopDetails/v1_0/guessLike")
    suspend fun getShopGuessLike(@Body params: HashMap<String, Any>): BaseModel<List<UserPlayBean>>

    /**
     * 获取 拼团列表
     */
    @POST("/user_api/public/user/teamDetails/v1_0/selectTeam")
    suspend fun selectTeam(@Body params: SelectTeamParams): BaseModel<Page<OrganizeListBean>>

    /**
     * 获取 附近场馆
     */
    @POST("/user_api/public/user/near/v1_0/selectNearShop")
    suspend fun selectNearShop(@Body nearShopRequest: SelectNearShopParams): BaseModel<Page<StoreNearBean>>

    /**
     * 获取 剧本的 想拼的场馆
     */
    @POST("/user_api/public/user/createTeam/v1_0/shopList")
    suspend fun getShopListByPlayId(@Body params: GetShopListByPlayIdParams): BaseModel<Page<StoreNearBean>>

    /**
     * 查询 当前人是否有 拼团权限
     */
    @POST("/user_api/public/user/createTeam/v1_0/selectTeamNum")
    suspend fun selectTeamNum(@Body params: HashMap<String, Any>): BaseModel<Int>

    /**
     * 获取选中的 拼团列表 中的 某个 拼团的 详细信息
     */
    @POST("/user_api/user/messgae/v1_0/selectTeamByGroupId")
    suspend fun selectTeamByGroupId(@Body params: HashMap<String, Any>): BaseModel<OrganizeDetailBean>

    /**
     * 关注拼团
     */
    @POST("/user_api/user/attention/v1_0/attentionTeam")
    suspend fun attentionTeam(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 取消关注拼团
     */
    @POST("/user_api/user/attention/v1_0/offAttentionTeam")
    suspend fun offAttentionTeam(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     *  收藏场馆或剧本
     */
    @POST("/user_api/user/collect/v1_0/doCollect")
    suspend fun collectShopOrPlay(@Body spParams: HashMap<String, Any>): BaseModel<Any>

    /**
     *  取消收藏场馆或剧本
     */
    @POST("/user_api/user/collect/v1_0/cancelCollect")
    suspend fun cancelCollectShopOrPlay(@Body spParams: HashMap<String, Any>): BaseModel<Any>

    /**
     *  提交拼团 拼团跳转 - 支付拼团
     */
    @POST("/user_api/user/team/v1_0/joinUser")
    suspend fun joinUser(@Body params: JoinTeamParams): BaseModel<Any>

    /**
     * 支付 拼团
     */
    @POST("/user_api/user/team/v2_0/pay")
    suspend fun organizePay(@Body spParams: HashMap<String, Any>): BaseModel<Any>

    /**
     *  再次提交
     */
    @POST("/user_api/user/team/v2_0/evoke")
    suspend fun getOrganizePayInfo(@Body spParams: HashMap<String, Any>): BaseModel<Any>

    /**
     *  获取 首页菜单
     */
    @POST("user_api/public/user/recommended/v1_0/homePageMenuList")
    suspend fun homePageMenuList(): BaseModel<List<SxHomeMenuBean>>

    /**
     *  获取 精彩推荐
     */
    @POST("user_api/public/user/recommended/v1_0/recommendRankingList")
    suspend fun homeRankingList(): BaseModel<SxHomeRankingBean>

    /**
     *  获取 拼团推荐
     */
    @POST("user_api/public/user/recommended/v1_0/recommendTeamList")
    suspend fun homeTeamList(@Body params: HashMap<String, Any>): BaseModel<SxHomeTeamBean>

    /**
     *  获取赛事推荐
     */
    @POST("user_api/public/user/recommended/v1_0/recommendMatchList")
    suspend fun homeMatchList(@Body params: HashMap<String, Any>): BaseModel<List<SxHomeMatchBean>>

    /**
     *  获取优惠券 推荐
     */
    @POST("user_api/public/user/recommended/v1_0/recommendCouponsList")
    suspend fun homeCouponsList(@Body params: HashMap<String, Any>): BaseModel<List<SxHomeCouponBean>>

    /**
     *  获取 热门城市
     */
    @POST("/user_api/user/hotCity/v1_0/List")
    suspend fun getHotCity(): BaseModel<ArrayList<SCItemBean>>

    /**
     * 话题列表
     */
    @POST("/user_api/user/topic/v1_0/list")
    suspend fun getTopicList(@Body params: HashMap<String, Any?>?): BaseModel<List<TopicBean>>

    /**
     *  全局查询
     */
    @POST("/user_api/public/user/multiple/v1_0/singleSearch")
    suspend fun globalSearch(@Body spParams: GlobalSearchParams?): BaseModel<GlobalSearchResBean>

    /**
     * 校验 手机是否正确
     */
    @POST("/user_api/user/security/v1_0/validOldTel")
    suspend fun validOldTel(@Body spParams: HashMap<String, Any?>?): BaseModel<String>

    /**
     * 修改手机号
     */
    @POST("/user_api/user/security/v1_0/saveNewTel")
    suspend fun modifyTel(@Body spParams: HashMap<String, Any?>?): BaseModel<String>

    /**
     * 注销账号
     */
    @POST("user_api/user/home/v1_0/logoff")
    suspend fun deleteAccount(): BaseModel<Any>

    /**
     * 查询 vip信息
     */
    @POST("/user_api/user/flashMatch/v1_0/selectMyMembers")
    suspend fun getUserVipInfo(): BaseModel<QueryUserHomeBean>

    /**
     * 查询 我的喜欢列表
     */
    @POST("/user_api/user/flashMatch/v1_0/selectMyLike")
    suspend fun selectMyLike(@Body params: HashMap<String, Any>): BaseModel<Page<AmbiguousBean>>

    /**
     * 获取 vip 特权
     */
    @POST("/user_api/user/userInfo/v1_0/MyEquities")
    suspend fun getUserInterests(@Body params: HashMap<String, Any?>?): BaseModel<Page<InterestsBean>>

    /**
     * 分页查询 查询用户关注列表
     */
    @POST("/user_api/user/cMyFans/v1_0/selectMyAttention")
    suspend fun getFollowListV2(@Body params: HashMap<String, Any>?): BaseModel<Page<FollowListBean>>

    /**
     * 分页查询 查询用户粉丝列表
     */
    @POST("/user_api/user/cMyFans/v1_0/selectMyFans")
    suspend fun getFansV2(@Body params: HashMap<String, Any>?): BaseModel<Page<FollowListBean>>

    /**
     * 查询小程序授权详情
     */
    @POST("user_api/user/cMyUser/v1_0/user")
    suspend fun queryUserInfoV1(): BaseModel<UserInfoAboutWxBean>

    /**
     * 查询我的优惠券详情
     */
    @POST("/user_api/public/user/playLibrary/v1_0/couponsDetails")
    suspend fun getCouponDetail(@Body params: HashMap<String, Any>?): BaseModel<CouponDetailBean>

    /**
     * 查询领券中心列表
     */
    @POST("/user_api/public/user/playLibrary/v1_0/selectCouponsCenter")
    suspend fun getCouponsCenterList(@Body params: HashMap<String, Any>?): BaseModel<Page<CouponCenterBean>>

    /**
     * 进入优惠券 下单页面
     */
    @POST("/user_api/user/coupons/v1_0/toCouponsOrderPage")
    suspend fun getCouponOrderDetail(@Body params: HashMap<String, Any>?): BaseModel<CouponOrderDetail>

    /**
     * 提交订单，拉起支付
     */
    @POST("/user_api/user/coupons/v1_0/appPrepayCouponsOrder")
    suspend fun appPrepayCouponsOrder(@Body params: HashMap<String, Any>?): BaseModel<PrePayBean>

    /**
     * 获取 通知设置
     */
    @POST("/user_api/user/myNotice/v1_0/selectMyNotice")
    suspend fun selectUserNotice(): BaseModel<UserNotifySettingBean>

    /**
     * 修改 通知设置
     */
    @POST("/user_api/user/myNotice/v1_0/setNotice")
    suspend fun settingNotice(@Body params: UserNotifySettingBean?): BaseModel<Any>

    /**
     * 获取 通知设置
     */
    @POST("/user_api/user/myTeam/v1_0/selectMyTeamNotice")
    suspend fun selectUserOrganizeNotify(): BaseModel<OrganizeNotifySettingBean>


    /**
     * 修改 通知设置
     */
    @POST("/user_api/user/myTeam/v1_0/setTeamNotice")
    suspend fun submitOrganizeNotifySet(@Body params: OrganizeNotifySettingBean?): BaseModel<Any>

    /**
     * 查询出账
     */
    @POST("/user_api/user/wallet/v1_0/queryWalletBillList")
    suspend fun queryWalletBillList(@Body params: QueryWalletBillListParams?): BaseModel<Page<WalletBillBean>>

    /**
     * 查询出账详情
     */
    @POST("/user_api/user/wallet/v1_0/queryWalletBillInfo")
    suspend fun queryWalletBillInfo(@Body params: HashMap<String, Any>?): BaseModel<WalletBillBean>

    /**
     * 删除账单详情
     */
    @POST("/user_api/user/wallet/v1_0/delWalletBill")
    suspend fun delWalletBill(@Body params: HashMap<String, Any>?): BaseModel<Any>

    /**
     * 查询 vip优惠价格
     */
    @POST("/user_api/user/flashMatch/v1_0/superExposurePrice")
    suspend fun superExposurePrice(): BaseModel<List<PriceListBean>>

    /**
     * 会员 - 创建订单信息相关内容
     */
    @POST("/user_api/user/privilege/v1_0/androidCreateOrder")
    suspend fun buyVipCreateOrder(@Body params: HashMap<String, Any>?): BaseModel<BuyVipCreateOrderBean>

    /**
     * 确认支付
     */
    @POST("/user_api/user/privilege/v1_0/androidPrepayOrder")
    suspend fun buyVipPrepay(@Body params: HashMap<String, Any>?): BaseModel<PrePayBean>

    /**
     * 查询是否绑定了微信
     */
    @POST("user_api/user/commission/v1_0/acount")
    suspend fun incomeAccount(@Body params: HashMap<String, Any?>?): BaseModel<IncomeAccountBean>

    /**
     * 绑定微信
     */
    @POST("user_api/user/commission/v1_0/band")
    suspend fun incomeBindWechat(@Body params: HashMap<String, Any?>?): BaseModel<Any>

    /**
     * 查询推广收益记录
     */
    @POST("user_api/user/source/v1_0/my")
    suspend fun queryIncomeDetail(@Body params: HashMap<String, Any?>?): BaseModel<Page<IncomeRecordBean>>

    /**
     * 用户上报
     */
    @POST("/user_api/user/user/v1_0/reportUser")
    suspend fun report(@Body spParams: ReportParams): BaseModel<Any>

    /**
     * 查询行业列表
     */
    @POST("/user_api/user/userInfo/v1_0/queryAllProfession")
    suspend fun queryAllProfession(): BaseModel<List<ProfessionalBean>>

    /**
     *查询学校列表
     */
    @POST("/user_api/user/userInfo/v1_0/queryAllSchool")
    suspend fun queryAllSchool(): BaseModel<List<SchoolBean>>

    /**
     * 获取 纠错以及反馈的 内容（包括 建议以及咨询）
     */
    @POST("/user_api/user/user/v1_0/selectTitles")
    suspend fun getReportTiles(): BaseModel<List<ReportBean>>

    /**
     * 获取 用户信用
     */
    @POST("/user_api/user/cMyCredit/v1_0/selectCredit")
    suspend fun getUserCredit(): BaseModel<Any>

    /**
     * 查询地区全称
     */
    @POST("/user_api/public/user/area/v1_0/queryAllArea")
    suspend fun queryAllArea(): BaseModel<List<ProvinceCityBean>>

    /**
     * 查询全部城市
     */
    @POST("/user_api/public/user/area/v1_0/queryAllCity")
    suspend fun queryAllCity(): BaseModel<ArrayList<SCItemBean>>


}
