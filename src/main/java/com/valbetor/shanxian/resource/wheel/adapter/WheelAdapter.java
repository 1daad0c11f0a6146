package com.valbetor.shanxian.resource.wheel.adapter;

/**
 * 滚轮的数据适配器
 */
public interface WheelAdapter<T> {

    /**
     * 选项个数
     */
    int getItemsCount();

    /**
     * 第 index 个选项
     */
    T getItem(int index);

    /**
     * 选项的位置
     */
    int indexOf(T o);
}
