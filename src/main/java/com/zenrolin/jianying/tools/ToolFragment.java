/*
 * Drives the tools tab of the app: a banner, a Lottie animation and three icon grids each lead,
 * after a storage-permission check, into a feature of the video-editing SDK. Before opening an
 * album, camera, trimmer or editor screen, the fragment pushes fresh UI, export, camera or trim
 * configurations into the shared SdkService, so the call order matters: configure first, then
 * launch. Launched screens report back through onActivityResult, which looks up a handler by
 * request code in a SparseArray. Several handlers chain into further screens, such as album to
 * trim to MV or camera to editor, and end in exporting or playing the result. Feature switches
 * come from a ConfigData restored from SharedPreferences.
 */
package com.zenrolin.jianying.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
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
import com.dalrivio.lite.api.ICompressVideoCallback;
import com.dalrivio.lite.api.SdkEntry;
import com.dalrivio.publik.SelectMediaActivity;
import com.dalrivio.publik.base.BaseFragment;
import com.zenrolin.jianying.AppImpl;
import com.zenrolin.jianying.FunctionHandler;
import com.zenrolin.jianying.GlideImageLoader;
import com.zenrolin.jianying.R;
import com.zenrolin.jianying.adapter.VideoBianjiAdapter;
import com.zenrolin.jianying.authpack;
import com.zenrolin.jianying.dialog.AudioConfigDialog;
import com.zenrolin.jianying.dialog.ConfigData;
import com.zenrolin.jianying.home.HomeFragment;
import com.zenrolin.jianying.listener.PermissionCallback;
import com.zenrolin.jianying.listener.SaveMediaListener;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.material.ExtractVideoActivity;
import com.zenrolin.jianying.material.MaterialActivity;
import com.zenrolin.jianying.utils.SDKUtils;
import com.zenrolin.jianying.vip.VipActivity;
import com.zenrolin.jianying.weight.CustomDialog;
import com.zenrolin.mycommon.UserManager;
import com.zenrolin.mycommon.model.ItemViewModel;
import com.zenrolin.mycommon.util.Tt;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * State is split three ways: view-bound widgets, the persisted ConfigData and the request-code
 * handler table. onViewCreated must fill all three before any tile or banner click, because every
 * launch path reads configData, and the camera paths also read authpackArr.
 */
public class ToolFragment extends BaseFragment
{
    private static final String PARAM_SR_PATH = "sr_path";

    @BindView(R.id.ivBanner)
    Banner ivBanner;
    @BindView(R.id.lottieXiu)
    LottieAnimationView lottieXiu;
    @BindView(R.id.afterTreatmentRy)
    RecyclerView afterTreatmentRy;
    @BindView(R.id.bianJiRy)
    RecyclerView bianJiRy;
    @BindView(R.id.effectsEditRy)
    RecyclerView effectsEditRy;
    @BindView(R.id.hotRy)
    RecyclerView hotRy;
    @BindView(R.id.ivxiu)
    View ivxiu;
    @BindView(R.id.ivMv)
    View ivMv;
    @BindView(R.id.tool_vip)
    View tool_vip;
    @BindView(R.id.xiu)
    View xiu;
    /**
     * Feature switches shared by every configuration builder here. restoreConfigInstanceState
     * replaces it with the persisted copy in onViewCreated, and paths such as initCameraConfig
     * read its fields directly, so they rely on that restore having run first.
     */
    ConfigData configData;
    Unbinder unbinder;

    private boolean isConfigDialogShow;
    /**
     * Maps request codes to result handlers. registerActivityResultHandler creates it lazily,
     * onActivityResult reads it, and registerAllResultHandlers hands the same instance to
     * FunctionHandler.
     */
    private SparseArray<HomeFragment.ActivityResultHandler> registeredActivityResultHandlers;

    /**
     * Target files for the bundled demo media, built from the application's custom path in
     * onViewCreated. exportDemoResource copies the assets there when any one of the four is not a
     * valid file.
     */
    private String EDIT_PICTURE_PATH = null;
    private String EDIT_L_VIDEO_PATH = null;
    private String EDIT_S_VIDEO_PATH = null;
    private String EDIT_P_VIDEO_PATH = null;
    /**
     * Image watermark given in the asset scheme. createExport uses it only when watermarks are
     * enabled, while the album export handler uses it unconditionally.
     */
    private String EDIT_WATERMARK_PATH = null;
    /**
     * Filled from authpack.A() in onViewCreated and passed to both camera configurations through
     * setPack. A camera config built before that assignment would carry null.
     */
    private byte[] authpackArr = null;

    private int mAlbumStatue = 0;
    private String[] mLanguages = null;
    /**
     * Shortest video side in pixels, shared by every export and trim configuration built here.
     */
    private final int minSide = 540;

    public static ToolFragment newInstance() {
        return new ToolFragment();
    }

