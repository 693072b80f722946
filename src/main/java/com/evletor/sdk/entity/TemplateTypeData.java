/*
 * Has only getters, so its private fields are set by reflective parsing such as Gson; left unset
 * they read false and null.
 */
package com.evletor.sdk.entity;

import java.util.List;

/** The image templates' categories (app/bgimg/u/matTypeList). */
public class TemplateTypeData {
    private boolean success;
    private String message;
    private List<TemplateType> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<TemplateType> getData() {
        return data;
    }
}
