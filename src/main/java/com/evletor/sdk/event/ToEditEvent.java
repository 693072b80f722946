package com.evletor.sdk.event;

/** A sticker was picked to go on the avatar: its image URL, or a drawable id. */
public class ToEditEvent {
    private final Object mImg;

    public ToEditEvent(Object mImg) {
        this.mImg = mImg;
    }

    public Object getmImg() {
        return mImg;
    }
}
