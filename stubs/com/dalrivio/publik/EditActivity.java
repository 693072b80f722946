// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served).
// Editor: shows the SDK function and its media; "导出" hands the input back as "edit_result", "存草稿"
// keeps it as a draft.
package com.dalrivio.publik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrivio.api.IShortVideoInfo;
import com.dalrivio.pro.api.SdkEntry;
import com.vecore.VirtualVideo;

import java.util.ArrayList;

public class EditActivity extends Activity {
    public static final String EXTRA_FUNCTION = "edit_function";
    public static final String EXTRA_MEDIA = "edit_media";
    private static int draftIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> media = getIntent().getStringArrayListExtra(EXTRA_MEDIA);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_FUNCTION));
        root.addView(title);
        for (String path : media) {
            TextView item = new TextView(this);
            item.setText(path);
            root.addView(item);
        }
        Button export = new Button(this);
        export.setText("导出");
        export.setOnClickListener(v -> {
            String path = media.get(0);
            String mime = path.matches("(?i).*\\.(jpg|jpeg|png|gif|webp)") ? "image/*" : "video/*";
            setResult(RESULT_OK, new Intent().putExtra("edit_result", path).putExtra("mime_type", mime));
            finish();
        });
        Button draft = new Button(this);
        draft.setText("存草稿");
        draft.setOnClickListener(v -> {
            SdkEntry.addDraft(new Draft(++draftIds, media));
            finish();
        });
        root.addView(export);
        root.addView(draft);
        setContentView(root);
    }

    private static class Draft implements IShortVideoInfo {
        private final int id;
        private final ArrayList<String> media;
        private final long created = System.currentTimeMillis();
        private final float duration;

        Draft(int id, ArrayList<String> media) {
            this.id = id;
            this.media = new ArrayList<>(media);
            float total = 0;
            for (String path : media) total += Math.max(0, VirtualVideo.getMediaInfo(path, null, true));
            duration = total;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getCover() {
            return media.get(0);
        }

        @Override
        public long getCreateTime() {
            return created;
        }

        @Override
        public float getDuration() {
            return duration;
        }

        @Override
        public ArrayList<String> getMedia() {
            return media;
        }
    }
}
