/*
 * A one-method callback invoked when a permission request has succeeded.
 */
package com.sr.callback;

public interface IPermissionCallBack {
    void onPermissionSuccess();
}