    @Override
    public void initView(@NonNull final View view) {
        // ButterKnife fills the @BindView fields from the fragment layout; they stay null until
        // this runs. The Unbinder kept here is what onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

    /**
     * Fills the banner with three local images and routes taps by position. Position 1 configures
     * the short-video camera and opens the SDK album with request code 2023. Position 2 opens the
     * material screen. Position 0, and any other position, does nothing.
     */
    private void initBanner() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.tool_banner);
        list.add(R.mipmap.tool_banner_1);
        list.add(R.mipmap.tool_banner_2);
        //设置图片加载器
        //设置图片集合
        ivBanner.setAdapter(new GlideImageLoader(list));
        //banner设置方法全部调用完毕时最后调用
        ivBanner.start();
        ivBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                switch (position) {
                    case 1:
                        // The short-video camera and UI settings go into the SDK before the album
                        // opens. This reads configData, which onViewCreated restores after
                        // initBanner but before any tap can arrive.
                        initCameraShortVideoConfig();
                        SdkEntry.openAlbum(requireActivity(), -1, 0, 2023);
                        break;
                    case 2:
                        MaterialActivity.start(requireActivity());
                        break;
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the host activity was brought to the front rather than freshly launched, all the
        // setup below is skipped. No banner, grids, handlers or config restore happen for this
        // view instance.
        if ((getLifecycleActivity().getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            return;
        }

        // The SDK is initialised before anything else touches SdkEntry or the SdkService.
        if (!SdkEntry.isInitialized()) {
            AppImpl.getInstance().initializeSdk();
        }

        initBanner();

        // The animation looks up its image assets under cover/ in the assets folder, so the folder
        // and the JSON must both be set before playAnimation.
        lottieXiu.setImageAssetsFolder("cover/");
       lottieXiu.setAnimation( "zhaopianxiu.json");
        lottieXiu.playAnimation();

        // Each demo path is the application's custom directory plus a fixed file name; for
        // example, a custom path of /x/y gives /x/y/android.jpg.
        EDIT_PICTURE_PATH = ((AppImpl) getLifecycleActivity().getApplication()).getCustomPath()
                + "/android.jpg";
        EDIT_L_VIDEO_PATH = ((AppImpl) getLifecycleActivity().getApplication()).getCustomPath()
                + "/demoVideo1.mp4";
        EDIT_S_VIDEO_PATH = ((AppImpl) getLifecycleActivity().getApplication()).getCustomPath()
                + "/demoVideo2.mp4";
        EDIT_P_VIDEO_PATH = ((AppImpl) getLifecycleActivity().getApplication()).getCustomPath()
                + "/demoVideo3.mp4";
        EDIT_WATERMARK_PATH = "asset://watermark.png";

        // 还原配置项
        restoreConfigInstanceState();

        // On API 23 and above, if the SDK is still not initialised, missing storage permissions
        // are requested with request code 1, and onRequestPermissionsResult initialises the SDK
        // once all are granted. Otherwise the demo media is exported straight away. The demo
        // export runs only on that second branch.
        if (CoreUtils.hasM() && !SdkEntry.isInitialized()) {
            // 检查SD卡读写权限了
            List<String> permissions = new ArrayList<>();
            if (getLifecycleActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (getLifecycleActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // Nothing is requested when both permissions are already held, so the SDK stays as it
            // was initialised above.
            if (!permissions.isEmpty()) {
                String[] permission = permissions.toArray(new String[permissions.size()]);
                requestPermissions(permission, 1);
            }
        } else {
            exportDemoResource();
        }
        // The editor and export settings are pushed only after the config restore, because they
        // are built from configData.
        initEditorUIAndExportConfig();
        // Handlers must be in place before any launched screen returns, since onActivityResult
        // drops results whose request code has no entry.
        registerAllResultHandlers();
        authpackArr = authpack.A();

        initIconView();

        // A logged-in user goes to the VIP screen; anyone else is sent to WXLoginActivity first.
        tool_vip.setOnClickListener(v -> {
            if (UserManager.getInstance().isLogin()) {
                VipActivity.startActiviy(requireActivity());
            } else {
                WXLoginActivity.startActiviy(requireActivity());
            }
        });

        // Same flow as banner position 1: the short-video configuration is applied, then the SDK
        // album opens with request code 2023.
        ivMv.setOnClickListener(v -> {
            initCameraShortVideoConfig();
            SdkEntry.openAlbum(getLifecycleActivity(), -1, 0, 2023);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the SDK that the app is exiting whenever this fragment is destroyed.
        SdkEntry.onExitApp(getContext());
    }

    /**
     * Points every downloadable resource type in the UI builder (MV, titling, fonts, effects,
     * filters, transitions and music) at config.customApi, and enables new-style MV only when
     * config.enableMV is set. Cloud music and sound lists use the fixed ConfigData type and sound
     * URLs. Callers pass either the persisted configData or a throwaway ConfigData, so the API in
     * use depends on which one they hand in.
     */
    private void initThridServer(UIConfiguration.Builder builder, ConfigData config) {
        String api = config.customApi;
        builder.enableNewMV(config.enableMV, api)
                .setTitlingUrl(api)
                .setFontUrl(api)
                .setSpecialEffectsUrl(api)
                .setFilterUrl(api)
                .setTransitionUrl(api)
                .setNewMusicUrl(api)
                .setNewCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL, "Jason Shaw", "audionautix.com", "https://audionautix.com", getString(R.string.yunmusic_sign), "http://d.56show.com/accredit/accredit.jpg")
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL);
    }

    /**
     * Builds from the shared configData, creating a default one first if it is still null.
     */
    private void initEditorUIAndExportConfig() {
        ConfigData configData = initAndGetConfigData();
        initEditorUIAndExportConfig(configData);
    }

    /**
     * Translates each ConfigData switch into the matching editor module, clip-editing module or
     * album option; transitions are shown whatever the config says. Server URLs are set after the
     * switches, then the local music and outer titling options. The result goes to the SdkService
     * together with createExport(config). When getSdkService returns null, nothing is configured
     * and the SDK keeps whatever it already had.
     */
    private void initEditorUIAndExportConfig(ConfigData config) {
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .enableCollage(config.enableCollage)
                .enableCover(config.enableCover)
                .enableGraffiti(config.enableGraffiti)
                .enableSoundEffect(config.enableSoundEffect)
                .enableDewatermark(config.enableDewatermark)
                .enableDraft(config.enableDraft)
                .enableWizard(config.enableWizard)
                .enableAutoRepeat(config.enableAutoRepeat)
                .setVoiceLayoutType(config.voiceLayoutType)
                .setAlbumSupportFormat(config.albumSupportFormatType)
                .setVideoProportion(config.videoProportionType)
                .setMediaCountLimit(config.albumMediaCountLimit)
                .enableAlbumCamera(config.enableAlbumCamera)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, config.enableSoundTrack)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, config.enableDubbing)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUND, config.enableSound)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.MUSIC_MANY, config.enableMusicMany)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.FILTER, config.enableFilter)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, config.enableTitling)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, config.enableSpecialEffects)
                .setEffectUrl(ConfigData.APP_DATA)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, config.enableEffects)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, config.enableClipEditing)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, config.enableImageDuration)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.EDIT, config.enableEdit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRIM, config.enableTrim)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VIDEO_SPEED_CONTROL, config.enableVideoSpeed)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SPLIT, config.enableSplit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.COPY, config.enableCopy)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.PROPORTION, config.enableProportion)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SORT, config.enableSort)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TEXT, config.enableText)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.REVERSE, config.enableReverse)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VOLUME, config.enableVolume)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.ROTATE, config.enaRotate)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPVERTICAL, config.enaFlipVertical)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPHORIZONTAL, config.enaFlipHorizontal)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRANSITION, true);
        // initThridServer already sets the sound URL. The calls after it also set the
        // resource-type and AE URLs, which initThridServer does not touch.
        initThridServer(builder, config);
        builder.setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL);
        builder.setResouceTypeUrl(ConfigData.TYPE_URL);
        builder.setAEUrl(ConfigData.APP_DATA);
        UIConfiguration uiConfig = builder
                .enableLocalMusic(config.enableLocalMusic)
                .enableTitlingAndSpecialEffectOuter(config.enableTitlingAndSpecialEffectOuter)
                .get();
        SdkService service = BaseSdkEntry.getSdkService();
        if (service != null) {
            service.initConfiguration(createExport(config), uiConfig);
        }
    }

    /**
     * Export settings shared by most flows: no fixed save path, a 540 px minimum side, bit rate
     * 4.0 and 30 fps, a 2-second trailer from config.videoTrailerPath, and a 5,5 adjustment for
     * the watermark. The image watermark is EDIT_WATERMARK_PATH only when config.enableWatermark
     * is true, and null otherwise. The text watermark uses fixed content at size 10, white on a
     * black shadow.
     */
    final ExportConfiguration createExport(final ConfigData config) {
        return new ExportConfiguration.Builder()
                .setSavePath(null)
                .setVideoMinSide(minSide)
                .setVideoBitRate(4.0)
                .setVideoFrameRate(30)
                .setTrailerPath(config.videoTrailerPath)
                .setTrailerDuration(2.0f)
                .setVideoDuration(config.exportVideoDuration)
                .setImportVideoDuration(0.0f)
                .setWatermarkPath(config.enableWatermark ? EDIT_WATERMARK_PATH : null)
                .setWatermarkGravity(config.mWatermarkGravity)
                .setAdj(5, 5)
                .setWatermarkShowMode(Watermark.MODE_DEFAULT)
                .enableTextWatermark(config.enableTextWatermark)
                .setTextWatermarkContent("watarmark")
                .setTextWatermarkSize(10)
                .setTextWatermarkColor(Color.WHITE)
                .setTextWatermarkShadowColor(Color.BLACK)
                .useCustomExportGuide(true)
                .get();
    }

    /**
     * Album-only UI configuration: the system album, media format 0, the given selection limit,
     * the album's camera entry off, and the sort, proportion, image duration, transition, edit and
     * copy clip tools hidden. Server URLs and export settings come from the shared configData.
     */
    private void initUIAblumConfig(int limit) {
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .useCustomAlbum(false)
                .setAlbumSupportFormat(0)
                .setMediaCountLimit(limit)
                .setClipEditingModuleVisibility(
                        UIConfiguration.ClipEditingModules.SORT, false)
                .setClipEditingModuleVisibility(
                        UIConfiguration.ClipEditingModules.PROPORTION, false)
                .setClipEditingModuleVisibility(
                        UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, false)
                .setClipEditingModuleVisibility(
                        UIConfiguration.ClipEditingModules.TRANSITION, false)
                .setClipEditingModuleVisibility(
                        UIConfiguration.ClipEditingModules.EDIT, false)
                .setClipEditingModuleVisibility(
                        UIConfiguration.ClipEditingModules.COPY, false)
                .enableAlbumCamera(false);
        initThridServer(builder, configData);
        SdkService service = BaseSdkEntry.getSdkService();
        if (service != null) {
            service.initConfiguration(createExport(configData), builder.get());
        }
    }

    /**
     * Camera settings taken from configData, with the caller's UI type; callers here pass 3 before
     * recording and 1 before the editor's media picker. The face-effect pack is authpackArr. When
     * configData.enableNewApi is true, the filter URL becomes customApi and cloud music is set.
     * Otherwise the filter URL is an empty string and cloud music is left unset.
     */
    final void initCameraConfig(int uiType) {
        CameraConfiguration.Builder builder = new CameraConfiguration.Builder();
        builder.enableMultiMerge(configData.enableMultiMerge);
        builder.enableMultiRecordSaveToAlbum(configData.enableMultiRecordSaveToAlbum);
        builder.setVideoMinTime(configData.cameraMinTime)
                .setVideoMaxTime(configData.cameraMaxTime)
                .useMultiShoot(configData.useMultiShoot)
                .setCameraUIType(uiType)
                .setSingleCameraSaveToAlbum(configData.isSaveToAlbum)
                .setAudioMute(false)
                .enableFaceu(configData.isDefaultFace)
                .setPack(authpackArr)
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
        if (configData.enableNewApi) {
            builder.setCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL, "Jason Shaw", "audionautix.com", "https://audionautix.com", getString(R.string.yunmusic_sign), "http://d.56show.com/accredit/accredit.jpg");
        }
        BaseSdkEntry.getSdkService().initConfiguration(builder.get());
    }

    /**
     * Fixed camera, UI and trim settings for the one-tap MV short-video flow, independent of most
     * configData switches. The camera uses UI type 2, records only MV clips of 3 to 15 seconds
     * with beauty on, and saves single shots to the album. Cloud music and filter sources use
     * customApi only when enableNewApi is set.
     */
    final void initCameraShortVideoConfig() {
        CameraConfiguration configuration = new CameraConfiguration.Builder()
                .useMultiShoot(false)
                .setCameraUIType(2)
                .setSingleCameraSaveToAlbum(true)
                .setAudioMute(false)
                .enableFaceu(false)
                .setPack(authpackArr)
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
                .enableBeauty(true) //开启视频美化
                .get();

        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .useCustomAlbum(false);
        // A throwaway ConfigData with MV enabled carries just customApi into initThridServer, so
        // the persisted configData keeps its own enableMV value.
        ConfigData data = new ConfigData();
        data.enableMV = true;
        data.customApi = configData.customApi;
        initThridServer(builder, data);
        // Editor settings for this flow: proportion 1, album format 1 and selection limit 0, with
        // soundtrack on and dubbing, titling, clip editing, special effects and effects off.
        UIConfiguration uiConfig = builder
                .setVideoProportion(1)
                .setAlbumSupportFormat(1)    //support format
                .setMediaCountLimit(0)  //Media selection quantity
                .enableAlbumCamera(false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, true)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, false)
                .enableSoundEffect(false)
                .enableDewatermark(false)
                .enableCollage(false)   //Whether to support collage function
                .enableGraffiti(false)  //Whether to support graffiti function
                .enableAutoRepeat(false) //Whether to enable auto repeat
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL)
                .get();
        // Trim settings for clips that need trimming: default 1x1 crop mode, enable1x1 false,
        // return mode 1, type 1 and a duration of 15. That 15 matches the limit
        // shortvideoAlbumResultHandler checks before it decides to trim.
        TrimConfiguration trimConfiguration = new TrimConfiguration.Builder()
                .setVideoMinSide(minSide)
                .setVideoBitRate(4.0)
                .setDefault1x1CropMode(true)
                .setTrimReturnMode(1)
                .setTrimType(1)
                .enable1x1(false)
                .setTrimDuration(15)
                .get();

        // The export slot is passed as null here, and the trim configuration is sent in a separate
        // call.
        BaseSdkEntry.getSdkService().initConfiguration(null, uiConfig, configuration);
        BaseSdkEntry.getSdkService().initTrimConfiguration(trimConfiguration);
    }

    /**
     * Trim settings taken from configData: crop mode, the 1x1 toggle, return mode and trim type,
     * then setTrimDuration with the two-value range followed by the single fixed duration. It runs
     * only when the SdkService exists, and trimAlbumResultHandler calls it right before trimVideo.
     */
    private void initTrimConfig() {
        SdkService service = BaseSdkEntry.getSdkService();
        if (service != null) {
            service.initTrimConfiguration(new TrimConfiguration.Builder()
                    .setVideoMinSide(minSide)
                    .setVideoBitRate(4.0)
                    .setDefault1x1CropMode(configData.default1x1CropMode)
                    .enable1x1(configData.enable1x1)
                    .setTrimReturnMode(configData.mTrimReturnMode)
                    .setTrimType(configData.mTrimType)
                    .setTrimDuration(configData.trimTime1, configData.trimTime2)
                    .setTrimDuration(configData.trimSingleFixedDuration)
                    .get());
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are logged before the request code is checked, so results for any code
        // appear in the log.
        Log.e(TAG, "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        switch (requestCode) {
            case 1: {
                // Any denial shows the toast and leaves the SDK uninitialised. Empty arrays (an
                // interrupted request) also leave it uninitialised.
                if (grantResults.length == 0) return;
                // Walks permissions by index and reads grantResults at the same index, so it
                // relies on the two arrays having equal length.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getLifecycleActivity(), "未允许读写存储！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!SdkEntry.isInitialized()) {
                    AppImpl.getInstance().initializeSdk();
                }
                break;
            }
        }
    }

    /**
     * Multi-grid splice setup: allows up to 9 media with local music, uses a default ConfigData
     * for server URLs and passes no export configuration. It then opens the album for two items of
     * format 0 under request code 1022, and albumSpliceImageResultHandler turns that result into a
     * splice edit.
     */
    final void onSpliceClick() {
        UIConfiguration.Builder builder = new UIConfiguration.Builder();
        builder.setMediaCountLimit(9);
        builder.enableLocalMusic(true);
        initThridServer(builder, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(null, builder.get());
        openAlbum(2, 0, 1022);
    }

    /**
     * @param maxCount     selection count passed to the album
     * @param mediaType    album media type, clamped to 0~2
     * @param resultCodeId request code of the album
     */
    public void openAlbum(int maxCount, int mediaType, int resultCodeId) {
        // An invalid app key stops the launch, and no result callback follows.
        if (BaseSdkEntry.appKeyIsInvalid(getContext())) {
            return;
        }
        // The camera configuration is re-initialised with the unclamped mediaType, while the album
        // extra below gets the clamped value: mediaType 5 becomes 2, and -1 becomes 0.
        SdkEntry.reInitCameraConfig(mediaType);
        Intent intent = new Intent(getContext(), SelectMediaActivity.class);
        intent.putExtra("album_format_type", Math.max(0, Math.min(mediaType, 2)));
        intent.putExtra("param_limit_min", maxCount);
        intent.putExtra("album_only", true);
        // Results return to onActivityResult under resultCodeId, so that code needs a registered
        // handler for the result to have any effect here.
        startActivityForResult(intent, resultCodeId);
    }


    private int mLastClickViewId = -1;

    public void onAloneFunClick(View v) {
        mLastClickViewId = -1;
        v.getId();
    }

    /**
     * Single-item album setup for format 1, with default server URLs and the shared export
     * configuration. The dynamic-subtitle tile calls it before opening the album with request code
     * 2010.
     */
    final void initAlone() {
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .setAlbumSupportFormat(1)    //support format
                .setMediaCountLimit(1);  //Media selection quantity
        initThridServer(builder, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), builder.get());
    }

    /**
     * Shortcut for a one-item album of format 1.
     */
    final void onAloneFun(int requestCode) {
        onAloneFun(requestCode, 1, 1);
    }

    /**
     * 单开的功能
     *
     * @param requestCode 开启相册的请求码
     * @param count       媒体数量限制
     * @param format      相册媒体类型
     */
    private void onAloneFun(int requestCode, int count, int format) {
        UIConfiguration.Builder builder = new UIConfiguration.Builder();
        builder.setMediaCountLimit(count);
        BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), builder.get());
        // The album opens with a maxCount of 0 whatever count is; count reaches the SDK only
        // through the media count limit set above.
        openAlbumVideo(0, requestCode, format);
    }

    /**
     * The argument order differs from openAlbum: the request code is second and the media type
     * third. For example, openAlbumVideo(1, 2004, 1) calls openAlbum(1, 1, 2004).
     */
    final void openAlbumVideo(int maxCount, int resultCodeId, int mediaType) {
        openAlbum(maxCount, mediaType, resultCodeId);
    }

    /**
     * Configures the camera with UI type 3, then records under request code 100, which
     * cameraResultHandler handles.
     */
    private void onRectRecord() {
        initCameraConfig(3);
        checkSR(100);
    }

    /**
     * Recording is refused with a toast while the separately imported recorder SdkEntry reports an
     * active recording. Otherwise the SDK recorder starts, and its result returns under code.
     */
    private void checkSR(int code) {
        if (com.sr.uisdk.api.SdkEntry.isRecording()) {
            Tt.show(getLifecycleActivity(), R.string.sr_ve_record_error);
            return;
        }
        SdkEntry.record(getLifecycleActivity(), code);
    }

    /**
     * Lazy accessor that never returns null; it creates a default ConfigData on first use.
     */
    private ConfigData initAndGetConfigData() {
        if (configData == null) {
            configData = new ConfigData();
        }
        return configData;
    }

    /**
     * Reads the object stored under CONFIG_DATA in the private demo preferences, passing the
     * current or a fresh default ConfigData to restoreObject as the fallback.
     */
    private void restoreConfigInstanceState() {
        SharedPreferences preference = getLifecycleActivity().getSharedPreferences("demo", Context.MODE_PRIVATE);
        configData = SdkService.restoreObject(preference, "CONFIG_DATA", initAndGetConfigData());
    }

    /**
     * Writes configData back under the same key. A null configData is replaced by a fresh default
     * before saving.
     */
    private boolean saveConfigInstanceState() {
        SharedPreferences preference = getLifecycleActivity().getSharedPreferences("demo", Context.MODE_PRIVATE);
        return SdkService.saveObject(preference, "CONFIG_DATA", initAndGetConfigData());
    }

    /**
     * Clearing configData first makes saveConfigInstanceState create and persist a default
     * ConfigData. A reset therefore restores defaults in memory and overwrites the stored copy,
     * and the toast reports whether that save succeeded. The audio settings in AudioConfigDialog
     * are reset too.
     */
    private void resetConfigInstanceState() {
        configData = null;
        AudioConfigDialog.reset();
        Toast.makeText(getLifecycleActivity(),
                getString(saveConfigInstanceState() ? R.string.reset_all_success : R.string.reset_all_failures),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the four demo files out of assets/demomedia on a pool thread while a progress dialog
     * is shown. The check is all-or-nothing: if any one file is invalid, all four are copied
     * again, and nothing happens when all four are valid.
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
                    mProgressDialog = ProgressDialog.show(getContext(), null,
                            getString(R.string.export_asset));
                }

                @Override
                public void onBackground() {
                    SDKUtils.assetRes2File(getLifecycleActivity().getAssets(), "demomedia/android.jpg", EDIT_PICTURE_PATH);
                    SDKUtils.assetRes2File(getLifecycleActivity().getAssets(), "demomedia/demoVideo1.mp4", EDIT_L_VIDEO_PATH);
                    SDKUtils.assetRes2File(getLifecycleActivity().getAssets(), "demomedia/demoVideo2.mp4", EDIT_S_VIDEO_PATH);
                    SDKUtils.assetRes2File(getLifecycleActivity().getAssets(), "demomedia/demoVideo3.mp4", EDIT_P_VIDEO_PATH);
                }

                @Override
                public void onEnd() {
                    // Dismisses the dialog created in onStart and clears the reference, so the
                    // runnable keeps no dialog afterwards.
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            });
        }

    }

    /**
     * A repeated request code replaces the earlier handler, because SparseArray.put overwrites an
     * existing key.
     */
    private void registerActivityResultHandler(int requestCode, HomeFragment.ActivityResultHandler handler) {
        if (registeredActivityResultHandlers == null) {
            registeredActivityResultHandlers = new SparseArray<>();
        }
        registeredActivityResultHandlers.put(requestCode, handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the handler for this request code runs. Unknown codes, and any results that arrive
        // before registration, are dropped without calling the superclass.
        if (registeredActivityResultHandlers != null) {
            HomeFragment.ActivityResultHandler handler = registeredActivityResultHandlers.get(requestCode);
            if (handler != null) {
                handler.onActivityResult(getContext(), resultCode, data);
            }
        }
    }

    /**
     * Album result for request code 1016. When the first returned path is non-empty, the whole
     * list goes to the SDK music filter screen, whose result returns under 102 to
     * editResultHandler.
     */
    private HomeFragment.ActivityResultHandler albumSoundEffectResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            ArrayList<String> pathArray;
            if (Activity.RESULT_OK == resultCode) {
                pathArray = data.getStringArrayListExtra("album_result");
                if (pathArray.size() > 0 && !TextUtils.isEmpty(pathArray.get(0))) {
                    try {
                        SdkEntry.musicFilter(context, pathArray, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Same as the 1016 handler, but for code 1021 and the SDK's virtual audio filter.
     */
    private HomeFragment.ActivityResultHandler albumSoundEffectNpResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            ArrayList<String> pathArray;
            if (Activity.RESULT_OK == resultCode) {
                pathArray = data.getStringArrayListExtra("album_result");
                if (pathArray.size() > 0 && !TextUtils.isEmpty(pathArray.get(0))) {
                    try {
                        SdkEntry.virtualAudioFilter(context, pathArray, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Code 1017: only the first selected path is passed to silhouette, and the edited result comes
     * back under 102.
     */
    private HomeFragment.ActivityResultHandler albumSilhouetteResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            ArrayList<String> pathArray;
            if (Activity.RESULT_OK == resultCode) {
                pathArray = data.getStringArrayListExtra("album_result");
                if (pathArray.size() > 0 && !TextUtils.isEmpty(pathArray.get(0))) {
                    try {
                        SdkEntry.silhouette(context, pathArray.get(0), 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };


    /**
     * Code 1020: like the sound effect handlers, it checks the first path and then passes the full
     * list to alien.
     */
    private HomeFragment.ActivityResultHandler albumAlienResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            ArrayList<String> pathArray;
            if (Activity.RESULT_OK == resultCode) {
                pathArray = data.getStringArrayListExtra("album_result");
                if (pathArray.size() > 0 && !TextUtils.isEmpty(pathArray.get(0))) {
                    try {
                        SdkEntry.alien(context, pathArray, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    private HomeFragment.ActivityResultHandler albumAEImageResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            ArrayList<String> pathArray;
            if (Activity.RESULT_OK == resultCode) {
                pathArray = data.getStringArrayListExtra("album_result");
                if (pathArray.size() > 0) {
                    TextUtils.isEmpty(pathArray.get(0));
                }
            }
        }
    };

    /**
     * Code 1022, reached from onSpliceClick: the selected list goes to splice, whose edited output
     * returns under 102.
     */
    private HomeFragment.ActivityResultHandler albumSpliceImageResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> list = data.getStringArrayListExtra("album_result");
                if (list.size() > 0 && !TextUtils.isEmpty(list.get(0))) {
                    try {
                        SdkEntry.splice(context, list, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };


    /**
     * Camera result for request code 100; face-effect parameters are only logged. If the
     * configured album format is 2 and a video was recorded, or the format is 1 and a picture was
     * taken, the SDK media picker opens instead and nothing is edited. Otherwise the recorded
     * paths are collected and the editor config is re-pushed from configData. The clips then go to
     * the MV editor when intent_key_use_mv_edit is true, or to the full editor otherwise.
     */
    private HomeFragment.ActivityResultHandler cameraResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                FaceuInfo info = data.getParcelableExtra("intent_key_faceu");
                if (info != null) {
                    Log.e("faceu美颜参数", info.toString());
                }
                String videoPath = data.getStringExtra("intent_key_video_path");
                ArrayList<String> videoList = data
                        .getStringArrayListExtra("intent_key_video_list_path");
                String picturePath = data.getStringExtra("intent_key_picture_path");
                String log = String.format("Video path：%s,Picture path：%s  ,clips: %s",
                        videoPath, picturePath, videoList);
                Log.e(TAG, log);
                if (configData.albumSupportFormatType == 2) {
                    // && binds tighter than ||, so this reads as: a single video path, or a
                    // non-empty clip list.
                    if (videoPath != null || videoList != null && videoList.size() > 0) {
                        SdkEntry.selectMedia(context);
                        return;
                    }
                } else if (configData.albumSupportFormatType == 1) {
                    if (picturePath != null) {
                        SdkEntry.selectMedia(context);
                        return;
                    }
                }
                final ArrayList<String> ret = readRecordResult(data);
                initEditorUIAndExportConfig();
                if (data.getBooleanExtra("intent_key_use_mv_edit", false)) {
                    SdkEntry.mvAlbum(context, ret, 102);
                } else {
                    // enableCheckDraft is cleared before entering the full editor; the MV branch
                    // leaves it unchanged.
                    enableCheckDraft = false;
                    try {
                        com.dalrivio.pro.api.SdkEntry.editMedia(context, ret, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Code 1013: the returned video path is logged, then exported and played through
     * onVideoExportPlay.
     */
    private HomeFragment.ActivityResultHandler cameraAntiChangeResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {

            if (Activity.RESULT_OK == resultCode) {
                String videoPath = data.getStringExtra("intent_key_video_path");
                String picturePath = data.getStringExtra("intent_key_picture_path");
                String log = String.format("Video path：%s,Picture path：%s", videoPath, picturePath);
                Log.d(TAG, log);
                onVideoExportPlay(data.getStringExtra("intent_key_video_path"));
            }
        }
    };

    /**
     * Code 101: result code 11 starts recording under code 100. A normal OK result only re-pushes
     * the editor configuration.
     */
    private HomeFragment.ActivityResultHandler albumResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == 11) {
                //action camera
                checkSR(100);
            } else if (Activity.RESULT_OK == resultCode) {
                data.getStringArrayListExtra("album_result");
                initEditorUIAndExportConfig();
            }
        }
    };

    /**
     * Selected album items go straight to the full editor under 102, after the editor
     * configuration is refreshed from configData.
     */
    private HomeFragment.ActivityResultHandler cameraAlbumResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> ret = data.getStringArrayListExtra("album_result");
                initEditorUIAndExportConfig();
                try {
                    com.dalrivio.pro.api.SdkEntry.editMedia(context, ret, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Code 102 is where the editor flows end. A non-null edit_result path is exported through
     * onVideoExportPlay and then played; a missing Intent or path is ignored.
     */
    private HomeFragment.ActivityResultHandler editResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                String path = data.getStringExtra("edit_result");
                data.getStringExtra("mime_type");
                if (path != null) {
                    Log.d(TAG, path);
                    onVideoExportPlay(path);
                }
            }
        }
    };

    /**
     * Code 114: each selected path is probed with VirtualVideo.getMediaInfo and logged. All items
     * are then exported together to customPath/export.mp4 with an image watermark and a generated
     * trailer, while ExportVideoLisenter shows progress.
     */
    private HomeFragment.ActivityResultHandler albumExportResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> ret = data.getStringArrayListExtra("album_result");
                for (String path : ret) {
                    VideoConfig vc = new VideoConfig();
                    float duration = VirtualVideo.getMediaInfo(path, vc, true);
                    Log.d(TAG, path + "," + duration + "," + vc);
                }

                VideoConfig vc = new VideoConfig();
                // The video bit rate is fixed at 4,000,000. Each audio parameter comes from
                // AudioConfigDialog unless it is 0, in which case the VideoConfig default is kept.
                // For example, a dialog sample rate of 0 leaves getAudioSampleRate() in place,
                // while a non-zero channel count overrides the default.
                vc.setVideoEncodingBitRate(4000000);
                int audioNumChannel = AudioConfigDialog.audioNumChannel;
                if (audioNumChannel == 0) {
                    audioNumChannel = vc.getAudioNumChannels();
                }
                int audioSampleRate = AudioConfigDialog.audioSampleRate;
                if (audioSampleRate == 0) {
                    audioSampleRate = vc.getAudioSampleRate();
                }
                int audioBitRate = AudioConfigDialog.audioBitRate;
                if (audioBitRate == 0) {
                    audioBitRate = vc.getAudioBitrate();
                }
                vc.setAudioEncodingParameters(audioNumChannel, audioSampleRate, audioBitRate);
                // Unlike createExport, this adds the image watermark whatever
                // configData.enableWatermark says.
                Watermark watermark = new Watermark(EDIT_WATERMARK_PATH);
                watermark.setShowRect(new RectF(0f, 1, 1f, 1));
                Trailer t = new Trailer(SDKUtils.createVideoTrailerImage(
                        getLifecycleActivity(), "秀友", 480, 50, 50), 2f, 0.5f);
                String path = AppImpl.getInstance().getCustomPath() + "/export.mp4";
                // The listener keeps this output path, and on success it plays this path rather
                // than the outputPath the SDK reports.
                ExportVideoLisenter lisenter = new ExportVideoLisenter(path);
                try {
                    SdkEntry.exportVideo(getLifecycleActivity(), vc, ret, path, watermark, t, lisenter);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Code 103: start and end times default to 0. When both are non-zero, for example 2.5 to 8,
     * the toast includes them and nothing is played. If either is 0, only the crop rectangle and
     * path are shown, and the video is played.
     */
    private HomeFragment.ActivityResultHandler trimResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode) {
                float startTime = data.getFloatExtra("trim_start_time", 0);
                float endTime = data.getFloatExtra("trim_end_time",
                        0);
                String videoPath = data.getStringExtra("trim_media_path");
                Rect cropRect = data.getParcelableExtra("trim_crop_rect");
                String log = startTime != 0 && endTime != 0 ?
                        "截取开始时间:" + startTime + "s,结束时间:" + endTime + "s\n" + "裁剪区域：" + cropRect + "...视频:" + videoPath
                        :
                        "裁剪区域：" + cropRect + "...视频:" + videoPath;
                if (startTime == 0 || endTime == 0) {
                    SDKUtils.onPlayVideo(getLifecycleActivity(), videoPath);
                }
                Log.d(TAG, log);
                Toast.makeText(context, log, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Code 104: the first selected path is trimmed with the settings from initTrimConfig, and the
     * trim result returns under 103.
     */
    private HomeFragment.ActivityResultHandler trimAlbumResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> list = data.getStringArrayListExtra("album_result");
                if (list != null && list.get(0) != null) {
                    String path = list.get(0);
                    initTrimConfig();
                    try {
                        SdkEntry.trimVideo(context, path, 103);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Code 110, the short-video camera. Result code 10 opens the SDK album under code 111 instead
     * of using a recording. On OK, the short-video configuration is re-applied before the recorded
     * clips, gathered by readRecordResult, go to the MV editor under 102.
     */
    private HomeFragment.ActivityResultHandler shortvideoCameraResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == 10) {
                SdkEntry.openAlbum(context, 1, 111);
            } else if (Activity.RESULT_OK == resultCode) {
                FaceuInfo info = data.getParcelableExtra("intent_key_faceu");
                if (info != null) {
                    Log.e("faceu美颜参数", info.toString());
                }
                initCameraShortVideoConfig();
                final ArrayList<String> ret = readRecordResult(data);
                if (ret.size() > 0 && !TextUtils.isEmpty(ret.get(0))) {
                    SdkEntry.mvAlbum(context, ret, 102);
                }
            }
        }
    };

    /**
     * Code 111, the short-video album. Result code 11 goes back to the camera under 110, so the
     * album and camera can hand off to each other repeatedly. A clip that passes the size and
     * duration check goes straight to the MV editor; any other clip is trimmed first under code
     * 112.
     */
    private HomeFragment.ActivityResultHandler shortvideoAlbumResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == 11) {
                //action camera
                checkSR(110);
            } else if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> list = data.getStringArrayListExtra("album_result");
                if (list != null && list.get(0) != null) {
                    String path = list.get(0);
                    VideoMetadataRetriever videoMetadataRetriever = new VideoMetadataRetriever();
                    float duration;
                    int videoWidth;
                    int videoHeight;
                    try {
                        // The three extracted values are parsed into duration, width and height. A
                        // missing or non-numeric value throws from valueOf, and the finally block
                        // still releases the retriever.
                        videoMetadataRetriever.setDataSource(path);
                        duration = Float.valueOf(videoMetadataRetriever.extractMetadata(5));
                        videoWidth = Integer.valueOf(videoMetadataRetriever.extractMetadata(3));
                        videoHeight = Integer.valueOf(videoMetadataRetriever.extractMetadata(2));
                    } finally {
                        videoMetadataRetriever.release();
                    }
                    // Example: a clip with duration 10 and size 720x720 goes to mvAlbum, while
                    // size 1280x720, or duration 20 at 720x720, goes to trimVideo.
                    if (duration < 15 && videoWidth == videoHeight) {   // 选择短视频大小，小于15秒且横竖一致不裁剪，
                        if (list.size() > 0 && !TextUtils.isEmpty(list.get(0))) {
                            SdkEntry.mvAlbum(context, list, 102);
                        }
                    } else {
                        try {
                            SdkEntry.trimVideo(getLifecycleActivity(), list.get(0), 112);
                        } catch (InvalidArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /**
     * Code 112: the single trimmed path is wrapped in a list for the MV editor, which ends the
     * short-video chain under 102.
     */
    private HomeFragment.ActivityResultHandler shortvideoTrimResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> list = new ArrayList<>();
                list.add(data.getStringExtra("trim_media_path"));
                SdkEntry.mvAlbum(context, list, 102);
            }
        }
    };

    /**
     * Code 1012: the first selected item is played directly, with no editing or export.
     */
    private HomeFragment.ActivityResultHandler albumPlayerResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> imgPath = data.getStringArrayListExtra("album_result");
                if (imgPath.size() > 0 && !TextUtils.isEmpty(imgPath.get(0))) {
                    SDKUtils.onPlayVideo(context, imgPath.get(0));
                }
            }
        }
    };

    /**
     * Code 1014: the whole selection goes to onAnimation with true; the 1040 handler below makes
     * the same call with false.
     */
    private HomeFragment.ActivityResultHandler ablumAnimationResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> strarray = data.getStringArrayListExtra("album_result");
                if (strarray.size() > 0) {
                    SdkEntry.onAnimation(getLifecycleActivity(),strarray,true, 102);
                }
            }
        }
    };

    /**
     * Code 1050: the selection goes to quik, and the result returns under 102.
     */
    private HomeFragment.ActivityResultHandler ablumQuikResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> strarray = data.getStringArrayListExtra("album_result");
                if (strarray.size() > 0) {
                    try {
                        SdkEntry.quik(getLifecycleActivity(),strarray, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    private HomeFragment.ActivityResultHandler ablumPointFResultHandler = new HomeFragment.ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<String> strarray = data.getStringArrayListExtra("album_result");
                if (strarray.size() > 0) {
                    SdkEntry.onAnimation(getLifecycleActivity(),strarray,false, 102);
                }
            }
        }
    };

    /**
     * Progress UI for video compression. onCompressStart records the start time and shows a dialog
     * that outside touches cannot cancel, whose button cancels compression. onProgress updates the
     * bar once the dialog exists, and an error or completion closes the dialog and clears the
     * reference.
     */
    private ICompressVideoCallback iCompressVideoCallback = new ICompressVideoCallback() {
        private Button btnCancel;
        private AlertDialog dialog;
        private ProgressBar progressBar;
        private Date startDate;

        @Override
        public void onCompressStart() {
            startDate = new Date(System.currentTimeMillis());
            View progressView = LayoutInflater.from(getLifecycleActivity())
                    .inflate(R.layout.progress_view, null);
            progressBar = (ProgressBar) progressView.findViewById(R.id.pbCompress);
            btnCancel = (Button) progressView.findViewById(R.id.btnCancelCompress);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    SdkEntry.cancelCompressVideo();
                }
            });
            dialog = new AlertDialog.Builder(getLifecycleActivity()).setView(progressView).show();
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        public void onProgress(int progress, int max) {
            if (progressBar != null) {
                progressBar.setMax(max);
                progressBar.setProgress(progress);
            }
        }

        @Override
        public void onCompressError(String errorLog) {
            Log.e(TAG, errorLog);
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }

        @Override
        public void onCompressComplete(String path) {
            // The speed ratio divides the clip duration, scaled by 1000, by the elapsed
            // milliseconds: a duration of 30 compressed in 10,000 ms gives 3.00x. startDate must
            // have been set by onCompressStart before this runs.
            long elapsed = new Date(System.currentTimeMillis()).getTime() - startDate.getTime();
            VideoMetadataRetriever retriever = new VideoMetadataRetriever();
            float duration;
            try {
                retriever.setDataSource(path);
                duration = Float.valueOf(retriever.extractMetadata(5));
            } finally {
                retriever.release();
            }
            // 视频时长与压缩耗时之比
            Toast.makeText(getLifecycleActivity(),
                    "压缩倍速: " + String.format("%.2f", duration * 1000.0f / elapsed) + "x",
                    Toast.LENGTH_LONG).show();
            // The compressed file goes through the same export-and-play step as edited results.
            onVideoExportPlay(path);
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    };

    /**
     * Collects recorder output: a non-empty single video path takes precedence over the clip list,
     * and a picture path is appended last. For example, no single path, clips [a, b] and picture p
     * give [a, b, p]; with nothing set the list is empty.
     */
    private ArrayList<String> readRecordResult(Intent data) {
        ArrayList<String> ret = new ArrayList<>();
        String singleVideoPath = data.getStringExtra("intent_key_video_path");
        if (!TextUtils.isEmpty(singleVideoPath)) {
            ret.add(singleVideoPath);
        } else {
            List<String> videoList = data.getStringArrayListExtra("intent_key_video_list_path");
            if (videoList != null) {
                for (int i = 0, size = videoList.size(); i < size; i++) {
                    ret.add(videoList.get(i));
                }
            }
        }
        String picturePath = data.getStringExtra("intent_key_picture_path");
        if (!TextUtils.isEmpty(picturePath)) {
            ret.add(picturePath);
        }
        return ret;
    }


    /**
     * Defaults to true; cameraResultHandler clears it before the full editor opens.
     */
    private boolean enableCheckDraft = true;

    /**
     * Maps each request code to its handler. The 2000-range codes used by the tool tiles get no
     * entry here. Any entry FunctionHandler puts into the shared array is dispatched by
     * onActivityResult just like these.
     */
    private void registerAllResultHandlers() {
        registerActivityResultHandler(100, cameraResultHandler);
        registerActivityResultHandler(1013, cameraAntiChangeResultHandler);
        registerActivityResultHandler(101, albumResultHandler);
        registerActivityResultHandler(1014,ablumAnimationResultHandler);
        registerActivityResultHandler(1040,ablumPointFResultHandler);
        registerActivityResultHandler(1050,ablumQuikResultHandler);
        registerActivityResultHandler(1016, albumSoundEffectResultHandler);
        registerActivityResultHandler(1021, albumSoundEffectNpResultHandler);
        registerActivityResultHandler(1020, albumAlienResultHandler);
        registerActivityResultHandler(1017, albumSilhouetteResultHandler);
        registerActivityResultHandler(1018, albumAEImageResultHandler);
        registerActivityResultHandler(1022, albumSpliceImageResultHandler);
        registerActivityResultHandler(102, editResultHandler);
        registerActivityResultHandler(1012, albumPlayerResultHandler);
        registerActivityResultHandler(103, trimResultHandler);
        registerActivityResultHandler(104, trimAlbumResultHandler);
        registerActivityResultHandler(110, shortvideoCameraResultHandler);
        registerActivityResultHandler(111, shortvideoAlbumResultHandler);
        registerActivityResultHandler(112, shortvideoTrimResultHandler);
        registerActivityResultHandler(114, albumExportResultHandler);
        // Each run of onViewCreated creates a new FunctionHandler and re-puts the same keys.
        mFunctionHandler = new FunctionHandler();
        mFunctionHandler.registerActivityResultHandler(registeredActivityResultHandlers);
    }

    private FunctionHandler mFunctionHandler;

    /**
     * Same callback shape as HomeFragment.ActivityResultHandler, which is the type that the
     * handlers and the table in this class use.
     */
    public interface ActivityResultHandler {
        void onActivityResult(Context context, int resultCode, Intent data);
    }

    /**
     * Hands the file to SDKUtils.onVideoExport and, once that reports success, plays the path it
     * returned rather than the input path.
     */
    private void onVideoExportPlay(final String videoPath) {
        SDKUtils.onVideoExport(getLifecycleActivity(), videoPath, new SaveMediaListener() {
            @Override
            public void onSuccess(String result) {
                SDKUtils.onPlayVideo(getContext(), result);
            }
        });
    }

    /**
     * Export progress listener bound to one output path. onExportStart builds the progress dialog
     * with a cancel button, and onExporting feeds the bar. onExportEnd closes the dialog, then
     * plays the file, stays silent on cancel, or shows an error toast.
     */
    private class ExportVideoLisenter implements ExportListener {
        private AlertDialog mAlertDialog;
        private ProgressBar mProgressBar;
        private Button mBtnCancel;
        private TextView mTvTitle;
        private String mPath;

        public ExportVideoLisenter(String path) {
            mPath = path;
        }

        @Override
        public void onExportStart() {
            View progressView = LayoutInflater.from(getLifecycleActivity())
                    .inflate(R.layout.progress_view, null);
            mTvTitle = (TextView) progressView.findViewById(R.id.tvTitle);
            mTvTitle.setText("正在导出...");
            mProgressBar = (ProgressBar) progressView.findViewById(R.id.pbCompress);
            mBtnCancel = (Button) progressView.findViewById(R.id.btnCancelCompress);
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    SdkEntry.cancelExport();
                }
            });
            mAlertDialog = new AlertDialog.Builder(getLifecycleActivity()).setView(progressView).show();
            mAlertDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        public boolean onExporting(int progress, int max) {
            if (mProgressBar != null) {
                mProgressBar.setMax(max);
                mProgressBar.setProgress(progress);
            }
            // Returns true on every progress tick.
            return true;
        }

        @Override
        public void onExportEnd(int result, int subCode, String outputPath) {
            // Relies on onExportStart having run first, because the dialog is created only there.
            mAlertDialog.dismiss();
            // Any result at or above RESULT_SUCCESS counts as success. A cancel is neither played
            // nor reported, and every other code is logged and shown in a toast.
            if (result >= VirtualVideo.RESULT_SUCCESS) {
                onVideoExportPlay(mPath);
            } else if (result != VirtualVideo.WHAT_EXPORT_CANCEL) {
                Log.d(TAG, "onExportEnd: " + result);
                Tt.show(getContext(), "导出失败" + result);
            }
        }
    }


    public void onVideo(View view) {
    }

    /**
     * Opens the SDK media picker under requestCode on Jelly Bean and later, after an app-key
     * check. The picker is asked to allow adding images when the current UI config has
     * openEditbyPicture set, so callers must push the UI configuration first.
     */
    public void selectMedia(int requestCode) {
        if (SdkEntry.appKeyIsInvalid(getLifecycleActivity())) {
            return;
        }
        if (CoreUtils.hasJellyBean()) {
            Intent intent = new Intent(getContext(), SelectMediaActivity.class);
            if (BaseSdkEntry.getSdkService().getUIConfig().openEditbyPicture) {
                intent.putExtra("edit.addmenu.addimage", true);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Builds the three tool grids. Each tile click first asks for storage permissions through
     * requestPermission, and only on a full grant maps its index to a flow; a denial does nothing.
     * hotRy gets its adapter here with no layout manager, while the other two grids use four
     * columns.
     */
    private void initIconView() {
        List<ItemViewModel> viewModelList = new ArrayList<>();
        viewModelList.add(new ItemViewModel("音频提取", R.drawable.icon_tool_yptq));
        viewModelList.add(new ItemViewModel("水印提取", R.drawable.icon_tool_sytq));
        viewModelList.add(new ItemViewModel("画中画", R.drawable.icon_tool_hzh));
        viewModelList.add(new ItemViewModel("视频变声", R.drawable.icon_tool_spby));
        viewModelList.add(new ItemViewModel("GIF制作", R.drawable.icon_tool_gifzz));
        viewModelList.add(new ItemViewModel("美拍视频", R.drawable.icon_tool_mpsp));
        viewModelList.add(new ItemViewModel("多格视频", R.drawable.icon_tool_dgsp));
        viewModelList.add(new ItemViewModel("视频压缩", R.drawable.icon_tool_spys));

        // Listener indexes follow the order in which the labels were added above, so reordering a
        // list changes which flow each tile starts.
        VideoBianjiAdapter videoBianjiAdapter = new VideoBianjiAdapter(viewModelList);
        hotRy.setAdapter(videoBianjiAdapter);
        videoBianjiAdapter.setListener(index -> requestPermission(new PermissionCallback() {
            @Override
            public void succeed() {
                switch (index) {
                    case 0:
                        onAloneFun(2020);
                        break;
                    case 1:
                        startActivity(new Intent(requireActivity(), ExtractVideoActivity.class));
                        break;
                    case 2:
                        openAlbum(1, 1, 2015);
                        break;
                    case 3:
                        openAlbumVideo(1, 2004, 1);
                        break;
                    case 4:
                        // GIF tile: the media count limit is set to -1 and the shared export
                        // settings are applied before the SDK's GIF entry opens under 2021.
                        UIConfiguration.Builder builder = new UIConfiguration.Builder();
                        builder.setMediaCountLimit(-1);
                        BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), builder.get());
                        SdkEntry.gifOpen(getLifecycleActivity(), 2021);
                        break;
                    case 5:
                        // Same recording guard as checkSR, but this tile records through
                        // recordTemp, whose result also arrives under 100.
                        if (com.sr.uisdk.api.SdkEntry.isRecording()) {
                            Tt.show(getLifecycleActivity(), R.string.sr_ve_record_error);
                            return;
                        }
                        initCameraConfig(3);
                        SdkEntry.recordTemp(getLifecycleActivity(), 100);
                        break;
                    case 6:
                        onSpliceClick();
                        break;
                    case 7:
                        openAlbumVideo(1, 2017, 1);
                        break;
                }
            }

            @Override
            public void fail(String[] permission) {

            }
        }));
        List<ItemViewModel> viewModels = new ArrayList<>();
        viewModels.add(new ItemViewModel("视频慢放", R.drawable.icon_tool_spmf));
        viewModels.add(new ItemViewModel("视频倒放", R.drawable.icon_tool_spdf));
        viewModels.add(new ItemViewModel("封面设置", R.drawable.icon_tool_fmsz));
        viewModels.add(new ItemViewModel("视频合并", R.drawable.icon_tool_sphb));
        viewModels.add(new ItemViewModel("视频截取", R.drawable.icon_tool_spjq));
        viewModels.add(new ItemViewModel("视频裁剪", R.drawable.icon_tool_spjq));
        viewModels.add(new ItemViewModel("视频配音", R.drawable.icon_tool_sppy));
        viewModels.add(new ItemViewModel("一键MV", R.drawable.icon_tool_yjmv));

        VideoBianjiAdapter videoJndyAdapter = new VideoBianjiAdapter(viewModels);
        videoJndyAdapter.setListener(index -> requestPermission(new PermissionCallback() {
            @Override
            public void succeed() {
                switch (index) {
                    case 0:
                        openAlbumVideo(1, 2003, 1);
                        break;
                    case 1:
                        openAlbumVideo(1, 2007, 1);
                        break;
                    case 2:
                        openAlbumVideo(1, 2008, 1);
                        break;
                    case 3: {
                        // A copy of configData with the wizard switched on configures the editor,
                        // so the persisted settings keep their own wizard value. The camera gets
                        // UI type 1, and the picker returns under 102.
                        ConfigData config = new ConfigData();
                        config.setConfig(configData);
                        config.enableWizard = true;
                        initEditorUIAndExportConfig(config);
                        initCameraConfig(1);
                        selectMedia(102);
                        break;
                    }
                    case 4:
                        onAloneFun(2009);
                        break;
                    case 5:
                        openAlbum(1, 1, 2001);
                        break;
                    case 6:
                        openAlbumVideo(1, 2005, 1);
                        break;
                    case 7:
                        // One-tap MV uses the same short-video flow as banner position 1 and the
                        // MV button.
                        initCameraShortVideoConfig();
                        SdkEntry.openAlbum(getLifecycleActivity(), -1, 0, 2023);
                        break;
                }
            }

            @Override
            public void fail(String[] permission) {

            }
        }));
        bianJiRy.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 4));
        bianJiRy.setAdapter(videoJndyAdapter);

        List<ItemViewModel> viewModelList2 = new ArrayList<>();
        viewModelList2.add(new ItemViewModel("视频特效", R.drawable.icon_tool_sptx));
        viewModelList2.add(new ItemViewModel("视频贴纸", R.drawable.icon_tool_sptz));
        viewModelList2.add(new ItemViewModel("视频调速", R.drawable.icon_tool_sptsu));
        viewModelList2.add(new ItemViewModel("视频调色", R.drawable.icon_tool_spts));
        viewModelList2.add(new ItemViewModel("视频滤镜", R.drawable.icon_tool_splj));
        viewModelList2.add(new ItemViewModel("动态字幕", R.drawable.icon_tool_dtzm));
        viewModelList2.add(new ItemViewModel("去水印", R.drawable.icon_tool_qsy));
        viewModelList2.add(new ItemViewModel("视频涂鸦", R.drawable.icon_tool_spty));
        viewModelList2.add(new ItemViewModel("美拍视频", R.drawable.icon_tool_mpsp));


        VideoBianjiAdapter videoSonAdapter = new VideoBianjiAdapter(viewModelList2);
        videoSonAdapter.setListener(index -> requestPermission(new PermissionCallback() {
            @Override
            public void succeed() {
                switch (index) {
                    case 0:
                        openAlbumVideo(1, 2013, 1);
                        break;
                    case 1:
                        // The sticker, filter and doodle tiles pass maxCount 0, while most other
                        // tiles pass 1.
                        openAlbumVideo(0, 2011, 1);
                        break;
                    case 2:
                        openAlbumVideo(1, 2003, 1);
                        break;
                    case 3:
                        openAlbumVideo(1, 2002, 1);
                        break;
                    case 4:
                        openAlbumVideo(0, 2012, 1);
                        break;
                    case 5:
                        // initAlone replaces the SDK configuration with a one-item format 1 album
                        // right before the album opens.
                        initAlone();
                        openAlbumVideo(1, 2010, 1);
                        break;
                    case 6:
                        onAloneFun(2014);
                        break;
                    case 7:
                        openAlbumVideo(0, 2016, 1);
                        break;
                    case 8:
                        if (com.sr.uisdk.api.SdkEntry.isRecording()) {
                            Tt.show(getLifecycleActivity(), R.string.sr_ve_record_error);
                            return;
                        }
                        initCameraConfig(3);
                        SdkEntry.recordTemp(getLifecycleActivity(), 100);
                        break;
                }
            }

            @Override
            public void fail(String[] permission) {

            }
        }));
        effectsEditRy.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 4));
        effectsEditRy.setAdapter(videoSonAdapter);
    }

    /**
     * Asks for both storage permissions through PermissionX, showing a CustomDialog to explain a
     * denial or to send the user to system settings. succeed runs only when every permission is
     * granted; otherwise fail receives the full requested array, not just the denied ones.
     */
    private void requestPermission(PermissionCallback callback) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionX.init(getLifecycleActivity())
                .permissions(permissions)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(new CustomDialog(Objects.requireNonNull(getLifecycleActivity()), "需要同意以下权限才能正常使用", deniedList));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(new CustomDialog(getLifecycleActivity(), "您需要去设置中手动开启以下权限", deniedList));
                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    callback.succeed();
                } else {
                    callback.fail(permissions);
                }
            }
        });
    }

    /**
     * Four shortcut buttons, each gated by the same storage permission request before it runs.
     */
    @OnClick({R.id.tool_clear_water, R.id.tool_duoge, R.id.tool_music, R.id.tool_video_edit})
    public void onViewClick(View view) {
        requestPermission(new PermissionCallback() {
            @Override
            public void succeed() {
                switch (view.getId()) {
                    case R.id.tool_clear_water: //去水印
                        onAloneFun(2014);
                        break;
                    case R.id.tool_duoge: //多格
                        onSpliceClick();
                        break;
                    case R.id.tool_music: //添加音乐
                        // Add-music button: limit 0, default server URLs and the shared export
                        // settings, then a one-item album of format 2 under 2019.
                        UIConfiguration.Builder builder = new UIConfiguration.Builder();
                        builder.setMediaCountLimit(0);
                        initThridServer(builder, new ConfigData());
                        BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), builder.get());
                        openAlbumVideo(1, 2019, 2);
                        break;
                    case R.id.tool_video_edit: //剪辑
                        // Video edit button: the editor gets configData's settings and the camera
                        // gets UI type 1, then the SDK picker starts with request code 102.
                        initEditorUIAndExportConfig();
                        initCameraConfig(1);

                        SdkEntry.selectMedia(getLifecycleActivity(), 102);
                        break;
                }
            }

            @Override
            public void fail(String[] permission) {

            }
        });
    }
}
