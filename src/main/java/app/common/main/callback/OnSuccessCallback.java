/*
 * Callback that receives the path of a newly written file once an operation succeeds.
 */
package app.common.main.callback;

public interface OnSuccessCallback {
    void onSuccess(String newPath);
}
