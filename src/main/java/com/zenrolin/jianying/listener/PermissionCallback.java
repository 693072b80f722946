/*
 * Two outcomes of a permission request: succeed, or fail with the permissions array.
 */
package com.zenrolin.jianying.listener;

public interface PermissionCallback {
    void succeed();

    void fail(String[] permissions);
}
