/*
 * Wraps the remote user API in one singleton, with one suspend function for each endpoint the app
 * calls through UserService. Each function either passes a params object straight to its matching
 * UserService method or packs its scalar arguments into a HashMap under fixed string keys, then
 * returns the BaseModel result untouched. queryUserInfo is the one method that acts on the result:
 * it can write it into Provider's cached user. getUserOrganizeList reads Provider.cacheLocation
 * for its coordinates. Three methods use a Boolean to pick between two endpoints.
 */
package com.valbetor.network

import com.valbetor.core.provider.Provider
import com.valbetor.network.base.ServiceCreator
import com.valbetor.network.service.UserService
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

/**
 * Every function here is suspend, so callers must run them from a coroutine or another suspend
 * function. None of them catches exceptions, so any failure thrown by the userService call reaches
 * the caller unchanged.
 */
object UserNet {

    /**
     * Created by ServiceCreator once, when UserNet is first accessed, and then shared by every
     * call below.
     */
    private var userService = ServiceCreator.create(UserService::class.java)

    /**
     * The params object goes out unchanged and the BaseModel comes back without any check of its
     * code or data, so callers must inspect the result themselves.
     */
    suspend fun saveUserInfo(params: SaveUserInfoParams): BaseModel<Any> =
        userService.saveUserInfo(params)

    suspend fun getLabelList(): BaseModel<ArrayList<LabelListBean>> =
        userService.getLabelList()

    /**
     * The list is wrapped in a one-entry map, so the body has the shape {"tagIdArr": [...]}; for
     * example, ["3", "7"] becomes {tagIdArr=[3, 7]}.
     */
    suspend fun modifySelfTags(tagIdArr: ArrayList<String>): BaseModel<Any> =
        userService.modifySelfTags(hashMapOf("tagIdArr" to tagIdArr))

    /**
     * The Long userId goes into the map as a number, unlike queryUserInfo and the other user
     * lookups here, which take the id as a String.
     */
    suspend fun getPlayTagsByUserId(userId: Long): BaseModel<Any> =
        userService.getPlayTagsByUserId(hashMapOf("userId" to userId))

    suspend fun getPlayTags(): BaseModel<ArrayList<PlayTagBean>> =
        userService.getPlayTags()

    /**
     * Uses the same "tagIdArr" key as modifySelfTags even though the parameter is named tagIds,
     * and it accepts any List rather than only an ArrayList.
     */
    suspend fun modifyPlayTags(tagIds: List<String>): BaseModel<Any> =
        userService.modifyPlayTags(hashMapOf("tagIdArr" to tagIds))

    suspend fun selectNearShop(params: SelectNearShopParams): BaseModel<Page<StoreNearBean>> =
        userService.selectNearShop(params)

    suspend fun getPlayRankingList(params: PlayRankingParams): BaseModel<Page<PlayRankingBean>> =
        userService.getPlayRankingList(params)

    suspend fun getPlayTagList(): BaseModel<ArrayList<ScriptTagBean>> =
        userService.getPlayTagList()

    suspend fun getPlayList(params: SelectPlayLibraryParams): BaseModel<ArrayList<ScriptCategoryBean>> =
        userService.getPlayList(params)

    /**
     * Packs the four arguments into one map. HashMap keeps no insertion order, so the listed order
     * of keys has no effect on the request.
     */
    suspend fun getRelatedScripts(
        id: String,
        pageIndex: Int,
        pageSize: Int,
        sort: Int
    ): BaseModel<Page<PlayRankingBean>> {
        return userService.getRelatedScripts(
            hashMapOf(
                "id" to id,
                "sort" to sort,
                "pageIndex" to pageIndex,
                "pageSize" to pageSize
            )
        )
    }

    suspend fun getHotCity(): BaseModel<ArrayList<SCItemBean>> = userService.getHotCity()

    suspend fun queryAllCity(): BaseModel<ArrayList<SCItemBean>> = userService.queryAllCity()

