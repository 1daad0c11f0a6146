/*
 * Checks IMManage under Robolectric: each test starts by initializing IMHelper and waiting for
 * login as b1001. One test then sends text and reads it back from its conversation. The other
 * receives a message from c2003 and follows the unread count up and back down.
 */
package com.valbetor.shanxian.im

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.valbetor.shanxian.im.manage.IMManage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IMManageTest {

    @Before
    fun login() {
        IMHelper.init(ApplicationProvider.getApplicationContext())
        var done = false
        IMHelper.login("b1001", "YjEwMDE=", onSuccess = { done = true })
        // Advances the main looper 20 ms at a time until onSuccess sets done, so no test begins
        // before login completes.
        while (!done) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    @Test
    fun sentTextLandsInItsConversationAndIsReadBack() {
        IMManage.sendTextMessage("c2002", "今晚八点开本", 0)
        // getValue throws if no conversation has this key.
        val conversation = IMManage.getAllConversationFromDao().getValue("c2002")
        val last = conversation.lastMessage
        assertEquals(EMMessage.Direct.SEND, last.direct())
        assertEquals("今晚八点开本", (last.body as EMTextMessageBody).message)
    }

    @Test
    fun messageFromAnotherUserArrivesUnread() {
        val before = IMManage.getUnreadMessageCount()
        EMClient.getInstance().chatManager()
            .sendMessageFrom("c2003", EMMessage.createTxtSendMessage("还有位置吗", "b1001"))
        shadowOf(Looper.getMainLooper()).idle()
        val conversation = IMManage.getConversation("c2003")!!
        assertEquals("还有位置吗", (conversation.lastMessage.body as EMTextMessageBody).message)
        // Compared with the count read first, so earlier unread messages don't affect the result.
        assertEquals(before + 1, IMManage.getUnreadMessageCount())
        IMManage.hasRead("c2003")
        assertEquals(before, IMManage.getUnreadMessageCount())
    }
}
