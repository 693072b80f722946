// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik.model.bean;

import com.dalrivio.publik.model.ISortApi;

import java.io.Serializable;

public class TypeBean implements ISortApi, Serializable {
    private final String id;
    private final String name;

    public TypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
