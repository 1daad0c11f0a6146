/*
 * Checks the personal tab of the merchant home. The 会员管理 entry must open NavActivity on the member
 * graph, and the tab must show the store name and a 门店ID equal to the code stored for
 * Provider.shopId in the backend's shops table. 切换门店 must open NavActivity on the store graph,
 * listing the same store.
 */
package com.valbetor.shanxian.b

import com.blankj.utilcode.util.SPStaticUtils
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.testing.Merchant
import com.valbetor.testing.Screen
import com.valbetor.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalTest {
    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    @Test
    fun personalTabShowsTheStoreAndItsServerMenu() {
        val main = Merchant.home("星空剧本杀")
        val opened = Merchant.openMenu(main, "会员管理")
        assertTrue(opened is NavActivity)
        // A missing NAV_KEY extra reads as 0 and fails this check.
        assertEquals(R.navigation.nav_member, opened.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        val shop = TestBackend.server.store().get("shops", Provider.shopId)
        Screen.dismissDialog()
        assertTrue(Screen.texts(main).contains("星空剧本杀"))
        assertTrue(Screen.find(main, "门店ID: " + shop.get("code").asString) != null)

        // switching stores goes back to the store list
        Screen.click(main, "切换门店")
        val stores = Screen.follow(main)
        assertEquals(R.navigation.nav_store, stores.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        assertTrue(Screen.find(stores, "星空剧本杀") != null)
    }
}