    /**
     * Same pattern as the shop lookups that follow: one argument becomes a single-key map, and the
     * result type comes from the UserService declaration.
     */
    suspend fun getShopInfoById(shopId: String): BaseModel<ShopInfoBean> =
        userService.getShopInfoById(hashMapOf("shopId" to shopId))

    suspend fun getPlaysByShopId(shopId: String): BaseModel<List<ShopOrganizeBean>> =
        userService.getPlaysByShopId(hashMapOf("shopId" to shopId))

    suspend fun getPlayDetailById(playId: String): BaseModel<PlayDetailBean> =
        userService.getPlayDetailById(hashMapOf("playId" to playId))

    suspend fun getAllTeamList(shopId: String): BaseModel<List<ShopScheduleBean>> =
        userService.getAllTeamList(hashMapOf("shopId" to shopId))

    suspend fun getShopTags(shopId: String): BaseModel<List<String>> =
        userService.getShopTags(hashMapOf("shopId" to shopId))

    suspend fun getShopSelectTags(shopId: String): BaseModel<List<SelectTagBean>> =
        userService.getShopSelectTags(hashMapOf("shopId" to shopId))

    /**
     * The arguments arrive latitude first, but the map is written longitude first. Both are
     * Strings, so a caller that swaps them compiles and silently sends the coordinates the wrong
     * way round.
     */
    suspend fun getShopGuessLike(lat: String, lng: String): BaseModel<List<UserPlayBean>> =
        userService.getShopGuessLike(hashMapOf("longitude" to lng, "latitude" to lat))

    /**
     * targetId is sent under the key "playId", so the name of the argument and the name of the key
     * differ.
     */
    suspend fun getShopRecommend(
        targetId: String,
        city: String,
        lat: String,
        lng: String
    ): BaseModel<List<StoreRecommendBean>> =
        userService.getShopRecommend(
            hashMapOf(
                "playId" to targetId,
                "city" to city,
                "longitude" to lng,
                "latitude" to lat
            )
        )

    suspend fun getShopOrganizing(shopId: String): BaseModel<ShopOrganizingBean> =
        userService.getShopOrganizing(hashMapOf("shopId" to shopId))

    /**
     * id is sent as "bodyId", and data is passed through verbatim; this method adds no defaults or
     * validation.
     */
    suspend fun getHandpickEva(
        id: String,
        type: Int,
        pageIndex: Int,
        pageSize: Int,
        data: String
    ): BaseModel<Page<Any>> =
        userService.getHandpickEva(
            hashMapOf(
                "bodyId" to id,
                "type" to type,
                "pageIndex" to pageIndex,
                "pageSize" to pageSize,
                "data" to data
            )
        )

    suspend fun getPlayDetailInfo(playId: String): BaseModel<PlayDetailResBean> =
        userService.getPlayDetailInfo(hashMapOf("playId" to playId))

    suspend fun getPlaySelectTags(playId: String): BaseModel<List<SelectTagBean>> =
        userService.getPlaySelectTags(hashMapOf("playId" to playId))

    /**
     * isGoods and isMultipleSort are plain Ints forwarded as given; this code enforces no range on
     * them.
     */
    suspend fun getPlayEvaluation(
        playId: String,
        isGoods: Int,
        isMultipleSort: Int,
        pageIndex: Int,
        pageSize: Int
    ): BaseModel<Page<Any>> =
        userService.getPlayEvaluation(
            hashMapOf(
                "playId" to playId, "isGoods" to isGoods, "isMultipleSort" to isMultipleSort,
                "pageIndex" to pageIndex, "pageSize" to pageSize
            )
        )

    /**
     * tagsId may be null. hashMapOf then infers a nullable value type and stores the null itself
     * under "tagsId" rather than leaving the key out.
     */
    suspend fun getScriptGuessLike(
        type: Int,
        longitude: String,
        latitude: String,
        city: String,
        tagsId: List<String>?
    ): BaseModel<List<UserPlayBean>> =
        userService.getScriptGuessLike(
            hashMapOf(
                "type" to type, "longitude" to longitude, "latitude" to latitude,
                "city" to city, "tagsId" to tagsId
            )
        )

