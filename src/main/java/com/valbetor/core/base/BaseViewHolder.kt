/*
 * A RecyclerView view holder that caches child views by id, fills text and Glide images, and wires
 * item-level and child-level listeners. Every listener reports the holder's
 * bindingAdapterPosition, read when the event fires, along with the RecyclerView or the item view.
 * The child click and check listeners must be stored through their setters before the matching
 * ById calls; otherwise those calls return without binding anything.
 */
package com.valbetor.core.base

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.valbetor.core.expand.placeholderColor
import com.valbetor.core.expand.placeholderDrawable
import com.valbetor.core.listener.OnItemChildCheckChangeListener
import com.valbetor.core.listener.OnItemChildClickListener
import com.valbetor.core.listener.OnItemClickListener
import com.valbetor.core.listener.OnItemLongClickListener
import com.valbetor.core.utils.ShapeUtils
import com.valbetor.core.widget.CircleImageView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

open class BaseViewHolder(
    private val mRecyclerView: RecyclerView,
    private val rvItemView: View
) : RecyclerView.ViewHolder(rvItemView) {
    /**
     * Cache keyed by view id, so findViewById runs only once per id for this holder.
     */
    private val views = SparseArrayCompat<View>()

    fun <T : View> getView(@IdRes viewId: Int): T {
        // On a cache miss, the view is looked up in the item view and stored; later calls with the
        // same id return the stored view.
        var view = views[viewId]
        view ?: run {
            view = rvItemView.findViewById<T>(viewId)
            views.put(viewId, view)
        }
        return view as T
    }


    fun setText(@IdRes id: Int, text: String) {
        val view = getView<TextView>(id)
        view.text = text
    }

    /**
     * When radius is above zero, the image is center-cropped and then rounded on all corners by
     * radius pixels, with a 500 ms cross-fade. A rounded shape sized from the view's layoutParams
     * is shown while loading and on error.
     */
    fun loadImage(@IdRes id: Int, url: String?, radius: Int = 0) {
        if (radius > 0) {
            val view = getView<ImageView>(id)
            // one rounded placeholder shared by the error and loading states
            val shapeDrawable = ShapeUtils.getShapeDrawable(
                radius,
                placeholderColor, view.layoutParams.width, view.layoutParams.height
            )
            Glide.with(view.context).load(url ?: "")
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(), RoundedCornersTransformation(
                                radius, 0, RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    )
                )
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .error(shapeDrawable)
                .placeholder(shapeDrawable)
                .into(view)
        } else {
            val view = getView<ImageView>(id)
            // This branch loads without cropping or rounding and uses the shared placeholder
            // drawable for both loading and error.
            Glide.with(view.context).load(url ?: "")
                .apply {
                    // The cross-fade is skipped when the target is a CircleImageView.
                    if (view !is CircleImageView) {
                        transition(DrawableTransitionOptions.withCrossFade(500))
                    }
                }
                .error(placeholderDrawable)
                .placeholder(placeholderDrawable)
                .into(view)
        }
    }


    /**
     * 设置条目点击事件
     */
    fun setOnItemClickListener(clickListener: OnItemClickListener?) {
        // A null listener leaves any click listener already on the item view unchanged.
        clickListener ?: return
        rvItemView.setOnClickListener {
            clickListener.onItemClick(
                mRecyclerView, rvItemView, bindingAdapterPosition
            )
        }
    }

    /**
     * 添加一个长按事件
     */
    fun setOnItemLongClickListener(longClickListener: OnItemLongClickListener?) {
        // A null listener leaves any long-click listener already on the item view unchanged.
        longClickListener ?: return
        rvItemView.setOnLongClickListener {
            longClickListener.onItemLongClick(
                mRecyclerView, rvItemView, bindingAdapterPosition
            )
        }
    }

    private var childClickListener: OnItemChildClickListener? = null
    fun setOnItemChildClickListener(childClickListener: OnItemChildClickListener?) {
        this.childClickListener = childClickListener
    }

    /**
     * Each id gets its own listener with its own lastClick timestamp, so the debounce is tracked
     * per child view.
     */
    fun setOnItemChildClickById(vararg ids: Int) {
        childClickListener ?: return
        for (id in ids) {
            var lastClick: Long = 0
            getView<View>(id)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Example: clicks at t=1000 and t=1300 give a diff of 300, so the second click
                    // is dropped. lastClick is updated even for dropped clicks, so taps every 300
                    // ms keep being dropped. The first click passes because lastClick starts at 0.
                    val diff = System.currentTimeMillis() - lastClick
                    lastClick = System.currentTimeMillis()
                    if (diff < 500) {
                        return
                    }
                    // The listener field is read at click time, so a later setter call changes
                    // what runs for views that are already bound.
                    childClickListener!!.onItemChildClick(
                        rvItemView, view, bindingAdapterPosition
                    )
                }
            })
        }
    }

    private var childCheckChangeListener: OnItemChildCheckChangeListener? = null
    fun setOnItemChildCheckChangeListener(childCheckChangeListener: OnItemChildCheckChangeListener?) {
        this.childCheckChangeListener = childCheckChangeListener
    }

    fun setOnItemChildCheckChangeById(@IdRes id: Int) {
        childCheckChangeListener ?: return

        // The view is cast to CompoundButton, so the id must name a checkable widget.
        val view = getView<View>(id) ?: return
        (view as CompoundButton).setOnCheckedChangeListener { buttonView, isChecked ->
            mRecyclerView.post {
                childCheckChangeListener?.onItemChildCheckChange(
                    rvItemView, buttonView, bindingAdapterPosition, isChecked
                )
            }
        }
    }


}
