// Stand-in for BRV's list divider (com.drake.brv, not served): spacing between items, with an optional colour.
package com.drake.brv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.annotaion.DividerOrientation;

public class DefaultDecoration extends RecyclerView.ItemDecoration {
  private final Context context;
  private int size = 1;
  private boolean includeVisible;
  private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
  private Paint paint;

  public DefaultDecoration(Context context) {
    this.context = context;
  }

  /** The divider width, in dp when {@code dp}, else in pixels. */
  public void setDivider(int width, boolean dp) {
    size = dp ? Math.round(width * context.getResources().getDisplayMetrics().density) : width;
  }

  public void setColor(int color) {
    paint = new Paint();
    paint.setColor(color);
  }

  /** Whether the outer edges get a divider too. */
  public boolean getIncludeVisible() {
    return includeVisible;
  }

  public void setIncludeVisible(boolean includeVisible) {
    this.includeVisible = includeVisible;
  }

  public DividerOrientation getOrientation() {
    return orientation;
  }

  public void setOrientation(DividerOrientation orientation) {
    this.orientation = orientation;
  }

  private DividerOrientation effective(RecyclerView parent) {
    RecyclerView.LayoutManager lm = parent.getLayoutManager();
    if (orientation == DividerOrientation.GRID) return orientation;
    return lm instanceof LinearLayoutManager && !(lm instanceof GridLayoutManager)
        && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL
        ? DividerOrientation.VERTICAL : DividerOrientation.HORIZONTAL;
  }

  @Override
  public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
    int pos = parent.getChildAdapterPosition(view);
    if (pos < 0) return;
    boolean last = pos == state.getItemCount() - 1;
    DividerOrientation o = effective(parent);
    if (o == DividerOrientation.GRID) {
      RecyclerView.LayoutManager lm = parent.getLayoutManager();
      int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
      int col = pos % span;
      if (includeVisible) {
        out.set(size - col * size / span, pos < span ? size : 0, (col + 1) * size / span, size);
      } else {
        out.set(col * size / span, pos >= span ? size : 0, size - (col + 1) * size / span, 0);
      }
    } else if (o == DividerOrientation.VERTICAL) {
      out.set(pos == 0 && includeVisible ? size : 0, 0, last && !includeVisible ? 0 : size, 0);
    } else {
      out.set(0, pos == 0 && includeVisible ? size : 0, 0, last && !includeVisible ? 0 : size);
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // Only one line per child is drawn, at its right for VERTICAL and below it otherwise, so a
    // GRID gets no lines between columns and the outer edges that includeVisible offsets stay
    // bare, unlike BRV, which draws the divider wherever it leaves space.
    if (paint == null) return;
    boolean vertical = effective(parent) == DividerOrientation.VERTICAL;
    for (int i = 0; i < parent.getChildCount(); i++) {
      View v = parent.getChildAt(i);
      if (vertical) c.drawRect(v.getRight(), v.getTop(), v.getRight() + size, v.getBottom(), paint);
      else c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + size, paint);
    }
  }
}
