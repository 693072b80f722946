/*
 * Previews one or more local videos, or a single mp3, in a VirtualVideoView with a seek bar, time
 * labels and a play/pause icon. Nothing is loaded at creation: onCreate sets the layout and starts
 * an interstitial ad, and only that ad's close callback runs initData and then initPlayer.
 * initData resolves the media from the launching intent and binds the views. Once storage
 * permissions are held (asked for on Android M and later), reload builds one scene per path plus
 * optional music. Playback events from the view drive prepare, onComplete and the seek bar, while
 * mLastPlayPostion carries the position across onPause and onResume. showADS separately loads a
 * splash ad into its own container and swaps it in for the preview layout once rendered.
 */
package com.dalrivio.publik;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evletor.sdk.util.GetFilePathFromUri;
import com.vecore.PlayerControl;
import com.vecore.VirtualVideo;
import com.vecore.VirtualVideoView;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.exception.InvalidStateException;
import com.vecore.models.Scene;
import com.dalrivio.publik.utils.DateTimeUtils;
import com.dalrivio.publik.utils.Utils;
import com.zenrolin.mycommon.util.ChuanShanJiaUtil;
import com.zenrolin.mycommon.util.InsertScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览 界面
 */
public class VideoPreviewActivity extends BaseActivity {

    TextView mTvVideoCurrentPos; //当前位置
    TextView mTvVideoDuration;   //总时间
    SeekBar mSbPlayControl;      //播放进度
    ImageView mIvVideoPlayState; //播放状态
    private VirtualVideo mVirtualVideo;
    private VirtualVideoView mVirtualVideoView;
    /**
     * Stays an empty list when the only input is an mp3, and is null when no list extra was sent;
     * the finish check in initData makes sure it is non-null before reload calls mList.size().
     */
    private List<String> mList; //视频资源路径
    private String mPath; //一个视频资源路径
    private String mAudioPath; //音乐资源路径

    /**
     * 开始预览的路径
     */
    public static final String ACTION_PATH = "action_path";
    /**
     * 预览列表的路径
     */
    public static final String PARAM_LIST_PATH = "param_list_path";
    /**
     * Matched in onRequestPermissionsResult so that only this activity's storage request leads to
     * reload or finish.
     */
    private static final int REQUEST_CODE_EXTERNAL_STORAGE_PERMISSIONS = 0x01;

