/*
 * Runs a screen-recording screen: it shows free storage, mute, orientation and quality settings, a
 * float-window switch and start, pause and stop controls, and passes each tap to SdkEntry or
 * RecSdkManager. Recording progress comes back as local broadcasts. The receiver is registered in
 * onViewCreated and removed in onDestroyView; it switches between the idle and recording layouts
 * and redraws the elapsed time from nPosition. Overlay permission is requested through a system
 * settings screen under separate request codes, and onActivityResult resumes whichever action
 * asked for it. isSR lets a host activity tell whether a request code belongs here.
 */
package com.sr.uisdk.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalrivio.publik.utils.DateTimeUtils;
import com.sr.callback.IPermissionCallBack;
import com.sr.core.RecSdkManager;
import com.sr.uisdk.R;
import com.sr.uisdk.SRVipActivity;
import com.sr.uisdk.api.SdkEntry;
import com.sr.uisdk.utils.FloatWindowUtils;
import com.sr.uisdk.utils.PathUtils;
import com.sr.uisdk.utils.PermissionUtils;
import com.sr.uisdk.utils.RecordHelper;
import com.sr.uisdk.utils.SRConfig;
import com.sr.uisdk.utils.Utils;
import com.sr.uisdk.utils.pop.PopListener;
import com.sr.uisdk.utils.pop.PopOrientationHandler;
import com.sr.uisdk.utils.pop.PopQualityHandler;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.LogUtil;

import java.util.ArrayList;

public class RecordFragment extends BaseFragment {
    private static final String TAG = "ScreenRecordActivity";
    private TextView tvSize;
    private Switch swFloat;
    private Switch tvMute;
    private TextView tvDuration;
    private TextView tvOrientation;
    private TextView tvQuality;
    private TextView tvStop;
    private TextView ivPause;
    /**
     * Set through setIPermissionCallBack and may stay null; it is called only when every
     * permission in the storage and camera request has been granted.
     */
    private IPermissionCallBack mIPermissionCallBack;

