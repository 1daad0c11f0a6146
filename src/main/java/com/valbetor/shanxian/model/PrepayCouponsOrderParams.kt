/*
 * Non-null parameters where number defaults to 1 and totalAmount is text defaulting to "0.00".
 */
package com.valbetor.shanxian.model

data class PrepayCouponsOrderParams (
        var shopId: String="",
        var id: String="",
        var number:Int=1,
        var totalAmount: String="0.00",
        var tel:String="",
        var payType:Int=0,
)
