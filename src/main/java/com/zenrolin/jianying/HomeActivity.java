/*
 * Hosts the app's home screen. It sets the status bar, asks for phone-state and storage
 * permissions, and swaps the home or tool fragment into one container as tab views are tapped. It
 * also starts the SDK whenever it finds it not initialized. onSREdit restarts this activity in a
 * fresh task with a list of paths, and onCreate hands that list straight to the editor. A privacy
 * dialog appears on launch until its dismiss callback stores a preference flag, and its cancel
 * callback closes the activity. Activity results with RESULT_OK either open a preview of an
 * exported file or are passed down through every fragment and its children.
 */
package com.zenrolin.jianying;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dalrivio.lite.api.SdkEntry;
import com.dalrivio.publik.VideoPreviewActivity;
import com.vecore.exception.InvalidArgumentException;
import com.zenrolin.jianying.home.HomeFragment;
import com.zenrolin.jianying.teach.MainFragment;
import com.zenrolin.jianying.tools.ToolFragment;
import com.zenrolin.jianying.weight.PrivacyDialog;
import com.zenrolin.mycommon.Constants;
import com.zenrolin.mycommon.prefrences.PreferencesRepository;
import com.zenrolin.mycommon.util.Ll;
import com.zenrolin.mycommon.util.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeActivity extends AppCompatActivity {


    public static String EDIT_S_VIDEO_PATH;
    public static String EDIT_L_VIDEO_PATH;
    public static String EDIT_PICTURE_PATH;
    public static String EDIT_WATERMARK_PATH;
    public static String EDIT_P_VIDEO_PATH;
    /**
     * Log tag used by tabClick and onActivityResult.
     */
    private final String TAG = "MainActivity";

    /**
     * Request codes for screens started for a result. When such a screen returns RESULT_OK, its
     * code reaches the fragments through onActivityResult, unless the code is 700.
     */
    public static final int ALBUM_REQUEST_CODE = 101;
    public static final int CAMERA_REQUEST_CODE = 100;
    public static final int EDIT_REQUEST_CODE = 102;
    public static final int TRIM_REQUEST_CODE = 103;
    public static final int TRIM_ALBUM_REQUEST_CODE = 104;
    public static final int SHORTVIDEO_CAMERA_REQUEST_CODE = 110;
    public static final int SHORTVIDEO_ALBUM_REQUEST_CODE = 111;
    public static final int SHORTVIDEO_TRIM_REQUEST_CODE = 112;
    public static final int ALBUM_REQUEST_EXPORT_CODE = 114;
    public static final int CAMERA_ALBUM_REQUEST_CODE = 116;
    public static final int RC_SCREEN_RECORD = 117;

    /**
     * 播放相册请求码
     */
    public static final int ALBUM_PLAYER_REQUEST_CODE = 1012;


    /**
     * 滤镜动画请求码
     */
    public static final int ALBUM_ANIMATION_REQUEST_CODE = 1014;

    /**
     * 时光镜定格
     */
    public static final int ALBUM_POINTF_REQUEST_CODE = 1040;

    public static final int ALBUM_SILHOUETT_REQUEST_CODE = 1017;

    public static final int ALBUM_SOUND_EFFECT_REQUEST_CODE = 1016;


    public static final int ALBUM_AE_IMAGE_REQUEST_CODE = 1018;



    /**
     * 音效编辑选择媒体文件
     */
    public static final int ALBUM_SOUND_EFFECT_NP_REQUEST_CODE = 1021;
    /**
     * 外星人抖动
     */
    public static final int ALBUM_ALIEN_REQUEST_CODE = 1020;

    /**
     * 拼接裁剪
     */
    public static final int ALBUM_SPLICE_REQUEST_CODE = 1022;
    /**
     * 防抖变速
     */
    public static final int CAMERA_ANTI_CHANGE_REQUEST_CODE = 1013;
    /**
     * 相机、文件、录音权限请求码
     */
    public static final int CAMERA_STORAGE_REQUEST_CODE = 1;
    /**
     * 快速导出请求码
     */
    public static final int ALBUM_QUIK_REQUEST_CODE = 1050;
    /**
     * EasyPermissions处理请求码
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE_PERMISSIONS = 1;
    private byte[] mAuthPackArray = null;
    private int mAlbumStatue = 0;
    private String[] mLanguages = null;
    private final int minSide = 540;
    private int mLastClickViewId = -1;
    /**
     * Created in onCreate before showDialog reads them. showDialog animates with the first
     * PopupAnimation constant in data.
     */
    private XPopup.Builder builder;
    private PrivacyDialog customPopup;
    private PopupAnimation[] data;


    @BindView(R.id.tvMake)
    TextView mTvMake;
    @BindView(R.id.tvMine)
    TextView mtvMy;
    @BindView(R.id.tvHome)
    TextView mTvHome;
    /**
     * Four fragments wrapped by mAdapter. The visible fragment is not taken from this list:
     * initView and tabClick create fresh instances for the empty_view container.
     */
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    /**
     * Tab view chosen last. tabClick compares its id with the tapped view's id to ignore repeat
     * taps.
     */
    private View mLastTab;

    /**
     * Protected hooks a subclass can override. Here they give a white bar with dark icons, not
     * full-screen mode.
     */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    protected boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * Only acts on API 23 and up, where light status-bar icons exist. onCreate calls it before
     * super.onCreate.
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上版本
            if (isUseFullScreenMode()) {
                StatusBarUtils.transparencyBar(this);//全透明
            } else {
                StatusBarUtils.setStatusBarColor(this, getStatusBarColor());
            }
            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtils.setLightStatusBar(this, true, isUseFullScreenMode());
            }
        }
    }

    // ============================== SR相关 ====================================== [
    public static void onSREdit(final Context context, final ArrayList<String> videoList) {
        // Used from outside an Activity, so NEW_TASK is needed. Combined with CLEAR_TASK, it
        // leaves this activity as the only one in a new task, carrying the paths under
        // PARAM_SR_PATH.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putStringArrayListExtra(PARAM_SR_PATH, videoList);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Extra key shared by onSREdit, which writes the list, and onCreate, which reads it.
     */
    private static final String PARAM_SR_PATH = "sr_path";
    // ============================== SR相关 ====================================== ]

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBar();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The system sets this flag when an existing task is brought forward. This new instance
        // then closes before any layout, permission request or dialog is set up.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(HomeActivity.this);
        // activity_main is shared with the streaming app's main screen; the tab bar is this screen's.
        findViewById(R.id.home_tab_bar).setVisibility(View.VISIBLE);
        String[] perms = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // EasyPermissions asks only when one of the three permissions is missing. The answer comes
        // back under REQUEST_CODE_EXTERNAL_STORAGE_PERMISSIONS.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "申请内存权限",
                    REQUEST_CODE_EXTERNAL_STORAGE_PERMISSIONS,
                    perms);
        }

        initView();
        // A list handed in by onSREdit opens the editor at once; onActivityResult passes its
        // result on to the fragments.
        ArrayList<String> srList = intent.getStringArrayListExtra(PARAM_SR_PATH);
        if (srList != null) {
            try {
                // The editor's result returns under EDIT_REQUEST_CODE, which is not 700, so
                // onActivityResult forwards it to the fragments. A rejected list is only printed
                // and the home screen stays open.
                com.dalrivio.pro.api.SdkEntry.editMedia(this, srList, EDIT_REQUEST_CODE);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }

        /**
         * 弹出框
         */
        data = PopupAnimation.values();
        builder = new XPopup.Builder(this);
        customPopup = new PrivacyDialog(this);
        // Shown until the terms are agreed to; a missing key counts as not yet agreed.
        if (!PreferencesRepository.getDefaultInstance().getBoolean(Constants.IS_FIRST_OPEN, false)) {
            showDialog();
        }
        customPopup.setDismissPop(new PrivacyDialog.OnDismissPop() {
            @Override
            public void dismiss() {
                customPopup.dismiss();
                // Stores true, so the check above skips the dialog on later launches.
                PreferencesRepository.getDefaultInstance().setBoolean(Constants.IS_FIRST_OPEN, true);

            }

            @Override
            public void cancel() {
                customPopup.dismiss();
                // Refusing the terms closes the home screen. The flag stays unset, so the dialog
                // shows again next launch.
                finish();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // SDK setup is repeated lazily in onStart and onResume whenever it is not initialized,
        // instead of once.
        if (!SdkEntry.isInitialized()) {
            AppImpl.getInstance().initializeSdk();
        }
    }

    private void initView() {
        // The home fragment goes into empty_view at once, whatever tab is remembered.
        mFragments = new ArrayList<>(4);
        mFragments.add(new HomeFragment());
        mFragments.add(new MainFragment());
        mFragments.add(new HomeFragment());
        mFragments.add(new ToolFragment());
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, new HomeFragment()).commitAllowingStateLoss();
        // On a first run home_group becomes the remembered tab without a click. Otherwise mLastTab
        // is cleared so tabClick's same-id check cannot return early, and the view is replayed and
        // restored.
        if (mLastTab == null) {
            mLastTab = findViewById(R.id.home_group);
        } else {
            View v = mLastTab;
            mLastTab = null;
            tabClick(v);
            mLastTab = v;
        }
    }


    public void tabClick(View v) {
        Ll.i(TAG, "tabClick last: " + mLastTab + " current: " + v);
        // A tap on the current tab does nothing, so its fragment is not rebuilt.
        if (mLastTab != null && mLastTab.getId() == v.getId()) return;
        mLastTab = v;
        resetMenuState();

        Fragment fragment = null;
        // home_group and make_group both show a new HomeFragment and select the make label. Only
        // make_group also swaps in the pressed home icon. myself_btn_group shows the tool
        // fragment. Any other id leaves fragment null, so nothing is replaced.
        switch (v.getId()) {
            case R.id.home_group:
                fragment = HomeFragment.newInstance();
                mTvMake.setSelected(true);

                break;
            case R.id.make_group:
                fragment = HomeFragment.newInstance();
                mTvMake.setSelected(true);

                mTvMake.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_home_pressed), null, null);
                break;
            case R.id.myself_btn_group:
                fragment = ToolFragment.newInstance();
                mtvMy.setSelected(true);
                mtvMy.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_tool_pressed), null, null);
                break;
        }

        if (fragment != null && !fragment.isAdded()) {
            // commitAllowingStateLoss lets the swap happen even after the state is saved.
            // executePendingTransactions applies it at once instead of on a later frame.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            Ll.w(TAG, "fragment added!");
        }
    }

    /**
     * Restores the make and tool tabs' normal icons so a switch away from either does not leave its
     * pressed icon showing.
     */
    private void resetMenuState() {
        mTvHome.setSelected(false);
        mTvMake.setSelected(false);
        mTvMake.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_home_normal), null, null);
        mtvMy.setSelected(false);
        mtvMy.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_tool_normal), null, null);

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!SdkEntry.isInitialized()) {
            AppImpl.getInstance().initializeSdk();
        }

    }

    /**
     * Asks only for the two storage permissions, without phone state, under the same request code
     * as onCreate.
     */
    private void requestPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "申请内存权限",
                    REQUEST_CODE_EXTERNAL_STORAGE_PERMISSIONS,
                    perms);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped and never reach the fragments.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 700:
                    // Code 700 carries the exported file path under "edit_result". The
                    // media-scanner broadcast lets other apps see the file, then
                    // VideoPreviewActivity plays it.
                    String exportPath = data.getStringExtra("edit_result");
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(exportPath))));
                    Intent videoIntent = new Intent(this, VideoPreviewActivity.class);

                    videoIntent.putExtra("action_path", exportPath);
                    videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(videoIntent);
                    break;
                default:
                    /**
                     * 需要将多个fragment嵌套中的回调都取到
                     */
                    FragmentManager fm = getSupportFragmentManager();
                    // Walks only the top-level fragments; handleResult reaches the nested ones.
                    for (int index = 0; index < fm.getFragments().size(); index++) {
                        final Fragment fragment = fm.getFragments().get(index);
                        if (fragment == null) {
                            Log.w(TAG, "Activity result no fragment exists for index: 0x"
                                    + Integer.toHexString(requestCode));
                        } else {
                            handleResult(fragment, requestCode, resultCode, data);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Depth first: each fragment gets the result before its children, so a fragment three levels
     * deep is reached after its two ancestors.
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        //解决嵌套fragment 回调问题

        fragment.onActivityResult(requestCode, resultCode, data);

        List<Fragment> childFragment = fragment
                .getChildFragmentManager().getFragments();

        // Covers a child manager that returns no list.
        if (childFragment == null) return;

        for (Fragment childf : childFragment) {

            if (childf == null) {
                continue;
            }
            // 递归 ，保证所有的子类的fragment 都能接受到通知
            handleResult(childf, requestCode, resultCode, data);
        }
    }

    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> mList) {
            super(fm);
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            // A null list gives a count of 0, so getItem is not asked for a position.
            return mList == null ? null : mList.get(position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }
    }

    public void showDialog() {
        // data[0] is the first PopupAnimation constant. asCustom shows the PrivacyDialog built in
        // onCreate.
        builder.popupAnimation(data[0]) //窗口打开关闭动画
                .autoOpenSoftInput(true)
                .asCustom(customPopup)
                .show();
    }
}
