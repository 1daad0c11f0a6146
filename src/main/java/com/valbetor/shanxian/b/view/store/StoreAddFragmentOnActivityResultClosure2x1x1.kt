/*
 * Handles a result given as a code, a message and JSON. For code 0, it stores the JSON "adcode" in
 * poi.ext, or an empty string if absent. It always stores poi as the view's tag.
 */
package com.valbetor.shanxian.b.view.store

import android.widget.TextView
import com.valbetor.shanxian.map.bean.PoiInfo
import org.json.JSONObject

internal class StoreAddFragmentOnActivityResultClosure2x1x1(private val poi: PoiInfo, private val view: TextView) :
    (Int, String, JSONObject?) -> Unit {
    override fun invoke(code: Int, msg: String, json: JSONObject?) {
        if (code == 0) {
            poi.ext = json?.opt("adcode")?.toString() ?: ""
        }
        view.tag = poi
    }
}
