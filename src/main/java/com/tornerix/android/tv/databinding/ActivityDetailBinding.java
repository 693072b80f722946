/*
 * Holds the views of the detail screen's layout: the root LinearLayout, text views for name, site,
 * director and content, a poster image, a flag list, an episode list and a ProgressLayout. Every
 * field is final and set once by the constructor, and getRoot returns the root LinearLayout.
 */
package com.tornerix.android.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tornerix.android.tv.ui.custom.ProgressLayout;

/**
 * Binding for activity_detail: the views its screen code looks up.
 */
public final class ActivityDetailBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView content;
    @NonNull public final TextView director;
    @NonNull public final RecyclerView episode;
    @NonNull public final RecyclerView flag;
    @NonNull public final TextView name;
    @NonNull public final ShapeableImageView pic;
    @NonNull public final ProgressLayout progressLayout;
    @NonNull public final TextView site;

    /**
     * After the root, the views come in alphabetical order, and arguments must follow that order;
     * swapping two of the same type, such as name and site, compiles but binds the wrong view.
     */
    public ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView director, @NonNull RecyclerView episode, @NonNull RecyclerView flag, @NonNull TextView name, @NonNull ShapeableImageView pic, @NonNull ProgressLayout progressLayout, @NonNull TextView site) {
        this.rootView = rootView;
        this.content = content;
        this.director = director;
        this.episode = episode;
        this.flag = flag;
        this.name = name;
        this.pic = pic;
        this.progressLayout = progressLayout;
        this.site = site;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
