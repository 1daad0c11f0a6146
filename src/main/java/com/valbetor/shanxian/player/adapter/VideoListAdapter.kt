/*
 * Adapter for a vertical list of videos: each item shows a cover image sized from the screen
 * width, plus a player wrapper and danmaku (comment overlay) controls. setData and addMoreData
 * fill the backing list and notify the RecyclerView. onBindViewHolder then sizes the cover and
 * starts a Glide load whose listener resizes the image again once the bitmap's real size is known.
 * Player and danmaku controls appear only if setOnVideoActionListener ran before the item was
 * bound.
 */
package com.valbetor.shanxian.player.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valbetor.core.dialog.InputDialog
import com.valbetor.shanxian.model.VideoVoBean
import com.valbetor.shanxian.player.R
import com.valbetor.shanxian.player.interface_.OnVideoActionListener
import com.valbetor.shanxian.player.view.VideoPlayerWrap

class VideoListAdapter(private val mContext: Context) : RecyclerView.Adapter<VideoListAdapter.MyViewHolder>() {

    /**
     * Screen size in pixels, read once from display metrics at construction and used only by the
     * Glide listener's scaling.
     */
    private val mScreenPoint = Point()
    private var mVideoListBeanItems = ArrayList<VideoVoBean>()

    init{
        val metrics = mContext.resources.displayMetrics
        mScreenPoint.x = metrics.widthPixels
        mScreenPoint.y = metrics.heightPixels
    }

    /**
     * Stays uninitialised until setOnVideoActionListener is called; onBindViewHolder checks
     * isInitialized instead of reading it directly.
     */
    private lateinit var actionListener : OnVideoActionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_list_player_recyclerview_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val videoListBean = mVideoListBeanItems[position]
        val picUrl = videoListBean.coverUrl ?: ""
        val iv = holder.coverView
        val layoutParams = iv.layoutParams
        // First guess at the cover height from the item's own size: for screen width 1080 and an
        // item of 540x960, scale is 2 and height is 1920. A null or non-positive width divides by
        // 1, and a null height gives 0.
        val screenWidth = ScreenUtils.getScreenWidth().toFloat()
        val i = videoListBean.width ?: 0
        var scale = screenWidth / (if (i <= 0) 1 else i).toFloat()
        layoutParams.height = (scale * (videoListBean.height ?: 0)).toInt()

        // The image loads only when the context is an Activity that is not finishing (and, from
        // API 17 on, not destroyed); any other context skips loading.
        if (mContext is Activity) {
            val activity = mContext
            //android4.2的新特性，Activity finish 或者 destroy的时候,会导致即使当前线程还在执行glide就会报错
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    loadPicture(holder, picUrl, iv)
                }
            } else if (!activity.isFinishing) {
                loadPicture(holder, picUrl, iv)
            }
        }

        // Only the presence of a listener decides whether the player and danmaku controls show for
        // this item.
        if (this::actionListener.isInitialized) {
            holder.playerWrap.visibility = View.VISIBLE
            holder.playerDanmakuContainer.visibility = View.VISIBLE
            holder.playerWrap.setOnVideoActionListener(actionListener)
            holder.playerDanmakuSend.setOnClickListener {
                // The text typed into the dialog goes to the listener's onDanmakuSend; a
                // non-Activity context opens no dialog.
                if (mContext is Activity) {
                    InputDialog(mContext).build().onComplete {
                        actionListener.onDanmakuSend(it)
                    }.show()
                }
            }
        }else{
            // INVISIBLE keeps the player's space in the layout, while GONE removes the danmaku bar
            // entirely.
            holder.playerWrap.visibility = View.INVISIBLE
            holder.playerDanmakuContainer.visibility = View.GONE
        }
    }

    private fun loadPicture(holder: MyViewHolder, picUrl: String, iv: ImageView) {
        // Shows black until loaded and uses a 10% size thumbnail first. Both listener callbacks
        // return false, so Glide still puts the result into iv.
        Glide.with(mContext).asBitmap().placeholder(android.R.color.black)
                .thumbnail(0.1f)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // The !! throws if Glide reports ready with a null bitmap.
                        val picWidth = resource!!.width
                        val picHeight = resource.height
                        val picScale = picWidth.toFloat() / picHeight
                        val screenScale = mScreenPoint.x.toFloat() / mScreenPoint.y
                        // Pictures of about 9:16 on a taller screen fill the container height; others fill the screen width
                        iv.apply {
                            // The picture's width/height ratio must lie near 9:16 (0.5625) and the
                            // screen must be narrower. Example: a 1080x1920 picture on a 1080x2340
                            // screen (0.4615) with a 2200 px container gets 1237x2200. Otherwise a
                            // 1280x720 picture on a 1080-wide screen gets 1080x607.
                            if (picScale.toDouble() <= 0.5725 && picScale.toDouble() >= 0.5525 && screenScale.toDouble() < 0.5525) {
                                val ht = holder.containerView.height.toFloat()
                                val wt = picWidth * ht / picHeight
                                val layoutParams = layoutParams
                                layoutParams.width = wt.toInt()
                                layoutParams.height = ht.toInt()
                                this.layoutParams = layoutParams
                            } else {
                                val wt = mScreenPoint.x.toFloat()
                                val ht = picHeight * wt / picWidth
                                val layoutParams = layoutParams
                                layoutParams.width = wt.toInt()
                                layoutParams.height = ht.toInt()
                                this.layoutParams = layoutParams
                            }
                        }
                        return false
                    }
                })
                .load(picUrl)
                .into(iv)
    }


    override fun getItemCount(): Int = mVideoListBeanItems.size

    /**
     * Sets the field only, so rows already bound keep hidden controls until rebound.
     */
    fun setOnVideoActionListener(listener: OnVideoActionListener) {
        actionListener = listener
    }

    /**
     * Finds every child view once per inflated item, so binding reuses these references.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.img_thumb)
        val containerView: ViewGroup = itemView.findViewById(R.id.root_view)

        val mPlayerViewRoot: FrameLayout = itemView.findViewById(R.id.list_player_root)
        val playerWrap: VideoPlayerWrap = itemView.findViewById(R.id.list_player_wrap)

        val playerDanmakuContainer : View = itemView.findViewById(R.id.list_player_danma)
        val playerDanmakuSend : TextView = itemView.findViewById(R.id.list_player_danma_send)
        val playerDanmakuSwitch : CheckBox = itemView.findViewById(R.id.list_player_danma_switch)
    }

    fun setData(videoListBeanItems: List<VideoVoBean>) {
        // The list is emptied and reported as changed before the insert, so the whole new list
        // then arrives as one range starting at 0.
        mVideoListBeanItems.clear()
        notifyDataSetChanged()
        addMoreData(videoListBeanItems)
    }

    fun addMoreData(videoListBeanItems: List<VideoVoBean>) {
        mVideoListBeanItems.addAll(videoListBeanItems)
        // The start is the old size: 10 items plus 5 new inserts at 10 with count 5.
        notifyItemRangeInserted(mVideoListBeanItems.size - videoListBeanItems.size, videoListBeanItems.size)
    }
}
