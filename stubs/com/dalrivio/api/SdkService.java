// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.api;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.dalrivio.api.manager.CameraConfiguration;
import com.dalrivio.api.manager.ExportConfiguration;
import com.dalrivio.api.manager.TrimConfiguration;
import com.dalrivio.api.manager.UIConfiguration;

/** Holds the configurations the app hands to the SDK; a null configuration leaves the old one. */
public class SdkService {
    private UIConfiguration uiConfig = new UIConfiguration.Builder().get();
    private ExportConfiguration exportConfig = new ExportConfiguration.Builder().get();
    private CameraConfiguration cameraConfig = new CameraConfiguration.Builder().get();
    private TrimConfiguration trimConfig = new TrimConfiguration.Builder().get();

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui) {
        if (export != null) exportConfig = export;
        if (ui != null) uiConfig = ui;
    }

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui, CameraConfiguration camera) {
        initConfiguration(export, ui);
        initConfiguration(camera);
    }

    public void initConfiguration(CameraConfiguration camera) {
        if (camera != null) cameraConfig = camera;
    }

    public void initTrimConfiguration(TrimConfiguration trim) {
        if (trim != null) trimConfig = trim;
    }

    public UIConfiguration getUIConfig() {
        return uiConfig;
    }

    public ExportConfiguration getExportConfig() {
        return exportConfig;
    }

    public CameraConfiguration getCameraConfig() {
        return cameraConfig;
    }

    /** Stores a Parcelable as Base64 text under key. */
    public static boolean saveObject(SharedPreferences sp, String key, Parcelable object) {
        Parcel parcel = Parcel.obtain();
        try {
            object.writeToParcel(parcel, 0);
            return sp.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit();
        } finally {
            parcel.recycle();
        }
    }

    /** Reads back what saveObject stored, with def's class CREATOR; def when nothing (valid) is stored. */
    @SuppressWarnings("unchecked")
    public static <T> T restoreObject(SharedPreferences sp, String key, T def) {
        try {
            return restoreObject(sp, key, def, (Parcelable.Creator<T>) def.getClass().getField("CREATOR").get(null));
        } catch (ReflectiveOperationException e) {
            return def;
        }
    }

    public static <T> T restoreObject(SharedPreferences sp, String key, T def, Parcelable.Creator<T> creator) {
        String text = sp.getString(key, null);
        if (text == null) return def;
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (RuntimeException e) {
            return def;
        } finally {
            parcel.recycle();
        }
    }
}
