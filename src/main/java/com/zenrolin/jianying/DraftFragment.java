/*
 * Lists the SDK's saved video drafts in a vertical RecyclerView and lets the user edit, export or
 * delete each one. onCreateView builds the list through initView, and onStart fills the shared
 * drafts list through initData, which every deletion path calls again to reload from the SDK and
 * redraw. Editing launches the SDK editor with request code 500 and keeps the draft in
 * pendingDraft, so onActivityResult can offer to delete it after a successful edit. Exporting
 * hands an ExportProgressListener to the SDK, which shows a progress dialog and, on success, saves
 * the video and offers to share it. Every confirmation prompt goes through showConfirmDialog and
 * the DialogCallback interface.
 */
package com.zenrolin.jianying;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vecore.VirtualVideo;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.listener.ExportListener;
import com.dalrivio.api.IShortVideoInfo;
import com.dalrivio.pro.R;
import com.dalrivio.pro.api.SdkEntry;

import app.common.main.callback.OnSuccessCallback;
import app.common.main.utils.DraftUtils;

import java.util.ArrayList;
import java.util.List;

public class DraftFragment extends Fragment {
    public RecyclerView recyclerView;
    public DraftAdapter adapter;
    /**
     * Backing list that the adapter reads directly; it is created in initView, so initData must
     * not run before onCreateView.
     */
    public List<IShortVideoInfo> drafts;
    /**
     * Draft whose edit was last launched; it is cleared once the edit result or an edit failure
     * has been handled, so null means no edited draft is waiting.
     */
    public IShortVideoInfo pendingDraft = null;

