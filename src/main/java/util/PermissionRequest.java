/*
 * Builds a PermissionX request: permission() stores the list and returns this for chaining, and
 * request() must come after it, since request() passes that list on.
 */
package util;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

/**
 * Asks for runtime permissions and runs the action once all are granted.
 */
public class PermissionRequest {

    private final FragmentActivity activity;
    private String[] permissions;

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(Runnable granted) {
        PermissionX.init(activity).permissions(permissions).request((all, grantedList, deniedList) -> {
            // A denial skips the action, and nothing else is reported.
            if (all) granted.run();
        });
    }
}