    suspend fun queryAllProfession(): BaseModel<List<ProfessionalBean>> =
        userService.queryAllProfession()

    suspend fun queryAllSchool(): BaseModel<List<SchoolBean>> =
        userService.queryAllSchool()

    suspend fun queryPhotoAndTagList(userId: String): BaseModel<PhotoAndTagBean> =
        userService.queryPhotoAndTagList(hashMapOf("userId" to userId))

    /**
     * The default "" is still sent as the "userId" entry. Whether the cache is refreshed depends
     * only on the userId in the response, not on this argument.
     */
    suspend fun queryUserInfo(userId: String = ""): BaseModel<UserInfoBean> {
        // The request is always made first; the cache check below only reads what came back.
        val model = userService.queryUserInfo(hashMapOf("userId" to userId))
        // Refresh the cached user only when the result belongs to the logged-in user
        Provider.userId?.takeIf { it.isNotEmpty() }?.run {
            // A response with null data skips the comparison, so a failed or empty reply never
            // overwrites the cached user.
            model.data?.let {
                // The returned userId is converted with toString before it is compared with the
                // cached String id. For example, a cached id "42" and a returned id 42 give "42"
                // == "42", so setUser runs.
                if (this == (model.data as UserInfoBean).userId.toString()) {
                    Provider.setUser(model.data!!)
                }
            }
        }
        // The same model is returned whether or not it was cached, so callers see identical data
        // either way.
        return model
    }

    /**
     * Sends the whole list as the request body instead of wrapping it in a map.
     */
    suspend fun saveUserPhoto(params: List<SaveUserPhotoParams>): BaseModel<Any> =
        userService.saveUserPhoto(params)

    /**
     * Both values go into the map unchanged; this method does no formatting or checking of the
     * card fields.
     */
    suspend fun realNameAuth(cardName: String, cardNumber: String): BaseModel<Any> =
        userService.realNameAuth(hashMapOf("cardName" to cardName, "cardNumber" to cardNumber))

    suspend fun queryAllArea(): BaseModel<List<ProvinceCityBean>> =
        userService.queryAllArea()

    suspend fun queryHomePageInfo(): BaseModel<QueryUserHomeBean> =
        userService.queryHomePageInfo()

    suspend fun superExposurePrice(): BaseModel<List<PriceListBean>> =
        userService.superExposurePrice()

    /**
     * A paging request: type selects the list, and pageIndex and pageSize are forwarded as given.
     */
    suspend fun selectMyLike(
        type: Int,
        pageIndex: Int,
        pageSize: Int
    ): BaseModel<Page<AmbiguousBean>> =
        userService.selectMyLike(
            hashMapOf(
                "type" to type, "pageIndex" to pageIndex,
                "pageSize" to pageSize
            )
        )

    /**
     * The coordinates are not parameters. They come from Provider.cacheLocation, which is read at
     * the moment of each call.
     */
    suspend fun getUserOrganizeList(
        type: Int,
        pageIndex: Int,
        pageSize: Int,
    ): BaseModel<Page<OrganizeListBean>> =
        Provider.cacheLocation.let { params ->
            userService.getUserOrganizeList(
                hashMapOf(
                    "type" to type,
                    "pageIndex" to pageIndex,
                    "pageSize" to pageSize,
                    "longitude" to params.lng,
                    "latitude" to params.lat
                )
            )
        }

    /**
     * No return type is declared, so the type is inferred from UserService. Changing that service
     * signature changes this method's type and every caller with it.
     */
    suspend fun getUserCredit() = userService.getUserCredit()

    suspend fun settingNotice(params: UserNotifySettingBean) = userService.settingNotice(params)

    suspend fun selectUserNotice() = userService.selectUserNotice()

