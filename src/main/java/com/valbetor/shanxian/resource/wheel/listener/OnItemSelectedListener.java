/*
 * Receives the settled item index, which WheelView posts on the main thread.
 */
package com.valbetor.shanxian.resource.wheel.listener;

/**
 * 滚轮停止滚动后, 选中项的回调
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
