/*
 * Robolectric tests of the SxShare sheet. One taps the sheet's first app to share a mini-program
 * and reads what ShareAction recorded. The other recreates the host activity and expects the sheet
 * to be gone.
 */
package com.zero.share

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMMin
import com.valbetor.shanxian.model.ShareContentBean
import com.zero.share.view.SxShare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SxShareTest {

    @Test
    fun wechatTargetHandsTheMiniProgramToTheShareService() {
        // Clears shares recorded by earlier tests, so single() sees only this one.
        ShareAction.clearShares()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = SxShare().with(
            ShareContentBean(title = "今晚组局", description = "三缺一", minPath = "/pages/game_detail/game_detail?id=\"9\"")
        ).onlyWechat()
        sheet.share(activity)
        // Idling the main looper lets the sheet be shown, so requireView has a view.
        shadowOf(Looper.getMainLooper()).idle()

        val apps = sheet.requireView().findViewById<RecyclerView>(R.id.share_apps)
        // The list is measured and laid out by hand so that its first item gets a view holder to
        // click.
        apps.measure(0, 0)
        apps.layout(0, 0, 1080, 300)
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val shared = ShareAction.getShares().single()
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform)
        val min = shared.media as UMMin
        assertEquals("今晚组局", min.title)
        assertEquals("/pages/game_detail/game_detail?id=\"9\"", min.path)
    }

    @Test
    fun aSheetRecreatedWithoutItsDataClosesItself() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SxShare().with(ShareContentBean(title = "今晚组局")).share(controller.get())
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation rebuilds the sheet without the content given to with(), and the test expects
        // the sheet to close itself.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is SxShare })
    }
}
