package com.zenrolin.jianying.face;

/**
 * One entry of a choice list: the id sent to the service and the name shown.
 */
public class ImageStyle {
    private final String id;
    private final String name;

    public ImageStyle(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
