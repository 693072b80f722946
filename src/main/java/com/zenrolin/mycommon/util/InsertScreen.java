/*
 * Loads a full-screen splash ad for a slot code and shows it in a fullscreen, non-cancelable
 * Dialog over the activity. onAdClose runs when loading fails, when rendering fails, or after the
 * ad's close event dismisses the dialog. The one shared instance keeps no state, so each Init call
 * makes its own request and its own dialog.
 */
package com.zenrolin.mycommon.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Full-screen ad before a screen's content. OpenInterface.onAdClose runs once the ad is closed, or
 * at once when no ad can be loaded or shown, so the screen always goes on.
 */
public class InsertScreen {
    private static final InsertScreen INSTANCE = new InsertScreen();

    public interface OpenInterface {
        void onAdClose();
    }

    public static InsertScreen Inst() {
        return INSTANCE;
    }

    public void Init(Activity activity, String codeId, int type, OpenInterface openInterface) {
        // The ad is requested at the full screen size in pixels, so that it fills the fullscreen
        // dialog it is shown in.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(ChuanShanJiaUtil.getScreenWidthInPx(activity), ChuanShanJiaUtil.getScreenHeight(activity))
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // On a load failure the screen goes on at once, so the caller never waits on an ad
                // that is not there.
                Ll.w("InsertScreen", "no ad: " + error.getMsg());
                openInterface.onAdClose();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // No dialog is built for an activity that is finishing, and onAdClose is not
                // called on this path.
                if (activity.isFinishing()) return;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                FrameLayout container = new FrameLayout(activity);
                dialog.setContentView(container);
                // Back cannot close the dialog; only the ad's close event dismisses it and lets
                // the screen go on.
                dialog.setCancelable(false);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        dialog.dismiss();
                        openInterface.onAdClose();
                    }
                });
                // The dialog is shown first, and then the ad view is placed into the dialog's
                // container.
                dialog.show();
                ad.showSplashView(container);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // An ad that loaded but failed to render also lets the screen go on at once.
                openInterface.onAdClose();
            }
        }, 3500);
    }
}
