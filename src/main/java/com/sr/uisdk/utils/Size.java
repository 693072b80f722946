/*
 * A mutable width and height pair whose text form is width*height, for example 1280*720.
 */
package com.sr.uisdk.utils;

public class Size {
    public int width, height;

    public Size(int width, int height) {
        set(width, height);
    }

    /**
     * The constructor also goes through here.
     */
    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "*" + height;
    }
}