    /**
     * The arguments bundle is empty, but it is attached before the fragment is returned.
     */
    public static RecordFragment newInstance() {
        Bundle args = new Bundle();
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The checks run in order. If a recording is still preparing, only a toast is shown.
     * Otherwise, on API 23 and above without overlay permission, the dialog sends the user to
     * settings under RC_DELAY, and onActivityResult calls this method again after a grant, so
     * every check runs a second time.
     */
    private void startRecord() {
        if (RecordHelper.getInstance().isPrepareRecording()) {
            onToast(R.string.sr_record_prepareing);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getContext())) {
                    showFloatPermissionDialog(RC_DELAY);
                    return;
                }
            }
            SdkEntry.startRecord(getContext());
        }
    }

    /**
     * Shared by the orientation and quality rows and dispatched by view id; neither popup opens
     * while a recording is running.
     */
    private View.OnClickListener mMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SdkEntry.isRecording()) {
                onToast(R.string.sr_recording_cannot_update_param);
                return;
            }
            int id = v.getId();
            if (id == R.id.orientationLayout) {
                onOrientationClick();
            } else if (id == R.id.qualityLayout) {
                onSizeRecord();
            }


        }
    };

    private void onSizeRecord() {
        // The arrow shows the closed icon while the popup is open. onChanged re-reads
        // SRConfig.getQuality, so the label shows whatever value the popup stored.
        tvQuality.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sr_close, 0);

        PopQualityHandler popApkWindow = new PopQualityHandler(getLifecycleActivity(),
                new PopListener() {
                    @Override
                    public void onChanged() {
                        fixQualityInfo();
                        tvQuality.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                                R.drawable.sr_open, 0);
                    }
                });
        popApkWindow.showPopupWindow(tvQuality);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init runs before mRoot is returned, so every view has its listener before the fragment
        // is shown. The receiver also checks mRoot and drops broadcasts while it is null.
        mRoot = inflater.inflate(R.layout.sr_fragment_record_layout, container, false);
        init();
        return mRoot;
    }

    /**
     * Holds the state the float switch should take. It is reset on each init, set true only when
     * overlay permission exists and the window is already showing, or after a grant under
     * RC_BTN_OVERLAY. checkOverLay applies it.
     */
    private boolean checkedPostDelayOverLay = false;

    private void init() {
        tvSize = (TextView) $(R.id.tvSdSize);
        tvMute = (Switch) $(R.id.ivMute);
        // The switch starts from the stored SRConfig value. mMuteListener flips the stored flag
        // rather than reading the switch.
        tvMute.setChecked(SRConfig.isMuted());
        tvMute.setOnClickListener(mMuteListener);

        tvDuration = (TextView) $(R.id.tvRecordDuration);
        tvOrientation = (TextView) $(R.id.tvOrientation);
        tvQuality = (TextView) $(R.id.tvQuality);
        $(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().onBackPressed();
            }
        });
        $(R.id.startRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecord();
            }
        });
        swFloat = (Switch) $(R.id.swFloatWind);
        swFloat.setChecked(FloatWindowUtils.getInstance().isFloatWindowShowing());
        swFloat.setOnClickListener(mFloatCBListener);
        $(R.id.orientationLayout).setOnClickListener(mMenuListener);
        $(R.id.qualityLayout).setOnClickListener(mMenuListener);
        fixOrientationInfo();

        tvStop = (TextView) $(R.id.ivStop);
        tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SdkEntry.stopRecord(getContext());
            }
        });
        ivPause = (TextView) $(R.id.ivPause);
        ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button works only while RecSdkManager reports a recording. It picks
                // continueRec or pauseRecord from the current pause state, then redraws the label
                // from that same state.
                if (RecSdkManager.isRecording()) {
                    if (RecSdkManager.isPauseing()) {
                        SdkEntry.continueRec(getContext());
                    } else {
                        SdkEntry.pauseRecord(getContext());
                    }
                    onPauseUI();
                }

            }
        });
        // When the view is rebuilt during a recording, the begin broadcast has already passed. So
        // the elapsed time is taken from RecordHelper and the recording layout is shown directly.
        if (RecSdkManager.isRecording()) { // 正在录制，获取当前进度

            nPosition = RecordHelper.getInstance().getDuration();
            setTimeImp();
            onBeginUI();
        }
        checkedPostDelayOverLay = false;
        // Below API 23 the flag stays false, so checkOverLay leaves the switch off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getContext())) {
                checkedPostDelayOverLay = FloatWindowUtils.getInstance().isFloatWindowShowing();
            }
        }

        checkOverLay();
        $(R.id.btnWmPermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoOverLay(RC_BTN_OVERLAY);
            }
        });
        $(R.id.ivVip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVipClick();
            }
        });

        fixOrientationInfo();
        fixQualityInfo();
    }

    private void onVipClick() {

        startActivityForResult(new Intent(getContext(), SRVipActivity.class), RC_VIP);
    }

    /**
     * Setting 0 shows auto, 1 landscape and 2 portrait; any other value leaves the previous text
     * in place.
     */
    private void fixOrientationInfo() {
        int type = SRConfig.getOrientationType();
        if (type == 0) {
            tvOrientation.setText(R.string.sr_orientation_auto);
        } else if (type == 1) {
            tvOrientation.setText(R.string.sr_orientation_landscape);
        } else if (type == 2) {
            tvOrientation.setText(R.string.sr_orientation_portrait);
        }
    }

    /**
     * Only values 0, 1 and 2 set a label; any other quality value leaves the text unchanged.
     */
    private void fixQualityInfo() {
        int quality = SRConfig.getQuality();
        if (quality == 0) {
            tvQuality.setText(R.string.select_sr_size_h);
        } else if (quality == 1) {
            tvQuality.setText(R.string.select_sr_size_x);
        } else if (quality == 2) {
            tvQuality.setText(R.string.select_sr_size_xx);
        }
    }


    private void onOrientationClick() {
        tvOrientation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sr_close, 0);
        PopOrientationHandler popApkWindow = new PopOrientationHandler(getLifecycleActivity(), new PopListener() {
            @Override
            public void onChanged() {
                fixOrientationInfo();
                tvOrientation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sr_open, 0);
            }
        });
        popApkWindow.showPopupWindow(tvOrientation);
    }

    private View.OnClickListener mMuteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The stored flag is always toggled. The running recorder is told only while a
            // recording is active; otherwise only the setting changes.
            SRConfig.setMuted(!SRConfig.isMuted());
            if (SdkEntry.isRecording()) {
                RecSdkManager.setMute(getContext(), SRConfig.isMuted());
            }
        }
    };

    /**
     * Shows the main layout and hides frameLayout. On API 23 and above it requests storage and
     * camera permission. It then syncs the switch to checkedPostDelayOverLay and opens the float
     * window only if the flag is true and no window is showing.
     */
    private void checkOverLay() {
        $(R.id.frameLayout).setVisibility(View.GONE);
        $(R.id.mainLayout).setVisibility(View.VISIBLE);
        if (CoreUtils.hasM()) {
            checkPermission();
        }
        swFloat.setChecked(checkedPostDelayOverLay);

        if (checkedPostDelayOverLay && !FloatWindowUtils.getInstance().isFloatWindowShowing()) {

            FloatWindowUtils.getInstance().showFloatWindow(getContext());
        }
    }

    private void checkPermission() {
        // The listener body is empty; the outcome for this request code is handled in
        // onRequestPermissionsResult.
        PermissionUtils.checkPermission(getLifecycleActivity(), RC_WIRTE_AUDIO_PERMISSION,
                new PermissionUtils.IPermissionListener() {
                    @Override
                    public void onPermission(int requestCode) {
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-synced on every resume, because the float window may have been opened or closed while
        // this screen was in the background.
        swFloat.setChecked(FloatWindowUtils.getInstance().isFloatWindowShowing());
        checkSize();

    }

    /**
     * Both sizes stay 0 unless the device runs API 23 or above and storage permission is granted.
     * Each raw value is divided by 1024.0f, so 3072 shows as 3.0.
     */
    private void checkSize() {
        float availableSize = 0;
        float total = 0;
        if (getLifecycleActivity() != null && CoreUtils.hasM() && getLifecycleActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            availableSize = Utils.getAvailableSize(PathUtils.getWorkDir()) / 1024.0f;
            total = Utils.getTotal(PathUtils.getWorkDir()) / 1024.0f;
        }
        tvSize.setText(getString(R.string.sr_sd_size, availableSize, total));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unregistering first keeps a second onViewCreated from registering the same receiver
        // twice.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(
                mReceiver);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_record_begin");
        intentFilter.addAction("action_record_end");
        intentFilter.addAction("action_record_status");
        intentFilter.addAction("action_record_failed");
        intentFilter.addAction("action_record_pause");

        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated, so no broadcast reaches a destroyed view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(
                mReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a grant, the flag is set and checkOverLay runs, which checks the switch and shows
        // the float window. After a denial, the flag is cleared.
        if (requestCode == RC_BTN_OVERLAY) {/*浮窗授权*/
            if (!Settings.canDrawOverlays(getContext())) {
                onToast(R.string.permission_failed);
                checkedPostDelayOverLay = false;
            } else {
                checkedPostDelayOverLay = true;
                checkOverLay();
            }
        } else if (requestCode == RC_OVER_BUTTON) {/*浮窗按钮授权*/
            if (!Settings.canDrawOverlays(getContext())) {
                onToast(R.string.permission_failed);
                swFloat.setChecked(false);
            } else {
                swFloat.setChecked(true);
                FloatWindowUtils.getInstance().showFloatWindow(getContext());
            }
        } else if (requestCode == RC_DELAY) { /*权限授权*/
            if (!Settings.canDrawOverlays(getContext())) {
                onToast(R.string.permission_failed);
            } else startRecord();

        }
    }

    public void setIPermissionCallBack(IPermissionCallBack callBack) {
        mIPermissionCallBack = callBack;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        if (requestCode == RC_WIRTE_AUDIO_PERMISSION) {
            // The first denied permission shows a toast, finishes the activity and skips the
            // success callback. Empty grantResults (an interrupted request) also finish it.
            if (grantResults.length == 0) {
                if (getLifecycleActivity() != null) getLifecycleActivity().finish();
                return;
            }
            // permissions and grantResults are parallel arrays, so index i names the permission
            // whose result is being checked.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Only camera and storage denials get their own toast; any other denied
                    // permission finishes the activity without a message.
                    if (permissions[i].equals(Manifest.permission.CAMERA))
                        onToast(getString(R.string.permission_camera_error));
                    else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        onToast(getString(R.string.permission_write_exteranal_error));
                    if (getLifecycleActivity() != null) {
                        getLifecycleActivity().finish();
                    }
                    return;
                }
            }
            if (mIPermissionCallBack != null) {
                mIPermissionCallBack.onPermissionSuccess();
            }
        }

    }

    /**
     * The positive button opens the overlay settings screen under the given request code, so the
     * result returns to onActivityResult. The negative button only shows a toast.
     */
    private void showFloatPermissionDialog(final int requestCode) {
        showAlertDialog(R.string.float_button_dialog,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        gotoOverLay(requestCode);
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onToast(getString(R.string.sr_no_float_permission));
                    }
                });
    }

    private void gotoOverLay(int requestCode) {
        Utils.requestFloatPermission(getContext(), requestCode);
    }

    private View.OnClickListener mFloatCBListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // By the time onClick runs the switch has already toggled, so isChecked gives the
            // state the user just chose.
            if (swFloat.isChecked()) {
                handleFloatWindow();
            } else {
                FloatWindowUtils.getInstance().hideFloatWindow();
            }

        }
    };

    private void handleFloatWindow() {
        if (CoreUtils.hasM()) {
            if (!Settings.canDrawOverlays(getContext())) {
                //没有权限授予
                showFloatPermissionDialog(RC_OVER_BUTTON);
                // The switch goes back to off until the RC_OVER_BUTTON result confirms the grant.
                swFloat.setChecked(false);
                return;
            }
        }
        // Below API 23 there is no runtime overlay check, so the window is shown directly.
        swFloat.setChecked(true);
        FloatWindowUtils.getInstance().showFloatWindow(getContext());
    }


    private void showAlertDialog(int msgId, DialogInterface.OnClickListener posListener,
                                 DialogInterface.OnClickListener negativeListener) {
        showAlertDialog(msgId, R.string.dialog_pos, posListener,
                R.string.dialog_neg, negativeListener);
    }

    private void showAlertDialog(int msgId, int posId,
                                 final DialogInterface.OnClickListener posListener, int negativeId,
                                 final DialogInterface.OnClickListener negativeListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                getContext(),
                android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        builder.setMessage(msgId);
        builder.setPositiveButton(posId,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        posListener.onClick(dialog, which);
                    }
                });
        builder.setNegativeButton(negativeId,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        negativeListener.onClick(dialog, which);
                    }
                });
        // The dialog cannot be closed with back or an outside touch, so one of the two buttons
        // must be chosen. Both listeners are called unconditionally after dismiss, so neither may
        // be null.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The elapsed time goes back to 0 and the start controls replace the recording controls.
     */
    private void onUIRecordEnd() {
        nPosition = 0;
        setTimeImp();
        $(R.id.recStartLayout).setVisibility(View.VISIBLE);
        $(R.id.recStartIngLayout).setVisibility(View.GONE);
    }

    /**
     * The pause label is redrawn as the recording layout appears, so a recording that is already
     * paused shows resume.
     */
    private void onBeginUI() {
        $(R.id.recStartLayout).setVisibility(View.GONE);
        $(R.id.recStartIngLayout).setVisibility(View.VISIBLE);
        onPauseUI();
    }

    /**
     * The label and the icon both read isPauseing, so they always show the same state.
     */
    private void onPauseUI() {
        ivPause.setText(RecSdkManager.isPauseing() ? R.string.sr_record_resume : R.string.sr_record_pause);
        ivPause.setCompoundDrawablesWithIntrinsicBounds(0,
                RecSdkManager.isPauseing() ? R.drawable.sr_main_resume
                        : R.drawable.sr_main_pause, 0, 0);
    }

    /**
     * Elapsed recording time passed to stringForMillisecondTime. It is set from RecordHelper on
     * init and from status broadcasts, and reset to 0 when a recording ends or fails.
     */
    private int nPosition = 0;

    private void setTimeImp() {
        tvDuration.setText(DateTimeUtils.stringForMillisecondTime(nPosition,
                false, true));
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            // Broadcasts that arrive while no view exists are logged and dropped.
            if (mRoot == null) {
                Log.e(TAG, "onReceive: " + mRoot);
                return;
            }
            // Each branch calls endsWith on the action constant, which is true when the received
            // action matches it exactly.
            if ("action_record_begin".endsWith(s)) { //录制开始
                onBeginUI();
            } else if ("action_record_end".endsWith(s)) { //录制结束
                // The list extra is only logged; the end is handled the same way whatever it
                // contains.
                ArrayList list = intent.getStringArrayListExtra("intent_extra_end");
                LogUtil.i(TAG, "onReceive: " + list);
                onUIRecordEnd();
            } else if ("action_record_pause".endsWith(s)) {
                onPauseUI();
            } else if ("action_record_failed".endsWith(s)) { //录制失败
                // A missing code reads as 0. The layout is reset in every case, but code -5 skips
                // the toast.
                int error = intent.getIntExtra("intent_extra_failed_code", 0);
                onUIRecordEnd();
                if (error != -5)
                    onToast(String.format("Record failed! code :%d！", error));
            } else if ("action_record_status".endsWith(s)) { //录制状态
                // A missing progress extra reads as 0 and resets the time label.
                nPosition = intent.getIntExtra("intent_extra_progress", 0);
                setTimeImp();
            }
        }
    };
    /**
     * The five request codes are distinct values from 600 to 604, so onActivityResult and isSR can
     * tell them apart.
     */
    private final int RC_OVER_BUTTON = 600;
    private final int RC_DELAY = 601;
    public static final int RC_WIRTE_AUDIO_PERMISSION = 602;
    private final int RC_BTN_OVERLAY = 603;
    private final int RC_VIP = 604;

    /**
     * True for exactly the five codes above, so 602 returns true and 605 returns false.
     */
    public boolean isSR(int requestCode) {
        return requestCode == RC_OVER_BUTTON || requestCode == RC_DELAY
                || requestCode == RC_WIRTE_AUDIO_PERMISSION || requestCode == RC_BTN_OVERLAY ||
                requestCode == RC_VIP;
    }

}
