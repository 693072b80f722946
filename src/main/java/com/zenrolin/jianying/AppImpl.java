package com.zenrolin.jianying;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalrivio.lite.api.SdkEntry;
import com.evletor.common.Config;
import com.evletor.sdk.base.MeijConfig;
import com.zenrolin.jianying.face.AuthService;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.vip.VipActivity;
import com.zenrolin.mycommon.UserManager;
import com.zenrolin.mycommon.prefrences.PreferencesRepository;

import java.io.File;

public class AppImpl extends Application {
    /** The vendor SDK's app key and secret are issued by the vendor; none is held here. */
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    /** Access token of the face and photo services, fetched by initializeSdk. */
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
        // The photo tools ask for sign-in or membership by this broadcast; answered as the app's own screens do.
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Class<?> screen = UserManager.getInstance().isLogin() ? VipActivity.class : WXLoginActivity.class;
                startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }, new IntentFilter(Config.LOGIN_VIP_BROAD));
    }

    /** Starts the video SDK with the app's media folder, and fetches the face and photo services' access token. */
    public void initializeSdk() {
        SdkEntry.initialize(this, getCustomPath(), APP_KEY, APP_SECRET);
        // The token request is network work, so it runs on a separate thread, not the main thread.
        new Thread(() -> MeijConfig.baiduyunAccessToken = accessToken = AuthService.getAuth("YOUR_API_KEY", "YOUR_SECRET_KEY")).start();
    }

    /** Folder of the SDK's media (demo files, exports). */
    public String getCustomPath() {
        File dir = new File(getExternalFilesDir(null), "media");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