    /**
     * Clears and refills drafts from the SDK on each call, then redraws every row; a null or empty
     * SDK list leaves the list empty.
     */
    public final void initData() {
        drafts.clear();

        List<IShortVideoInfo> draftList = SdkEntry.getDraftList(getContext());
        if (draftList != null && draftList.size() > 0) {
            drafts.addAll(draftList);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the adapter and the empty drafts list together, so both exist before onStart calls
     * initData.
     */
    public final void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        adapter = new DraftAdapter(getContext());
        drafts = new ArrayList<>();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Acts only on RESULT_OK with request code 500 and a non-empty edit_result path. If a draft
     * was being edited, the user is asked whether to delete it; both answers share the edited
     * video, and confirming deletes the draft first. Without a pending draft the path is only
     * logged and shown in a toast.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == Activity.RESULT_OK) {
            if (i == 500) {
                final String tempPath = intent.getStringExtra("edit_result");
                if (!TextUtils.isEmpty(tempPath)) {
                    if (pendingDraft != null) {
                        showConfirmDialog(R.string.draft_dialog_share, new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                // The draft is deleted before pendingDraft is cleared, because
                                // deleteDraftAndRefresh reads it.
                                deleteDraftAndRefresh(pendingDraft, false);
                                pendingDraft = null;
                                shareVideo(tempPath);
                            }

                            @Override
                            public void onCancel() {
                                pendingDraft = null;
                                shareVideo(tempPath);
                            }
                        });
                    } else {
                        Log.d("DraftFragment", "onActivityResult:" + tempPath);
                        Toast.makeText(getContext(), tempPath,
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Reloads on every start, so drafts changed in the editor show up when the user returns.
     */
    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draft, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds each entry of the fragment's drafts list to an item_draft row; as an inner class it
     * reads drafts and calls the fragment's helpers directly.
     */
    public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.DraftViewHolder> {
        public LayoutInflater inflater;

        public DraftAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public DraftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DraftViewHolder(inflater.inflate(R.layout.item_draft, parent, false));
        }

        @Override
        public void onBindViewHolder(final DraftViewHolder holder, int pos) {
            final IShortVideoInfo info = drafts.get(pos);
            // The cover is loaded only when its file exists; otherwise the image view is left as
            // it is.
            if (FileUtils.isExist(info.getCover())) {
                DraftUtils.loadImage(holder.cover, info.getCover());
            }

            holder.createTime.setText(DraftUtils.formatTime(info.getCreateTime()));
            holder.duration.setText(getString(R.string.tv_draft_duration, info.getDuration()));

            // Stores the draft before opening the editor with request code 500, which
            // onActivityResult matches. If the SDK rejects the draft, it is treated as having
            // missing media: the user is told and the draft is deleted.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pendingDraft = info;
                    try {
                        SdkEntry.onEditDraft(getContext(), pendingDraft, 500);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                        deleteItem(pendingDraft);
                        pendingDraft = null;
                    }
                }
            });

            holder.exportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each export gets its own listener, which keeps the draft for onExportEnd;
                    // the output path is set only after onExportDraft returns it.
                    ExportProgressListener progressListener = new ExportProgressListener(info);

                    try {
                        String draftExportPath = SdkEntry.onExportDraft(getContext(), info, progressListener);
                        progressListener.setOutputPath(draftExportPath);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                        deleteItem(info);
                    }
                }
            });
            // Deletion waits for the user to confirm in a dialog.
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, info));
        }

        @Override
        public int getItemCount() {
            return drafts.size();
        }

        /**
         * Shared failure path for edit and export: shows the media-removed toast, then deletes the
         * draft without the deletion toast and reloads the list.
         */
        public final void deleteItem(IShortVideoInfo info) {
            final String errorStr = getString(R.string.tips_media_removed);
            Toast.makeText(getContext(), errorStr, Toast.LENGTH_SHORT).show();

            deleteDraftAndRefresh(info, false);
        }

        public class DraftViewHolder extends RecyclerView.ViewHolder {
            public ImageView cover;
            public TextView createTime;
            public TextView duration;
            public Button exportButton;
            public Button editButton;
            public Button deleteButton;

            public DraftViewHolder(View view) {
                super(view);
                cover = view.findViewById(R.id.iv_cover);
                createTime = view.findViewById(R.id.tv_time);
                duration = view.findViewById(R.id.tv_duration);

                exportButton = view.findViewById(R.id.btnExport);
                editButton = view.findViewById(R.id.button_edit);
                deleteButton = view.findViewById(R.id.button_delete);
            }
        }

        /**
         * Per-row delete handler: asks for confirmation and, on confirm, deletes its draft with a
         * result toast.
         */
        public class DeleteClickListener implements View.OnClickListener {
            public final DraftAdapter adapter;
            public final IShortVideoInfo info;

            public DeleteClickListener(DraftAdapter adapter, IShortVideoInfo info) {
                this.adapter = adapter;
                this.info = info;
            }

            @Override
            public void onClick(View v) {
                showConfirmDialog(R.string.draft_dialog_delete, new DeleteConfirmListener(this));
            }

            public class DeleteConfirmListener implements DialogCallback {
                public final DeleteClickListener listener;

                public DeleteConfirmListener(DeleteClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onConfirm() {
                    deleteDraftAndRefresh(this.listener.info, true);
                }

                @Override
                public void onCancel() {
                }
            }
        }
    }

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Shows a two-button dialog with the given message unless the host activity is destroyed. Each
     * button dismisses the dialog and then calls the matching callback method, and a null callback
     * only closes it. isDestroyed needs API level 17, which the lint suppression covers; the
     * fragment must be attached for getActivity to return an activity.
     */
    @SuppressLint("NewApi")
    public final void showConfirmDialog(int res, final DialogCallback callback) {
        if (!getActivity().isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(res);
            builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (callback != null)
                        callback.onConfirm();
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (callback != null)
                        callback.onCancel();
                }
            });

            builder.show();
        }
    }

    /**
     * Deletes through the SDK and reloads the list whatever the outcome; showToast only decides
     * whether the success or failure message appears.
     */
    public final void deleteDraftAndRefresh(IShortVideoInfo info, boolean showToast) {
        boolean success = SdkEntry.deleteDraft(getContext(), info);
        if (showToast) {
            String toastText = getString(success ? R.string.tips_draft_deleted : R.string.tips_draft_delete_failed);
            Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
        }

        initData();
    }

    /**
     * Saves the video through DraftUtils.saveVideo first and shares the path that the save
     * reports, not the original path.
     */
    public final void shareVideo(final String videoPath) {
        DraftUtils.saveVideo(getContext(), videoPath, new OnSuccessCallback() {
            @Override
            public void onSuccess(String newVideoPath) {
                DraftUtils.shareVideo(getContext(), newVideoPath);
            }
        });
    }

    /**
     * Receives the SDK export callbacks for one draft: onExportStart builds the progress dialog,
     * onExporting moves its bar, and onExportEnd closes the dialog and handles the result.
     */
    public class ExportProgressListener implements ExportListener {
        public IShortVideoInfo draft;
        public String outputPath;

        public AlertDialog progressDialog;
        public ProgressBar progressBar;
        public TextView statusText;
        public Button cancelButton;

        public ExportProgressListener(IShortVideoInfo draft) {
            this.draft = draft;
        }

        /**
         * Called after onExportDraft returns, so onExportEnd logs and saves this path.
         */
        public void setOutputPath(String path) {
            this.outputPath = path;
        }

        @Override
        public void onExportStart() {
            View progress = LayoutInflater.from(getContext()).inflate(R.layout.item_progress, null);
            statusText = progress.findViewById(R.id.tv_status);
            statusText.setText(R.string.exporting);
            progressBar = progress.findViewById(R.id.progressView);
            cancelButton = progress.findViewById(R.id.button_cancel);
            // Asks the SDK to stop; the export then ends with WHAT_EXPORT_CANCEL, which
            // onExportEnd passes over without a message.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SdkEntry.cancelExport();
                }
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(progress);

            // Keeps the shown dialog so onExportEnd can dismiss it; a tap outside does not close
            // it while the export runs.
            progressDialog = builder.show();
            progressDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        public void onExportEnd(int what, int extra, String msg) {
            Log.e("DraftFragment", "onExportEnd: " + what + "   :" + outputPath);
            progressDialog.dismiss();
            // Any code at or above RESULT_SUCCESS counts as success: the output is saved, then the
            // user is asked whether to delete the draft, and both answers share the saved copy. A
            // cancel code is ignored. Any other code shows export_failed with the code appended;
            // for example, a code of -2 shows the failure text followed by -2.
            if (what >= VirtualVideo.RESULT_SUCCESS) {
                DraftUtils.saveVideo(getContext(), outputPath, new OnSuccessCallback() {
                    @Override
                    public void onSuccess(final String newVideoPath) {
                        showConfirmDialog(R.string.draft_dialog_share, new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                deleteDraftAndRefresh(draft, false);
                                DraftUtils.shareVideo(getContext(), newVideoPath);
                            }

                            @Override
                            public void onCancel() {
                                DraftUtils.shareVideo(getContext(), newVideoPath);
                            }
                        });
                    }
                });
            } else if (what != VirtualVideo.WHAT_EXPORT_CANCEL) {
                Log.e("DraftFragment", "onExportEnd: " + what);
                String errorText = getString(R.string.export_failed);
                Toast.makeText(getContext(), errorText + what,
                        Toast.LENGTH_LONG).show();
            }
        }


        @Override
        public boolean onExporting(int current, int all) {
            // The bar only exists after onExportStart, so earlier progress calls are skipped. Each
            // call sets the maximum to all and the position to current; for example, 30 of 120
            // fills a quarter. The method always returns true.
            if (progressBar != null) {
                progressBar.setMax(all);
                progressBar.setProgress(current);
            }
            return true;
        }
    }
}
