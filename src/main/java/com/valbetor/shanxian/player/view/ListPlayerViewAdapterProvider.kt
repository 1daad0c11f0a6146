/*
 * Function object that builds a new VideoListAdapter bound to the given context on each invoke
 * call.
 */
package com.valbetor.shanxian.player.view

import android.content.Context

import com.valbetor.shanxian.player.adapter.VideoListAdapter

internal class ListPlayerViewAdapterProvider(private val context: Context) :
    () -> VideoListAdapter {
    override fun invoke(): VideoListAdapter {
        return VideoListAdapter(context)
    }
}
