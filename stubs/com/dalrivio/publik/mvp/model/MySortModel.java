// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik.mvp.model;

import com.dalrivio.publik.model.ISortApi;
import com.dalrivio.publik.model.bean.TypeBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Categories ("sorts") of same-style templates; their pages read dataUrl. */
public class MySortModel {
    public interface SortAndDataCallBack {
        void onSuccess(List data);

        void onSort(ArrayList<ISortApi> sorts);

        void onData(List data, String initSortId);

        void onFailed();
    }

    private final SortAndDataCallBack callBack;
    private final String typeUrl;
    private final String type;

    public MySortModel(SortAndDataCallBack callBack, String typeUrl, String dataUrl, String type) {
        this.callBack = callBack;
        this.typeUrl = typeUrl;
        this.type = type;
    }

    public void getApiSort() {
        ModelHttp.get(typeUrl, data -> {
            if (data == null) {
                callBack.onFailed();
                return;
            }
            ArrayList<ISortApi> sorts = new ArrayList<>();
            for (JsonElement e : data) {
                JsonObject o = e.getAsJsonObject();
                sorts.add(new TypeBean(o.get("id").getAsString(), o.get("name").getAsString()));
            }
            callBack.onSort(sorts);
        }, "type", type);
    }
}
