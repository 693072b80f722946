/*
 * Permission rationale dialog for PermissionX: it shows the message followed by the permission
 * names, gives the library its two buttons from dialog_custom, and returns the same list as the
 * permissions to request.
 */
package com.zenrolin.jianying.weight;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.dialog.RationaleDialog;
import com.zenrolin.jianying.R;

import java.util.List;

/** Why the app needs the denied permissions, with a button to ask again (or open the settings). */
public class CustomDialog extends RationaleDialog {
    private final String message;
    private final List<String> permissions;

    public CustomDialog(@NonNull Context context, String message, List<String> permissions) {
        super(context, R.style.CustomDialog);
        this.message = message;
        this.permissions = permissions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Message and names are joined by line breaks, so a message with two permissions shows as
        // three lines.
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message + "\n" + TextUtils.join("\n", permissions));
    }

    @NonNull
    @Override
    public View getPositiveButton() {
        // Both buttons come from dialog_custom, set in onCreate.
        return findViewById(R.id.btn_dialog_positive);
    }

    @Override
    public View getNegativeButton() {
        return findViewById(R.id.btn_dialog_negative);
    }

    @NonNull
    @Override
    public List<String> getPermissionsToRequest() {
        // The list given to the constructor, as is.
        return permissions;
    }
}