    /**
     * Sends a single path without FLAG_ACTIVITY_NEW_TASK, so context should be an Activity; a path
     * ending in "mp3" is later played as music with no video.
     */
    public static void gotoPlay(Context context, String path) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra(VideoPreviewActivity.ACTION_PATH, path);
        context.startActivity(intent);
    }

    /**
     * 选择视频列表
     */
    public static void gotoPlay(Context context, ArrayList<String> list) {
        // FLAG_ACTIVITY_NEW_TASK lets this variant start the preview from a non-Activity context
        // such as an application context.
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putStringArrayListExtra(VideoPreviewActivity.PARAM_LIST_PATH, list);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs only from the interstitial's close callback, just before initPlayer. Sources are tried
     * in order: a VIEW intent's data URI, then the single-path extra, then the list extra. The
     * views must be bound before reload, since reload's pauseVideo uses mVirtualVideoView and the
     * state icon.
     */
    private void initData() {
        Intent intent = getIntent();
        // An opened file or content URI takes this branch, and its readable file path is kept as
        // the single video; without one the list stays empty and the screen closes.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();  //Returns the data this intent is operating on.
            mList = new ArrayList<String>();
            String path = GetFilePathFromUri.getFileAbsolutePath(this, uri);
            if (path != null) mList.add(path);
        } else {
            mPath = intent.getStringExtra(ACTION_PATH); //一个视频

            if (!TextUtils.isEmpty(mPath)) {
                mList = new ArrayList<String>();
                //音乐
                if (mPath.endsWith("mp3")) {
                    mAudioPath = mPath;
                } else {
                    mList.add(mPath);
                }
            } else {
                // Null when neither extra was sent; the check below then finishes the activity.
                mList = intent
                        .getStringArrayListExtra(PARAM_LIST_PATH);
            }
        }

        mTvVideoCurrentPos = (TextView) findViewById(R.id.tvEditorCurrentPos);
        mTvVideoDuration = (TextView) findViewById(R.id.tvEditorDuration);
        mSbPlayControl = (SeekBar) findViewById(R.id.sbEditor);
        mIvVideoPlayState = (ImageView) findViewById(R.id.ivPlayerState);
        mVirtualVideoView = (VirtualVideoView) findViewById(R.id.vvPriview);

        findViewById(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tvTitle)).setText(mStrActivityPageName);

        mSbPlayControl.setOnSeekBarChangeListener(mOnSeekbarListener);
        // Temporary range; prepare replaces it with the converted duration on the first
        // preparation.
        mSbPlayControl.setMax(100);
        // -1 means the duration labels are not yet set, which prepare checks; onPause later
        // overwrites it with a saved position.
        mLastPlayPostion = -1;

        // An mp3-only intent passes this check with an empty list, so it still plays as music
        // alone.
        if ((mList == null || mList.isEmpty()) && TextUtils.isEmpty(mAudioPath)) {
            finish();
            return;
        }

        // Created before any permission request because reload resets and fills it, whether it
        // runs now or from onRequestPermissionsResult.
        mVirtualVideo = new VirtualVideo();

        // Below M, storage permissions are granted at install time, so the timeline is built at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) { // 检查是否授权
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // If anything is missing, building waits for onRequestPermissionsResult; otherwise it
            // happens now.
            if (!permissionList.isEmpty()) {
                requestPermissions(
                        permissionList
                                .toArray(new String[permissionList.size()]),
                        REQUEST_CODE_EXTERNAL_STORAGE_PERMISSIONS);
            } else {
                reload();
            }
        } else {
            reload();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStrActivityPageName = getString(R.string.priview_title);
        setContentView(R.layout.activity_video_prieview);
        // Until the ad's close callback fires, mVirtualVideoView and mVirtualVideo stay null; the
        // null checks in onBackPressed, onPause, onResume and onDestroy cover this window.
        insetScreen();


    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    //插屏广告
    private void insetScreen() {
        Log.d(TAG, "CallInsertScreen: " + "YOUR_AD_CODE_ID");
        // The close callback is the only place in this class that calls initData and initPlayer.
        InsertScreen.Inst().Init(this, "YOUR_AD_CODE_ID", 2, new InsertScreen.OpenInterface() {
            @Override
            public void onAdClose() {
                initData();
                initPlayer();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_EXTERNAL_STORAGE_PERMISSIONS: {
                //判断请求Code
                if (grantResults.length == 0) {
                    onToast(R.string.permission_external_storage_error);
                    finish();
                    return;
                }
                // Any single denial, read or write, finishes the activity; reload runs only when
                // every entry is granted.
                for (int i = 0; i < permissions.length; i++) {
                    int audioP = grantResults[i];
                    if (audioP != PackageManager.PERMISSION_GRANTED) { //判断Permission
                        onToast(R.string.permission_external_storage_error);
                        finish();
                        return;
                    }
                }
                //载入列表
                reload();
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
                break;
        }
    }

    /**
     * Rebuilds the whole timeline: the pause and reset discard earlier scenes, so repeated calls
     * do not append duplicates. Each path gets its own scene in list order. A path the library
     * rejects is logged and skipped, so three paths with a bad second one give a two-scene
     * preview.
     */
    private void reload() {
        pauseVideo();
        mVirtualVideo.reset();
        final int size = mList.size();//有多少视频
        for (int i = 0; i < size; i++) {//添加视频
            final Scene scene = VirtualVideo.createScene();  //Creates a new Scene.
            try {
                scene.addMedia(mList.get(i));//添加媒体到场景
                mVirtualVideo.addScene(scene);//将场景添加到视频中。
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }

        // Music is added only when FileUtils.isExist reports the file present.
        if (FileUtils.isExist(mAudioPath)) {//音效
            try {
                mVirtualVideo
                        .addMusic(VirtualVideo
                                .createMusic(mAudioPath));  //添加音效
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }

        // build attaches the timeline to the view; preparation is then reported through the
        // listener set in initPlayer.
        try {
            mVirtualVideo.build(mVirtualVideoView);
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
    }

    private void initPlayer() {
        mVirtualVideoView.setPreviewAspectRatio(0F);   // 预览画面宽高比
        mVirtualVideoView.setOnPlaybackListener(new PlayerControl.PlayerListener() {

            @Override
            public void onPlayerPrepared() {   // 预览开始
                // The duration goes through Utils.s2ms, the same conversion onGetCurrentPosition
                // uses, so the seek bar's max and progress share one scale.
                prepare(Utils.s2ms(mVirtualVideoView
                        .getDuration()));
            }

            @Override
            public void onPlayerCompletion() {  // 预览结束
                onComplete();
            }

            @Override
            public void onGetCurrentPosition(float nPosition) {
                // The same converted value feeds both the seek bar and the label, whose formatter
                // reads it as milliseconds.
                int du = (int) Utils
                        .s2ms(nPosition);
                Log.i("nPosition", "" + gettime(du));
                mSbPlayControl.setProgress(du);  //  进度条
                mTvVideoCurrentPos.setText(gettime(du));
            }
        });

        // Tapping the video toggles playback through clickView.
        mVirtualVideoView.setOnClickListener(mPlayStateListener);

    }

    private View.OnClickListener mPlayStateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickView(v);

        }
    };

    /**
     * Called on every onPlayerPrepared. It always rewinds to 0 and starts playback, but it sets
     * the labels and seek bar range only while mLastPlayPostion is -1, that is, before onPause has
     * stored a position.
     */
    private void prepare(int duration) {
        if (mIvVideoPlayState.getVisibility() != View.VISIBLE) {
            mIvVideoPlayState.setVisibility(View.VISIBLE);
        }
        onSeekTo(0);
        if (mLastPlayPostion == -1) {
            mTvVideoCurrentPos.setText(gettime(0));
            mTvVideoDuration.setText(gettime(duration));
            mSbPlayControl.setMax(duration);
        }
        playVideo();
    }

    /**
     * Formats a millisecond count with DateTimeUtils, in the same way as the direct formatter
     * calls in seek and onComplete.
     */
    private String gettime(int time) {
        return DateTimeUtils.stringForMillisecondTime(time, false, true);
    }

    private SeekBar.OnSeekBarChangeListener mOnSeekbarListener = new SeekBar.OnSeekBarChangeListener() {

        // Records whether playback was running when the drag began, so onStopTrackingTouch resumes
        // only in that case.
        private boolean IsPlayingOnSeek;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // setProgress calls from onGetCurrentPosition arrive with fromUser false, so they do
            // not seek the player back to where it already is.
            if (fromUser)
                seek(progress);

        }

        private void seek(int progress) {
            mTvVideoCurrentPos.setText(DateTimeUtils.stringForMillisecondTime(progress, false, true));
            // Seek bar units go back to the player through Utils.ms2s, the reverse direction of
            // the s2ms used to fill the bar.
            mVirtualVideoView.seekTo(Utils.ms2s(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (mVirtualVideoView.isPlaying()) {
                pauseVideo();
                IsPlayingOnSeek = true;
            } else {
                IsPlayingOnSeek = false;
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks once more at the release point, so the final position applies even if the last
            // progress event differed.
            seek(seekBar.getProgress());
            if (IsPlayingOnSeek) {
                playVideo();
            }
        }
    };

    private void onSeekTo(int seek) {
        mVirtualVideoView.seekTo(Utils.ms2s(seek));
    }

    /**
     * Rewinds and resets the controls to the paused state without restarting, so a finished
     * preview waits at the start.
     */
    private void onComplete() {  // 预览结束
        onSeekTo(0);
        mSbPlayControl.setProgress(0);

        mIvVideoPlayState.setImageResource(R.drawable.btn_play);
        mIvVideoPlayState.setVisibility(View.VISIBLE);
        mTvVideoCurrentPos.setText(DateTimeUtils.stringForMillisecondTime(0L, false, true));  //播放时间
    }

    @Override
    public void onBackPressed() { //返回键退出
        // The null check covers a back press while the interstitial is still showing.
        if (mVirtualVideoView != null && mVirtualVideoView.isPlaying()) {
            pauseVideo();
        }

        super.onBackPressed();
    }

    /***
     * 点击后，播放/停止
     */
    @Override
    public void clickView(View v) {
        if (mVirtualVideoView.isPlaying()) {
            pauseVideo();
        } else {
            playVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null before the ad closes and after onDestroy.
        if (mVirtualVideoView != null) {
            // Saved in the view's own units; onResume converts it with s2ms before seeking.
            mLastPlayPostion = mVirtualVideoView.getCurrentPosition();
            pauseVideo();
        }
    }

    /**
     * Holds -1 when the labels are not yet set, a positive position to restore on resume, or 0
     * (the default before initData) when there is nothing to restore.
     */
    private float mLastPlayPostion;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVirtualVideoView != null) {
            // The view is stopped and cleaned up before the timeline is released; both are nulled
            // so that later lifecycle checks skip them.
            mVirtualVideoView.stop();
            mVirtualVideoView.cleanUp();
            mVirtualVideoView = null;
        }
        if (mVirtualVideo != null) {
            mVirtualVideo.release();
            mVirtualVideo = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a positive position is restored, so a pause at exactly 0 stays paused; resetting to
        // -1 stops a later resume from seeking again.
        if (mLastPlayPostion > 0 && mVirtualVideoView != null) {
            onSeekTo(Utils.s2ms(mLastPlayPostion));
            mLastPlayPostion = -1;
            playVideo();
        }
    }

    private void playVideo() {  // 播放预览
        // After starting, the play-state icon is faded out and hidden; pauseVideo shows it again
        // with the play image.
        mVirtualVideoView.start();
        mIvVideoPlayState.setImageResource(R.drawable.btn_pause);
        mIvVideoPlayState.setAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out));
        mIvVideoPlayState.setVisibility(View.INVISIBLE);
    }

    private void pauseVideo() { // 停止预览
        // pause is called only while playing, so reload can call pauseVideo safely on a freshly
        // reset timeline.
        if (mVirtualVideoView.isPlaying()) {
            mVirtualVideoView.pause();
        }
        mIvVideoPlayState.setImageResource(R.drawable.btn_play);
        mIvVideoPlayState.setVisibility(View.VISIBLE);
    }

    private FrameLayout fl_ads;
    private LinearLayout ll_preview;
    /**
     * Picks the slot builder in showADS; the express branch also passes a size in dp.
     */
    private boolean mIsExpress = true; //是否请求模板广告
    /**
     * When true, showADS requests 4/5 of the screen height, e.g. 2000 px becomes 1600 px, with the
     * dp height scaled the same way.
     */
    private boolean mIsHalfSize = false; //是否请求半屏广告
    private View splash;
    /**
     * Timeout passed to loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3500;

    /**
     * Requests a splash ad sized to the screen. Only after it renders does it show in fl_ads while
     * ll_preview is hidden; load failures, render failures, clicks and close are only logged.
     */
    private void showADS() {

        fl_ads = (FrameLayout) findViewById(R.id.fl_ads);
        ll_preview = (LinearLayout) findViewById(R.id.ll_preview);

        Log.i("MainActivity", "----------------------------showADS");

        //获取屏幕宽高，单位为dp
        float expressViewWidth = ChuanShanJiaUtil.getScreenWidthDp(this);
        // Width is read directly in px, while height comes in px and is converted to dp, because
        // the express size is in dp and the image size in px.
        int expressViewWidthPX = ChuanShanJiaUtil.getScreenWidthInPx(this);
        int expressViewHeightPX = ChuanShanJiaUtil.getScreenHeight(this);
        float expressViewHeight = ChuanShanJiaUtil.px2dip(this, expressViewHeightPX);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        if (mIsHalfSize) {//如果请求半屏广告
            expressViewHeight = expressViewHeight * 4.0F / 5.0F;
            expressViewHeightPX = (int) (expressViewHeightPX * 4 / 5.0F);
        }
        AdSlot adSlot;

        if (mIsExpress) { //请求模板广告
            adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_AD_CODE_ID")//广告位id
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(expressViewWidthPX, expressViewHeightPX)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_AD_CODE_ID")//广告位id
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(expressViewWidthPX, expressViewHeightPX)
                    .build();
        }

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess() {

                Log.i("Splash0Activity", "----------------------------onSplashLoadSuccess");

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {

                Log.i("Splash0Activity", "----------------------------onSplashLoadFail:" + error.getMsg());

            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

                Log.i("Splash0Activity", "----------------------------onSplashRenderSuccess");

                // fl_ads is made visible before showSplashView places the ad inside it, and the
                // preview layout is removed from the screen.
                fl_ads.setVisibility(View.VISIBLE);
                ll_preview.setVisibility(View.GONE);

                ad.showSplashView(fl_ads);

                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {

                        Log.i("Splash0Activity", "----------------------------onSplashAdShow");

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {

                        Log.i("Splash0Activity", "----------------------------onSplashAdClick");

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {

                        Log.i("Splash0Activity", "----------------------------onSplashAdClose");


                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {

                Log.i("Splash0Activity", "----------------------------onSplashRenderFail");

            }
        }, AD_TIME_OUT);


    }

}
