/*
 * Declares the Retrofit endpoints for the city list, ads by space code, store SMS sending, store
 * phone insert and update, and adding store media files.
 */
package com.valbetor.network.service

import com.valbetor.shanxian.model.AdBean
import com.valbetor.shanxian.model.AddShopsFileParams
import com.valbetor.shanxian.model.CityBean
import com.valbetor.shanxian.model.base.BaseModel

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface PublicService {

    /**
     * 获取区域列表
     */
    @POST("/store/public/myCities/v1_0/cities")
    suspend fun getCities(): BaseModel<CityBean>

    /**
     * 根据广告空间code查询对应的广告列表信息
     */
    @POST("/user_api/public/user/ad/v1_0/queryAdListBySpaceId")
    suspend fun queryAdListBySpaceId(@Body params: HashMap<String, Any>): BaseModel<List<AdBean>>

    /**
     * 门店发送短信
     */
    @POST("/store/public/storeTel/v1_0/sendSms")
    suspend fun sendSms(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 门店电话号码校验
     */
    @POST("/store/public/storeTel/v1_0/updateTel")
    suspend fun updateTel(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 门店电话号码校验
     */
    @POST("/store/public/storeTel/v1_0/insertTel")
    suspend fun insertTel(@Body params: HashMap<String, Any>): BaseModel<Any>

    /**
     * 添加门店媒体信息
     */
    @POST("/store_api/store/public/shops/v1_0/addShopsFile")
    suspend fun addShopsFile(@Body params: AddShopsFileParams): BaseModel<Any>
}
