/*
 * RecyclerView adapter that draws each ColorEntity as a 36dp oval swatch built in code, with no
 * layout file. The selection is one index, selectedPos. A tap stores the holder's current
 * position, rebinds every item so the old ring is removed, and reports the position and the entity
 * to the listener.
 */
package com.evletor.sdk.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evletor.sdk.entity.ColorEntity;
import com.evletor.sdk.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/** Background colour swatches; the selected one wears a ring. A tap selects it and is reported. */
public class ColorBGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ColorEntity> list = new ArrayList<>();
    /**
     * -1 matches no position, so no swatch gets the thick ring until setSelectedPos or a tap.
     */
    private int selectedPos = -1;
    private OnItemClickListener<Object> listener;

    public void setList(List<ColorEntity> colors) {
        // Copies the given entries into the adapter's own list, so later changes to the caller's
        // list don't show until setList is called again.
        list.clear();
        list.addAll(colors);
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        int size = ScreenUtils.dp2px(36f);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // A 36dp swatch gets a margin of one sixth of its size, 6dp, on each side.
        params.setMargins(size / 6, size / 6, size / 6, size / 6);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorEntity color = list.get(position);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name; any other string
        // throws IllegalArgumentException during binding.
        swatch.setColor(Color.parseColor(color.getColorValue()));
        // The selected swatch gets a 3dp red stroke; all others get a 1dp light grey one.
        swatch.setStroke(ScreenUtils.dp2px(position == selectedPos ? 3f : 1f), position == selectedPos ? 0xFFFF4D4F : 0xFFCCCCCC);
        holder.itemView.setBackground(swatch);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time rather than the one bound, since items may have
            // moved since binding.
            int pos = holder.getAdapterPosition();
            setSelectedPos(pos);
            if (listener != null) listener.onItemClick(pos, list.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
