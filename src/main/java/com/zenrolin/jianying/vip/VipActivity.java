// Stand-in for the membership purchase screen: billing is not rebuilt, the user is not a member.
package com.zenrolin.jianying.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolin.jianying.R;

/**
 * Membership screen that shows the jy_vip_title and jy_vip_not_member strings in the shared plain
 * layout; nothing here buys or changes membership.
 */
public class VipActivity extends AppCompatActivity {
    public static void start(Activity activity) {
        // start needs an Activity, so the screen opens in that activity's task.
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    /**
     * Same as start; either name opens the screen.
     */
    public static void startActiviy(Activity activity) {
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(R.string.jy_vip_title);
        ((TextView) findViewById(R.id.tv_plain_text)).setText(R.string.jy_vip_not_member);
        // Back only finishes, returning to whoever launched it.
        findViewById(R.id.iv_plain_back).setOnClickListener(v -> finish());
    }
}
