/*
 * ButterKnife binding for RepairPictureActivity. The constructor finds the five annotated views by
 * id under the given root and assigns them to the activity's fields, and unbind sets those fields
 * back to null. The one-argument constructor uses the window's decor view as the root, so it only
 * works once the content view is in place.
 */
package com.zenrolin.jianying.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class RepairPictureActivity_ViewBinding implements Unbinder {
    public RepairPictureActivity target;

    @UiThread
    public RepairPictureActivity_ViewBinding(RepairPictureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairPictureActivity_ViewBinding(RepairPictureActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
        // different type.
        target.ivBack = Utils.findRequiredViewAsType(source, 2131297013, "field 'ivBack'", ImageView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, 2131297026, "field 'ivCover'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, 2131297004, "field 'ivAdd'", ImageView.class);
        target.loadView = Utils.findRequiredViewAsType(source, 2131297248, "field 'loadView'", LottieAnimationView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, 2131298380, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairPictureActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBack = null;
        target.ivCover = null;
        target.ivAdd = null;
        target.loadView = null;
        target.tvSave = null;
    }

}
