/*
 * One click listener shared by three kinds of owner; it chooses its action from the type given at
 * construction and casts owner to the class that action needs.
 */
package app.video.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.welvivio.video.help.controller.BaseVideoController;
import com.welvivio.video.ui.StandardVideoController;
import com.lanrorex.lvd.ui.mine.person.PersonActivity;
import com.lanrorex.lvd.weight.FeedBackPopup;

import r6.PlayerConfig;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 needs a StandardVideoController, 1 needs a PersonActivity, and every other value
        // needs a FeedBackPopup; a mismatched owner throws ClassCastException.
        switch (this.type) {
            case 0:
                BaseVideoController videoController = (StandardVideoController) this.owner;
                new Intent();
                Uri uri = Uri.parse(PlayerConfig.getShareUrl());
                // Opens the share URL through an ACTION_VIEW intent; when the controller has no
                // context, nothing is started.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                Context context = videoController.context;
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
            case 1:
                PersonActivity.onActionClick((PersonActivity) this.owner, view);
                return;
            default:
                FeedBackPopup.onViewClick((FeedBackPopup) this.owner, view);
                return;
        }
    }

    public ActionClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.owner = callback;
    }
}
