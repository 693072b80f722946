/*
 * Shows the shared plain layout with a back arrow, titled by the "title" extra that start packs
 * into the intent along with "catId".
 */
package com.zenrolin.jianying.teach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolin.jianying.R;

/** Tutorials of one category; the title is the category's name. */
public class TeachListActivity extends AppCompatActivity {
    public static void start(Activity activity, String catId, String title) {
        activity.startActivity(new Intent(activity, TeachListActivity.class).putExtra("catId", catId).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started without a "title" extra, getStringExtra gives null and the title shows empty.
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(getIntent().getStringExtra("title"));
        // Back only finishes this screen.
        findViewById(R.id.iv_plain_back).setOnClickListener(v -> finish());
    }
}
