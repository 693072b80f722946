package com.evletor.sdk.entity;

import java.util.List;

/** The material tags (app/aepsd/u/taglist): error_code "0" with the tags, else the user must sign in. */
public class TagListResp {
    private String error_code;
    private List<TagListModel> tagList;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public List<TagListModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListModel> tagList) {
        this.tagList = tagList;
    }
}
