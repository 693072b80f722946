package com.evletor.sdk.entity;

/** A slot of template.json: its name ("background", "person", "foreground1"…) and its image's name. */
public class TemplateSlots {
    private String name;
    private String fullname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }
}
