/*
 * A playback control overlay for on-demand video. It inflates a layout with play, fullscreen, seek
 * and time widgets, a thin bottom progress bar, and buttons for speed, source, works and danmaku.
 * Taps go either to the bound ControlWrapper or to the VodControlListener. The player pushes state
 * codes into onPlayStateChanged, screen modes into onScreenModeChanged and periodic duration and
 * position into setProgress. The seek bar callbacks share the seeking flag with setProgress so
 * that progress ticks do not move the thumb during a drag. bindPlayer must run before any state,
 * progress or click callback, because those handlers call the wrapper without a null check.
 */
package com.welvivio.video.ui.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welvivio.video.R;
import com.welvivio.video.help.player.VideoView;
import com.welvivio.video.ui.weight.dialog.DmSettingDialog;
import com.welvivio.video.ui.weight.dialog.SkipPtPopup;
import com.welvivio.video.ui.weight.dialog.SpeedPopup;
import com.welvivio.video.ui.weight.dialog.TimeOffPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.Objects;

import callback.VodControlListener;
import controller.ControlLayer;
import controller.ControlWrapper;
import controller.InterDanmuController;
import ui.listener.VodControlSpeedListener;
import player.DanmuSettings;
import player.PlayerConfig;
import player.PlayerUtils;

