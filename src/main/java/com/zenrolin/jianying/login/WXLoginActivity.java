// Stand-in for the WeChat sign-in screen: sign-in services are not rebuilt, the user stays signed out.
package com.zenrolin.jianying.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolin.jianying.R;

/**
 * Sign-in screen that shows the jy_login_title and jy_login_unavailable strings in the shared
 * plain layout; nothing here changes sign-in state.
 */
public class WXLoginActivity extends AppCompatActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WXLoginActivity.class));
    }

    /**
     * Same as start; both names launch the screen.
     */
    public static void startActiviy(Activity activity) {
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(R.string.jy_login_title);
        ((TextView) findViewById(R.id.tv_plain_text)).setText(R.string.jy_login_unavailable);
        // Back finishes the screen, returning to the caller.
        findViewById(R.id.iv_plain_back).setOnClickListener(v -> finish());
    }
}
