package com.zenrolin.jianying;

import android.app.Application;

import com.dalrivio.lite.api.SdkEntry;
import com.zenrolin.mycommon.prefrences.PreferencesRepository;

import java.io.File;

public class AppImpl extends Application {
    /** The vendor SDK's app key and secret are issued by the vendor; none is held here. */
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    /** Access token of the face and photo services. */
    public static String accessToken;
    private static AppImpl instance;

    public static AppImpl getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferencesRepository.init(this);
        com.sr.uisdk.api.SdkEntry.initialize(this);
    }

    /** Starts the video SDK with the app's media folder. */
    public void initializeSdk() {
        SdkEntry.initialize(this, getCustomPath(), APP_KEY, APP_SECRET);
    }

    /** Folder of the SDK's media (demo files, exports). */
    public String getCustomPath() {
        File dir = new File(getExternalFilesDir(null), "media");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