    suspend fun selectTeam(params: SelectTeamParams): BaseModel<Page<OrganizeListBean>> =
        userService.selectTeam(params)

    /**
     * The coordinates are Strings here, while the home* methods near the end take Doubles.
     */
    suspend fun selectTeamDetails(
        longitude: String,
        latitude: String,
        teamId: String
    ): BaseModel<OrganizeDetailBean> =
        userService.selectTeamDetails(
            hashMapOf(
                "longitude" to longitude,
                "latitude" to latitude,
                "teamId" to teamId
            )
        )

    suspend fun selectAllUser(
        teamId: String,
        pageIndex: Int,
        pageSize: Int
    ): BaseModel<Page<UserInfoBean>> =
        userService.selectAllUser(
            hashMapOf(
                "teamId" to teamId,
                "pageIndex" to pageIndex,
                "pageSize" to pageSize
            )
        )

    /**
     * The Boolean picks the endpoint: true calls attentionTeam and false calls offAttentionTeam.
     * Both get the same single-key map. The inferred return type is the common supertype of the
     * two calls.
     */
    suspend fun followTeam(teamId: String, isFollow: Boolean) =
        if (isFollow) {
            userService.attentionTeam(hashMapOf("teamId" to teamId))
        } else {
            userService.offAttentionTeam(hashMapOf("teamId" to teamId))
        }

    /**
     * Delegates to createOrganizeOrderPrice, so the service method has a different name from this
     * wrapper.
     */
    suspend fun createPrice(params: CreateOrganizePriceParams): BaseModel<OrganizePriceBean> =
        userService.createOrganizeOrderPrice(params)

    suspend fun createOrganizePayOrder(params: CreateOrganizeOrderParams): BaseModel<PayOrganizeBean> =
        userService.createOrganizePayOrder(params)

    /**
     * joinTeam and joinUser take the same JoinTeamParams but call different service methods and
     * return different types, so they are not interchangeable.
     */
    suspend fun joinTeam(params: JoinTeamParams): BaseModel<CreateOrganizeResBean> =
        userService.joinTeam(params)

    /**
     * type is forwarded beside teamId with no interpretation here.
     */
    suspend fun leaveTeam(teamId: String, type: Int) =
        userService.leaveTeam(hashMapOf("teamId" to teamId, "type" to type))

    suspend fun joinPrice(params: JoinPriceParams): BaseModel<OrganizePriceBean> =
        userService.joinPrice(params)

    suspend fun joinUser(params: JoinTeamParams): BaseModel<Any> =
        userService.joinUser(params)

    suspend fun joinOrder(params: CreateOrganizeOrderParams): BaseModel<PayOrganizeBean> =
        userService.joinOrder(params)

    /**
     * Adds the fixed entry "itemType" = "app" to every call. getOrganizePayInfo adds the same
     * constant, so the two stay consistent only if both are edited together.
     */
    suspend fun organizePay(orderId: String, payType: Int): BaseModel<Any> =
        userService.organizePay(
            hashMapOf(
                "orderId" to orderId,
                "payType" to payType,
                "itemType" to "app"
            )
        )

    suspend fun getUserPlayList(
        userId: String,
        type: Int,
        pageIndex: Int,
        pageSize: Int
    ): BaseModel<Page<UserPlayBean>> =
        userService.getUserPlayList(
            hashMapOf(
                "userId" to userId, "type" to type, "pageIndex" to pageIndex,
                "pageSize" to pageSize
            )
        )

    /**
     * Mixes paging with Strings for longitude and latitude in one map of six entries.
     */
    suspend fun getUserShopList(
        userId: String,
        type: Int,
        longitude: String,
        latitude: String,
        pageIndex: Int,
        pageSize: Int
    ): BaseModel<Page<ShopInfoRespVo>> =
        userService.getUserShopList(
            hashMapOf(
                "userId" to userId, "type" to type, "pageIndex" to pageIndex,
                "pageSize" to pageSize, "longitude" to longitude, "latitude" to latitude
            )
        )

