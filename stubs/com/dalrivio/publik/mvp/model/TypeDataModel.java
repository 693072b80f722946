// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik.mvp.model;

import com.dalrivio.publik.model.bean.TypeBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Template categories of one type, from the category list endpoint. */
public class TypeDataModel {
    private final ICallBack<TypeBean> callBack;

    public TypeDataModel(ICallBack<TypeBean> callBack) {
        this.callBack = callBack;
    }

    public void getTypeList(String url, String type) {
        ModelHttp.get(url, data -> {
            if (data == null) {
                callBack.onFailed();
                return;
            }
            List<TypeBean> list = new ArrayList<>();
            for (JsonElement e : data) {
                JsonObject o = e.getAsJsonObject();
                list.add(new TypeBean(o.get("id").getAsString(), o.get("name").getAsString()));
            }
            callBack.onSuccess(list);
        }, "type", type);
    }
}
