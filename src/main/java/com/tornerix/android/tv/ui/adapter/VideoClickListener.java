package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.CommonVideoVo;

/**
 * A poster click (onItemClick, to onVideoClick) or long click (onLongClick, to onVideoDetail).
 */
public interface VideoClickListener {

    void onVideoClick(CommonVideoVo item);

    void onVideoDetail(CommonVideoVo item);

    default void onItemClick(CommonVideoVo item) {
        onVideoClick(item);
    }

    default boolean onLongClick(CommonVideoVo item) {
        onVideoDetail(item);
        return true;
    }
}
