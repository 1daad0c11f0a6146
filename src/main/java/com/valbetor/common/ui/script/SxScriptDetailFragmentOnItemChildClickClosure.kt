/*
 * Handles a tap on a child view of an adapter item and picks the action by the child's id. The
 * want-play button flips the PlayDetailBean's isContent flag, restyles its icon and tint, and
 * reports the new state through fragment.wantPlay. The more button builds arguments and navigates
 * to the evaluation destination. Avatar, comment and thumb taps do nothing.
 */
package com.valbetor.common.ui.script

import android.content.res.ColorStateList
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.valbetor.common.R
import com.valbetor.shanxian.model.PlayDetailBean
import com.valbetor.shanxian.model.PlayScoreBean
import com.valbetor.shanxian.model.ScriptDetailInfoBean
import com.valbetor.shanxian.model.SelectTagBean
import com.valbetor.shanxian.resource.DrawableTextView

internal class SxScriptDetailFragmentOnItemChildClickClosure(
    private val childView: View,
    private val fragment: SxScriptDetailFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        when (childView.id) {
            R.id.is_want_play -> {
                //想玩
                val data = fragment.mAdapter.data[0] as ScriptDetailInfoBean
                val bean = data.data ?: return
                if (bean !is PlayDetailBean) {
                    return
                }
                //点击想玩/取消想玩
                if (childView !is DrawableTextView) {
                    return
                }
                // "0" means not yet wanted, so a tap turns wanting on; any other value turns it
                // off. For example, "0" gives the filled heart, colorMain, stores "1" and calls
                // wantPlay(true).
                val want = bean.isContent == "0"
                val wantResId =
                    if (want) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24
                childView.setDrawableResource(wantResId, DrawableTextView.DrawablePosition.LEFT)
                val colorInt = fragment.requireContext().getColor(
                    if (want) R.color.colorMain else R.color.textColorSecond
                )
                childView.compoundDrawableTintList = ColorStateList.valueOf(colorInt)
                val content = if (want) "1" else "0"
                // Storing the new value in the bean makes the next tap toggle back the other way.
                bean.isContent = content
                fragment.wantPlay(want)
            }
            R.id.isc_more -> {
                //更多评论
                var scoreBean: PlayScoreBean? = null
                // Item 1 is read as the score only when there are at least two items; otherwise a
                // default PlayScoreBean is sent.
                if (fragment.mAdapter.data.size >= 2) {
                    val bean = fragment.mAdapter.getItemData(1) as ScriptDetailInfoBean
                    scoreBean = bean.data as? PlayScoreBean
                }
                // as? only checks that the data is a List; any other type gives null and no tags.
                val tagList =
                    fragment.mAdapter.data[position].data as? List<SelectTagBean>
                val context = fragment.requireContext()
                val res = context.resources
                // The destination id is looked up by name at runtime; getIdentifier returns 0 when
                // no such id exists.
                val navigateId = res.getIdentifier("fragment_evaluation", "id", context.packageName)
                val args = bundleOf(
                    "targetId" to fragment.playId,
                    "sourceType" to 0,
                    "scriptScore" to (scoreBean ?: PlayScoreBean())
                )
                // Tags go into the bundle only when the list is non-empty, and the cast throws if
                // that list is not an ArrayList.
                if (!tagList.isNullOrEmpty()) {
                    args.putParcelableArrayList("tags", tagList as ArrayList<SelectTagBean>)
                }
                Navigation.findNavController(fragment.requireView()).navigate(navigateId, args, NavOptions.Builder().apply {
                    setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                    setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                    setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                    setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                }.build())
            }
            R.id.ir_avatar, R.id.ir_comment -> {
            }
            R.id.ir_thumb -> {

            }
        }
    }
}
