/*
 * Declares click callbacks for the item lists on a script detail screen, each receiving the
 * clicked view, its position and that item's data.
 */
package com.valbetor.shanxian.view.script.action

import android.view.View
import com.valbetor.shanxian.model.PlayRoleBean
import com.valbetor.shanxian.model.StoreRecommendBean
import com.valbetor.shanxian.model.UserPlayBean
import java.util.ArrayList

/**
 * Role clicks receive the whole non-null role list rather than one entry, while evaluation tag and
 * image clicks get untyped, nullable data that implementers must cast themselves.
 */
interface SxScriptDetailAction {

    /**
     * 推荐
     */
    fun onRecommendItemClick(itemView: View, position: Int, data: StoreRecommendBean?)

    /**
     * 竞猜
     */
    fun onGuessItemClick(itemView: View, position: Int, data: UserPlayBean?)

    /**
     * 人物
     */
    fun onRoleItemClick(itemView: View, position: Int, data: ArrayList<PlayRoleBean>)

    /**
     * 评价标签
     */
    fun onEvaluationTagClick(itemView: View, position: Int, data: Any?)
    /**
     * 评价图片
     */
    fun onEvaluationImgClick(itemView: View, position: Int, data: Any?)
}