    /**
     * Both branches send an identical map. isCollect only decides between collectShopOrPlay and
     * cancelCollectShopOrPlay.
     */
    suspend fun collectShopOrPlay(contentId: String, type: Int, isCollect: Boolean) =
        if (isCollect) {
            userService.collectShopOrPlay(hashMapOf("contentId" to contentId, "type" to type))
        } else {
            userService.cancelCollectShopOrPlay(hashMapOf("contentId" to contentId, "type" to type))
        }

    suspend fun getUserCoupons(
        type: Int,
        pageIndex: Int,
        pageSize: Int
    ): BaseModel<Page<UserCouponsBean>> =
        userService.getUserCoupons(
            hashMapOf(
                "type" to type, "pageIndex" to pageIndex,
                "pageSize" to pageSize
            )
        )

    suspend fun getUserInterests(
        pageIndex: Int,
        pageSize: Int
    ): BaseModel<Page<InterestsBean>> =
        userService.getUserInterests(
            hashMapOf(
                "pageIndex" to pageIndex,
                "pageSize" to pageSize
            )
        )

    suspend fun getUserImpressionByUserId(
        userId: String,
        pageIndex: Int,
        pageSize: Int
    ): BaseModel<Page<UserImpressionBean>> =
        userService.getUserImpressionByUserId(
            hashMapOf("userId" to userId, "pageIndex" to pageIndex, "pageSize" to pageSize)
        )

    /**
     * The user id goes under "ativeUserId" here, while the fans list and followUser use
     * "passivityUserId". The keys are literal and must match what the service expects exactly.
     */
    suspend fun getFollowListByUserId(
        userId: String,
        pageIndex: Int,
        pageSize: Int
    ): BaseModel<Page<UserInfoBean>> =
        userService.getFollowListByUserId(
            hashMapOf("ativeUserId" to userId, "pageIndex" to pageIndex, "pageSize" to pageSize)
        )

    suspend fun getFansListByUserId(
        userId: String,
        pageIndex: Int,
        pageSize: Int
    ): BaseModel<Page<UserInfoBean>> =
        userService.getFansListByUserId(
            hashMapOf("passivityUserId" to userId, "pageIndex" to pageIndex, "pageSize" to pageSize)
        )

    suspend fun getFriendList(pageIndex: Int, pageSize: Int): BaseModel<Page<UserInfoBean>> =
        userService.getFriendList(hashMapOf("pageIndex" to pageIndex, "pageSize" to pageSize))

    /**
     * On follow, the map carries the target id and userName, which defaults to "". The unfollow
     * branch sends only the id.
     */
    suspend fun followUser(userId: String, isFollow: Boolean, userName: String = ""): BaseModel<Any> =
        if (isFollow) {
            userService.followUser(hashMapOf("passivityUserId" to userId, "name" to userName))
        } else {
            userService.cancelFollowUser(hashMapOf("passivityUserId" to userId))
        }

    suspend fun getScriptLibrary(params: GetScriptLibParams): BaseModel<Page<PlayLibBean>> =
        userService.getScriptLibrary(params)

    suspend fun getShopListByPlayId(params: GetShopListByPlayIdParams): BaseModel<Page<StoreNearBean>> =
        userService.getShopListByPlayId(params)

    /**
     * date and week are opaque Strings passed through; nothing here derives one from the other.
     */
    suspend fun getShopTimes(
        shopId: String,
        date: String,
        week: String
    ): BaseModel<StoreTimesBean> =
        userService.getShopTimes(hashMapOf("shopId" to shopId, "date" to date, "week" to week))

    suspend fun createOrganize(params: CreateOrganizeParams): BaseModel<CreateOrganizeResBean> =
        userService.createOrganize(params)

    /**
     * The method's lat/lng arguments are renamed to "latitude"/"longitude" in the map.
     */
    suspend fun getCouponsCenterList(
        pageIndex: Int,
        pageSize: Int,
        lat: String,
        lng: String
    ): BaseModel<Page<CouponCenterBean>> =
        userService.getCouponsCenterList(
            hashMapOf(
                "pageIndex" to pageIndex, "pageSize" to pageSize,
                "latitude" to lat, "longitude" to lng
            )
        )

