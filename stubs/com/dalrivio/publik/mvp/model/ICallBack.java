// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik.mvp.model;

import java.util.List;

public interface ICallBack<T> {
    void onSuccess(List<T> list);

    void onFailed();
}
