// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolin.mycommon.util.Tt;

/** Base of the SDK's own screens (the preview player). */
public class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    protected String mStrActivityPageName;

    public void onToast(int resId) {
        Tt.show(this, resId);
    }

    public void clickView(View v) {
    }
}
