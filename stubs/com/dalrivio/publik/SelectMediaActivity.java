// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served).
// Album: lists the media files in the SDK's folder (album_format_type 0 all, 1 videos, 2 pictures); the
// picked paths come back as "album_result". With EXTRA_EDIT the editor opens on them and its result is
// forwarded to the caller.
package com.dalrivio.publik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.dalrivio.api.BaseSdkEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class SelectMediaActivity extends Activity {
    public static final String EXTRA_EDIT = "select_then_edit";
    protected final ArrayList<String> files = new ArrayList<>();
    protected ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int format = getIntent().getIntExtra("album_format_type", 0);
        File[] all = new File(BaseSdkEntry.getCustomPath(this)).listFiles();
        ArrayList<String> names = new ArrayList<>();
        if (all != null) for (File f : all) {
            String n = f.getName().toLowerCase(Locale.ROOT);
            boolean video = n.matches(".*\\.(mp4|3gp|mkv|mov|webm)"), image = n.matches(".*\\.(jpg|jpeg|png|gif|webp)");
            if ((video && format != 2) || (image && format != 1)) {
                files.add(f.getPath());
                names.add(f.getName());
            }
        }
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> done());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(ok);
        setContentView(root);
    }

    private void done() {
        ArrayList<String> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) if (checked.get(i)) picked.add(files.get(i));
        int limitMin = Math.max(1, getIntent().getIntExtra("param_limit_min", 1));
        if (picked.size() < limitMin) {
            Toast.makeText(this, "至少选择" + limitMin + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        deliver(picked);
        finish();
    }

    protected void deliver(ArrayList<String> picked) {
        if (getIntent().getBooleanExtra(EXTRA_EDIT, false)) {
            Intent edit = new Intent(this, EditActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            edit.putExtra(EditActivity.EXTRA_FUNCTION, "selectMedia");
            edit.putStringArrayListExtra(EditActivity.EXTRA_MEDIA, picked);
            startActivity(edit);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("album_result", picked));
        }
    }
}
