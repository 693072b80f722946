/*
 * Runs a home screen that sends buttons, a banner, a tool grid and a tab pager into screens of a
 * media-editing SDK. Before it starts an album, camera, trim or editor screen, it pushes UI,
 * export, camera or trim configurations into the shared SDK service, then starts that screen with
 * a request code. Results come back through onActivityResult, which looks up a handler by request
 * code in a SparseArray filled by registerAllResultHandlers. Handlers often reconfigure and chain
 * into the next screen, ending at the editor result handler (request 102), which exports and plays
 * the file. Most builders read the configData field, which is restored from the "demo" shared
 * preferences. Clicks handled by onViewClick and by the tool grid run only after both storage
 * permissions are granted.
 */
package com.zenrolin.jianying.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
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
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.permissionx.guolindev.PermissionX;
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
import com.dalrivio.publik.RecorderActivity;
import com.dalrivio.publik.SelectMediaActivity;
import com.dalrivio.publik.adapter.MyPagerAdapter;
import com.dalrivio.publik.base.BaseFragment;
import com.dalrivio.publik.model.bean.TypeBean;
import com.dalrivio.publik.mvp.model.ICallBack;
import com.dalrivio.publik.mvp.model.TypeDataModel;
import com.zenrolin.jianying.AEPagesFragment;
import com.zenrolin.jianying.AppImpl;
import com.zenrolin.jianying.FunctionHandler;
import com.zenrolin.jianying.GlideImageLoader;
import com.zenrolin.jianying.HomeActivity;
import com.zenrolin.jianying.R;
import com.zenrolin.jianying.adapter.GongJuItemAdapter;
import com.zenrolin.jianying.authpack;
import com.zenrolin.jianying.dialog.AudioConfigDialog;
import com.zenrolin.jianying.dialog.ConfigData;
import com.zenrolin.jianying.listener.PermissionCallback;
import com.zenrolin.jianying.listener.SaveMediaListener;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.material.MaterialActivity;
import com.zenrolin.jianying.search.SearchActivity;
import com.zenrolin.jianying.teach.TeachListActivity;
import com.zenrolin.jianying.utils.SDKUtils;
import com.zenrolin.jianying.vip.VipActivity;
import com.zenrolin.jianying.weight.CustomDialog;
import com.zenrolin.mycommon.UserManager;
import com.zenrolin.mycommon.model.ItemViewModel;
import com.zenrolin.mycommon.util.ScreenUtils;
import com.zenrolin.mycommon.util.Tt;
import com.zenrolin.mycommon.widget.tab.TabLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.search)
    View search;

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.recyclerViewLot)
    RecyclerView recyclerViewLot;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivBanner)
    View ivBanner;
    /**
     * Created in requestData; its success callback builds the tab pager from the category list it
     * downloads.
     */
    private TypeDataModel mModel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * These four paths stay null until onViewCreated builds them from the application's custom
     * path, so exportDemoResource must run after that assignment. It copies the bundled demo image
     * and three demo videos to these files.
     */
    private String EDIT_PICTURE_PATH = null;
    private String EDIT_L_VIDEO_PATH = null;
    private String EDIT_S_VIDEO_PATH = null;
    private String EDIT_P_VIDEO_PATH = null;
    /**
     * Holds an asset URI, set in onViewCreated. createExport uses it as the export watermark only
     * when configData.enableWatermark is set, and the album export handler always passes it to a
     * new Watermark.
     */
    private String EDIT_WATERMARK_PATH = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llTop)
    View llTop;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * 配置数据
     */
    ConfigData configData;

    /**
     * Receives the same request-code map as this fragment in registerAllResultHandlers, so both
     * look up handlers in one shared SparseArray.
     */
    private FunctionHandler mFunctionHandler;

    private final static String PARAM_SR_PATH = "sr_path";

    /**
     * Filled once in onViewCreated from authpack.A(). Both camera configuration builders pass it
     * through setPack, so a camera configured before onViewCreated would receive null.
     */
    private byte[] authpackArr = null;

    private boolean isConfigDialogShow;
    private boolean enableCheckenableCheckDraftDraft = true;
    private int mAlbumStatue = 0;
    private String[] mLanguages = null;
    /**
     * Shortest video side passed to every export configuration and both trim configurations here,
     * which keeps exported and trimmed output at the same minimum size.
     */
    private final int minSide = 540;

    /**
     * Takes no arguments and sets no arguments bundle; all state is set up later in onViewCreated.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    /**
     * The banner is started here and stopped in onStop, so it auto-plays only while the fragment
     * is started. The view must already be bound by initView, or banner is null.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Uses PermissionX for write and read external storage. A denial that can be explained shows a
     * CustomDialog asking for consent. A permanent denial shows a second CustomDialog that points
     * to system settings. The callback gets succeed() only when every permission is granted;
     * otherwise fail() receives the full requested array, not just the denied list.
     */
    private void requestPermission(PermissionCallback callback) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionX.init(getLifecycleActivity())
                .permissions(perms)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(new CustomDialog(Objects.requireNonNull(getLifecycleActivity()), "同意以下权限才能正常使用", deniedList)))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(new CustomDialog(getLifecycleActivity(), "您需要去设置中手动开启以下权限", deniedList)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        callback.succeed();
                    } else {
                        callback.fail(perms);
                    }
                });
    }

    /**
     * Counterpart of onStart; stops the banner carousel when the fragment is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    /**
     * The setup order matters. Paths are built first, then configData is restored, then the editor
     * configuration is pushed into the SDK. After that, result handlers are registered, the camera
     * pack is loaded, and requestData reads back the UI configuration that was just applied.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the host activity was brought to front by an intent flag, everything below is
        // skipped. In that case mActivity stays null, the demo paths stay null, the banner gets no
        // adapter and no result handlers are registered.
        if ((getLifecycleActivity().getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            return; // 避免耗资源的操作。
        }


        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // HomeActivity.
        mActivity = (HomeActivity) getLifecycleActivity();


        // The banner shows two drawables. Clicking position 0 applies the short-video camera and
        // UI configuration and then opens the SDK album with request 2023. Clicking position 1
        // opens the teaching list; positions are compared one by one, with no else branch.
        List<Integer> imgs = new ArrayList<>();
        imgs.add(R.mipmap.home_banner_2);
        imgs.add(R.mipmap.home_banner_3);
        banner.setAdapter(new GlideImageLoader(imgs));
        banner.start();
        banner.setOnBannerListener((data, position) -> {
            if (position == 0){
                initCameraShortVideoConfig();
                SdkEntry.openAlbum(getLifecycleActivity(),-1,0,2023);
            }
            if (position == 1){
                TeachListActivity.start(getLifecycleActivity(),"0","入门教学");
            }
        });
        // Casting to AppImpl requires the application class to be AppImpl. All four demo media
        // files sit in its custom directory.
        EDIT_PICTURE_PATH = ((AppImpl) getLifecycleActivity().getApplication()).getCustomPath() + "/android.jpg";
        EDIT_L_VIDEO_PATH = ((AppImpl) getLifecycleActivity().getApplication()).getCustomPath() + "/demoVideo1.mp4";
        EDIT_S_VIDEO_PATH = ((AppImpl) getLifecycleActivity().getApplication()).getCustomPath() + "/demoVideo2.mp4";
        EDIT_P_VIDEO_PATH = ((AppImpl) getLifecycleActivity().getApplication()).getCustomPath() + "/demoVideo3.mp4";

        EDIT_WATERMARK_PATH = ("asset://watermark.png");

        //初始化默认值
        restoreConfigInstanceState();

        //Android6.0+ 检查SDK需要的权限
        if (!CoreUtils.hasM() || SdkEntry.isInitialized()) {
            // Before Android 6.0, or when the SDK is already initialized, the demo assets are
            // copied at once without any runtime permission request.
            exportDemoResource();
        } else {
            // Only storage permissions that are still missing are collected. For example, if write
            // is granted and read is not, the request contains read alone.
            List<String> arrayList = new ArrayList<>();
            if (getLifecycleActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (getLifecycleActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Request code 1 ties this request to onRequestPermissionsResult. When nothing is
            // missing, no request is made and this branch does not copy the demo assets.
            if (!arrayList.isEmpty()) {
                String[] permissions = new String[arrayList.size()];
                requestPermissions(arrayList.toArray(permissions), 1);
            }
        }
        // Must follow restoreConfigInstanceState, because it reads configData through
        // initAndGetConfigData. It must also come before requestData, which reads the resource
        // URLs this call places into the SDK's UI configuration.
        initEditorUIAndExportConfig();

        // Handlers have to be in the map before any screen started from this fragment returns, or
        // onActivityResult finds no entry and drops the result.
        registerAllResultHandlers();
        // Loaded before any camera configuration is built, so setPack in initCameraConfig and
        // initCameraShortVideoConfig receives this array.
        authpackArr = authpack.A();

        // Reads the UI configuration from the SDK service, so it depends on
        // initEditorUIAndExportConfig having run just above.
        requestData();

        initEditView();
        // This listener opens search directly, with no permission request, unlike the grid and
        // onViewClick actions.
        search.setOnClickListener(v -> {
            startActivity(new Intent(getLifecycleActivity(),SearchActivity.class));
        });
    }

    /**
     * Tells the SDK the app is exiting each time this fragment is destroyed, using the fragment's
     * context at that point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkEntry.onExitApp(getContext());
    }

    /**
     * Points every resource feed of the builder (MV, titling, fonts, effects, filters,
     * transitions, music) at configData.customApi, and turns MV on or off from
     * configData.enableMV. Cloud music and sound feeds use the fixed ConfigData URL constants. The
     * builder is changed in place, so callers must call this before get().
     */
    final void initThridServer(UIConfiguration.Builder builder, ConfigData configData) {
        String customApi = configData.customApi;
        builder.enableNewMV(configData.enableMV, customApi).setTitlingUrl(customApi).setFontUrl(customApi).setSpecialEffectsUrl(customApi)
                .setFilterUrl(customApi).setTransitionUrl(customApi).setNewMusicUrl(customApi)
                .setNewCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL, "Jason Shaw", "audionautix.com", "https://audionautix.com", getString(R.string.yunmusic_sign), "http://d.56show.com/accredit/accredit.jpg")
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL);
    }

    /**
     * Makes sure configData exists (creating defaults if needed) and then applies it through the
     * overload below.
     */
    private void initEditorUIAndExportConfig() {
        ConfigData configData = initAndGetConfigData();
        initEditorUIAndExportConfig(configData);
    }


    /**
     * Translates every flag of the given ConfigData into UIConfiguration toggles, covering edit
     * and export modules and clip-editing modules. TRANSITION is forced on whatever the data says.
     * The export configuration comes from the same data through createExport. Both are applied
     * together only when the SDK service exists.
     */
    final void initEditorUIAndExportConfig(ConfigData configData) {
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
        // Server URLs are added after the module toggles but before the extra URL calls and get(),
        // so later setters can replace what initThridServer set.
        initThridServer(builder, configData);

        builder.setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL);
        // requestData later reads these resource-type and AE URLs back from the SDK's UI
        // configuration to decide how to fill the pager.
        builder.setResouceTypeUrl(ConfigData.TYPE_URL);
        builder.setAEUrl(ConfigData.APP_DATA);
        UIConfiguration uiConfiguration = builder
                .enableLocalMusic(configData.enableLocalMusic)
                .enableTitlingAndSpecialEffectOuter(configData.enableTitlingAndSpecialEffectOuter)
                .get();
        // When the SDK service is not available, the built configuration is dropped without error.
        SdkService instance = BaseSdkEntry.getSdkService();
        if (null != instance) {
            instance.initConfiguration(createExport(configData), uiConfiguration);
        }
    }

    /**
     * Builds the export settings shared by most flows: no explicit save path, a 540 minimum side,
     * bit rate 4, 30 fps, and a 2-unit trailer taken from configData.videoTrailerPath. The image
     * watermark path is used only when enableWatermark is true; otherwise null is passed. The text
     * watermark toggle comes from configData, while its content, size and colours are fixed.
     */
    final ExportConfiguration createExport(ConfigData configData) {

        return new ExportConfiguration.Builder()
                .setSavePath(null)
                .setVideoMinSide(minSide)
                .setVideoBitRate(4f)
                .setVideoFrameRate(30)
                .setTrailerPath(configData.videoTrailerPath)
                .setTrailerDuration(2f)
                .setVideoDuration(configData.exportVideoDuration)
                .setImportVideoDuration(0)
                .setWatermarkPath(configData.enableWatermark ? EDIT_WATERMARK_PATH : null)
                .setWatermarkGravity(configData.mWatermarkGravity)
                .setAdj(5, 5)
                .setWatermarkShowMode(Watermark.MODE_DEFAULT)
                .enableTextWatermark(configData.enableTextWatermark)
                .setTextWatermarkContent("watarmark")
                .setTextWatermarkSize(10)
                .setTextWatermarkColor(Color.WHITE)
                .setTextWatermarkShadowColor(Color.BLACK)
                .useCustomExportGuide(true)
                .get();
    }

    //单独功能
    private void initUIAblumConfig(int mediaCountLimit){
        // Builds an album-only UI with the SDK's own album. Sort, proportion, image duration,
        // transition, edit and copy clip tools are hidden and the album camera is off; the media
        // count limit comes from the caller. Server URLs and export settings come from the user's
        // configData.
        UIConfiguration.Builder ui = new UIConfiguration.Builder()
                .useCustomAlbum(false)
                .setAlbumSupportFormat(0)
                .setMediaCountLimit(mediaCountLimit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SORT, false)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.PROPORTION, false)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, false)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRANSITION, false)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.EDIT, false)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.COPY, false)
                .enableAlbumCamera(false)
                ;
        initThridServer(ui, configData);
        SdkService instance = BaseSdkEntry.getSdkService();
        if (instance != null) {
            instance.initConfiguration(createExport(configData), ui.get());
        }

    }
    /**
     * Applies the camera settings from configData together with the given UI type (callers here
     * pass 1 or 3). Network filters use customApi only when enableNewApi is set, and an empty
     * string otherwise. The cloud music feed is added only in that same case.
     */
    final void initCameraConfig(int uiType) {
        CameraConfiguration.Builder builder = new CameraConfiguration.Builder();
        builder.enableMultiMerge(configData.enableMultiMerge);
        builder.enableMultiRecordSaveToAlbum(configData.enableMultiRecordSaveToAlbum);

        builder.setVideoMinTime(configData.cameraMinTime)
                .setVideoMaxTime(configData.cameraMaxTime)
                .useMultiShoot(configData.useMultiShoot)
                .setCameraUIType(uiType)                //相机UI类型
                .setSingleCameraSaveToAlbum(configData.isSaveToAlbum)    //单段拍摄是否保存到相册
                .setAudioMute(false)                    //单段拍摄是否静音

                .enableFaceu(configData.isDefaultFace)                  //美颜
                .setPack(authpackArr)

                .setDefaultRearCamera(configData.isDefaultRearCamera) //默认相机为后置还是前置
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
                .setFilterUrl(configData.enableNewApi ? configData.customApi : "");     //网络滤镜

        // Cloud music is set only for the new-API mode. Without it the builder keeps whatever
        // default the SDK gives.
        if (configData.enableNewApi) {  //网络音乐
            builder.setCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL, "Jason Shaw", "audionautix.com", "https://audionautix.com", getString(R.string.yunmusic_sign), "http://d.56show.com/accredit/accredit.jpg");
        }

        //相机配置初始化
        BaseSdkEntry.getSdkService().initConfiguration(builder.get());
    }

    /**
     * 相机界面参数设置
     */
    final void initCameraShortVideoConfig() {
        // Uses fixed camera settings instead of configData, except for the network URLs. Photo and
        // recording modes are hidden so only MV capture stays, MV clips run from 3 to 15, beauty
        // is on and the front camera is the default. Cloud music and filter URLs are customApi
        // only in new-API mode.
        CameraConfiguration cameraConfiguration = new CameraConfiguration.Builder()
                .useMultiShoot(false)
                .setCameraUIType(2)                //相机UI类型
                .setSingleCameraSaveToAlbum(true)    //单段拍摄是否保存到相册
                .setAudioMute(false)                    //单段拍摄是否静音

                .enableFaceu(false)                  //美颜
                .setPack(authpackArr)

                .setDefaultRearCamera(false) //默认相机为后置还是前置
                .enableAlbum(true)
                .useCustomAlbum(false)      //关闭使用拍摄页面自带相册
                .hideMV(false)
                .hidePhoto(true)
                .hideRec(true)
                .setCameraMVMinTime(3)
                .setCameraMVMaxTime(15)
                .setCloudMusicUrl(configData.enableNewApi ? configData.customApi : "")//网络音乐库的接口
                .setFilterUrl(configData.enableNewApi ? configData.customApi : "")//网络滤镜库的接口
                .enableBeauty(true)
                .get();
        // initThridServer gets a throwaway ConfigData whose only changes are MV enabled and the
        // user's customApi. The server URLs therefore follow the user's API, while every other
        // flag stays at its default.
        UIConfiguration.Builder uiconfig = new UIConfiguration.Builder()
                .useCustomAlbum(false);
        ConfigData data = new ConfigData();
        data.enableMV = true;
        data.customApi = configData.customApi;
        initThridServer(uiconfig, data);
        // Sets proportion 1, album format 1 and count limit 0. Soundtrack is kept, and dubbing,
        // titling, clip editing, special effects, effects, sound effects, de-watermark, collage,
        // graffiti and auto-repeat are switched off.
        UIConfiguration uiConfiguration = uiconfig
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

        // A fixed trim profile with the shared minimum side and bit rate, 1:1 crop as the default
        // without the 1:1 option, return mode 1, trim type 1 and a trim duration of 15.
        // shortvideoAlbumResultHandler relies on this profile when it sends long or non-square
        // clips to trim.
        TrimConfiguration trimConfiguration = new TrimConfiguration.Builder()
                .setVideoMinSide(minSide)
                .setVideoBitRate(4f)
                .setDefault1x1CropMode(true)
                .setTrimReturnMode(1)
                .setTrimType(1)      //裁剪类型
                .enable1x1(false)
                .setTrimDuration(15)
                .get();

        // The export configuration is passed as null while UI and camera are set together, so
        // export settings from the earlier call are not supplied here. Trim is configured
        // separately just after.
        BaseSdkEntry.getSdkService().initConfiguration(null, uiConfiguration, cameraConfiguration);
        BaseSdkEntry.getSdkService().initTrimConfiguration(trimConfiguration);
    }

    /**
     * Configures trimming from configData: crop mode, 1:1 option, return mode and trim type. It
     * calls the two-value trim duration setter with trimTime1 and trimTime2, then the single-value
     * setter with trimSingleFixedDuration. When the SDK service is null, nothing is applied.
     */
    private void initTrimConfig() {
        SdkService instance = BaseSdkEntry.getSdkService();
        if (null != instance) {
            instance.initTrimConfiguration(new TrimConfiguration.Builder()
                    .setVideoMinSide(minSide)
                    .setVideoBitRate(4f)
                    .setDefault1x1CropMode(configData.default1x1CropMode)
                    .enable1x1(configData.enable1x1)
                    .setTrimReturnMode(configData.mTrimReturnMode)
                    .setTrimType(configData.mTrimType)
                    .setTrimDuration(configData.trimTime1, configData.trimTime2)
                    .setTrimDuration(configData.trimSingleFixedDuration)
                    .get());
        }
    }

    /**
     * Handles only request code 1, issued from onViewCreated. An empty result array means the
     * request was interrupted, so it returns. The first denied permission shows a toast and stops.
     * When all are granted and the SDK is not yet initialized, the application initializes it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        if (requestCode == 1) {
            if (grantResults.length == 0) return;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getLifecycleActivity(),"未允许读写存储！",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (!SdkEntry.isInitialized()) {
                AppImpl.getInstance().initializeSdk();
            }
        }
    }
    /**
     * Allows up to 9 media with local music on. Server URLs come from a fresh default ConfigData,
     * and the export configuration is null. The album opens with a minimum of 2 items and format 0
     * under request 1022, whose handler passes the selection to the splice screen, which in turn
     * reports to request 102.
     */
    final void onSpliceClick() {
        UIConfiguration.Builder ui = new UIConfiguration.Builder();
        ui.setMediaCountLimit(9);
        ui.enableLocalMusic(true);
        initThridServer(ui, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(null, ui.get());
        openAlbum(2, 0, 1022);
    }
    public void onAloneFunClick(View v) {
        mLastClickViewId = -1;
        v.getId();
    }

    /**
     * Single-item album in format 1. Server URLs come from default ConfigData, and export settings
     * come from the user's configData.
     */
    final void initAlone() {
        UIConfiguration.Builder ui = new UIConfiguration.Builder()
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(1);
        initThridServer(ui, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), ui.get());
    }

    /**
     * Shortcut for one item in album format 1. For example, onAloneFun(2014) limits selection to 1
     * and opens openAlbum(0, 1, 2014).
     */
    final void onAloneFun(int requestCode) {
        onAloneFun(requestCode, 1, 1);
    }

    /**
     * Sets only the media count limit on a new UI builder, without server URLs, together with the
     * user's export settings. It then opens the album with no minimum, in the given format.
     */
    private void onAloneFun(int requestCode, int mediaCountLimit, int albumSupportFromat) {
        UIConfiguration.Builder ui = new UIConfiguration.Builder()
                .setMediaCountLimit(mediaCountLimit);
        BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), ui.get());
        openAlbumVideo(requestCode, albumSupportFromat);
    }

    /**
     * Always passes a minimum selection of 0, so the album can be confirmed with any number of
     * items up to the configured limit.
     */
    final void openAlbumVideo(int requestCode, int formatType) {
        int limitMin = 0;
        openAlbum(limitMin, formatType, requestCode);
    }

    /**
     * Camera UI type 3, then recording with request 100, whose result goes to cameraResultHandler.
     */
    private void onRectRecord() {
        initCameraConfig(3);
        checkSR(100);
    }

    /**
     * Refuses to start a second recording when the other SDK entry reports that one is running: it
     * shows the error toast and starts nothing.
     */
    private void checkSR(int requestCode) {
        if (com.sr.uisdk.api.SdkEntry.isRecording()) {
            Tt.show(getLifecycleActivity(),R.string.sr_ve_record_error);

            return;
        }
        SdkEntry.record(getLifecycleActivity(), requestCode);
    }


    /**
     * Restores configData from the "demo" preferences under "CONFIG_DATA". The fallback comes from
     * initAndGetConfigData, which first creates a default ConfigData when the field is null, so
     * configData is never null after this returns.
     */
    private void restoreConfigInstanceState() {
        configData = SdkService.restoreObject(getLifecycleActivity().getSharedPreferences("demo", Context.MODE_PRIVATE),
                "CONFIG_DATA", initAndGetConfigData());
    }


    private void registerAllResultHandlers() {
        registerActivityResultHandler(100, cameraResultHandler);
        registerActivityResultHandler(1013, cameraAntiChangeResultHandler);
        registerActivityResultHandler(101, albumResultHandler);
        registerActivityResultHandler(116, cameraAlbumResultHandler);
        registerActivityResultHandler(1014, ablumAnimationResultHandler);
        registerActivityResultHandler(1040, ablumPointFResultHandler);
        registerActivityResultHandler(1050, ablumQuikResultHandler);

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
        mFunctionHandler = new FunctionHandler();
        mFunctionHandler.registerActivityResultHandler(registeredActivityResultHandlers);
    }

    /**
     * Hands the path to the SDK export helper. Only when that reports success is the path it
     * returns played in the system video player.
     */
    private void onVideoExportPlay(String pathVideo) {
        SDKUtils.onVideoExport(getLifecycleActivity(), pathVideo, new SaveMediaListener() {
            @Override
            public void onSuccess(String path) {
                //播放导出的视频
                SDKUtils.onPlayVideo(getContext(), path);
            }
        });

    }

    /**
     * Sound-effect flow: when the selection is non-empty and its first path is not empty, the
     * whole list goes to the music filter screen. That screen reports back under request 102, so
     * editResultHandler exports and plays the output.
     */
    private ActivityResultHandler albumSoundEffectResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> paths = intent.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    try {
                        SdkEntry.musicFilter(context, paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Same shape as the sound-effect handler, but the selection goes to the virtual audio filter
     * screen, again reporting to 102.
     */
    private ActivityResultHandler albumSoundEffectNpResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> paths = intent.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    try {
                        SdkEntry.virtualAudioFilter(context, paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Uses only the first selected path for the silhouette screen. Extra selections are ignored.
     */
    private ActivityResultHandler albumSilhouetteResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> paths = intent.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    try {
                        SdkEntry.silhouette(context, paths.get(0), 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Sends the whole selection to the alien screen under 102. An InvalidArgumentException from
     * the SDK is only printed.
     */
    private ActivityResultHandler albumAlienResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> paths = intent.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    try {
                        SdkEntry.alien(context, paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    private ActivityResultHandler albumAEImageResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> paths = intent.getStringArrayListExtra("album_result");
                if (paths.size() > 0) {
                    TextUtils.isEmpty(paths.get(0));
                }
            }
        }
    };

    /**
     * Result of the splice album opened by onSpliceClick (request 1022). It passes the selection
     * to splice, whose output returns under 102.
     */
    private ActivityResultHandler albumSpliceImageResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> paths = intent.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    try {
                        SdkEntry.splice(context, paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Result code 10 means the camera asked for the album; it reopens the album under 116 for
     * cameraAlbumResultHandler. Any result other than OK is ignored. With OK, the facial-beauty
     * settings, paths and picture are logged before a branch is chosen.
     */
    private ActivityResultHandler cameraResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent intentData) {
            if (resultCode == 10) {//拍摄界面跳到相册
                SdkEntry.openAlbum(context, 0, 116);
                return;
            } else if (resultCode != Activity.RESULT_OK) {
                return;
            }

            FaceuInfo faceuInfo = intentData.getParcelableExtra("intent_key_faceu");
            if (null != faceuInfo) {
                Log.e("faceu美颜参数", faceuInfo.toString());
            }
            String videoPath = intentData.getStringExtra("intent_key_video_path");
            ArrayList<String> pathList = intentData.getStringArrayListExtra("intent_key_video_list_path");
            String picturePath = intentData.getStringExtra("intent_key_picture_path"); //照片

            String text = String.format("Video path：%s,Picture path：%s  ,clips: %s", videoPath, picturePath, pathList);
            Log.e(TAG, text);

            // Album format type 2 with any recorded video or clip list sends the user to media
            // selection instead of the editor. Type 1 with a photo does the same. For example,
            // type 2 with only a picture and no video falls through to the editor.
            if (configData.albumSupportFormatType == 2) {
                if (videoPath != null || (pathList != null && pathList.size() > 0)) {
                    SdkEntry.selectMedia(context);
                    return;
                }
            } else if (configData.albumSupportFormatType == 1 && picturePath != null) {
                SdkEntry.selectMedia(context);
                return;
            }
            // The editor configuration is applied again right before editing, because the camera
            // configuration may have replaced it. The MV flag in the extras decides whether the MV
            // album or the full editor opens; both report to 102.
            ArrayList<String> pathTemp = readRecordResult(intentData);
            initEditorUIAndExportConfig();
            if (intentData.getBooleanExtra("intent_key_use_mv_edit", false)) {
                //炫妙界面设置编辑
                SdkEntry.mvAlbum(context, pathTemp, 102);
            } else {
                enableCheckDraft = false;
                try {
                    //Vesdk界面设置编辑
                    com.dalrivio.pro.api.SdkEntry.editMedia(context, pathTemp, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private boolean enableCheckDraft = true;
    /**
     * Opens no editor: the recorded video path goes straight to export and playback.
     */
    private ActivityResultHandler cameraAntiChangeResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {

            if (resultCode == Activity.RESULT_OK) {
                String videoPath = data.getStringExtra("intent_key_video_path");
                String text = String.format("Video path：%s,Picture path：%s", videoPath, data.getStringExtra("intent_key_picture_path"));
                Log.d(TAG, text);
                onVideoExportPlay(videoPath);
            }
        }
    };
    /**
     * Result code 11 means the album asked for the camera; the guarded recording then starts under
     * 100. With OK, the full editor configuration is applied again.
     */
    private ActivityResultHandler albumResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == 11) {  //相册跳到拍摄界面
                checkSR(100);
                return;
            } else if (resultCode != Activity.RESULT_OK) {
                return;
            }
            ArrayList<String> pathTemp = data.getStringArrayListExtra("album_result");
            initEditorUIAndExportConfig();
        }
    };

    /**
     * Album opened from the camera (request 116). After the editor configuration is applied again,
     * the selection opens in the full editor, which reports to 102.
     */
    private ActivityResultHandler cameraAlbumResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathTemp = data.getStringArrayListExtra("album_result");
                initEditorUIAndExportConfig();
                try {
                    //Vesdk界面设置编辑
                    com.dalrivio.pro.api.SdkEntry.editMedia(context, pathTemp, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Logs the media info of each selected file, then exports all of them as one video. The video
     * bit rate is 4 * 1000000 = 4,000,000. The audio settings come from AudioConfigDialog's static
     * values. The output goes to export.mp4 in the custom directory, and ExportVideoLisenter shows
     * progress and plays the file on success.
     */
    private ActivityResultHandler albumExportResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathTemp = data.getStringArrayListExtra("album_result");

                for (String path : pathTemp) {
                    VideoConfig v = new VideoConfig();
                    float mediaInfo = VirtualVideo.getMediaInfo(path, v, true);
                    Log.d(TAG, path + "," + mediaInfo + "," + v);
                }
                //指定导出的配置
                VideoConfig v = new VideoConfig();
                //视频码率
                v.setVideoEncodingBitRate(4 * 1000000);
                //声道数
                int audioNumChannel = AudioConfigDialog.audioNumChannel;
                // A zero from the dialog means it was not set, and the default of a fresh
                // VideoConfig is used. For example, audioNumChannel 0 becomes
                // v.getAudioNumChannels(). The same rule applies to sample rate and audio bit
                // rate.
                if (audioNumChannel == 0)
                    audioNumChannel = v.getAudioNumChannels();
                //音频采样率
                int audioSampleRate = AudioConfigDialog.audioSampleRate;
                if (audioSampleRate == 0)
                    audioSampleRate = v.getAudioSampleRate();
                //音频码率
                int audioBitRate = AudioConfigDialog.audioBitRate;
                if (audioBitRate == 0)
                    audioBitRate = v.getAudioBitrate();

                v.setAudioEncodingParameters(audioNumChannel, audioSampleRate, audioBitRate);
                //导出时指定的水印
                Watermark watermark = new Watermark(EDIT_WATERMARK_PATH);
                watermark.setShowRect(new RectF(0, 1, 1, 1));

                // The trailer image is drawn at runtime from the given text with the values 480,
                // 50 and 50; the two floats are passed straight to the Trailer constructor.
                Trailer trailer = new Trailer(SDKUtils.
                        createVideoTrailerImage(getLifecycleActivity(), "秀友", 480, 50, 50), 2f, 0.5f);
                String exportPath = AppImpl.getInstance().getCustomPath() + "/export.mp4";
                ExportVideoLisenter lisenter = new ExportVideoLisenter(exportPath);

                try {
                    SdkEntry.exportVideo(getLifecycleActivity(), v, pathTemp, exportPath,
                            watermark, trailer, lisenter);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private int mLastClickViewId = -1;
    /**
     * Shared end point for request 102, which most flows here chain into. It ignores results that
     * are not OK and null data. When the "edit_result" extra holds a path, that file is exported
     * and then played.
     */
    private ActivityResultHandler editResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("edit_result");
            String mime = data.getStringExtra("mime_type");

            if (result != null) {
                Log.d(TAG, result);
                onVideoExportPlay(result);
            }
        }
    };

    /**
     * Both times default to 0 when the extras are missing. Only when both are non-zero does the
     * message include them; otherwise it shows just the crop rect and also plays the video. For
     * example, start 0 and end 5 take the else branch, because start is 0.
     */
    private ActivityResultHandler trimResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                float startTime = data.getFloatExtra("trim_start_time", 0);
                float endTime = data.getFloatExtra("trim_end_time", 0);
                String path = data.getStringExtra("trim_media_path");
                Rect rect = data.getParcelableExtra("trim_crop_rect");
                String text;
                if (startTime != 0 && endTime != 0) {
                    text = "截取开始时间:" + startTime + "s,结束时间:" + endTime + "s\n裁剪区域：" + rect + "...视频:" + path;
                } else {
                    text = "裁剪区域：" + rect + "...视频:" + path;
                    SDKUtils.onPlayVideo(getLifecycleActivity(), path);
                }
                Log.d(TAG, text);
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Returns when the list or its first entry is null. Otherwise it applies the trim settings
     * from configData and trims the first path under 103, whose result goes to trimResultHandler.
     */
    private ActivityResultHandler trimAlbumResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> data1 = data.getStringArrayListExtra("album_result");
                if (data1 == null || data1.get(0) == null) return;
                String path = data1.get(0);
                initTrimConfig();
                try {
                    SdkEntry.trimVideo(context, path, 103);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Short-video camera result. Code 10 reopens the album in format 1 under 111. With OK, the
     * short-video configuration is applied again, and the MV album opens only when the first
     * recorded path is not empty.
     */
    private ActivityResultHandler shortvideoCameraResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == 10) {//拍摄界面跳到相册
                SdkEntry.openAlbum(context, 1, 111);
                return;
            } else if (resultCode != Activity.RESULT_OK) {
                return;
            }
            FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
            if (null != faceuInfo) {
                Log.e("faceu美颜参数", faceuInfo.toString());
            }
            initCameraShortVideoConfig();
            ArrayList<String> pathTemp = readRecordResult(data);
            if (pathTemp.size() > 0 && !TextUtils.isEmpty(pathTemp.get(0))) {
                SdkEntry.mvAlbum(context, pathTemp, 102);
            }
        }
    };
    /**
     * Code 11 returns to the guarded recording under 110. A selected clip goes straight to the MV
     * album only when its duration value is below 15 and its width equals its height. For example,
     * duration 10 at 720x720 goes to the MV album, while duration 20, or 720x1280, goes to
     * trimming under 112.
     */
    private ActivityResultHandler shortvideoAlbumResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == 11) {  //相册跳到拍摄界面
                checkSR(110);
                return;
            } else if (resultCode != Activity.RESULT_OK) {
                return;
            }
            ArrayList<String> pathTemp = data.getStringArrayListExtra("album_result");

            if (null == pathTemp || null == pathTemp.get(0)) {
                return;
            }
            String path = pathTemp.get(0);
            VideoMetadataRetriever mediaMetadataRetriever = new VideoMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            float duration = Float.valueOf(mediaMetadataRetriever.extractMetadata(5));
            int width = Integer.valueOf(mediaMetadataRetriever.extractMetadata(3));
            int height = Integer.valueOf(mediaMetadataRetriever.extractMetadata(2));
            if (duration < 15 && width == height) {
                if (pathTemp.size() > 0 && !TextUtils.isEmpty(pathTemp.get(0))) {
                    SdkEntry.mvAlbum(context, pathTemp, 102);
                }
                return;
            }
            try {
                SdkEntry.trimVideo(getLifecycleActivity(), pathTemp.get(0), 112);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Wraps the single trimmed path from the short-video trim in a list and opens the MV album,
     * which reports to 102.
     */
    private ActivityResultHandler shortvideoTrimResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathTemp = new ArrayList<>();
                pathTemp.add(data.getStringExtra("trim_media_path"));
                SdkEntry.mvAlbum(context, pathTemp, 102);
            }
        }
    };

    /**
     * Plays the first selected file directly, with no editing or export step.
     */
    private ActivityResultHandler albumPlayerResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathTemp = data.getStringArrayListExtra("album_result");
                if (pathTemp.size() > 0 && !TextUtils.isEmpty(pathTemp.get(0))) {
                    SDKUtils.onPlayVideo(context, pathTemp.get(0));
                }
            }
        }
    };

    /**
     * Runs the animation screen on the whole selection with the flag true.
     * ablumPointFResultHandler calls the same entry with false. Both report to 102.
     */
    private ActivityResultHandler ablumAnimationResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathTemp = data.getStringArrayListExtra("album_result");
                if (pathTemp.size() > 0) {
                    SdkEntry.onAnimation(getLifecycleActivity(), pathTemp, true, 102);
                }
            }
        }
    };
    /**
     * Sends the selection to the quik screen when it is non-empty; failures are only printed.
     */
    private ActivityResultHandler ablumQuikResultHandler = new ActivityResultHandler() {
        @Override
        public void onActivityResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathTemp = data.getStringArrayListExtra("album_result");
                if (pathTemp.size() > 0) {
                    try {
                        SdkEntry.quik(getLifecycleActivity(), pathTemp, 102);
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
                ArrayList<String> pathTemp = data.getStringArrayListExtra("album_result");
                if (pathTemp.size() > 0) {
                    SdkEntry.onAnimation(getLifecycleActivity(), pathTemp, false, 102);
                }
            }
        }
    };

    /**
     * Compression progress UI. onCompressStart records the start time and shows a dialog that
     * cannot be dismissed by touching outside, whose cancel button asks the SDK to cancel.
     * onProgress updates the bar only after the dialog exists. Both error and completion dismiss
     * the dialog and clear it.
     */
    private ICompressVideoCallback iCompressVideoCallback = new ICompressVideoCallback() {

        private ProgressBar progressBar;
        private Button btnCancel;
        private AlertDialog dialog;
        private Date startDate;

        @Override
        public void onCompressStart() {
            startDate = new Date(System.currentTimeMillis());
            View progressView = LayoutInflater
                    .from(getLifecycleActivity())
                    .inflate(R.layout.progress_view, null);
            progressBar = (ProgressBar) progressView.findViewById(R.id.pbCompress);
            btnCancel = (Button) progressView.findViewById(R.id.btnCancelCompress);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SdkEntry.cancelCompressVideo();
                }
            });
            dialog = new AlertDialog.Builder(getLifecycleActivity())
                    .setView(progressView).show();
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
        public void onCompressError(String message) {
            Log.e(TAG, message);
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }

        @Override
        public void onCompressComplete(String dstPath) {

            // The speed factor is duration times 1000 divided by elapsed milliseconds. For
            // example, duration 30 in 10000 ms gives 3.00x. If compressTime is 0, float division
            // gives Infinity instead of throwing.
            Date dstDate = new Date(System.currentTimeMillis());
            long compressTime = dstDate.getTime() - startDate.getTime();

            VideoMetadataRetriever mediaMetadataRetriever = new VideoMetadataRetriever();
            mediaMetadataRetriever.setDataSource(dstPath);
            float duration = Float.valueOf(mediaMetadataRetriever.extractMetadata(5));

            float speed = (1000 * duration) / (float) compressTime;
            Toast.makeText(getLifecycleActivity(), "压缩倍速: " + String.format("%.2f", speed) + "x", Toast.LENGTH_LONG).show();

            onVideoExportPlay(dstPath);

            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    };


    /**
     * A single video path wins; only when it is empty is the clip list copied instead. A picture
     * path is then appended either way. For example, an empty video path, two clips and a photo
     * give a list of three entries, with the photo last.
     */
    private ArrayList<String> readRecordResult(Intent data) {
        ArrayList<String> pathTemp = new ArrayList<>();
        String path = data.getStringExtra("intent_key_video_path");
        if (!TextUtils.isEmpty(path)) {
            pathTemp.add(path);
        } else {
            List<String> paths = data.getStringArrayListExtra("intent_key_video_list_path");
            if (paths != null) {
                int size = paths.size();
                for (int i = 0; i < size; i++) {
                    pathTemp.add(paths.get(i));
                }
            }
        }
        path = data.getStringExtra("intent_key_picture_path");
        if (!TextUtils.isEmpty(path)) {
            pathTemp.add(path);
        }
        return pathTemp;
    }

    /**
     * Lazily creates the default ConfigData, so callers never receive null. It also stores the new
     * instance in the field.
     */
    private ConfigData initAndGetConfigData() {
        if (configData == null) {
            configData = new ConfigData();
        }
        return configData;
    }

    /**
     * 检查样例素材，如果不存在则导出至sd卡
     */
    private void exportDemoResource() {
        // If any one of the four demo files is not valid, all four are copied again on a
        // background thread. A progress dialog opens in onStart and is closed in onEnd.
        if (!SDKUtils.isValidFile(EDIT_PICTURE_PATH) || !SDKUtils.isValidFile(EDIT_L_VIDEO_PATH)
                || !SDKUtils.isValidFile(EDIT_S_VIDEO_PATH) || !SDKUtils.isValidFile(EDIT_P_VIDEO_PATH)
        ) {
            ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
                private ProgressDialog mProgressDialog;

                @Override
                public void onStart() {
                    mProgressDialog = ProgressDialog.show(getContext(), null, getString(R.string.export_asset));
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
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            });
        }
    }


    /**
     * Clearing configData first makes saveConfigInstanceState recreate defaults through
     * initAndGetConfigData and save them. The audio dialog statics are reset too, and the toast
     * reports whether saving succeeded.
     */
    private void resetConfigInstanceState() {
        configData = null;

        AudioConfigDialog.reset();
        Toast.makeText(getLifecycleActivity(), getString(saveConfigInstanceState() ? R.string.reset_all_success : R.string.reset_all_failures), Toast.LENGTH_SHORT).show();
    }


    /**
     * Writes the current, or newly created, configData under the same "demo"/"CONFIG_DATA" key
     * that restoreConfigInstanceState reads.
     */
    private boolean saveConfigInstanceState() {
        return SdkService.saveObject(getLifecycleActivity().getSharedPreferences("demo", Context.MODE_PRIVATE),
                "CONFIG_DATA", initAndGetConfigData());
    }


    /**
     * Maps request codes to handlers. It is created on the first registration, so it stays null
     * when onViewCreated returns early.
     */
    private SparseArray<ActivityResultHandler> registeredActivityResultHandlers;

    private void registerActivityResultHandler(int resqustCode, ActivityResultHandler handler) {
        if (registeredActivityResultHandlers == null)
            registeredActivityResultHandlers = new SparseArray<>();
        registeredActivityResultHandlers.put(resqustCode, handler);
    }

    /**
     * Contract for the handlers above. They receive the fragment's context, the result code and
     * the returned intent, which can be null.
     */
    public interface ActivityResultHandler {
        void onActivityResult(Context context, int resultCode, Intent data);
    }

    /**
     * Looks up the handler for the request code and calls it. A missing map or a missing entry
     * means the result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (registeredActivityResultHandlers != null) {

            ActivityResultHandler handler = registeredActivityResultHandlers.get(requestCode);

            if (handler != null)
                handler.onActivityResult(getContext(), resultCode, data);
        }
    }

    /**
     * Set in onViewCreated only when setup is not skipped by the brought-to-front early return.
     */
    HomeActivity mActivity;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // Binds the @BindView fields and the @OnClick method. Until this runs, banner, tabLayout,
        // recyclerView and the other bound views are null.
        unbinder = ButterKnife.bind(this, view);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why requestData's callback checks
        // tabLayout for null before building the pager.
        unbinder.unbind();
    }

    @OnClick({2131298543, 2131298546, 2131298545, 2131298542, 2131298544, 2131298473, 2131298475, 2131298535,
            2131298634, 2131298474, 2131296995, 2131298522, 2131297225, 2131297224, 2131297223, 2131297209, 2131298233,
            2131298421})
    public void onViewClick(View view) {
        requestPermission(new PermissionCallback() {
            @Override
            public void succeed() {
                switch (view.getId()) {
                    case R.id.homeVip://会员
                        // Logged-in users go to the VIP page; everyone else is sent to login
                        // first.
                        if (UserManager.getInstance().isLogin()){
                            VipActivity.startActiviy(requireActivity());
                        }else {
                            WXLoginActivity.startActiviy(requireActivity());
                        }

                        break;

                    case R.id.iv_sc://素材
                        MaterialActivity.start(getLifecycleActivity());

                        break;

                    case R.id.tv_sc://素材
                        MaterialActivity.start(requireActivity());

                        break;

                    case R.id.toolbarSearch://搜索
                        startActivity(new Intent(getLifecycleActivity(), SearchActivity.class));

                        break;
                    case R.id.iv_video_clip://视频剪辑
                    case R.id.tv_video_clip:
                        // Applies the fixed short-video configuration, then opens the SDK album
                        // with a minimum of -1, format 0 and request 2023; the banner's first item
                        // and grid item 9 do the same.
                        initCameraShortVideoConfig();
                        SdkEntry.openAlbum(getLifecycleActivity(),-1,0,2023);
                        break;

                    case R.id.iv_video_edit://视频编辑
                    case R.id.tv_video_edit://视频编辑
                        // Full editor configuration plus camera UI type 1, then the SDK's
                        // multi-select screen under 102, so the result comes back to
                        // editResultHandler.
                        initEditorUIAndExportConfig();
                        initCameraConfig(1);
                        SdkEntry.selectMedia(getLifecycleActivity(),102);
                        break;

                    case R.id.iv_video_album://视频相册
                    case R.id.tv_video_album:
                        BeautifulCameraActivity.start(getLifecycleActivity());
                        break;


                    case R.id.zishuo:
                        initAlone();
                        openAlbumVideo(2010, 1);
                        break;

                    case R.id.tv_video_interception://视频截取

                        openAlbum(1, 1, 2009);
                        break;

                    case R.id.tv_home_go_watermark:///去logo
                        onAloneFun(2014);
                        break;

                    case R.id.tv_tool_picture:///图片转视频
                        openAlbum(1, 1, 2015);
                        break;

                    case R.id.tv_home_peiyin:///视频配音
                        onAloneFun(2005);
                        break;

                    case R.id.tv_home_more:
                        onSpliceClick();
                        break;

                    case R.id.tv_album:
                        // Count limit 0 with default server URLs and the user's export settings;
                        // the album then opens in format 2 under 2019.
                        UIConfiguration.Builder ui = new UIConfiguration.Builder().
                                setMediaCountLimit(0);
                        initThridServer(ui, new ConfigData());
                        BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), ui.get());
                        openAlbumVideo(2019, 2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void fail(String[] perms) {

            }
        });

    }

    /**
     * 拍摄
     */
    private void paiZhao() {
        // Same recording guard as checkSR. It then applies camera UI type 3 and starts the
        // temporary recording under 100.
        if (com.sr.uisdk.api.SdkEntry.isRecording()) {
            Tt.show(getLifecycleActivity(), R.string.sr_ve_record_error);
            return;
        }
        initCameraConfig(3);
        SdkEntry.recordTemp(getLifecycleActivity(), 100);
    }

    /**
     * 多选界面（VESDK界面）
     */
    public void selectMedia(int requestCode) {
        // Does nothing when the SDK reports an invalid app key or the device is older than
        // JellyBean. The add-image menu flag is set only when the current UI config allows editing
        // from a picture.
        if (BaseSdkEntry.appKeyIsInvalid(getLifecycleActivity()))
            return;

        if (CoreUtils.hasJellyBean()) {
            Intent intent = new Intent(getContext(), SelectMediaActivity.class);

            //添加图片
            if (BaseSdkEntry.getSdkService().getUIConfig().openEditbyPicture) {
                intent.putExtra("edit.addmenu.addimage", true);
            }

            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 打开相册界面
     */
    public void openAlbum(int limitMin, int albumSupportFormat, int requestCode) {
        // An invalid app key stops here. reInitCameraConfig receives the format before clamping.
        // The value put in the intent is clamped to 0..2, so 5 becomes 2 and -1 becomes 0.
        // "album_only" keeps the picker in album mode.
        if (BaseSdkEntry.appKeyIsInvalid(getContext()))
            return;
        SdkEntry.reInitCameraConfig(albumSupportFormat);
        Intent intent = new Intent(getLifecycleActivity(), SelectMediaActivity.class);
        albumSupportFormat = Math.max(0, Math.min(albumSupportFormat, 2));
        intent.putExtra("album_format_type", albumSupportFormat);
        intent.putExtra("param_limit_min", limitMin);

        intent.putExtra("album_only", true);

        startActivityForResult(intent, requestCode);
    }

    /**
     * 拍摄界面
     */
    public void record(Context context, int requestCode) {

        // Returns without starting anything when the app key is invalid or the device is older
        // than JELLY_BEAN_MR2. A result is requested through this fragment only when the context
        // is an Activity and requestCode > 0; otherwise the recorder starts with no result.
        if (BaseSdkEntry.appKeyIsInvalid(context))
            return;

        if (CoreUtils.hasJELLY_BEAN_MR2()) {
            Intent intent = new Intent(context, RecorderActivity.class);

            if (context instanceof Activity) {
                if (requestCode > 0) {
                    startActivityForResult(intent, requestCode);
                    return;
                }
            }
            context.startActivity(intent);
        }
    }


    private void requestData() {
        // The condition works out to: resource-type URL empty and AE URL not empty. Only then is a
        // single AE page placed in the pager container. In every other case the category list is
        // downloaded and turned into tabs.
        uiConfiguration = SdkEntry.getSdkService().getUIConfig();
        //检测服务器地址
        if (TextUtils.isEmpty(uiConfiguration.mResTypeUrl) && (!TextUtils.isEmpty(uiConfiguration.mResTypeUrl) || !TextUtils.isEmpty(uiConfiguration.mAEUrl))) {
            changeFragment(R.id.viewPager, AEPagesFragment.newInstance(null, "http://api.shanglianfuwu.com/appManage/app/ae/u/aelist"));
            return;
        }
        mModel = new TypeDataModel(new ICallBack<TypeBean>() {
            @Override
            public void onSuccess(List<TypeBean> list) {
                // The download can finish after onDestroyView has unbound the views; a null
                // tabLayout means the view is gone, so the result is dropped.
                if (tabLayout == null) {
                    return;
                }
                initPager(list, "http://api.shanglianfuwu.com/appManage/app/ae/u/aelist");
            }

            @Override
            public void onFailed() {

            }
        });
        mModel.getTypeList("http://api.shanglianfuwu.com/appManage/app/ae/u/catlist", "videoae");

    }

    /**
     * One tab title and one AEPagesFragment per category, in list order. For example, three
     * categories give three scrollable tabs. An empty list gives an adapter with no pages.
     */
    private void initPager(List<TypeBean> typeList, String url) {
        int k = typeList.size();
        String[] title = new String[k];
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < k; i++) {
            title[i] = typeList.get(i).getName();
            fragmentList.add(AEPagesFragment.newInstance(typeList.get(i), url));
        }
        // The editor configuration is applied again before the AE pages are created, so the pages
        // use the configuration from configData.
        initEditorUIAndExportConfig();
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), title, fragmentList);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(30));
        viewPager.setAdapter(myPagerAdapter);
        tabLayout.getTabAt(0);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 切换fragment
     */
    protected void changeFragment(int containerViewId, Fragment fragment) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

        // commitAllowingStateLoss lets the replacement go through even after the state is saved,
        // at the cost of losing it if the state is restored.
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public interface ActivityCallback {
        void callback(int requestCode, int resultCode, Intent data);
    }

    /**
     * Stored by setActivityCallback; it can be null if no callback has been set.
     */
    ActivityCallback mActivityCallback;

    public void setActivityCallback(ActivityCallback callback) {
        mActivityCallback = callback;
    }

    private UIConfiguration uiConfiguration;

    /**
     * Fills the ten-item tool grid. Each tap first requests storage permission, and the switch
     * then maps the adapter position to a flow. For example, 0 trims with a one-item album under
     * 2009, 5 opens the single-item album under 2014, and 9 runs the short-video flow.
     */
    private void initEditView() {
        List<ItemViewModel> list = new ArrayList<>();
        list.add(new ItemViewModel("裁剪视频", R.drawable.icon_home_cjsp));
        list.add(new ItemViewModel("画面裁剪", R.drawable.icon_home_hmjc));
        list.add(new ItemViewModel("视频合并", R.drawable.icon_home_sphb));
        list.add(new ItemViewModel("动态字幕", R.drawable.icon_home_dtzm));
        list.add(new ItemViewModel("视频配音", R.drawable.icon_home_sppy));
        list.add(new ItemViewModel("去水印", R.drawable.icon_home_qsy));
        list.add(new ItemViewModel("多格视频", R.drawable.icon_home_dgsp));
        list.add(new ItemViewModel("视频压缩", R.drawable.icon_home_spys));
        list.add(new ItemViewModel("视频抠像", R.drawable.icon_home_spkx));
        list.add(new ItemViewModel("一键成片", R.drawable.icon_home_yjcp));
        GongJuItemAdapter adapter =  new GongJuItemAdapter(list);


        adapter.setListener(position -> {
            requestPermission(new PermissionCallback() {
                @Override
                public void succeed() {
                    switch (position) {
                        case 0:
                            onAloneFun(2009);
                            break;
                        case 1:
                            openAlbum(1, 1, 2001);
                            break;
                        case 2: {
                            // Works on a copy of the user's configData with the wizard forced on,
                            // so the saved settings stay unchanged while the merge flow opens the
                            // multi-select screen under 102.
                            ConfigData configData = new ConfigData();
                            configData.setConfig(HomeFragment.this.configData);
                            configData.enableWizard = true;
                            initEditorUIAndExportConfig(configData);
                            initCameraConfig(1);
                            selectMedia(102);
                            break;
                        }
                        case 3:
                            initAlone();
                            openAlbumVideo(2010, 1);
                            break;
                        case 4:
                            openAlbumVideo(2005, 1);
                            break;
                        case 5:
                            onAloneFun(2014);
                            break;
                        case 6:
                            onSpliceClick();
                            break;
                        case 7:
                            openAlbumVideo(2017, 1);
                            break;
                        case 8:
                            // Single-item selection with default server URLs and the user's export
                            // settings, then the video album under 2024.
                            UIConfiguration.Builder ui = new UIConfiguration.Builder().setMediaCountLimit(1);
                            initThridServer(ui, new ConfigData());
                            BaseSdkEntry.getSdkService().initConfiguration(createExport(configData), ui.get());
                            openAlbumVideo(2024, 1);
                            break;
                        case 9:
                            initCameraShortVideoConfig();
                            SdkEntry.openAlbum(getLifecycleActivity(),-1,0,2023);
                            break;
                    }
                }

                @Override
                public void fail(String[] perms) {

                }
            });

        });


        recyclerView.setAdapter(adapter);
    }

    /**
     * 打开应用市场
     *
     * @param packageName 应用包名
     */
    private void openApplicationMarket(String packageName) {
        // Tries the market URI for the package. Any exception, such as the absence of an app
        // store, falls back to opening a web page in the browser.
        try {
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent("android.intent.action.VIEW");
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        } catch (Exception e) {
            // 打开应用商店失败 可能是没有手机没有安装应用市场
            e.printStackTrace();
            openLinkBySystem("http://app.mi.com/detail/163525?ref=search"); // 如何手机没有应用市场,调起系统浏览器下载
        }
    }

    /**
     * 使用手机浏览器打开链接
     *
     * @param url 跳转地址
     */
    private void openLinkBySystem(String url) {
        // Uses a plain VIEW intent. Nothing here catches the exception if no app can handle the
        // URL.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    private int mRows = 1, mColumns = 5;
    private int mTotal = 0, mCurrent = 0;

    /**
     * 导出进度框
     */
    private class ExportVideoLisenter implements ExportListener {

        private ProgressBar mProgressBar;
        private Button mBtnCancel;
        private AlertDialog mAlertDialog;
        private String mPath;
        private TextView mTvTitle;

        /**
         * mPath is the export target chosen by the caller. On success that path is played, not the
         * dstPath that the SDK reports.
         */
        public ExportVideoLisenter(String pathVideo) {
            mPath = pathVideo;
        }

        /**
         * Inflates the shared progress layout, retitles it for export, and wires cancel to the SDK
         * export cancel. Touching outside the dialog does not dismiss it.
         */
        @Override
        public void onExportStart() {

            View progressView = LayoutInflater
                    .from(getLifecycleActivity())
                    .inflate(R.layout.progress_view, null);
            mTvTitle = (TextView) progressView.findViewById(R.id.tvTitle);
            mTvTitle.setText("正在导出...");
            mProgressBar = (ProgressBar) progressView.findViewById(R.id.pbCompress);
            mBtnCancel = (Button) progressView.findViewById(R.id.btnCancelCompress);
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SdkEntry.cancelExport();
                }
            });
            mAlertDialog = new AlertDialog.Builder(getLifecycleActivity())
                    .setView(progressView).show();
            mAlertDialog.setCanceledOnTouchOutside(false);

        }

        @Override
        public boolean onExporting(int progress, int max) {
            if (mProgressBar != null) {
                mProgressBar.setMax(max);
                mProgressBar.setProgress(progress);
            }
            return  true;

        }

        @Override
        public void onExportEnd(int result, int track, String dstPath) {
            // The dialog is dismissed before the result is checked, so it closes on success,
            // cancel and failure alike. A result at or above RESULT_SUCCESS plays the file, a
            // cancel is silent, and any other code is logged and shown in a toast.
            mAlertDialog.dismiss();

            if (result >= VirtualVideo.RESULT_SUCCESS) {
                onVideoExportPlay(mPath);
            } else if (result == VirtualVideo.WHAT_EXPORT_CANCEL) {
                //导出取消
            } else {
                Log.d(TAG, "onExportEnd: " + result);
                Tt.show(getContext(), "导出失败" + result);
            }
        }
    }
}
