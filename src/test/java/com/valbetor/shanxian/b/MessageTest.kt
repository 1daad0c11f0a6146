package com.valbetor.shanxian.b

import android.app.Activity
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Base64
import android.view.View
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.widget.EditText
import backend.Accounts
import com.google.gson.JsonObject
import com.valbetor.network.Config
import com.valbetor.network.MsgNet
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.model.OrganizeDetailBean
import com.valbetor.shanxian.map.bean.PoiInfo
import com.valbetor.testing.TestBackend
import com.valbetor.shanxian.model.ShareContentBean
import com.zero.share.view.SxShare
import java.io.File
import org.robolectric.shadows.ShadowToast
import com.blankj.utilcode.util.SPStaticUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMGroupOptions
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.chat.EMVoiceMessageBody
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.view.NavActivity
import com.valbetor.core.widget.voice.VoicePlayer
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.valbetor.core.provider.Provider
import com.valbetor.network.MerchantNet
import com.valbetor.shanxian.im.IMHelper
import com.valbetor.shanxian.im.manage.IMManage
import com.valbetor.shanxian.im.service.MsgReceiveService
import com.valbetor.shanxian.im.view.chat.ChatActivity
import com.valbetor.testing.Merchant
import com.valbetor.testing.Screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class MessageTest {
    private var service: ServiceController<MsgReceiveService>? = null

    @Before
    fun freshInstall() {
        SPStaticUtils.clear(true)
        Provider.cacheData.clear(true)
    }

    @After
    fun stopService() {
        service?.destroy()
    }

    /** The store's IM login, as choosing the store in the store list does it (StoreFragment.loginIM); returns the store's IM id. */
    private fun imLogin(): String {
        // The IM id comes from the store's home info; !! fails the test when the store has none.
        val id = runBlocking { MerchantNet.queryHomeInfo().data!!.bMsgId!! }
        var done = false
        // The password is the id's Base64 form with the line break that Base64.DEFAULT adds
        // removed.
        IMHelper.login(id, Base64.encodeToString(id.toByteArray(), Base64.DEFAULT).replace("\n", ""), { done = true })
        // Waits at most 100 × 50 ms = 5 s of clock for the login callback.
        repeat(100) { if (!done) Screen.run(50) }
        assertTrue("IM login of $id", done)
        // Login asks the system to start MsgReceiveService, which Robolectric only records, so it
        // is created here.
        startedServices()
        return id
    }

    /** Creates the receive service the app asked the system to start, as the system does. */
    private fun startedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every queued start; only the first MsgReceiveService start creates a controller,
        // and repeats are ignored.
        while (true) {
            val intent = app.nextStartedService ?: break
            if (intent.component?.className == MsgReceiveService::class.java.name && service == null) {
                service = Robolectric.buildService(MsgReceiveService::class.java, intent).create().startCommand(0, 1)
            }
        }
    }

    private fun receive(from: String, to: String, text: String) {
        // Delivers a text from `from` to `to` as an incoming message; the run lets the receive
        // path update the screens.
        EMClient.getInstance().chatManager().sendMessageFrom(from, EMMessage.createTxtSendMessage(text, to))
        Screen.run(300)
    }

    private fun send(chat: Activity, text: String) {
        Screen.all<EditText>(chat.window.decorView).first { it.id == com.valbetor.shanxian.im.R.id.fc_input }.setText(text)
        Screen.run(400)
        Screen.click(chat, "发送")
        Screen.run(300)
    }

    @Test
    fun messageTabListsConversationsWithUnreadCountsAndTheNoticeEntry() {
        val main = Merchant.home("消息剧本杀")
        val me = imLogin()
        receive("c80001", me, "今晚还有位置吗")
        receive("c80001", me, "我们三个人")
        // the home screen's message tab counts the unread messages
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("2"))

        Screen.click(main, "消息")
        Screen.run(1500)
        val texts = Screen.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("对话", "群聊", "我们三个人", "2", "闪现通知", "组局消息可在消息页查看")))

        // "+" opens group creation
        main.findViewById<View>(com.valbetor.shanxian.im.R.id.fc_add_btn).performClick()
        Screen.run(300)
        val create = Screen.follow(main)
        assertEquals(com.valbetor.shanxian.im.R.navigation.nav_chat_contact_search, create.intent.getIntExtra("NAV_KEY", 0))
    }

    @Test
    fun chatSendsTextAndShowsWhatTheOtherSideWrites() {
        val main = Merchant.home("聊天剧本杀")
        val me = imLogin()
        receive("c80002", me, "老板在吗")
        Screen.click(main, "消息")
        Screen.run(1500)
        Screen.click(main, "老板在吗")
        val chat = Screen.follow(main)
        assertTrue(chat is ChatActivity)
        Screen.run(800)
        assertTrue(Screen.texts(chat).toString(), Screen.texts(chat).contains("老板在吗"))
        // Opening the chat marks the conversation read.
        assertEquals(0, IMManage.getConversation("c80002")!!.unreadMsgCount)

        send(chat, "在的，欢迎来玩")
        val sent = IMManage.getConversation("c80002")!!.lastMessage
        assertEquals("在的，欢迎来玩", (sent.body as EMTextMessageBody).message)
        assertEquals(EMMessage.Direct.SEND, sent.direct())

        // a reply arrives while the chat is open
        receive("c80002", me, "好的马上到")
        assertTrue(Screen.texts(chat).toString(), Screen.texts(chat).contains("好的马上到"))
    }

    @Test
    fun chatSendsARecordedVoiceAndPlaysTheOtherSidesVoice() {
        val home = Merchant.home("语音剧本杀")
        val me = imLogin()
        receive("c80005", me, "方便听语音吗")
        val chat = openChatWith(home, "方便听语音吗")

        // their voice message shows its length and plays through the app's player when tapped
        val theirs = File.createTempFile("voice", ".amr").apply { writeBytes(ByteArray(64)) }
        // Without registered media info the shadow player cannot prepare this path; the duration
        // is 3000 ms and there is no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(theirs.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        // A length of 3 shows as "3″" in the bubble.
        EMClient.getInstance().chatManager().sendMessageFrom("c80005", EMMessage.createVoiceSendMessage(theirs.path, 3, me))
        Screen.run(300)
        // The voice bubble reacts to touch events, not clicks, so the parent of the length text is
        // touched.
        touch(Screen.find(chat, "3″")!!.parent as View)
        assertTrue(VoicePlayer.instance.isPlaying())
        assertEquals(theirs.path, VoicePlayer.instance.getCurPlayUrl())
        assertTrue(IMManage.getConversation("c80005")!!.lastMessage.isListened)

        // the chat's voice control: hold to record, release to send
        chat.findViewById<View>(com.valbetor.shanxian.im.R.id.fc_voice).performClick()
        Screen.run(500)
        val hold = chat.findViewById<View>(com.valbetor.shanxian.im.R.id.lcv_voice)
        // The control is held for 1300 ms of event time; the sent voice reports a length of 1 and
        // shows "1″".
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Screen.run(1300)
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1300, MotionEvent.ACTION_UP, 10f, 10f, 0))
        Screen.run(300)
        val sent = IMManage.getConversation("c80005")!!.lastMessage
        assertEquals(EMMessage.Direct.SEND, sent.direct())
        val voice = sent.body as EMVoiceMessageBody
        assertEquals(1, voice.length)
        // Recordings are kept under filesDir/voice.
        assertTrue(voice.localUrl, voice.localUrl.startsWith(File(chat.filesDir, "voice").path))
        assertTrue(Screen.texts(chat).toString(), Screen.texts(chat).contains("1″"))
    }

    /** Taps a view as a finger does (down and up), for views that act on touch events. */
    private fun touch(v: View) {
        val x = v.width / 2f
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        Screen.run(300)
    }

    /**
     * Uses `main`, which must be set to the activity hosting the dialog before this is called.
     */
    private fun confirmDialog() {
        Screen.top(main!!).findViewById<View>(com.valbetor.core.R.id.ld_confirm).performClick()
        Screen.run(800)
    }

    /**
     * Set by openChatWith, and reassigned when a later dialog is hosted by the chat activity.
     */
    private var main: Activity? = null

    private fun openChatWith(main: Activity, lastMessage: String): Activity {
        this.main = main
        Screen.click(main, "消息")
        Screen.run(1500)
        Screen.click(main, lastMessage)
        return Screen.follow(main).also { Screen.run(800) }
    }

    @Test
    fun privateChatSettingsBlacklistTheUserAndReportThem() {
        val home = Merchant.home("拉黑剧本杀")
        val me = imLogin()
        receive("c80003", me, "低价代练加微信")
        val chat = openChatWith(home, "低价代练加微信")
        chat.findViewById<View>(com.valbetor.shanxian.im.R.id.fc_title_more).performClick()
        Screen.run(800)
        // The settings page opens inside the chat activity, so its dialogs are looked up there.
        main = chat

        // blacklist: confirm, the server keeps it and the IM no longer delivers their messages
        touch(Screen.find(chat, "加入黑名单")!!)
        confirmDialog()
        assertEquals(1, TestBackend.server.store().find("blacklists") { it.get("userId").asString == "c80003" }.size)
        assertTrue(IMManage.getBlacklist()!!.contains("c80003"))
        receive("c80003", me, "再发一条")
        // The last message is still the first one: nothing from a blacklisted user is delivered.
        assertEquals("低价代练加微信", (IMManage.getConversation("c80003")!!.lastMessage.body as EMTextMessageBody).message)
        // touching the switch again takes them off the blacklist
        touch(Screen.find(chat, "加入黑名单")!!)
        Screen.run(500)
        assertEquals(0, TestBackend.server.store().find("blacklists") { it.get("userId").asString == "c80003" }.size)

        // report: a reason and a proof image are needed
        Screen.click(chat, "举报")
        val report = Screen.follow(chat)
        Screen.run(800)
        Screen.click(report, "广告骚扰")
        Screen.click(report, "提交")
        // Submitting without a proof image is refused before any request.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast())
        report.findViewById<View>(com.valbetor.common.R.id.fr_upload).performClick()
        val album = shadowOf(report).nextStartedActivityForResult
        val image = File.createTempFile("proof", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val photo = Photo(image.name, Uri.fromFile(image), image.path, 0, 10, 10, 0, image.length(), 0, "image/jpeg")
        // The album returns its pick under "DATA" as a list of Photo.
        shadowOf(report).receiveResult(album.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("DATA", arrayListOf(photo)))
        Screen.all<EditText>(report.window.decorView).first().setText("一直发广告")
        Screen.run(1000)
        Screen.click(report, "提交")
        Screen.run(1500)
        assertEquals("已举报", ShadowToast.getTextOfLatestToast())
        val saved = TestBackend.server.store().find("reports") { it.get("bodyId").asString == "c80003" }
        assertEquals(1, saved.size)
        assertEquals("广告骚扰", saved[0].get("titleName").asString)
        assertEquals("一直发广告", saved[0].get("content").asString)
        assertEquals(1, saved[0].getAsJsonArray("photos").size())
    }

    @Test
    fun systemNoticesOpenFromTheirEntry() {
        val home = Merchant.home("通知剧本杀")
        imLogin()
        // The notice entry exists without any message having been received.
        val notices = openChatWith(home, "组局消息可在消息页查看")
        val texts = Screen.texts(notices)
        assertTrue(texts.toString(), texts.containsAll(listOf("闪现商家版上线啦", "组局消息可在消息页查看", "2026-12-01 09:30:00")))
    }

    @Test
    fun sharingATeamToAnInAppFriendSendsTheTeamCard() {
        val home = Merchant.home("分享剧本杀")
        imLogin()
        val server = TestBackend.server
        // The merchant's own user id, found through the current login token.
        val me = server.accounts().userForToken(Config.getToken())!!.get("id").asLong
        val friendUser = server.accounts().findOrCreateByTel("13900001111")
        val friend = friendUser.get("id").asLong
        server.store().update(Accounts.USERS, friend, JsonObject().apply { addProperty("name", "小明") })
        // Follows are inserted in both directions so 小明 is a mutual follow.
        server.store().insert("follows", JsonObject().apply { addProperty("userId", me); addProperty("passivityUserId", friend) })
        server.store().insert("follows", JsonObject().apply { addProperty("userId", friend); addProperty("passivityUserId", me) })
        main = home
        SxShare().with(ShareContentBean(title = "今晚八点《年轮》", description = "", defaultUrl = "", cover = "",
            tag = OrganizeDetailBean(teamId = 77, playName = "年轮", startTime = "12-12 20:00"))).share(home)
        Screen.run(500)
        Screen.click(home, "站内好友")
        Screen.run(1000)
        Screen.click(home, "小明")
        Screen.click(home, "发送")
        // The card lands in the conversation keyed by the friend's cMsgId.
        val card = IMManage.getConversation(friendUser.get("cMsgId").asString)!!.lastMessage.body as EMCustomMessageBody
        assertEquals("flash_team_message", card.event())
        assertEquals("77", card.params["teamId"])
        assertEquals("年轮", card.params["playName"])
    }

    /** A member of the store, as adding a member keeps it (nick name, and the user's IM id as msgId); returns the IM id. */
    private fun member(name: String): String {
        val server = TestBackend.server
        // "139" plus nanoTime mod 10^8 padded to 8 digits gives an 11-digit phone, so repeated
        // calls almost always create new accounts.
        val user = server.accounts().findOrCreateByTel("139%08d".format(System.nanoTime() % 100000000))
        server.store().insert("members", JsonObject().apply {
            addProperty("shopId", Provider.shopId!!.toLong()); addProperty("userId", user.get("id").asLong); addProperty("tel", "")
            addProperty("nickName", name); addProperty("sxId", ""); addProperty("note", ""); addProperty("msgId", user.get("cMsgId").asString)
            addProperty("creation", Accounts.now()); addProperty("activeTime", Accounts.now())
            add("avatarOss", JsonObject().apply { addProperty("photoUrl", "") })
        })
        return user.get("cMsgId").asString
    }

    @Test
    fun creatingAGroupChatFromStoreMembers() {
        val home = Merchant.home("建群剧本杀")
        val me = imLogin()
        val jie = member("阿杰")
        val mei = member("小美")
        Screen.click(home, "消息")
        Screen.run(1000)
        home.findViewById<View>(com.valbetor.shanxian.im.R.id.fc_add_btn).performClick()
        val create = Screen.follow(home)
        Screen.run(1000)
        Screen.click(create, "阿杰")
        Screen.click(create, "小美")
        Screen.run(500)
        Screen.click(create, "完成")
        Screen.run(800)
        // The group's name begins with the chosen members' names joined by "、".
        val group = EMClient.getInstance().groupManager().allGroups.single { it.owner == me && it.groupName.startsWith("阿杰、小美") }
        assertTrue(group.members.containsAll(listOf(jie, mei)))
        assertTrue("the page closes once the group exists", create.isFinishing)

        // a member writes in it: the group shows under 群聊 and its chat opens
        EMClient.getInstance().chatManager().sendMessageFrom(jie, EMMessage.createTxtSendMessage("大家好", group.groupId).apply { chatType = EMMessage.ChatType.GroupChat })
        Screen.run(300)
        Screen.click(home, "群聊")
        Screen.run(1000)
        Screen.click(home, "大家好")
        val chat = Screen.follow(home)
        assertTrue(chat is ChatActivity)
        assertTrue(Screen.texts(chat).toString(), Screen.texts(chat).contains("大家好"))

        // a dissolve command from the group removes its conversation here
        EMClient.getInstance().chatManager().sendMessageFrom(jie, EMMessage.createSendMessage(EMMessage.Type.CMD).apply {
            chatType = EMMessage.ChatType.GroupChat
            to = group.groupId
            addBody(EMCmdMessageBody("DELETE_GROUP"))
            setAttribute("targetId", group.groupId)
        })
        Screen.run(300)
        assertEquals(null, EMClient.getInstance().chatManager().getConversation(group.groupId))
    }

    @Test
    fun groupSettingsAddAndRemoveMembersMuteClearAndDismissTheGroup() {
        val home = Merchant.home("群设置剧本杀")
        val me = imLogin()
        main = home
        var made: EMGroup? = null
        // The group is created straight through the IM client with two members, so the settings
        // page shows 3 once the owner is counted.
        EMClient.getInstance().groupManager().asyncCreateGroup("周末车队", "", arrayOf("c81001", "c81002"), "", EMGroupOptions().apply { maxUsers = 300 },
            object : EMValueCallBack<EMGroup> {
                override fun onSuccess(value: EMGroup?) { made = value }
                override fun onError(error: Int, errorMsg: String?) {}
            })
        // Waits at most 20 × 50 ms for the creation callback.
        repeat(20) { if (made == null) Screen.run(50) }
        val group = made!!
        EMClient.getInstance().chatManager().sendMessageFrom("c81001", EMMessage.createTxtSendMessage("周六下午有空", group.groupId).apply { chatType = EMMessage.ChatType.GroupChat })
        Screen.run(300)
        Screen.click(home, "消息")
        Screen.run(1000)
        Screen.click(home, "群聊")
        Screen.run(1000)
        Screen.click(home, "周六下午有空")
        val chat = Screen.follow(home)
        chat.findViewById<View>(com.valbetor.shanxian.im.R.id.fc_title_more).performClick()
        Screen.run(1000)
        main = chat
        assertTrue(Screen.texts(chat).toString(), Screen.texts(chat).containsAll(listOf("群信息（3）", "周末车队", "解散本群")))

        // add a store member to the group
        val jie = member("阿杰")
        Screen.click(chat, "添加")
        Screen.run(1000)
        Screen.click(chat, "阿杰")
        Screen.click(chat, "添加")
        Screen.run(1500)
        assertTrue(EMClient.getInstance().groupManager().getGroup(group.groupId).members.contains(jie))
        assertTrue(Screen.texts(chat).toString(), Screen.texts(chat).contains("群信息（4）"))

        // remove one of the first members
        Screen.click(chat, "删除")
        Screen.run(1000)
        val members = chat.findViewById<RecyclerView>(com.valbetor.shanxian.im.R.id.fcm_rv)
        @Suppress("UNCHECKED_CAST")
        val at = (members.adapter as BaseRvAdapter<EMUserInfo>).data.indexOfFirst { it.userId == "c81002" }
        // Scrolls first so a view holder exists at that position before it is clicked.
        members.scrollToPosition(at)
        Screen.run(100)
        // In delete mode a tap selects the member; the second "删除" applies the removal.
        members.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        Screen.click(chat, "删除")
        Screen.run(1500)
        assertFalse(EMClient.getInstance().groupManager().getGroup(group.groupId).members.contains("c81002"))
        assertTrue(Screen.texts(chat).toString(), Screen.texts(chat).contains("群信息（3）"))

        Screen.click(chat, "消息免打扰")
        Screen.run(500)
        assertTrue(EMClient.getInstance().groupManager().getGroup(group.groupId).isMsgBlocked)

        Screen.click(chat, "清空聊天记录")
        confirmDialog()
        assertEquals(null, IMManage.getConversation(group.groupId)!!.lastMessage)

        Screen.click(chat, "解散本群")
        confirmDialog()
        Screen.run(1500)
        assertEquals(null, EMClient.getInstance().groupManager().allGroups.firstOrNull { it.groupId == group.groupId })
        assertTrue(chat.isFinishing)
    }

    @Test
    fun chatSendsImageLocationAndTeamCardAndALocationOpensAMapApp() {
        val home = Merchant.home("发图剧本杀")
        val me = imLogin()
        TestBackend.server.store().insert("teams", JsonObject().apply {
            addProperty("shopId", Provider.shopId!!.toLong()); addProperty("playName", "年轮"); addProperty("startTime", "12-12 20:00")
            addProperty("score", "8.6"); addProperty("status", "1")
        })
        receive("c80004", me, "店在哪里")
        val chat = openChatWith(home, "店在哪里")
        val more = chat.findViewById<View>(com.valbetor.shanxian.im.R.id.fc_menu_more)
        fun sent() = IMManage.getConversation("c80004")!!.lastMessage

        more.performClick()
        Screen.run(500)
        Screen.click(chat, "图片")
        val album = shadowOf(chat).nextStartedActivityForResult
        val image = File.createTempFile("pic", ".jpg").apply { writeBytes(ByteArray(64)) }
        val photo = Photo(image.name, Uri.fromFile(image), image.path, 0, 10, 10, 0, image.length(), 0, "image/jpeg")
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("DATA", arrayListOf(photo)))
        Screen.run(500)
        assertTrue(sent().body is EMImageMessageBody)

        Screen.click(chat, "位置")
        val map = shadowOf(chat).nextStartedActivityForResult
        val snapshot = File.createTempFile("map", ".png").apply { writeBytes(ByteArray(64)) }
        val poi = PoiInfo("p1", "西湖文化广场", "杭州市下城区中山北路", 1, lat = 30.276, lng = 120.166, ext = snapshot.path)
        shadowOf(chat).receiveResult(map.intent, Activity.RESULT_OK, Intent().putExtra("address", poi))
        Screen.run(1500)
        val location = sent().body as EMCustomMessageBody
        assertEquals("flash_map_message", location.event())
        assertEquals("西湖文化广场", location.params["poiTitle"])
        assertTrue("the map snapshot is uploaded", location.params["mapPhoto"]!!.startsWith("http"))

        Screen.click(chat, "组局")
        Screen.run(1000)
        Screen.click(chat, "年轮")
        val card = sent().body as EMCustomMessageBody
        assertEquals("flash_team_message", card.event())
        assertEquals("年轮", card.params["playName"])
        assertEquals("12-12 20:00开局", card.params["startTime"])

        // their location opens the map page, which hands the route to an installed map app
        EMClient.getInstance().chatManager().sendMessageFrom("c80004", EMMessage.createSendMessage(EMMessage.Type.CUSTOM).apply {
            addBody(EMCustomMessageBody("flash_map_message").apply {
                params = mapOf("latitude" to "31.2403", "longitude" to "121.4905", "address" to "上海市黄浦区中山东一路", "poiTitle" to "外滩", "mapPhoto" to "")
            })
            to = me
        })
        Screen.run(300)
        // Drains the activities started so far, so the next one is the page opened by this tap.
        while (shadowOf(chat).nextStartedActivity != null) Unit
        Screen.click(chat, "外滩")
        val nav = Screen.follow(chat)
        assertEquals(com.valbetor.shanxian.map.R.navigation.nav_map, nav.intent.getIntExtra(NavActivity.NAV_KEY, 0))
        Screen.run(500)
        assertTrue(Screen.texts(nav).toString(), Screen.texts(nav).contains("上海市黄浦区中山东一路"))
        val go = nav.findViewById<View>(com.valbetor.shanxian.map.R.id.fnm_nav)
        go.performClick()
        // With no map app installed, the route button only shows a toast.
        assertEquals("未检测到地图应用", ShadowToast.getTextOfLatestToast())

        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registers a package that handles VIEW intents with the androidamap scheme, so the route
        // button now offers "高德地图".
        pm.installPackage(PackageInfo().apply {
            packageName = "com.autonavi.minimap"
            applicationInfo = ApplicationInfo().apply { packageName = "com.autonavi.minimap"; enabled = true }
        })
        val amap = ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.NewMapActivity")
        pm.addActivityIfNotPresent(amap)
        pm.addIntentFilterForActivity(amap, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("androidamap") })
        Screen.run(600)
        go.performClick()
        Screen.run(300)
        Screen.click(nav, "高德地图")
        val route = shadowOf(nav).nextStartedActivity.data.toString()
        // The route carries the destination's latitude and its name 外滩.
        assertTrue(route, route.startsWith("androidamap://route/plan/?dlat=31.24") && route.endsWith("dname=外滩&dev=0&t=0"))
    }

    @Test
    fun aRestartKeepsTheIMSessionAndItsMessagesArrive() {
        // the merchant chose the store earlier (IM login), then the app is started again
        Merchant.signUp("重启剧本杀")
        val me = TestBackend.server.accounts().userForToken(Config.getToken())!!.get("bMsgId").asString
        // Init and login happen before the app starts, as a previous run would have left the
        // session.
        IMHelper.init(RuntimeEnvironment.getApplication())
        var done = false
        IMHelper.login(me, Base64.encodeToString(me.toByteArray(), Base64.DEFAULT).replace("\n", ""), { done = true })
        assertTrue(Screen.until { done })
        // Drops service starts made by this login, so startedServices below sees only those from
        // the restarted app.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedService != null) Unit
        val home = Merchant.start()
        startedServices()
        assertTrue("the receive service runs again", service != null)
        receive("c80009", me, "重启后还能收到吗")
        // "1" is the unread count of the one message received after the restart.
        assertTrue(Screen.texts(home).toString(), Screen.texts(home).contains("1"))
    }
}