    /**
     * couponId travels under the key "id" here, under "couponsId" in getFreeCoupon and under "id"
     * in getCouponDetail.
     */
    suspend fun getCouponOrderDetail(shopId: String, couponId: String): BaseModel<CouponOrderDetail> =
        userService.getCouponOrderDetail(hashMapOf("shopId" to shopId, "id" to couponId))

    /**
     * payType is forwarded as an Int next to the order's combineCode; no pay-type mapping happens
     * here.
     */
    suspend fun appPrepayCouponsOrder(
        shopId: String,
        combineCode: String,
        payType: Int
    ): BaseModel<PrePayBean> =
        userService.appPrepayCouponsOrder(
            hashMapOf(
                "shopId" to shopId,
                "combineCode" to combineCode, "payType" to payType
            )
        )

    suspend fun appCreateCouponsOrder(params: PrepayCouponsOrderParams): BaseModel<CreateOrderBean> =
        userService.appCreateCouponsOrder(params)

    suspend fun getFreeCoupon(shopId: String, couponId: String) =
        userService.getFreeCoupon(
            hashMapOf(
                "shopId" to shopId,
                "couponsId" to couponId
            )
        )

    /**
     * The latitude and longitude keys are always present, with the default values when the caller
     * gives none.
     */
    suspend fun getCouponDetail(id: String, lat: String = "", lng: String = ""): BaseModel<CouponDetailBean> =
        userService.getCouponDetail(hashMapOf("id" to id, "latitude" to lat, "longitude" to lng))

    suspend fun getUserProfile(userId: String): BaseModel<UserProfileBean> =
        userService.getUserProfile(hashMapOf("userId" to userId))

    suspend fun queryUserPlayList(params: QueryUserPlayListParams): BaseModel<UserPlayedOrWantedScriptBean> =
        userService.queryUserPlayList(params)

    suspend fun queryUserTagsDetail(params: QueryUserTagsDetailPramas): BaseModel<UserTagsBean> =
        userService.queryUserTagsDetail(params)

    suspend fun getReportTiles(): BaseModel<List<ReportBean>> = userService.getReportTiles()

    suspend fun report(params: ReportParams) = userService.report(params)

    suspend fun globalSearch(params: GlobalSearchParams): BaseModel<GlobalSearchResBean> =
        userService.globalSearch(params)

    suspend fun userWalletHome(): BaseModel<WalletHomeBean> = userService.userWalletHome()

    suspend fun queryWalletBillList(params: QueryWalletBillListParams): BaseModel<Page<WalletBillBean>> =
        userService.queryWalletBillList(params)

    /**
     * The bill id goes under "id", the same key queryWalletBillInfo uses.
     */
    suspend fun delWalletBill(id: String) = userService.delWalletBill(hashMapOf("id" to id))

    suspend fun queryWalletBillInfo(id: String): BaseModel<WalletBillBean> =
        userService.queryWalletBillInfo(hashMapOf("id" to id))

    suspend fun queryUserPlaceList(): BaseModel<List<UserLocationBean>> =
        userService.queryUserPlaceList()

    /**
     * Uses the short keys "lat"/"lng", unlike the "latitude"/"longitude" keys used elsewhere in
     * this object.
     */
    suspend fun saveUserPlace(
        areaId: String,
        lat: String,
        lng: String,
        type: Int
    ): BaseModel<Any> =
        userService.saveUserPlace(hashMapOf("areaId" to areaId, "lat" to lat, "lng" to lng, "type" to type))

    suspend fun userIsMembers() = userService.userIsMembers()

    /**
     * The payload is a bare Int inside BaseModel, with no Page wrapper.
     */
    suspend fun selectTeamNum(
        playId: String,
        city: String
    ): BaseModel<Int> = userService.selectTeamNum(hashMapOf("playId" to playId, "city" to city))

