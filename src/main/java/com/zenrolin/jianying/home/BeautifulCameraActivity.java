/*
 * Hosts a screen that shows categories from a remote sort service as tabs of AESamePageFragment
 * pages, and starts the editing SDK's recorder, album, trimmer, editor and exporter from its
 * buttons. Before each launch it pushes camera, UI, export or trim settings, mostly built from the
 * ConfigData restored from preferences, into the shared SDK service. Every launch carries a
 * request code. onActivityResult handles a few codes inline and looks the rest up in a SparseArray
 * of ActivityResultHandler callbacks filled by registerAllResultHandlers. Handlers often chain
 * into the next screen, for example album to trimmer to MV editor, and finished videos are saved
 * and then played or previewed.
 */
package com.zenrolin.jianying.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.vecore.VirtualVideo;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.listener.ExportListener;
import com.vecore.models.Trailer;
import com.vecore.models.VideoConfig;
import com.vecore.models.Watermark;
import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.SdkService;
import com.dalrivio.api.manager.CameraConfiguration;
import com.dalrivio.api.manager.ExportConfiguration;
import com.dalrivio.api.manager.FaceuInfo;
import com.dalrivio.api.manager.TrimConfiguration;
import com.dalrivio.api.manager.UIConfiguration;
import com.dalrivio.api.manager.VideoMetadataRetriever;
import com.dalrivio.lite.api.SdkEntry;
import com.dalrivio.lite.fragment.AESamePageFragment;
import com.dalrivio.pro.api.VEAPI;
import com.dalrivio.publik.VideoPreviewActivity;
import com.dalrivio.publik.adapter.MyPagerAdapter;
import com.dalrivio.publik.base.BaseActivity;
import com.dalrivio.publik.model.ISortApi;
import com.dalrivio.publik.mvp.model.MySortModel;
import com.dalrivio.publik.utils.SysAlertDialog;
import com.zenrolin.jianying.AppImpl;
import com.zenrolin.jianying.BeautyFunctionHandler;
import com.zenrolin.jianying.R;
import com.zenrolin.jianying.authpack;
import com.zenrolin.jianying.dialog.AudioConfigDialog;
import com.zenrolin.jianying.dialog.ConfigData;
import com.zenrolin.jianying.listener.SaveMediaListener;
import com.zenrolin.jianying.material.ExtractVideoActivity;
import com.zenrolin.jianying.utils.SDKUtils;
import com.zenrolin.mycommon.util.Tt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeautifulCameraActivity extends BaseActivity {
    /**
     * Public request code for the editor. A result with this code and RESULT_OK is handled inline
     * in onActivityResult, which saves the output and then opens the preview screen with the saved
     * path.
     */
    public static final int EDIT_REQUEST_CODE = 102;

    /**
     * Copy of the last non-empty category list delivered to onSort. It is cleared and refilled on
     * each delivery rather than merged.
     */
    private ArrayList<ISortApi> mSortList = new ArrayList<>();

    /**
     * 日志过滤TAG
     */
    private final String TAG = "MainActivity";
    /**
     * 示例图片、视频. 导出到外部SD路径
     */
    private String EDIT_PICTURE_PATH = null;
    private String EDIT_L_VIDEO_PATH = null;
    private String EDIT_S_VIDEO_PATH = null;
    private String EDIT_P_VIDEO_PATH = null;

    private String EDIT_WATERMARK_PATH = null;
    /**
     * 各个功能之间跳转是的回调标示.
     */
    private final int CAMERA_REQUEST_CODE = 100;
    private final int ALBUM_REQUEST_CODE = 101;
    private final int ALBUM_PLAYER_REQUEST_CODE = 1012;
    private final int CAMERA_ANTI_CHANGE_REQUEST_CODE = 1013;
    private final int ALBUM_ANIMATION_REQUEST_CODE = 1014;
    private final int ALBUM_POINTF_REQUEST_CODE = 1040;
    private final int ALBUM_QUIK_REQUEST_CODE = 1050;
    private final int ALBUM_SOUND_EFFECT_REQUEST_CODE = 1016;
    private final int ALBUM_SILHOUETT_REQUEST_CODE = 1017;
    private final int ALBUM_AE_IMAGE_REQUEST_CODE = 1018;


    private final int ALBUM_ALIEN_REQUEST_CODE = 1020;
    private final int ALBUM_SOUND_EFFECT_NP_REQUEST_CODE = 1021;

    private final int ALBUM_SPLICE_REQUEST_CODE = 1022;

    private final int TRIM_REQUEST_CODE = 103;
    private final int TRIM_ALBUM_REQUEST_CODE = 104;
    private final int SHORTVIDEO_CAMERA_REQUEST_CODE = 110;
    private final int SHORTVIDEO_ALBUM_REQUEST_CODE = 111;
    private final int SHORTVIDEO_TRIM_REQUEST_CODE = 112;
    private final int ALBUM_REQUEST_EXPORT_CODE = 114;
    private final int CAMERA_ALBUM_REQUEST_CODE = 116;
    private final int RC_SCREEN_RECORD = 117;

    /**
     * Bytes from authpack.A(), loaded in initSdk and handed to every camera configuration through
     * setPack. The field stays null until initSdk runs.
     */
    private byte[] mAuthPackArray = null;
    /**
     * Request code used by checkPermission. onRequestPermissionsResult reacts to this code only.
     */
    private static final int REQUEST_CODE_EXTERNAL_STORAGE_PERMISSIONS = 1;
    private int mAlbumStatue = 0;

    private String[] mLanguages = null;
    /**
     * Minimum video side given to both the export and the trim configurations, so exported and
     * trimmed clips share the same lower bound.
     */
    private final int minSide = 540;
    /**
     * Intent extra key for a list of media paths. When the starting intent carries it, initSdk
     * opens the full editor on those paths at once.
     */
    private static final String PARAM_SR_PATH = "sr_path";

    /**
     * Id of the last clicked view, with -1 meaning none. onAloneFunClick and the delayed task
     * after a permission grant both reset it to -1.
     */
    private int mLastClickViewId = -1;
    /**
     * Set to false before the editor opens from a camera result or from the startup path list, and
     * set back to true in every onPause.
     */
    private boolean enableCheckDraft = true;
    /**
     * 设置界面相关参数
     */
    private ConfigData configData;

    /**
     * Created at the end of registerAllResultHandlers and set to null in onDestroy.
     */
    private BeautyFunctionHandler mFunctionHandler;
    private boolean isConfigDialogShow;


    /**
     * Registry from request code to handler. It is created lazily by
     * registerActivityResultHandler, consulted by onActivityResult for codes it does not handle
     * inline, and cleared in onDestroy.
     */
    private SparseArray<ActivityResultHandler> mRegisteredActivityResultHandlers;

    /**
     * Album pick for the music filter. Only a list whose first path is non-empty goes on. A
     * rejected argument is both logged and shown as a toast.
     */
    private ActivityResultHandler albumSoundEffectResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                // The size check comes first so that get(0) is only reached on a list with at
                // least one entry.
                if (editList.size() > 0 && !TextUtils.isEmpty(editList.get(0))) {
                    try {
                        SdkEntry.musicFilter(context, editList, EDIT_REQUEST_CODE);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                        Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }


        }
    };

    /**
     * Same flow as the music filter handler, but it opens the virtual audio filter. A rejected
     * argument is only logged, with no toast.
     */
    private ActivityResultHandler albumSoundEffectNpResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList.size() > 0 && !TextUtils.isEmpty(editList.get(0))) {
                    try {
                        SdkEntry.virtualAudioFilter(context, editList, EDIT_REQUEST_CODE);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Only the first picked path reaches the silhouette screen; any further entries are ignored.
     */
    private ActivityResultHandler albumSilhouetteResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {

                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList.size() > 0 && !TextUtils.isEmpty(editList.get(0))) {
                    try {
                        SdkEntry.silhouette(context, editList.get(0), EDIT_REQUEST_CODE);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Opens the alien screen with the whole picked list once its first entry is non-empty.
     */
    private ActivityResultHandler albumAlienResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList.size() > 0 && !TextUtils.isEmpty(editList.get(0))) {
                    try {
                        SdkEntry.alien(context, editList, EDIT_REQUEST_CODE);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    private ActivityResultHandler albumAEImageResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {

                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList.size() > 0 && !TextUtils.isEmpty(editList.get(0))) {
                }
            }
        }
    };
    /**
     * Sends every picked item to the splice screen. The album for this code is opened by
     * onSpliceClick with a limit of nine items.
     */
    private ActivityResultHandler albumSpliceImageResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {

                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList.size() > 0 && !TextUtils.isEmpty(editList.get(0))) {
                    try {
                        SdkEntry.splice(context, editList, EDIT_REQUEST_CODE);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    private ActivityResultHandler cameraResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            // Result code 10 switches from the camera to the album in mode 0 under
            // CAMERA_ALBUM_REQUEST_CODE, whose handler then opens the full editor on the pick.
            if (resultCode == 10) {
                SdkEntry.openAlbum(context, 0, CAMERA_ALBUM_REQUEST_CODE);
            } else if (resultCode == Activity.RESULT_OK) {

                final FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
                if (faceuInfo != null) {
                    Log.e("faceu美颜参数", faceuInfo.toString());
                }
                final String videoPath = data.getStringExtra("intent_key_video_path");
                final ArrayList<String> videoList = data.getStringArrayListExtra("intent_key_video_list_path");
                final String picturePath = data.getStringExtra("intent_key_picture_path");
                Log.e(TAG, String.format("Video path：%s,Picture path：%s  ,clips: %s", videoPath, picturePath, videoList));
                // With format type 2, any returned video hands control to SdkEntry.selectMedia
                // instead of the editor. With type 1, any returned picture does the same. Other
                // values, or no matching media, fall through to editing.
                if (configData.albumSupportFormatType == 2) {
                    if (videoPath != null || (videoList != null && videoList.size() > 0)) {
                        SdkEntry.selectMedia(context);
                        return;
                    }
                } else if (configData.albumSupportFormatType == 1) {
                    if (picturePath != null) {
                        SdkEntry.selectMedia(context);
                        return;
                    }
                }

                final ArrayList<String> exportList = readRecordResult(data);
                // Pushes the current ConfigData into the SDK just before the launch, so the editor
                // opens with the user's module toggles rather than with settings left by another
                // flow.
                initEditorUIAndExportConfig();

                // The recorder's intent_key_use_mv_edit flag picks the MV editor over the full
                // editor. When the extra is absent it reads as false.
                if (data.getBooleanExtra("intent_key_use_mv_edit", false)) {
                    SdkEntry.mvAlbum(context, exportList, EDIT_REQUEST_CODE);
                } else {

                    // Cleared before the call, so the flag stays off even if editMedia throws.
                    enableCheckDraft = false;
                    try {
                        com.dalrivio.pro.api.SdkEntry.editMedia(context, exportList, EDIT_REQUEST_CODE);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                        Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Saves the recorded video and plays the saved copy. The picture path is only logged.
     */
    private ActivityResultHandler cameraAntiChangeResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final String videoPath = data.getStringExtra("intent_key_video_path");
                String picturePath = data.getStringExtra("intent_key_picture_path");

                Log.d(TAG, String.format("Video path：%s,Picture path：%s", videoPath, picturePath));
                onVideoExportPlay(data.getStringExtra("intent_key_video_path"));
            }
        }
    };

    private ActivityResultHandler albumResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            // Result code 11 from the album starts recording under CAMERA_REQUEST_CODE, unless the
            // other recorder is busy. RESULT_OK sends the picked list to the full editor.
            if (resultCode == 11) {
                checkSR(CAMERA_REQUEST_CODE);
            } else if (resultCode == Activity.RESULT_OK) {

                final ArrayList<String> editList = data.getStringArrayListExtra("album_result");
                initEditorUIAndExportConfig();
                try {
                    com.dalrivio.pro.api.SdkEntry.editMedia(context, editList, EDIT_REQUEST_CODE);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    /**
     * Reached after the camera handed off to the album with result code 10. The picked media go
     * straight to the full editor under the current ConfigData.
     */
    private ActivityResultHandler cameraAlbumResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");

                initEditorUIAndExportConfig();

                try {
                    com.dalrivio.pro.api.SdkEntry.editMedia(context, editList, EDIT_REQUEST_CODE);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    /**
     * Exports the picked media without the editor. Each path's media info is logged first. One
     * export then writes export.mp4 under the app's custom path with a watermark and a generated
     * trailer, and ExportVideoLisenter plays the file when it finishes.
     */
    private ActivityResultHandler albumExportResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");

                for (String path : editList) {
                    // This VideoConfig only receives the media info for the log line and is
                    // discarded after each pass.
                    VideoConfig config = new VideoConfig();

                    Log.d(TAG, path + "," + VirtualVideo.getMediaInfo(path, config, true) + "," + config);

                }

                VideoConfig config = new VideoConfig();
                config.setVideoEncodingBitRate(4000000 /*4M*/);
                // Each audio setting comes from AudioConfigDialog's static value, where 0 means
                // unset and falls back to the default of the fresh VideoConfig. For example, a
                // channel count of 0 becomes config.getAudioNumChannels(), while a stored sample
                // rate of 44100 is used as is.
                int channelCount = AudioConfigDialog.audioNumChannel;
                if (channelCount == 0) {
                    channelCount = config.getAudioNumChannels();
                }

                int sampleRate = AudioConfigDialog.audioSampleRate;
                if (sampleRate == 0) {
                    sampleRate = config.getAudioSampleRate();
                }

                int bitrate = AudioConfigDialog.audioBitRate;
                if (bitrate == 0) {
                    bitrate = config.getAudioBitrate();
                }
                //必须设置
                config.setAudioEncodingParameters(channelCount, sampleRate, bitrate);

                // The watermark image is the asset path set in initSdk. The show rect is given as
                // fractions of the frame, within the bounds the trailing note states.
                Watermark m = new Watermark(EDIT_WATERMARK_PATH);
                m.setShowRect(new RectF(0, 1, 1, 1));// 0<=left,top,right,bottom<=1
                Trailer trailer = new Trailer(SDKUtils.createVideoTrailerImage(BeautifulCameraActivity.this, "秀友", 480, 50, 50), 2f, 0.5f);// 传入一个文件全路径
                // The save path is computed once and passed both to the export call and to the
                // listener. The listener plays this same path on success, not the path the SDK
                // reports.
                String savePath = ((AppImpl) getApplication()).getCustomPath() + "/export.mp4";

                ExportVideoLisenter exportListener = new ExportVideoLisenter(savePath);
                try {
                    SdkEntry.exportVideo(BeautifulCameraActivity.this, config, editList,
                            savePath, m, trailer, exportListener);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                    Toast.makeText(BeautifulCameraActivity.this, "导出失败", Toast.LENGTH_SHORT).show();
                }

            }
        }
    };
    /**
     * Acts only on RESULT_OK with a non-null intent carrying edit_result. That file is saved and
     * then played.
     */
    private ActivityResultHandler editResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                final String editResult = data.getStringExtra("edit_result");
                data.getStringExtra("mime_type");
                if (editResult != null) {
                    Log.d(TAG, editResult);
                    onVideoExportPlay(editResult);
                }
            }
        }
    };
    private ActivityResultHandler trimResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final float startTime = data.getFloatExtra("trim_start_time", 0f);
                final float endTime = data.getFloatExtra("trim_end_time", 0f);
                final String mediaPath = data.getStringExtra("trim_media_path");
                final Rect rect = data.getParcelableExtra("trim_crop_rect");
                final String msg;
                // Both start and end must be non-zero for the times to be reported; in that case
                // nothing is played. If either is 0, for example start 0 and end 3.5, the message
                // omits the times and the trimmed media plays at once.
                if (startTime != 0 && endTime != 0) {
                    msg = "截取开始时间:" + startTime + "s,结束时间:" + endTime + "s\n裁剪区域：" + rect + "...视频:" + mediaPath;
                } else {
                    msg = "裁剪区域：" + rect + "...视频:" + mediaPath;
                    SDKUtils.onPlayVideo(BeautifulCameraActivity.this, mediaPath);
                }
                Log.d(TAG, msg);
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Applies the user's trim settings first, then trims the first picked video. Its result
     * returns under TRIM_REQUEST_CODE to the trim handler above.
     */
    private ActivityResultHandler trimAlbumResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {

                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList != null && editList.get(0) != null) {
                    final String path = editList.get(0);

                    initTrimConfig();

                    try {
                        SdkEntry.trimVideo(context, path, TRIM_REQUEST_CODE);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * 小视频拍摄回调
     */
    private ActivityResultHandler shortvideoCameraResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            // Result code 10 switches to the album in mode 1 under SHORTVIDEO_ALBUM_REQUEST_CODE.
            // RESULT_OK applies the fixed short-video camera, UI and trim settings and sends the
            // recording to the MV editor.
            if (resultCode == 10) {
                SdkEntry.openAlbum(context, 1, SHORTVIDEO_ALBUM_REQUEST_CODE);
            } else if (resultCode == Activity.RESULT_OK) {
                final FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
                if (faceuInfo != null) {
                    Log.e("faceu美颜参数", faceuInfo.toString());
                }

                // Applied before mvAlbum so the short-video configuration is in place when the MV
                // editor launches.
                initCameraShortVideoConfig();
                final ArrayList<String> exportList = readRecordResult(data);


                if (exportList.size() > 0 && !TextUtils.isEmpty(exportList.get(0))) {
                    // The result comes back through the edit branch of onActivityResult.
                    SdkEntry.mvAlbum(context, exportList, EDIT_REQUEST_CODE);
                }
            }
        }
    };
    private ActivityResultHandler shortvideoAlbumResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {

            // Result code 11 returns to the short-video camera through checkSR, which does nothing
            // while the other recorder is busy.
            if (resultCode == 11) {
                checkSR(SHORTVIDEO_CAMERA_REQUEST_CODE);
            } else if (resultCode == Activity.RESULT_OK) {

                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList != null && editList.get(0) != null) {
                    final String path = editList.get(0);

                    // The three extractMetadata values are parsed in order into duration, width
                    // and height. They decide between the direct MV path and the trimmer.
                    VideoMetadataRetriever mmr = new VideoMetadataRetriever();
                    mmr.setDataSource(path);
                    // A missing or unreadable metadata value sends the clip to the trimmer.
                    float duration = Float.MAX_VALUE;
                    int width = 0;
                    int height = -1;
                    try {
                        duration = Float.valueOf(mmr.extractMetadata(5));
                        width = Integer.valueOf(mmr.extractMetadata(3));
                        height = Integer.valueOf(mmr.extractMetadata(2));
                    } catch (NumberFormatException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    // Example: a duration of 12 at 720 by 720 goes straight to mvAlbum. A duration
                    // of 12 at 1280 by 720, or a square clip with a duration of 30, goes to the
                    // trimmer. The limit of 15 matches the trim duration and MV maximum set in
                    // initCameraShortVideoConfig.
                    if (duration < 15 && width == height) {
                        if (editList.size() > 0 && !TextUtils.isEmpty(editList.get(0))) {
                            SdkEntry.mvAlbum(context, editList, EDIT_REQUEST_CODE);
                        }
                        return;
                    }

                    // The trimmed result returns under SHORTVIDEO_TRIM_REQUEST_CODE and is turned
                    // into a one-item MV edit.
                    try {
                        SdkEntry.trimVideo(BeautifulCameraActivity.this, editList.get(0),
                                SHORTVIDEO_TRIM_REQUEST_CODE);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    private ActivityResultHandler shortvideoTrimResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {

                // The trimmer returns a single path, wrapped in a list because mvAlbum takes a
                // list.
                final ArrayList<String> exportList = new ArrayList<>();

                exportList.add(data.getStringExtra("trim_media_path"));
                SdkEntry.mvAlbum(context, exportList, EDIT_REQUEST_CODE);
            }
        }
    };

    /**
     * Plays the first picked item directly, without saving or editing it.
     */
    private ActivityResultHandler albumPlayerResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList.size() > 0 && !TextUtils.isEmpty(editList.get(0))) {

                    SDKUtils.onPlayVideo(context, editList.get(0));

                }
            }
        }
    };
    /**
     * This handler and the point handler below both call onAnimation with the whole list and
     * EDIT_REQUEST_CODE. Only the boolean argument differs: true here, false there.
     */
    private ActivityResultHandler ablumAnimationResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList.size() > 0) {
                    SdkEntry.onAnimation(BeautifulCameraActivity.this, editList, true, EDIT_REQUEST_CODE);
                }
            }
        }
    };

    /**
     * Sends any non-empty pick to the quik screen. Unlike the single-item handlers, it does not
     * test the first path for emptiness.
     */
    private ActivityResultHandler ablumQuikResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList.size() > 0) {
                    try {
                        SdkEntry.quik(BeautifulCameraActivity.this, editList, EDIT_REQUEST_CODE);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    private ActivityResultHandler ablumPointFResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> editList = data
                        .getStringArrayListExtra("album_result");
                if (editList.size() > 0) {
                    SdkEntry.onAnimation(BeautifulCameraActivity.this, editList, false, EDIT_REQUEST_CODE);
                }
            }
        }
    };

    /**
     * Launches with the caller as context and no extras, so the sr_path list that initSdk looks
     * for is absent.
     */
    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, BeautifulCameraActivity.class));
    }

    /**
     * Bound by ButterKnife.bind in onCreate. The three views get their record, album and
     * extraction actions at the end of onCreate.
     */
    @BindView(R.id.iv_beauty_pai)
    protected View iv_beauty_pai;

    @BindView(R.id.iv_beauty_clear_water)
    protected View iv_beauty_clear_water;

    @BindView(R.id.iv_beauty_tiqu)
    protected View iv_beauty_tiqu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A network status of 0 finishes the screen right after binding. Data loading, SDK setup
        // and click listeners are then all skipped.
        if (CoreUtils.checkNetworkInfo(this) == 0) {
            Tt.show(this, R.string.veliteuisdk_please_check_network);
            finish();
            return;
        }
        // initData starts the category request. initSdk then restores ConfigData, pushes the
        // editor configuration and registers result handlers. Listeners are attached last, so no
        // button can start a flow before configData exists.
        initView();
        initData();
        initSdk();
        iv_beauty_pai.setOnClickListener(v -> paiZhao());
        // Opens the album for one item with format 1 under request code 2014. Its result is looked
        // up in the handler registry.
        iv_beauty_clear_water.setOnClickListener(v -> onAloneFun(2014));
        // Started without a request code, so no result comes back to this activity.
        iv_beauty_tiqu.setOnClickListener(v -> startActivity(new Intent(this, ExtractVideoActivity.class)));
    }

    /**
     * Refuses to start while the other recorder reports a recording, calling Tt.show with an error
     * string. Otherwise it applies camera UI type 3 and opens the recorder under
     * CAMERA_REQUEST_CODE, whose result is handled inline in onActivityResult.
     */
    private void paiZhao() {
        if (com.sr.uisdk.api.SdkEntry.isRecording()) {
            Tt.show(this, R.string.sr_ve_record_error);
            return;
        }
        initCameraConfig(3);
        SdkEntry.recordTemp(this, CAMERA_REQUEST_CODE);
    }

    private TabLayout tablayout;
    private ViewPager viewPager;


    private void initView() {
        $(R.id.back).setOnClickListener(v -> onBackPressed());
        tablayout = (TabLayout) $(R.id.tabLayout);
        viewPager = (ViewPager) $(R.id.viewPager);
    }

    /**
     * Index of the selected tab. It is set to 0 in initData and updated in onTabSelected.
     */
    private int type;
    private MySortModel mSortModel;


    private String mTypeUrl;
    private String mDataUrl;

    /**
     * Shows a loading dialog, switches to the paged layout, then asks MySortModel for the
     * categories. The answer arrives through the callback, which either builds the pager or
     * finishes the screen.
     */
    public void initData() {
        type = 0;

        BaseSdkEntry.getSdkService().getUIConfig();
        mTypeUrl = "http://api.media-service.example/appManage/app/aepsd/u/typeList";
        mDataUrl = "http://api.media-service.example/appManage/app/aepsd/u/sameList";
        SysAlertDialog.showLoadingDialog(this, R.string.veliteuisdk_isloading);
        $(R.id.pageLayout).setVisibility(View.VISIBLE);
        $(R.id.fragmentParent).setVisibility(View.GONE);

        // Only onSort and onFailed act. The other two callbacks are empty, so category data itself
        // is loaded by the pages, not here.
        mSortModel = new MySortModel(new MySortModel.SortAndDataCallBack() {
            @Override
            public void onSuccess(List data) {

            }

            @Override
            public void onSort(ArrayList<ISortApi> mSortList) {
                // Only a non-empty list is copied into mSortList and builds the pager. initPager
                // is the step that cancels the loading dialog.
                if (mSortList != null && mSortList.size() > 0) {
                    BeautifulCameraActivity.this.mSortList.clear();
                    BeautifulCameraActivity.this.mSortList.addAll(mSortList);
                    initPager(mSortList, mDataUrl);
                }
            }

            @Override
            public void onData(List data, String mInitSortId) {

            }

            @Override
            public void onFailed() {
                // The loading dialog is cancelled before finishing, so it does not outlive the
                // activity. Tt.show is called with the load-failure string in between.
                SysAlertDialog.cancelLoadingDialog();
                Tt.show(BeautifulCameraActivity.this, R.string.veliteuisdk_load_http_failed);
                finish();
            }
        }, mTypeUrl, mDataUrl, "recorderAE");
        mSortModel.getApiSort();

    }


    /**
     * Builds one AESamePageFragment per category, titled by its name. Tabs and pager are linked
     * both ways: a swipe moves the tab, and a tap moves the page and records its index in type.
     */
    private void initPager(List<ISortApi> list, String mDataUrl) {
        int size = list.size();
        String[] titles = new String[size];
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            titles[i] = list.get(i).getName();

            Fragment fragment = AESamePageFragment.newInstance(list.get(i), mDataUrl);

            fragments.add(fragment);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), titles, fragments);
        tablayout.setTabsFromPagerAdapter(adapter);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps the tab strip in step when the user swipes pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));

        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Animated page change, and the tab position becomes the current type.
                viewPager.setCurrentItem(tab.getPosition(), true);
                type = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter is attached after both listeners are in place.
        viewPager.setAdapter(adapter);


        // Ends the loading state begun in initData once the pages exist.
        SysAlertDialog.cancelLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Order of checks: result code 10 wins for any request code and opens media selection for
        // the editor. Next, camera codes 100 and 700 and the editor code with RESULT_OK are
        // handled inline. Everything else is looked up in the registry, and a code with no handler
        // is ignored.
        if (resultCode == 10) {
            BaseSdkEntry.selectMedia(this, EDIT_REQUEST_CODE);

        } else if ((requestCode == CAMERA_REQUEST_CODE || requestCode == 700) && resultCode == Activity.RESULT_OK) {
            final FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
            if (faceuInfo != null) {
                Log.e("faceu美颜参数", faceuInfo.toString());
            }
            final String videoPath = data.getStringExtra("intent_key_video_path");
            final ArrayList<String> videoList = data.getStringArrayListExtra("intent_key_video_list_path");
            final String picturePath = data.getStringExtra("intent_key_picture_path");

            if (configData.albumSupportFormatType == 2) {
                if (videoPath != null || (videoList != null && videoList.size() > 0)) {
                    SdkEntry.selectMedia(this);
                    return;
                }
            } else if (configData.albumSupportFormatType == 1) {
                if (picturePath != null) {
                    SdkEntry.selectMedia(this);
                    return;
                }
            }


            // Same path list as cameraResultHandler builds: a single video or the clip list, plus
            // a picture if one came back.
            final ArrayList<String> exportList = readRecordResult(data);
            initEditorUIAndExportConfig();

            if (data.getBooleanExtra("intent_key_use_mv_edit", false)) {
                SdkEntry.mvAlbum(this, exportList, EDIT_REQUEST_CODE);
            } else {
                try {
                    com.dalrivio.pro.api.SdkEntry.editMedia(this, exportList, EDIT_REQUEST_CODE);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == EDIT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The edited file is saved first. Only the saved path reaches VideoPreviewActivity,
            // which is started with FLAG_ACTIVITY_NEW_TASK.
            SDKUtils.onVideoExport(this, data.getStringExtra("edit_result"), new SaveMediaListener() {
                @Override
                public void onSuccess(String path) {
                    Intent in = new Intent(BeautifulCameraActivity.this, VideoPreviewActivity.class);
                    in.putExtra("action_path", path);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                }
            });

        } else {
            if (mRegisteredActivityResultHandlers != null) {
                final ActivityResultHandler handler = mRegisteredActivityResultHandlers.get(requestCode);
                if (handler != null) {
                    handler.onActivityResult(this, resultCode, data);
                }
            }
        }
    }

    /**
     * Builds a MediaStore video row for the file. Title and display name both use the file name,
     * all three date columns get the same timestamp, and the MIME type is fixed to video/3gp. The
     * size is the file length, which File.length reports as 0 for a missing file.
     */
    public static ContentValues getVideoContentValues(Context paramContext, File paramFile,
                                                      long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/3gp");
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Video.Media.DATA, paramFile.getAbsolutePath());
        localContentValues.put(MediaStore.Video.Media.SIZE, Long.valueOf(paramFile.length()));
        return localContentValues;
    }

    /**
     * Derives the demo media paths from the app's custom path, restores ConfigData, copies demo
     * assets when allowed, applies the editor configuration, registers handlers and loads the auth
     * bytes. The restore must come before initEditorUIAndExportConfig so that the saved settings
     * are the ones pushed.
     */
    private void initSdk() {
        String cp = ((AppImpl) getApplication()).getCustomPath();
        EDIT_PICTURE_PATH = cp + File.separator + "android.jpg";
        EDIT_L_VIDEO_PATH = cp + File.separator + "demoVideo1.mp4";
        EDIT_S_VIDEO_PATH = cp + File.separator + "demoVideo2.mp4";
        EDIT_P_VIDEO_PATH = cp + File.separator + "demoVideo3.mp4";

        // Asset path of the watermark image used by createExport and by the direct export handler.
        EDIT_WATERMARK_PATH = "asset://watermark.png";
        restoreConfigInstanceState();
        // On Android M and later, demo assets are copied only when the custom path lies inside the
        // parent of the external cache directory. Before M they are always checked. Example: a
        // cache dir X/cache gives the prefix X, so a custom path X/files passes, while a path
        // outside X skips the copy.
        if (CoreUtils.hasM()) {
            final File externalCacheDir = getExternalCacheDir();
            if (null != externalCacheDir) {
                final File externalFilesDirParent = externalCacheDir.getParentFile();
                if (null != externalFilesDirParent) {
                    String pathPrefix = externalFilesDirParent.getAbsolutePath();
                    if (cp.startsWith(pathPrefix)) {
                        exportDemoResource();
                    }
                }
            }
        } else
            exportDemoResource();
        // Handlers are registered after the configuration so that any result arriving later finds
        // both in place.
        initEditorUIAndExportConfig();
        registerAllResultHandlers();


        mAuthPackArray = authpack.A();


        // A path list under sr_path opens the full editor at once. Draft checking is turned off
        // only if that launch does not throw.
        ArrayList<String> srList = getIntent().getStringArrayListExtra(PARAM_SR_PATH);
        if (srList != null) {
            try {
                com.dalrivio.pro.api.SdkEntry.editMedia(this, srList, EDIT_REQUEST_CODE);
                enableCheckDraft = false;
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns the draft check back on each time the screen leaves the foreground.
        enableCheckDraft = true;
    }

    private Dialog mDialog;

    /**
     * While an unfinished short-video edit exists, shows at most one non-cancelable dialog.
     * Continue resumes the edit under EDIT_REQUEST_CODE, give up clears the draft, and both clear
     * mDialog so that a later call can ask again.
     */
    private void checkExistsShortVideo() {
        if (VEAPI.getInstance().existsEditingShortVideo()) {
            if (null != mDialog) {
                return;
            }

            // The Material alert theme is used only on Lollipop or newer. A theme id of 0 lets
            // AlertDialog.Builder use the context's default alert theme.
            mDialog = new AlertDialog.Builder(this, CoreUtils.hasL() ? android.R.style.Theme_Material_Dialog_Alert : 0)
                    .setMessage(R.string.exists_editing_video)
                    .setPositiveButton(R.string.btn_continue,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    VEAPI.getInstance().continueShortVideoEdit(
                                            BeautifulCameraActivity.this, EDIT_REQUEST_CODE);
                                    mDialog = null;
                                }
                            })
                    .setNegativeButton(R.string.giveup,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 将视频草稿箱内容清空
                                    VEAPI.getInstance().clearEditingShortVideo();
                                    mDialog = null;
                                }
                            }).setCancelable(false).show();
            mDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the handlers, each of which refers to this activity, and dismisses any open draft
        // dialog so it does not outlive the window.
        if (mRegisteredActivityResultHandlers != null) {
            mRegisteredActivityResultHandlers.clear();
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mFunctionHandler = null;
        Log.e(TAG, "onDestroy: " + this);
    }

    /**
     * Points the MV, titling, font, effect, filter, transition and music resource URLs at
     * configData.customApi, and the cloud music, sound and resource-type URLs at the ConfigData
     * constants. Each caller decides whose ConfigData supplies customApi and enableMV.
     */
    private void initThridServer(UIConfiguration.Builder builder, ConfigData configData) {
        String customApi = configData.customApi;

        builder.enableNewMV(configData.enableMV, customApi)
                .setTitlingUrl(customApi)
                .setFontUrl(customApi)
                .setSpecialEffectsUrl(customApi)
                .setFilterUrl(customApi)
                .setTransitionUrl(customApi)
                .setNewMusicUrl(customApi)
                .setNewCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL,
                        "Jason Shaw", "audionautix.com", "https://audionautix.com",
                        getString(R.string.yunmusic_sign),
                        "http://d.56show.com/accredit/accredit.jpg")
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL)
                .setEffectUrl(customApi)
                .setResouceTypeUrl(ConfigData.TYPE_URL);
    }

    /**
     * Makes sure configData exists, using defaults if nothing was restored, before building from
     * it.
     */
    private void initEditorUIAndExportConfig() {
        initAndGetConfigData();
        initEditorUIAndExportConfig(configData);
    }

    /**
     * Maps each ConfigData toggle onto the UI builder, with transitions switched on regardless of
     * settings. If the SDK service is not available, nothing is applied.
     */
    private void initEditorUIAndExportConfig(ConfigData configData) {

        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .enableCollage(configData.enableCollage)
                .enableCover(configData.enableCover)
                .enableGraffiti(configData.enableGraffiti)
                .enableSoundEffect(configData.enableSoundEffect)
                .enableDewatermark(configData.enableDewatermark)
                .enableDraft(configData.enableDraft)
                .enableWizard(configData.enableWizard)
                .enableAutoRepeat(configData.enableAutoRepeat)
                .setVoiceLayoutType(configData.voiceLayoutType)
                .setAlbumSupportFormat(configData.albumSupportFormatType)
                .setVideoProportion(configData.videoProportionType)
                .setMediaCountLimit(configData.albumMediaCountLimit)
                .enableAlbumCamera(configData.enableAlbumCamera)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, configData.enableSoundTrack)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, configData.enableDubbing)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUND, configData.enableSound)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.MUSIC_MANY, configData.enableMusicMany)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.FILTER, configData.enableFilter)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, configData.enableTitling)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, configData.enableSpecialEffects)
                .setEffectUrl(ConfigData.APP_DATA)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, configData.enableEffects)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, configData.enableClipEditing)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, configData.enableImageDuration)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.EDIT, configData.enableEdit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRIM, configData.enableTrim)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VIDEO_SPEED_CONTROL, configData.enableVideoSpeed)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SPLIT, configData.enableSplit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.COPY, configData.enableCopy)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.PROPORTION, configData.enableProportion)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SORT, configData.enableSort)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TEXT, configData.enableText)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.REVERSE, configData.enableReverse)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VOLUME, configData.enableVolume)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.ROTATE, configData.enaRotate)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPVERTICAL, configData.enaFlipVertical)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPHORIZONTAL, configData.enaFlipHorizontal)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRANSITION, true);


        // Runs after the module toggles, so its URL setters follow the earlier setEffectUrl call
        // on the same builder. The sound, resource-type and AE URLs are then set once more.
        initThridServer(builder, configData);
        builder.setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL);
        builder.setResouceTypeUrl(ConfigData.TYPE_URL);
        builder.setAEUrl(ConfigData.APP_DATA);
        UIConfiguration uiConfig = builder
                .enableLocalMusic(configData.enableLocalMusic)
                .enableTitlingAndSpecialEffectOuter(configData.enableTitlingAndSpecialEffectOuter)
                .get();

        SdkService service = BaseSdkEntry.getSdkService();
        if (null == service) {
            return;
        }
        // Export and UI settings go to the service together in one call.
        service.initConfiguration(createExport(configData), uiConfig);
    }

    /**
     * Export settings used by the editor, album, splice and single-item setups: no explicit save
     * path, minimum side minSide, bit rate 4, 30 frames per second, a trailer of duration 2 taken
     * from configData, and video length from configData with import length 0. The image watermark
     * is used only when enableWatermark is set.
     */
    private ExportConfiguration createExport(ConfigData configData) {
        return new ExportConfiguration.Builder()
                .setSavePath(null)
                .setVideoMinSide(minSide)
                .setVideoBitRate(4)
                .setVideoFrameRate(30)//0-60
                .setTrailerPath(configData.videoTrailerPath)
                .setTrailerDuration(2)
                .setVideoDuration(configData.exportVideoDuration)
                .setImportVideoDuration(0)
                .setWatermarkPath(configData.enableWatermark ? EDIT_WATERMARK_PATH : null)
                .setWatermarkGravity(configData.mWatermarkGravity) // 水印显示的位置
                .setAdj(5, 5)
                .setWatermarkShowMode(Watermark.MODE_DEFAULT)
                .enableTextWatermark(configData.enableTextWatermark)
                .setTextWatermarkContent("watarmark")
                .setTextWatermarkSize(10)
                .setTextWatermarkColor(0xffffffff)
                .setTextWatermarkShadowColor(0xff000000)
                .useCustomExportGuide(true)
                .get();
    }

    /**
     * Album-focused UI: the SDK's own album, format 0 and the given media limit. The sort,
     * proportion, image duration, transition, edit and copy clip tools and the album camera are
     * all turned off. Export settings still come from the user's configData.
     */
    private void initUIAblumConfig(int mediaCountLimit) {
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .useCustomAlbum(false)
                .setAlbumSupportFormat(0)
                .setMediaCountLimit(mediaCountLimit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SORT, false)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.PROPORTION, false)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, false)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRANSITION, false)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.EDIT, false)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.COPY, false)
                .enableAlbumCamera(false);

        initThridServer(builder, configData);
        SdkService service = BaseSdkEntry.getSdkService();
        if (null == service) {
            return;
        }
        service.initConfiguration(createExport(configData), builder.get());
    }

    /**
     * Builds the recorder configuration from ConfigData with the caller's UI type. The filter URL
     * and the cloud music source use the custom API only when enableNewApi is on; otherwise the
     * filter URL is an empty string. paiZhao and onRectRecord call it right before opening the
     * recorder.
     */
    private void initCameraConfig(int cameraUIType) {
        CameraConfiguration.Builder builder = new CameraConfiguration.Builder();
        builder.enableMultiMerge(configData.enableMultiMerge);
        builder.enableMultiRecordSaveToAlbum(configData.enableMultiRecordSaveToAlbum);
        builder.setVideoMinTime(configData.cameraMinTime)
                .setVideoMaxTime(configData.cameraMaxTime)
                .useMultiShoot(configData.useMultiShoot)
                .setCameraUIType(cameraUIType)

                .setSingleCameraSaveToAlbum(configData.isSaveToAlbum)
                .setAudioMute(false)
                .enableFaceu(configData.isDefaultFace)
                .setPack(mAuthPackArray)
                .setDefaultRearCamera(configData.isDefaultRearCamera)
                .enableAlbum(configData.enableAlbum)
                .hideMV(configData.hideMV)
                .hidePhoto(configData.hidePhoto)
                .hideRec(configData.hideRec)
                .setCameraMVMinTime(configData.cameraMVMinTime)
                .setCameraMVMaxTime(configData.cameraMVMaxTime)
                .enableFrontMirror(configData.enableFrontMirror)
                .setOrientation(configData.mRecordOrientation)
                .enablePlayMusic(configData.enablePlayMusic)
                .enableBeauty(configData.enableBeauty)
                .setFilterUrl(configData.enableNewApi ? configData.customApi : "");
        if (configData.enableNewApi)
            builder.setCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL,
                    "Jason Shaw", "audionautix.com", "https://audionautix.com",
                    getString(R.string.yunmusic_sign),
                    "http://d.56show.com/accredit/accredit.jpg");
        // Camera settings go to the service without export or UI settings.
        BaseSdkEntry.getSdkService().initConfiguration(builder.get());
    }

    /**
     * Fixed short-video setup that ignores most of ConfigData: MV recording only, from 3 to 15,
     * with the album and beauty on. The UI comes from a fresh ConfigData, and the trimmer is
     * limited to 15 with trim type 1 and return mode 1.
     */
    private void initCameraShortVideoConfig() {

        CameraConfiguration cameraConfigure = new CameraConfiguration.Builder()
                .useMultiShoot(false)
                .setCameraUIType(2)

                .setSingleCameraSaveToAlbum(true)
                .setAudioMute(false)
                .enableFaceu(false)
                .setPack(mAuthPackArray)
                .setDefaultRearCamera(false)
                .enableAlbum(true)
                .useCustomAlbum(false)


                .hideMV(false)
                .hidePhoto(true)
                .hideRec(true)
                .setCameraMVMinTime(3)
                .setCameraMVMaxTime(15)
                .setCloudMusicUrl(configData.enableNewApi ? configData.customApi : "")
                .setFilterUrl(configData.enableNewApi ? configData.customApi : "")
                .enableBeauty(true)
                .get();

        UIConfiguration.Builder builder1 = new UIConfiguration.Builder()
                .useCustomAlbum(false);
        // A separate ConfigData makes initThridServer use enableMV true whatever the user chose,
        // while still using the user's custom API address.
        ConfigData configData1 = new ConfigData();
        configData1.enableMV = true;
        configData1.customApi = this.configData.customApi;
        initThridServer(builder1, configData1);
        UIConfiguration uiConfig = builder1
                .setVideoProportion(1)
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(0)

                .enableAlbumCamera(false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, true)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, false)

                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, false)
                .enableSoundEffect(false)
                .enableDewatermark(false)
                .enableCollage(false)
                .enableGraffiti(false)
                .enableAutoRepeat(false)
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL)
                .get();
        TrimConfiguration trimConfig = new TrimConfiguration.Builder()
                .setVideoMinSide(minSide)
                .setVideoBitRate(4)
                .setDefault1x1CropMode(true)
                .setTrimReturnMode(1)
                .setTrimType(1)
                .enable1x1(false)
                .setTrimDuration(15)
                .get();
        // The export configuration is passed as null here, and trim settings are applied in a
        // separate call right after.
        BaseSdkEntry.getSdkService().initConfiguration(null, uiConfig, cameraConfigure);
        BaseSdkEntry.getSdkService().initTrimConfiguration(trimConfig);
    }

    /**
     * Applies the user's trim settings and returns early when there is no SDK service.
     * setTrimDuration is called with the two-value form first and the single fixed duration
     * second.
     */
    private void initTrimConfig() {
        SdkService sdkService = BaseSdkEntry.getSdkService();
        if (null == sdkService) {
            return;
        }
        TrimConfiguration trimConfig = new TrimConfiguration.Builder()
                .setVideoMinSide(minSide)
                .setVideoBitRate(4)
                .setDefault1x1CropMode(configData.default1x1CropMode)
                .enable1x1(configData.enable1x1)
                .setTrimReturnMode(configData.mTrimReturnMode)
                .setTrimType(configData.mTrimType)
                .setTrimDuration(configData.trimTime1, configData.trimTime2)
                .setTrimDuration(configData.trimSingleFixedDuration)
                .get();
        sdkService.initTrimConfiguration(trimConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        switch (requestCode) {
            // Any denied permission closes the screen. An empty result, which the platform gives
            // when the request is interrupted, closes it too.
            case REQUEST_CODE_EXTERNAL_STORAGE_PERMISSIONS: {
                if (grantResults.length == 0) {
                    Toast.makeText(BeautifulCameraActivity.this, "未允许读写存储！", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Example: permissions WRITE and READ with results GRANTED and DENIED stop at i =
                // 1 and finish the screen.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(BeautifulCameraActivity.this, "未允许读写存储！", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                }
                // The application initializes the SDK only if it is not initialized yet, so a
                // repeated grant does not run initialization again.
                if (!SdkEntry.isInitialized()) {
                    ((AppImpl) getApplication()).initializeSdk();
                }
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (mLastClickViewId != -1) {
                            mLastClickViewId = -1;
                        }
                    }
                };
                // 500 ms after the grant, the remembered click id is reset to -1.
                handler.postDelayed(runnable, 500);
            }
            break;
        }
    }

    /**
     * Up to nine items with local music. URLs come from a default ConfigData rather than the
     * user's, while export settings use the user's configData. The album opens with arguments 2
     * and 0 under ALBUM_SPLICE_REQUEST_CODE.
     */
    private void onSpliceClick() {

        UIConfiguration.Builder builder = new UIConfiguration.Builder();
        builder.setMediaCountLimit(9);
        builder.enableLocalMusic(true);
        initThridServer(builder, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), builder.get());
        SdkEntry.openAlbum(this, 2, 0, ALBUM_SPLICE_REQUEST_CODE);
    }

    public void onAloneFunClick(View view) {
        // Clears the remembered click before the switch, which only has a default case.
        mLastClickViewId = -1;
        switch (view.getId()) {
            default:
                break;
        }

    }

    /**
     * One-item album with format 1. Like onSpliceClick, it takes resource URLs from a default
     * ConfigData.
     */
    private void initAlone() {
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(1);


        initThridServer(builder, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), builder.get());
    }

    /**
     * Sets only the media count in a fresh UI configuration and applies it with the user's export
     * settings. Then the album opens, and the result returns under requestCode through the
     * registry.
     */
    private void onAloneFun(int requestCode, int mediaCount, int albumSupport) {
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .setMediaCountLimit(mediaCount);

        BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), builder.get());
        openAlbumVideo(requestCode, albumSupport);
    }

    /**
     * Shorthand for one item with album format 1.
     */
    private void onAloneFun(int requestCode) {
        onAloneFun(requestCode, 1, 1);
    }

    private void openAlbumVideo(int requestCode, int albumSupport) {
        SdkEntry.openAlbum(this, albumSupport, requestCode);
    }


    /**
     * Applies camera UI type 3, then starts recording unless a recording is already running.
     */
    private void onRectRecord() {
        initCameraConfig(3);
        checkSR(CAMERA_REQUEST_CODE);
    }

    /**
     * Returns silently while the other recorder is busy, unlike paiZhao, which calls Tt.show
     * first.
     */
    private void checkSR(int requestCode) {
        if (com.sr.uisdk.api.SdkEntry.isRecording()) {
            return;
        }
        SdkEntry.record(this, requestCode);
    }

    /**
     * Returns true when both storage permissions are held or the platform is older than M.
     * Otherwise it requests the missing ones and returns false, and the outcome arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_EXTERNAL_STORAGE_PERMISSIONS);
                return false;
            }
        }
        return true;
    }


    /**
     * Fills the registry with one handler per request code. SparseArray.put replaces an earlier
     * entry for the same code, so an entry the BeautyFunctionHandler call adds under a code used
     * here replaces it.
     */
    private void registerAllResultHandlers() {
        registerActivityResultHandler(CAMERA_REQUEST_CODE, cameraResultHandler);
        registerActivityResultHandler(CAMERA_ANTI_CHANGE_REQUEST_CODE, cameraAntiChangeResultHandler);
        registerActivityResultHandler(ALBUM_REQUEST_CODE, albumResultHandler);

        registerActivityResultHandler(CAMERA_ALBUM_REQUEST_CODE, cameraAlbumResultHandler);
        registerActivityResultHandler(ALBUM_ANIMATION_REQUEST_CODE, ablumAnimationResultHandler);

        registerActivityResultHandler(ALBUM_POINTF_REQUEST_CODE, ablumPointFResultHandler);
        registerActivityResultHandler(ALBUM_QUIK_REQUEST_CODE, ablumQuikResultHandler);

        registerActivityResultHandler(ALBUM_SOUND_EFFECT_REQUEST_CODE, albumSoundEffectResultHandler);
        registerActivityResultHandler(ALBUM_SOUND_EFFECT_NP_REQUEST_CODE, albumSoundEffectNpResultHandler);

        registerActivityResultHandler(ALBUM_ALIEN_REQUEST_CODE, albumAlienResultHandler);
        registerActivityResultHandler(ALBUM_SILHOUETT_REQUEST_CODE, albumSilhouetteResultHandler);
        registerActivityResultHandler(ALBUM_AE_IMAGE_REQUEST_CODE, albumAEImageResultHandler);
        registerActivityResultHandler(ALBUM_SPLICE_REQUEST_CODE, albumSpliceImageResultHandler);


        registerActivityResultHandler(EDIT_REQUEST_CODE, editResultHandler);

        registerActivityResultHandler(ALBUM_PLAYER_REQUEST_CODE, albumPlayerResultHandler);
        registerActivityResultHandler(TRIM_REQUEST_CODE, trimResultHandler);
        registerActivityResultHandler(TRIM_ALBUM_REQUEST_CODE, trimAlbumResultHandler);
        registerActivityResultHandler(SHORTVIDEO_CAMERA_REQUEST_CODE, shortvideoCameraResultHandler);
        registerActivityResultHandler(SHORTVIDEO_ALBUM_REQUEST_CODE, shortvideoAlbumResultHandler);
        registerActivityResultHandler(SHORTVIDEO_TRIM_REQUEST_CODE, shortvideoTrimResultHandler);

        registerActivityResultHandler(ALBUM_REQUEST_EXPORT_CODE, albumExportResultHandler);
        mFunctionHandler = new BeautyFunctionHandler();
        mFunctionHandler.registerActivityResultHandler(mRegisteredActivityResultHandlers);


    }


    /**
     * Saves the video through SDKUtils.onVideoExport and plays the path given to the success
     * callback, not the input path.
     */
    private void onVideoExportPlay(String videoPath) {
        SDKUtils.onVideoExport(this, videoPath, new SaveMediaListener() {
            @Override
            public void onSuccess(String path) {
                SDKUtils.onPlayVideo(BeautifulCameraActivity.this, path);
            }
        });
    }


    /**
     * A single video path wins over the clip list, and a picture, if any, is appended last.
     * Examples: video a, clips b and c, picture p gives a, p. No video with clips b and c and
     * picture p gives b, c, p. Nothing returned gives an empty list.
     */
    private ArrayList<String> readRecordResult(Intent data) {
        final ArrayList<String> exportList = new ArrayList<>();

        final String videoPath = data.getStringExtra("intent_key_video_path");
        if (!TextUtils.isEmpty(videoPath)) {
            exportList.add(videoPath);
        } else {
            final ArrayList<String> clipsPathList = data.getStringArrayListExtra("intent_key_video_list_path");
            if (clipsPathList != null) {
                final int size = clipsPathList.size();
                for (int i = 0; i < size; i++) {
                    exportList.add(clipsPathList.get(i));
                }
            }
        }
        final String picturePath = data.getStringExtra("intent_key_picture_path");
        if (!TextUtils.isEmpty(picturePath)) {
            exportList.add(picturePath);
        }

        return exportList;
    }

    /**
     * Lazily creates a default ConfigData, so this method never returns null.
     */
    private ConfigData initAndGetConfigData() {
        if (configData == null) {
            configData = new ConfigData();
        }
        return configData;
    }

    /**
     * Runs the copy only when at least one of the four targets is not a valid file. It then copies
     * all four, not just the missing ones, with a progress dialog around the background work.
     */
    private void exportDemoResource() {
        if (!SDKUtils.isValidFile(EDIT_PICTURE_PATH)
                || !SDKUtils.isValidFile(EDIT_L_VIDEO_PATH)
                || !SDKUtils.isValidFile(EDIT_S_VIDEO_PATH)
                || !SDKUtils.isValidFile(EDIT_P_VIDEO_PATH)) {
            ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {

                private ProgressDialog mProgressDialog;

                @Override
                public void onStart() {
                    mProgressDialog = ProgressDialog.show(BeautifulCameraActivity.this, null, getString(R.string.export_asset));
                }

                @Override
                public void onBackground() {
                    SDKUtils.assetRes2File(getAssets(), "demomedia/android.jpg", EDIT_PICTURE_PATH);
                    SDKUtils.assetRes2File(getAssets(), "demomedia/demoVideo1.mp4", EDIT_L_VIDEO_PATH);
                    SDKUtils.assetRes2File(getAssets(), "demomedia/demoVideo2.mp4", EDIT_S_VIDEO_PATH);
                    SDKUtils.assetRes2File(getAssets(), "demomedia/demoVideo3.mp4", EDIT_P_VIDEO_PATH);
                }

                @Override
                public void onEnd() {
                    // Clearing the reference after dismiss lets the dialog be collected along with
                    // the finished task.
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            });
        }
    }

    /**
     * Drops the current settings and the audio dialog values, then saves a fresh default
     * ConfigData, which saveConfigInstanceState recreates through initAndGetConfigData. A toast
     * reports whether saving worked.
     */
    private void resetConfigInstanceState() {
        configData = null;
        AudioConfigDialog.reset();
        String resetHint;
        if (saveConfigInstanceState()) {
            resetHint = getString(R.string.reset_all_success);
        } else {
            resetHint = getString(R.string.reset_all_failures);
        }
        Toast.makeText(this, resetHint, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Stores the current ConfigData under CONFIG_DATA in the private demo preferences. The boolean
     * reports whether the save succeeded.
     */
    private boolean saveConfigInstanceState() {
        final SharedPreferences settings = getSharedPreferences("demo", Context.MODE_PRIVATE);
        return SdkService.saveObject(settings, "CONFIG_DATA", initAndGetConfigData());
    }

    /**
     * Reads ConfigData back from the same preferences and key. The existing instance, or a new
     * default one, is given as the fallback.
     */
    private void restoreConfigInstanceState() {
        final SharedPreferences settings = getSharedPreferences("demo", Context.MODE_PRIVATE);
        configData = SdkService.restoreObject(settings, "CONFIG_DATA", initAndGetConfigData(), ConfigData.CREATOR);
    }

    /**
     * Creates the registry on first use. A second call with the same code replaces the first
     * handler.
     */
    private void registerActivityResultHandler(int requestCode, ActivityResultHandler handler) {
        if (null == mRegisteredActivityResultHandlers) {
            mRegisteredActivityResultHandlers = new SparseArray<>();
        }
        mRegisteredActivityResultHandlers.put(requestCode, handler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beautiful;
    }

    @Override
    public boolean isUseBlackFontWithStatusBar() {
        return false;
    }


    /**
     * Drives a progress dialog during SdkEntry.exportVideo, then plays the file at the path given
     * at construction when the export succeeds.
     */
    private class ExportVideoLisenter implements ExportListener {

        private AlertDialog mAlertDialog;

        private TextView mTvTitle;

        private ProgressBar mProgressBar;

        private Button mBtnCancel;

        private String mPath;

        /**
         * @param path 导出的缓存路径
         */
        public ExportVideoLisenter(String path) {
            mPath = path;
        }

        @Override
        public void onExportStart() {
            View view = LayoutInflater.from(BeautifulCameraActivity.this).inflate(R.layout.progress_view, null);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvTitle.setText("正在导出...");
            mProgressBar = (ProgressBar) view.findViewById(R.id.pbCompress);
            mBtnCancel = (Button) view.findViewById(R.id.btnCancelCompress);
            // The cancel button asks the SDK to stop the export; the cancel result then ends
            // quietly in onExportEnd.
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SdkEntry.cancelExport();
                }
            });
            mAlertDialog = new AlertDialog.Builder(BeautifulCameraActivity.this).setView(view).show();
            mAlertDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        public boolean onExporting(int progress, int max) {
            // Updates are skipped while the bar is null, that is before onExportStart has run. The
            // method returns true on every call.
            if (mProgressBar != null) {
                mProgressBar.setMax(max);
                mProgressBar.setProgress(progress);
            }
            return true;
        }

        @Override
        public void onExportEnd(int result, int frameCount, String videoPath) {
            mAlertDialog.dismiss();
            // Any result at or above RESULT_SUCCESS counts as success and plays mPath rather than
            // the videoPath argument. A cancel result ends silently, and any other result is
            // logged and passed with its code to onToast.
            if (result >= VirtualVideo.RESULT_SUCCESS) {
                onVideoExportPlay(mPath);
            } else if (result != VirtualVideo.WHAT_EXPORT_CANCEL) {
                Log.d(TAG, "onExportEnd: " + result);
                onToast("导出失败" + result);
            }
        }
    }

    /**
     * Callback for one request code. onActivityResult passes the activity itself as the context.
     */
    public interface ActivityResultHandler {
        void onActivityResult(Context context, int resultCode, Intent data);
    }
}
