/*
 * Inflates fragment_new_type and exposes its pull-to-refresh root, a ProgressLayout and a
 * RecyclerView. inflate looks up the two children in a fixed order, casts the root to
 * SwipeRefreshLayout and builds the holder. The first missing child stops the lookup and is
 * reported by name in a NullPointerException.
 */
package com.tornerix.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.zenrolin.jianying.R;

public final class FragmentNewTypeBinding implements ViewBinding {
    @NonNull public final SwipeRefreshLayout rootView;

    @NonNull public final ProgressLayout progressLayout;

    @NonNull public final RecyclerView recycler;

    /**
     * Same object as rootView: inflate passes the cast root for both, so either name reaches the
     * refresh container.
     */
    @NonNull public final SwipeRefreshLayout swipeRefresh;

    public FragmentNewTypeBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ProgressLayout progressLayout, @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters; the caller adds the
        // returned root to a container itself.
        View rootView = inflater.inflate(R.layout.fragment_new_type, parent, false);
        int id;
        missingId: {
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The root must be a SwipeRefreshLayout or this cast throws ClassCastException, which
            // is not turned into the missing-view message.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            return new FragmentNewTypeBinding(swipeRefresh, progressLayout,
                    recycler, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