    /**
     * The result data is a String-to-String map, so callers read entries by key instead of through
     * a bean.
     */
    suspend fun selectPlayPrice(
        playId: String,
        shopId: String,
        startTime: String
    ): BaseModel<Map<String, String>> =
        userService.selectPlayPrice(
            hashMapOf(
                "playId" to playId,
                "shopId" to shopId,
                "startTime" to startTime
            )
        )

    suspend fun selectPlayTeamList(params: SelectPlayTeamListParams): BaseModel<Page<OrganizeListBean>> =
        userService.selectPlayTeamList(params)

    suspend fun queryOrderListByPage(
        pageIndex: Int,
        pageSize: Int,
        stateArr: String? = null
    ): BaseModel<Page<OrderListBean>> {
        // The map is typed as <String, Any> so it stays mutable for the optional entry below, and
        // its values cannot be null.
        val params = hashMapOf<String, Any>(
            "pageIndex" to pageIndex,
            "pageSize" to pageSize
        )
        // stateArr is added only when it is non-null. For example, pageIndex 1 and pageSize 20
        // with no stateArr send {pageIndex=1, pageSize=20}.
        stateArr?.let { params["stateArr"] = it }
        return userService.queryOrderListByPage(params)
    }

    suspend fun queryOrderDetail(type: Int, combineCode: String): BaseModel<OrderDetailBean> =
        userService.queryOrderDetail(hashMapOf("type" to type, "combineCode" to combineCode))

    suspend fun appToPrepay(
        shopId: String,
        combineCode: String,
        type: Int
    ): BaseModel<CreateOrderBean> =
        userService.appToPrepay(hashMapOf("shopId" to shopId, "combineCode" to combineCode, "type" to type))

    /**
     * Delegates to userService.cancelOrder, which has a different name from this wrapper.
     */
    suspend fun cancelCouponOrder(combineCode: String) =
        userService.cancelOrder(hashMapOf("combineCode" to combineCode))

    suspend fun cancelOrganizeOrder(orderId: String) =
        userService.cancelOrganizeOrder(hashMapOf("orderId" to orderId))

    /**
     * The codes travel inside a map under "codeArr" together with type. refundOrganizeOrders, by
     * contrast, sends its list as the raw body.
     */
    suspend fun refundCouponOrders(type: Int, codeArr: List<String>) =
        userService.refundCouponOrders(hashMapOf("type" to type, "codeArr" to codeArr))

    suspend fun getOrganizePayInfo(orderId: String) =
        userService.getOrganizePayInfo(hashMapOf("orderId" to orderId,"itemType" to "app"))

    /**
     * Takes paging arguments but returns a plain List rather than a Page, so no total count comes
     * back through this type.
     */
    suspend fun getTopicList(
        pageIndex: Int,
        pageSize: Int,
        data: String = ""
    ): BaseModel<List<TopicBean>> =
        userService.getTopicList(
            hashMapOf(
                "pageIndex" to pageIndex,
                "pageSize" to pageSize,
                "data" to data
            )
        )

    /**
     * totalAmount is a String passed through as given; no amount arithmetic or formatting is done
     * here.
     */
    suspend fun buyVipCreateOrder(
        type: Int,
        privilegeId: String,
        totalAmount: String
    ): BaseModel<BuyVipCreateOrderBean> =
        userService.buyVipCreateOrder(
            hashMapOf(
                "type" to type,
                "privilegeId" to privilegeId,
                "totalAmount" to totalAmount
            )
        )

    suspend fun buyVipPrepay(code: String, payType: Int): BaseModel<PrePayBean> =
        userService.buyVipPrepay(hashMapOf("code" to code, "payType" to payType))

    suspend fun getFollowListV2(pageIndex: Int, pageSize: Int, name: String): BaseModel<Page<FollowListBean>> =
        userService.getFollowListV2(hashMapOf("pageIndex" to pageIndex, "pageSize" to pageSize, "name" to name))