public class VodControlView extends FrameLayout implements ControlLayer, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set only through bindPlayer. Nearly every handler below calls it directly, so it must be
     * bound before the view receives callbacks.
     */
    public ControlWrapper player;

    public final ImageView fullScreen;

    public final ImageView smallPlay;

    public static final int INITIAL_VALUE = 0;
    public final ImageView refreshStatus;

    public final LinearLayout bottomContainer;

    public final SeekBar seekBar;

    public final TextView totalTime;

    public final TextView currTime;

    /**
     * The slim bar shown in place of bottomContainer while the controls are hidden, but only when
     * bottomProgressEnabled is set and the stream is not live.
     */
    public final ProgressBar bottomProgress;

    /**
     * Shown only in screen mode 11 and hidden in mode 10, the reverse of fullScreen and smallPlay.
     */
    public final LinearLayout topContainer;
    public final ImageView fullPlay;
    public final TextView speedText;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, setProgress
     * ignores ticks for non-live streams so the user's drag is not overwritten.
     */
    public boolean seeking;

    /**
     * Read from PlayerConfig once in each constructor. Later config changes are not picked up by
     * an existing view.
     */
    public boolean bottomProgressEnabled = false;

    public VodControlListener vodControlListener;

    public final TextView fullDm;
    public final ImageView checkDm;

    /**
     * Chooses how the fullscreen button acts: true uses the wrapper's own start and stop calls,
     * false asks it to toggle against the host activity.
     */
    public boolean fullScreenMode;

    /**
     * Handed to DmSettingDialog when the danmaku settings button is tapped. It may still be null
     * if setInterDanmuController was never called.
     */
    public InterDanmuController interDanmuController;

    /**
     * All three constructors do the same work. The view starts GONE and becomes visible only in
     * play state 3. Every clickable child is routed to the single onClick, and the seek bar
     * reports to this class.
     */
    public VodControlView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullScreen = findViewById(R.id.fullscreen);
        fullScreen.setOnClickListener(this);
        refreshStatus = findViewById(R.id.iv_refresh);
        refreshStatus.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTime = findViewById(R.id.total_time);
        currTime = findViewById(R.id.curr_time);
        smallPlay = findViewById(R.id.iv_small_play);
        smallPlay.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        topContainer = findViewById(R.id.full_bom);
        fullPlay = findViewById(R.id.iv_full_play);
        fullPlay.setOnClickListener(this);
        findViewById(R.id.iv_full_next).setOnClickListener(this);
        fullDm = findViewById(R.id.tv_full_dm);
        fullDm.setOnClickListener(this);
        checkDm = findViewById(R.id.check_full_dm);
        checkDm.setOnClickListener(this);
        findViewById(R.id.tv_pt).setOnClickListener(this);
        findViewById(R.id.tv_source).setOnClickListener(this);
        findViewById(R.id.iv_dm_setting).setOnClickListener(this);
        findViewById(R.id.select_works).setOnClickListener(this);

        speedText = findViewById(R.id.sel_speed);
        speedText.setOnClickListener(this);
        // Only on API 22 and below is the seek bar height switched to wrap its content.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        bottomProgressEnabled = PlayerConfig.isShowBottomProgress();
        this.fullScreenMode = false;

    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML.
     */
    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullScreen = findViewById(R.id.fullscreen);
        fullScreen.setOnClickListener(this);
        refreshStatus = findViewById(R.id.iv_refresh);
        refreshStatus.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTime = findViewById(R.id.total_time);
        currTime = findViewById(R.id.curr_time);
        smallPlay = findViewById(R.id.iv_small_play);
        smallPlay.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        topContainer = findViewById(R.id.full_bom);
        fullPlay = findViewById(R.id.iv_full_play);
        fullPlay.setOnClickListener(this);
        findViewById(R.id.iv_full_next).setOnClickListener(this);
        fullDm = findViewById(R.id.tv_full_dm);
        fullDm.setOnClickListener(this);
        checkDm = findViewById(R.id.check_full_dm);
        checkDm.setOnClickListener(this);
        findViewById(R.id.tv_pt).setOnClickListener(this);
        findViewById(R.id.tv_source).setOnClickListener(this);
        findViewById(R.id.iv_dm_setting).setOnClickListener(this);
        findViewById(R.id.select_works).setOnClickListener(this);
        speedText = findViewById(R.id.sel_speed);
        speedText.setOnClickListener(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        bottomProgressEnabled = PlayerConfig.isShowBottomProgress();
        this.fullScreenMode = false;
    }

    /**
     * Same setup again, with a default style attribute passed to FrameLayout.
     */
    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullScreen = findViewById(R.id.fullscreen);
        fullScreen.setOnClickListener(this);
        refreshStatus = findViewById(R.id.iv_refresh);
        refreshStatus.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTime = findViewById(R.id.total_time);
        currTime = findViewById(R.id.curr_time);
        smallPlay = findViewById(R.id.iv_small_play);
        smallPlay.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);
        topContainer = findViewById(R.id.full_bom);


        fullPlay = findViewById(R.id.iv_full_play);
        fullPlay.setOnClickListener(this);
        findViewById(R.id.iv_full_next).setOnClickListener(this);
        fullDm = findViewById(R.id.tv_full_dm);
        fullDm.setOnClickListener(this);
        checkDm = findViewById(R.id.check_full_dm);
        checkDm.setOnClickListener(this);
        findViewById(R.id.tv_pt).setOnClickListener(this);
        findViewById(R.id.tv_source).setOnClickListener(this);
        findViewById(R.id.iv_dm_setting).setOnClickListener(this);
        findViewById(R.id.select_works).setOnClickListener(this);
        speedText = findViewById(R.id.sel_speed);
        speedText.setOnClickListener(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        bottomProgressEnabled = PlayerConfig.isShowBottomProgress();
        this.fullScreenMode = false;
    }

    /**
     * Subclasses may override this to inflate a different layout, but it must still contain every
     * id looked up by the constructors, or findViewById returns null and the listener calls fail.
     */
    public int getLayoutId() {
        return R.layout.video_layout_vod_control_view;
    }

    @Override
    public final void bindPlayer(@NonNull ControlWrapper player) {
        this.player = player;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Maps the player's integer state codes to visibility and button selection. Codes not listed
     * leave the view unchanged.
     */
    @Override
    public final void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
            case 9:
                // Code 9 shares the hide path with -1, 1, 2 and 8, but it also pauses the player
                // first.
                if (playState == 9) {
                    player.pause();
                }
                setVisibility(GONE);
                break;
            // Hides the view and zeroes the main and secondary progress of both bars so the next
            // media starts from an empty track.
            case 0:
                setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                // A global pause flag on VideoView overrides autoplay here. The buttons are still
                // marked selected below.
                if (VideoView.shouldPause) {
                    player.pause();
                }
                smallPlay.setSelected(true);
                fullPlay.setSelected(true);
                // With the bottom bar enabled, the current controls-shown state decides whether
                // the full container or the slim bar is visible. With it disabled, only the
                // container logic applies and the slim bar is never shown here.
                if (bottomProgressEnabled) {
                    if (player.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                        // live streams have no seekable timeline, only a refresh button
                        if (player.isLive()) {
                            currTime.setVisibility(View.INVISIBLE);
                            seekBar.setVisibility(View.INVISIBLE);
                            totalTime.setVisibility(View.INVISIBLE);
                            refreshStatus.setVisibility(View.VISIBLE);
                        }
                    } else {
                        bottomContainer.setVisibility(GONE);
                        if (!player.isLive()) {
                            bottomProgress.setVisibility(VISIBLE);
                        }
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                // Progress polling starts only for non-live media, since live streams have no
                // timeline to report.
                if (!player.isLive()) {
                    player.startProgress();
                }
                break;
            case 4:
                smallPlay.setSelected(false);
                fullPlay.setSelected(false);
                break;
            case 5:
                // When the time-off mode is the 播完当前 option, playback stops and a TimeOffPopup
                // opens without shadow, navigation bar or status bar. Otherwise the listener is
                // asked to play the next item.
                if (PlayerConfig.getTimeOffMode().equals("播完当前")) {
                    player.pause();
                    PopupInfo popupInfo = new PopupInfo();

                    popupInfo.hasShadowBg = false;
                    popupInfo.hasNavigationBar = false;
                    popupInfo.hasStatusBar = false;

                    BasePopupView confirmDialog = new TimeOffPopup(getContext());

                    confirmDialog.popupInfo = popupInfo;
                    confirmDialog.show();

                } else {
                    setVisibility(GONE);
                    bottomProgress.setProgress(0);
                    bottomProgress.setSecondaryProgress(0);
                    seekBar.setProgress(0);
                    seekBar.setSecondaryProgress(0);
                    if (vodControlListener != null) {
                        vodControlListener.onPlayNext();
                    }
                }

                // This reset runs after either branch, so the view ends hidden with both bars at
                // zero even when the popup was shown.
                setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            // For codes 6 and 7 the play buttons mirror the player's live isPlaying value rather
            // than a fixed state.
            case 6:
            case 7:
                smallPlay.setSelected(player.isPlaying());
                fullPlay.setSelected(player.isPlaying());
                break;
            default:
                break;
        }
    }


    /**
     * Code 10 shows the small-screen controls. Code 11 hides the fullscreen and small play buttons
     * and shows topContainer. Other codes change nothing.
     */
    @Override
    public final void onScreenModeChanged(int screenMode) {
        switch (screenMode) {
            case 10:
                fullScreen.setSelected(false);
                fullScreen.setVisibility(VISIBLE);
                smallPlay.setVisibility(VISIBLE);
                topContainer.setVisibility(GONE);
                break;
            case 11:
                fullScreen.setSelected(true);
                fullScreen.setVisibility(GONE);
                smallPlay.setVisibility(GONE);
                topContainer.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Called repeatedly with the media's duration and position. It moves both bars, updates the
     * buffer indicator and the time labels, and may trigger the skip-ending jump.
     */
    @Override
    public final void setProgress(int duration, int position) {
        if (seeking && !player.isLive()) return;
        if (seekBar != null) {
            if (duration > 0) {
                // Skip-ending example: with duration 120000, position 115000 and a configured skip
                // time of 10000, the 5000 remaining is less than 10000, so the view resets and
                // onPlayNext fires. This check runs on every tick that stays inside that window.
                if (PlayerConfig.isSkipEnding() && (duration - position) < PlayerConfig.getSkipEndingTime()) {
                    setVisibility(GONE);
                    bottomProgress.setProgress(0);
                    bottomProgress.setSecondaryProgress(0);
                    seekBar.setProgress(0);
                    seekBar.setSecondaryProgress(0);
                    if (vodControlListener != null) {
                        vodControlListener.onPlayNext();
                    }
                }
                seekBar.setEnabled(true);
                // Scales the position onto the seek bar's range. For example, position 30000 of
                // duration 120000 with a max of 1000 gives 0.25 × 1000 = 250. Doing the division
                // as a double avoids integer truncation to 0.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                // A non-positive duration disables dragging, but the buffer and time labels below
                // are still updated.
                seekBar.setEnabled(false);
            }
            int percent = player.getBufferedPercentage();
            // At 95 percent or more the buffer is drawn full. Below that the percentage is
            // multiplied by ten, so 40 becomes a secondary progress of 400.
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTime != null)
            totalTime.setText(PlayerUtils.formatTime(duration));
        if (currTime != null)
            currTime.setText(PlayerUtils.formatTime(position));
    }

    /**
     * Shows or hides the controls. The given animation, if any, is applied to bottomContainer in
     * both directions.
     */
    @Override
    public final void setControlsShown(boolean isShowing, AlphaAnimation alphaAnimation) {
        if (isShowing) {
            bottomContainer.setVisibility(VISIBLE);
            // Live streams show only the refresh button in the container, with the time labels and
            // seek bar made invisible so they keep their layout space.
            if (player.isLive()) {
                currTime.setVisibility(View.INVISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                totalTime.setVisibility(View.INVISIBLE);
                refreshStatus.setVisibility(View.VISIBLE);
            }
            if (bottomProgressEnabled)
                bottomProgress.setVisibility(GONE);
        } else {
            bottomContainer.setVisibility(GONE);
            // When the controls hide, the slim bar fades in from transparent to opaque over 300
            // ms, unless the stream is live or the bar is disabled.
            if (bottomProgressEnabled && !player.isLive()) {
                bottomProgress.setVisibility(VISIBLE);
                AlphaAnimation anim = new AlphaAnimation(0f, 1f);
                anim.setDuration(300);
                bottomProgress.startAnimation(anim);
            }
        }
        if (alphaAnimation != null) {
            bottomContainer.startAnimation(alphaAnimation);
        }
    }

    /**
     * Passing true hides the controls and false shows them, in both cases without an animation on
     * the container.
     */
    @Override
    public final void setControlsHidden(boolean isPortrait) {
        setControlsShown(!isPortrait, null);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            // With fullScreenMode set, the wrapper's current fullscreen flag picks start or stop.
            // Otherwise the host FragmentActivity is found from the context and the wrapper
            // toggles against it.
            if (fullScreenMode) {
                if (player.isFullScreen()) {
                    player.stopFullScreen();
                } else {
                    player.startFullScreen();
                }
            } else {
                FragmentActivity activity = PlayerUtils.findActivity(getContext());
                player.toggleFullScreen(activity);
            }
        } else if (id == R.id.iv_refresh) {
            // The refresh button is the only playback control shown for live streams, and it
            // replays through the wrapper with true.
            player.replay(true);
        } else if (id == R.id.iv_small_play || id == R.id.iv_full_play) {
            // The play button toggles the player. onPause is reported only when the tap pauses
            // playback.
            if (player.isPlaying()) {
                player.pause();
                if (vodControlListener != null) {
                    vodControlListener.onPause();
                }
            } else {
                player.start();
            }
        } else if (id == R.id.iv_full_next) {
            if (vodControlListener != null) {
                vodControlListener.onPlayNext();
            }
        } else if (id == R.id.tv_full_dm) {
            if (vodControlListener != null) {
                vodControlListener.onFullDmClick();
            }
        } else if (id == R.id.iv_dm_setting) {
            // The settings dialog is shown on the host activity's support fragment manager, so the
            // context must resolve to a FragmentActivity.
            FragmentActivity activity = PlayerUtils.findActivity(getContext());
            DmSettingDialog.show(activity.getSupportFragmentManager(), interDanmuController);
        } else if (id == R.id.tv_source) {
            if (vodControlListener != null) {
                vodControlListener.onSourceClick();
            }
        } else if (id == R.id.sel_speed) {
            // The speed popup opens on the right with no shadow or system bars. The chosen value
            // reaches the view through a VodControlSpeedListener that holds this view.
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasShadowBg = false;
            popupInfo.hasNavigationBar = false;
            popupInfo.hasStatusBar = false;
            popupInfo.popupPosition = PopupPosition.Right;

            BasePopupView speedPopup = new SpeedPopup(getContext(), new VodControlSpeedListener(this));
            speedPopup.popupInfo = popupInfo;
            speedPopup.show();
        } else if (id == R.id.select_works) {
            if (vodControlListener != null) {
                vodControlListener.onSelectWorksClick();
            }
        } else if (id == R.id.tv_pt) {
            // The skip popup uses the same right-side, shadowless configuration as the speed
            // popup.
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasShadowBg = false;
            popupInfo.hasNavigationBar = false;
            popupInfo.hasStatusBar = false;
            popupInfo.popupPosition = PopupPosition.Right;

            BasePopupView confirmDialog = new SkipPtPopup(getContext());
            confirmDialog.popupInfo = popupInfo;

            confirmDialog.show();
        } else if (id == R.id.check_full_dm) {
            // The new state is the inverse of the stored setting, not of the icon, so the two
            // cannot drift apart after a tap.
            boolean show = !DanmuSettings.isShowDmContent();
            updateFullDmState(show);
        }

    }


    /**
     * Only user drags are handled, and only the current-time label moves. The actual seek waits
     * for onStopTrackingTouch. For example, progress 500 of max 1000 on a duration of 200000 shows
     * 100000.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        long newPosition = (player.getDuration() * progress) / this.seekBar.getMax();
        if (currTime != null)
            currTime.setText(PlayerUtils.formatTime((int) newPosition));
    }

    /**
     * Stops progress polling and the auto fade-out so that neither the thumb nor the controls
     * change while the finger is down.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        player.stopProgress();
        player.stopFadeOut();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the final thumb position back to media time with the same formula used in
        // onProgressChanged, then seeks. seeking is cleared before polling restarts so the first
        // new tick is applied.
        long newPosition = (player.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        player.seekTo((int) newPosition);
        seeking = false;
        player.startProgress();
        player.startFadeOut();
    }

    /**
     * Must be called before the fullscreen button is tapped to take effect, because onClick reads
     * the flag at that moment.
     */
    public void setFullScreen(boolean b) {
        this.fullScreenMode = b;
    }

    public void setVodControlListener(VodControlListener vodControlListener) {
        this.vodControlListener = vodControlListener;
    }

    /**
     * Accepts either 正常, which maps to a speed of 1, or a label such as 1.5X, which has its X
     * removed and is parsed to 1.5. The label text is shown as given.
     */
    public void setSpeed(String speed) {
        if (speedText != null) {
            float lf;
            if (Objects.equals(speed, "正常")) {
                lf = 1;
                speedText.setText("正常");
            } else {
                String replace = speed.replace("X", "");
                lf = Float.parseFloat(replace);
                speedText.setText(speed);
            }
            player.setSpeed(lf);
        }
    }

    public void setInterDanmuController(InterDanmuController interDanmuController) {
        this.interDanmuController = interDanmuController;
    }

    /**
     * Public entry for setting the danmaku state from outside. It goes through the same path as
     * the toggle, so the stored setting, the icon and the listener all update.
     */
    public void setShowDmContent(boolean show) {
        updateFullDmState(show);
    }

    public final void updateFullDmState(boolean show) {
        // persist the danmaku visibility setting
        DanmuSettings.setShowDmContent(show);
        // The icon reflects the new state: dfa when shown, dfc when hidden.
        if (show) {
            checkDm.setImageResource(R.mipmap.dfa);
        } else {
            checkDm.setImageResource(R.mipmap.dfc);
        }
        if (vodControlListener != null) {
            vodControlListener.onShowDmChanged(show);
        }
        // INVISIBLE rather than GONE keeps the label's space in the layout, so neighbouring
        // controls do not shift when danmaku is toggled.
        if (show) {
            fullDm.setVisibility(VISIBLE);
        } else {
            fullDm.setVisibility(INVISIBLE);
        }
    }
}
