package com.sr.uisdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public interface IPermissionListener {
        void onPermission(int requestCode);
    }

    /**
     * Asks for those permissions not granted yet (the answer comes to the activity under requestCode);
     * with all granted, tells the listener at once.
     */
    public static void checkPermission(Activity activity, int requestCode, IPermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) listener.onPermission(requestCode);
        else ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }
}
