// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolin.mycommon.util.StatusBarUtils;
import com.zenrolin.mycommon.util.Tt;

/** Screen base: the content is getLayoutId, set in onCreate so subclasses can bind views right after. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    /** Dark status bar text, for light screens. */
    public boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, isUseBlackFontWithStatusBar(), false);
        setContentView(getLayoutId());
    }

    public View $(int id) {
        return findViewById(id);
    }

    public void onToast(String text) {
        Tt.show(this, text);
    }
}
