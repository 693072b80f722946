/*
 * Plain id and name pair, the element type of TagListResp's tagList; both stay null until set.
 */
package com.evletor.sdk.entity;

/** A material tag. */
public class TagListModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
