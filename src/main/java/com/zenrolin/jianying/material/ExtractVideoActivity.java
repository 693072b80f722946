/*
 * Screen that shows only the shared plain layout, titled jy_extract_title, with a back arrow that
 * finishes it; start opens it from any activity.
 */
package com.zenrolin.jianying.material;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolin.jianying.R;

public class ExtractVideoActivity extends AppCompatActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExtractVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plain layout's body text is left as the layout defines it.
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(R.string.jy_extract_title);
        findViewById(R.id.iv_plain_back).setOnClickListener(v -> finish());
    }
}
