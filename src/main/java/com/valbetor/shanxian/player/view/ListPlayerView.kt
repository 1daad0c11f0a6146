/*
 * Plays a vertical, snap-per-page list of videos with one MediaPlayer and one player layout, which
 * moves into whichever page is selected. Scroll idle, attach of the target page, selectPage and
 * setData all funnel into dispatchSelect. dispatchSelect releases the old page and calls
 * onPageSelected, which rebinds the danmaku switch, reparents the player layout and calls
 * startPlay. startPlay picks its URL through urlAt and plays looping once prepared, unless
 * backgrounded or paused by the user. fitVideo scales the TextureView once the video and box sizes
 * are known, and a text overlay shows the newest danmaku.
 */
package com.valbetor.shanxian.player.view

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.shanxian.model.VideoVoBean
import com.valbetor.shanxian.player.adapter.VideoListAdapter
import com.valbetor.shanxian.player.databinding.LayoutListPlayerRecyclerviewBinding
import com.valbetor.shanxian.player.databinding.LayoutListPlayerViewBinding
import com.valbetor.shanxian.player.interface_.OnVideoActionListener
import com.valbetor.shanxian.player.listener.OnViewPagerListener

/**
 * 列表播放器: 一页一个视频的竖向列表, 停下的那一页播放, 其余释放
 * (一个 MediaPlayer + 一个 TextureView, 随当前页移动)
 */
class ListPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val listBinding =
        LayoutListPlayerRecyclerviewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Inflated without a parent; onPageSelected moves this one view tree into each selected page,
     * so a single TextureView serves the whole list.
     */
    private val playerBinding = LayoutListPlayerViewBinding.inflate(LayoutInflater.from(context))
    private val adapter: VideoListAdapter = ListPlayerViewAdapterProvider(context).invoke()
    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private val snapHelper = PagerSnapHelper()

    // 添加的视频源 (地址, 标识), 按添加顺序
    private val sources = ArrayList<Pair<String, String>>()
    // 列表位置 -> 视频源标识
    private var correlationTable = SparseArray<String>()
    /**
     * The list handed to the adapter; setData replaces its contents in place.
     */
    private val videos = ArrayList<VideoVoBean>()

    private var mediaPlayer: MediaPlayer? = null
    /**
     * True only between onPrepared and releasePlayer; start and pause are issued only while it is
     * true.
     */
    private var prepared = false
    /**
     * Created when the TextureView's texture becomes available and released when it is destroyed.
     * While it is null, a new player is prepared without a surface until one arrives.
     */
    private var surface: Surface? = null
    /**
     * Video size from the player's size callback, 0 until known; fitVideo does nothing while
     * either is 0.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * -1 means no page is selected; targetPosition is the page wanted next.
     */
    private var currentPosition = -1
    private var targetPosition = 0
    /**
     * onBackground and pausedByUser both block auto-start; pausedByUser resets with each
     * startPlay.
     */
    private var onBackground = false
    private var pausedByUser = false

    private var actionListener: OnVideoActionListener? = null
    /**
     * Every received danmaku is kept, but only the last MAX_DANMAKU_LINES are shown.
     */
    private val danmakus = ArrayList<String>()
    /**
     * Shared across pages: each selected page's switch is set from this value.
     */
    private var danmakuOn = true
    /**
     * Overlay added to this FrameLayout above the list, hidden until a danmaku arrives while
     * danmaku are switched on.
     */
    private val danmakuView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setShadowLayer(2f, 1f, 1f, Color.BLACK)
        textSize = 14f
        isVisible = false
    }

    private val pagerListener = object : OnViewPagerListener {
        override fun onInitComplete() {
            // setData posts this call, so the first page is selected after the adapter change is
            // laid out; targetPosition is 0 at that point.
            dispatchSelect(targetPosition)
        }

        override fun onPageRelease(isNext: Boolean, position: Int, view: View) {
            // Stops playback whichever page is leaving.
            releasePlayer()
        }

        override fun onPageSelected(position: Int, bottom: Boolean, view: View) {
            currentPosition = position
            val holder =
                listBinding.listPlayerRecyclerview.getChildViewHolder(view) as VideoListAdapter.MyViewHolder
            // The old listener is removed before isChecked is set, so restoring the saved state
            // does not fire onDanmakuSwitch.
            holder.playerDanmakuSwitch.setOnCheckedChangeListener(null)
            holder.playerDanmakuSwitch.isChecked = danmakuOn
            holder.playerDanmakuSwitch.setOnCheckedChangeListener { _, checked ->
                danmakuOn = checked
                // The overlay shows only when switched on and when at least one danmaku exists.
                danmakuView.isVisible = checked && danmakus.isNotEmpty()
                actionListener?.onDanmakuSwitch(checked)
            }
            (playerBinding.root.parent as? ViewGroup)?.removeView(playerBinding.root)
            // Added only after the layout is detached from the previous page, because addView
            // throws for a view that still has a parent.
            holder.mPlayerViewRoot.addView(
                playerBinding.root,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            startPlay(urlAt(position))
        }
    }

    init {
        listBinding.refreshView.isEnabled = false // 列表数据一次给全, 没有刷新/加载更多
        listBinding.listPlayerRecyclerview.apply {
            layoutManager = this@ListPlayerView.layoutManager
            setEmptyView(listBinding.rlEmptyView)
            adapter = this@ListPlayerView.adapter
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only a settled scroll selects a page; the snapped view's adapter position
                    // becomes the new target.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val snap = snapHelper.findSnapView(this@ListPlayerView.layoutManager) ?: return
                    targetPosition = this@ListPlayerView.layoutManager.getPosition(snap)
                    dispatchSelect(targetPosition)
                }
            })
            addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                // dispatchSelect returns when the target has no laid-out view, so attaching that
                // child posts a retry. Example: selectPage(7) scrolls, the first dispatch finds no
                // view, and the attach of item 7 dispatches again.
                override fun onChildViewAttachedToWindow(view: View) {
                    // 目标页还没布局时选不中, 等它出现再选
                    if (getChildAdapterPosition(view) == targetPosition && currentPosition != targetPosition) {
                        post { dispatchSelect(targetPosition) }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }
        // 16 dp side margins and a 120 dp top margin place the overlay over the upper part of the
        // list.
        addView(
            danmakuView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
                .apply { setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(120f), SizeUtils.dp2px(16f), 0) }
        )

        playerBinding.listPlayerTextureview.surfaceTextureListener =
            object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
                    // The surface may arrive after the player exists, in which case it is set
                    // here, or before it, in which case startPlay uses it.
                    surface = Surface(st)
                    mediaPlayer?.setSurface(surface)
                    fitVideo()
                }

                override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {}

                override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
                    // The player is detached before the surface is released; returning true lets
                    // the TextureView release the SurfaceTexture.
                    mediaPlayer?.setSurface(null)
                    surface?.release()
                    surface = null
                    return true
                }

                override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
            }
        // Tapping the video toggles pause, or starts playback again when there is no player.
        playerBinding.root.setOnClickListener { togglePause() }
    }

    /** 添加视频源, uid 为它的标识 (与 [setCorrelationTable] 中的标识对应) */
    fun addUrl(url: String?, uid: String) {
        // A null URL is stored as an empty string, which urlAt treats as absent. Sources are
        // matched to list positions by insertion index.
        sources.add((url ?: "") to uid)
    }

    /** 列表位置与视频源标识的对应表 */
    fun setCorrelationTable(table: SparseArray<String>) {
        // urlAt reads the table at play time, so it must be set before the page is selected.
        correlationTable = table
    }

    fun setData(list: List<VideoVoBean>) {
        // Releasing and resetting the positions stops the old video; targetPosition 0 makes the
        // posted call select the first page.
        releasePlayer()
        currentPosition = -1
        targetPosition = 0
        videos.clear()
        videos.addAll(list)
        adapter.setData(videos)
        // 空视图只在 onChanged 时刷新
        adapter.notifyDataSetChanged()
        post { pagerListener.onInitComplete() }
    }

    /** 跳到第 position 页并播放 */
    fun selectPage(position: Int) {
        // Out-of-range positions are ignored. The post lets scrollToPosition lay out the page
        // before dispatch, and the attach listener covers a page that is still not laid out.
        if (position < 0 || position >= adapter.itemCount) return
        targetPosition = position
        listBinding.listPlayerRecyclerview.scrollToPosition(position)
        post { dispatchSelect(position) }
    }

    fun setOnVideoActionListener(listener: OnVideoActionListener) {
        actionListener = listener
        // notifyDataSetChanged rebinds visible items after the listener change.
        adapter.setOnVideoActionListener(listener)
        adapter.notifyDataSetChanged()
    }

    /** 进入后台暂停, 回到前台继续 (用户手动暂停的保持暂停) */
    fun setOnBackground(background: Boolean) {
        // Stored even when there is no player, so the next onPrepared respects it.
        onBackground = background
        val player = mediaPlayer ?: return
        // Nothing is called before preparation; onPrepared checks onBackground itself.
        if (!prepared) return
        if (background) {
            if (player.isPlaying) player.pause()
        } else if (!pausedByUser && !player.isPlaying) {
            player.start()
        }
    }

    fun addDanmaku(content: String) {
        if (content.isBlank()) return
        danmakus.add(content)
        // Example: with 7 danmaku stored, entries 3 to 7 are shown, one per line, newest last.
        danmakuView.text = danmakus.takeLast(MAX_DANMAKU_LINES).joinToString("\n")
        danmakuView.isVisible = danmakuOn
    }

    fun destroy() {
        // Releases the player and detaches the shared player layout; currentPosition -1 lets a
        // later selection start fresh.
        releasePlayer()
        (playerBinding.root.parent as? ViewGroup)?.removeView(playerBinding.root)
        currentPosition = -1
    }

    private fun dispatchSelect(position: Int) {
        if (position < 0 || position >= adapter.itemCount) return
        // A current page with a live player is left alone. A current page whose player is gone,
        // for example after a play error, is started again.
        if (position == currentPosition && mediaPlayer != null) return
        val view = layoutManager.findViewByPosition(position) ?: return
        // The old page goes through onPageRelease when its view exists, and otherwise the player
        // is released directly; both branches release the current player.
        if (currentPosition >= 0) {
            val old = layoutManager.findViewByPosition(currentPosition)
            if (old != null) pagerListener.onPageRelease(position > currentPosition, currentPosition, old)
            else releasePlayer()
        }
        // bottom is true only for the last item.
        pagerListener.onPageSelected(position, position == adapter.itemCount - 1, view)
    }

    private fun urlAt(position: Int): String {
        // An added source is used only when the source at the same index carries the uid the table
        // maps to that position and has a non-empty URL; otherwise the VideoVoBean URL is used, or
        // an empty string. Example: sources[2]=(u,"a") with table[2]="a" gives u; with
        // table[2]="b" it gives videos[2].videoUrl.
        val uid = correlationTable.get(position)
        val source = sources.getOrNull(position)
        return when {
            source != null && source.second == uid && source.first.isNotEmpty() -> source.first
            else -> videos.getOrNull(position)?.videoUrl.orEmpty()
        }
    }

    private fun startPlay(url: String) {
        // Releasing first resets prepared and the video size; clearing pausedByUser makes a newly
        // selected page autoplay.
        releasePlayer()
        pausedByUser = false
        playerBinding.ivPlayIcon.isVisible = false
        // An empty URL leaves no player, so a later tap calls startPlay again through togglePause.
        if (url.isEmpty()) return
        val player = MediaPlayer()
        mediaPlayer = player
        player.isLooping = true
        player.setOnPreparedListener {
            prepared = true
            // Preparation is asynchronous, so going to the background or a user pause during it is
            // honoured here.
            if (!onBackground && !pausedByUser) it.start()
        }
        player.setOnVideoSizeChangedListener { _, w, h ->
            videoWidth = w
            videoHeight = h
            fitVideo()
        }
        player.setOnErrorListener { _, what, extra ->
            Log.e(TAG, "play error $what/$extra: $url")
            releasePlayer()
            playerBinding.ivPlayIcon.isVisible = true
            // Returning true marks the error as handled, so MediaPlayer does not go on to call an
            // OnCompletion listener.
            true
        }
        try {
            // With no surface yet, the texture callback attaches one later.
            surface?.let { player.setSurface(it) }
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            Log.e(TAG, "can't play $url", e)
            releasePlayer()
            playerBinding.ivPlayIcon.isVisible = true
        }
    }

    private fun togglePause() {
        // With no player (never started, failed, or empty URL), a tap retries the current page.
        // With currentPosition -1, urlAt returns an empty string and nothing plays.
        val player = mediaPlayer ?: return startPlay(urlAt(currentPosition))
        // Taps during preparation are ignored.
        if (!prepared) return
        if (player.isPlaying) {
            player.pause()
            pausedByUser = true
        } else {
            player.start()
            pausedByUser = false
        }
        // The play icon shows only while the user has paused.
        playerBinding.ivPlayIcon.isVisible = pausedByUser
    }

    /** 按视频宽高比缩放画面, 居中放进播放区 */
    private fun fitVideo() {
        val texture = playerBinding.listPlayerTextureview
        val boxW = playerBinding.root.width
        val boxH = playerBinding.root.height
        if (videoWidth <= 0 || videoHeight <= 0 || boxW <= 0 || boxH <= 0) return
        // Fits inside the box while keeping the aspect ratio. Example: box 1080×1920, video
        // 1280×720 gives scales 0.84375 and 2.67; the minimum, 0.84375, yields a 1080×607 texture,
        // centred.
        val scale = minOf(boxW.toFloat() / videoWidth, boxH.toFloat() / videoHeight)
        texture.layoutParams = (texture.layoutParams as LayoutParams).apply {
            width = (videoWidth * scale).toInt()
            height = (videoHeight * scale).toInt()
            gravity = Gravity.CENTER
        }
    }

    private fun releasePlayer() {
        mediaPlayer?.let {
            // Listeners are cleared before release so this player's callbacks no longer reach the
            // view's state.
            it.setOnPreparedListener(null)
            it.setOnErrorListener(null)
            it.setOnVideoSizeChangedListener(null)
            it.release()
        }
        mediaPlayer = null
        prepared = false
        videoWidth = 0
        videoHeight = 0
    }

    companion object {
        private const val TAG = "ListPlayerView"
        private const val MAX_DANMAKU_LINES = 5
    }
}