    /**
     * Delegates to userService.getFansV2, with the same keys as getFollowListV2.
     */
    suspend fun getFansListV2(pageIndex: Int, pageSize: Int, name: String): BaseModel<Page<FollowListBean>> =
        userService.getFansV2(hashMapOf("pageIndex" to pageIndex, "pageSize" to pageSize, "name" to name))

    /**
     * Returns the same bean type as queryHomePageInfo but calls a different service method.
     */
    suspend fun getUserVipInfo(): BaseModel<QueryUserHomeBean> =
        userService.getUserVipInfo()

    suspend fun queryUserBaseDetail(userId: String): BaseModel<UserBaseBean> =
        userService.queryUserBaseDetail(hashMapOf("userId" to userId))

    suspend fun selectPlaysByShopId(params: GetScriptLibParams):BaseModel<Page<UserPlayBean>> =
        userService.selectPlaysByShopId(params)

    /**
     * validOldTel and modifyTel send identical key sets, so only the service method called
     * distinguishes them.
     */
    suspend fun validOldTel(tel: String, code: String) =
        userService.validOldTel(hashMapOf("tel" to tel, "code" to code))

    suspend fun modifyTel(tel: String, code: String) =
        userService.modifyTel(hashMapOf("tel" to tel, "code" to code))

    suspend fun selectUserOrganizeNotify(): BaseModel<OrganizeNotifySettingBean> =
        userService.selectUserOrganizeNotify()

    suspend fun submitOrganizeNotifySet(params: OrganizeNotifySettingBean) =
        userService.submitOrganizeNotifySet(params)

    suspend fun selectTeamByGroupId(groupId: String): BaseModel<OrganizeDetailBean> =
        userService.selectTeamByGroupId(hashMapOf("groupId" to groupId))

    /**
     * The list is the request body itself, with no surrounding map.
     */
    suspend fun refundOrganizeOrders(orders: List<String>) =
        userService.refundOrganizeOrders(orders)

    suspend fun homePageMenuList(): BaseModel<List<SxHomeMenuBean>> =
        userService.homePageMenuList()

    /**
     * The home* methods take Double coordinates, which go into the map as numbers rather than
     * Strings.
     */
    suspend fun homeCouponsList(lat: Double, lng: Double): BaseModel<List<SxHomeCouponBean>> =
        userService.homeCouponsList(hashMapOf("latitude" to lat, "longitude" to lng))

    suspend fun homeMatchList(lat: Double, lng: Double): BaseModel<List<SxHomeMatchBean>> =
        userService.homeMatchList(hashMapOf("latitude" to lat, "longitude" to lng))

    suspend fun homeTeamList(lat: Double, lng: Double): BaseModel<SxHomeTeamBean> =
        userService.homeTeamList(hashMapOf("latitude" to lat, "longitude" to lng))

    suspend fun homeRankingList(): BaseModel<SxHomeRankingBean> =
        userService.homeRankingList()

    /**
     * The user id is sent under the key "id".
     */
    suspend fun incomeAccount(userId: String): BaseModel<IncomeAccountBean> =
        userService.incomeAccount(hashMapOf("id" to userId))

    /**
     * The key is the lowercase "openid", while the parameter is named openId.
     */
    suspend fun incomeBindWechat(openId: String) =
        userService.incomeBindWechat(hashMapOf("openid" to openId))

    suspend fun queryUserInfoV1(): BaseModel<UserInfoAboutWxBean> =
        userService.queryUserInfoV1()

    suspend fun queryIncomeDetail(pageIndex: Int, pageSize: Int): BaseModel<Page<IncomeRecordBean>> =
        userService.queryIncomeDetail(hashMapOf("pageIndex" to pageIndex, "pageSize" to pageSize))

    /**
     * Nothing in UserNet touches Provider after this call, so any clearing of cached user state
     * has to happen elsewhere.
     */
    suspend fun deleteAccount() =
        userService.deleteAccount()

}
