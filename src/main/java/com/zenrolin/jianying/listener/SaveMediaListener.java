package com.zenrolin.jianying.listener;

public interface SaveMediaListener {
    /** @param path where the media was saved */
    void onSuccess(String path);
}
