/*
 * A horizontally scrolling strip of TextViews, one per ViewPager page, kept in step with the
 * pager. setupWithViewPager rebuilds the tabs from the adapter's titles and registers a page
 * listener. A tab click calls select and then moves the pager, and a page change calls select
 * unless that tab is already current. select recolours the titles, notifies each listener and
 * redraws, and dispatchDraw paints the indicator under the selected title.
 */
package com.evletor.sdk.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of tab titles over a ViewPager; the selected one is red, with a fixed-width
 * indicator under it.
 */
public class TabLayout extends HorizontalScrollView {
    /**
     * Colour of the selected title and of the indicator.
     */
    private static final int RED = 0xFFFF4D4F;

    /**
     * Position and view are fixed when the tab is made; getText reads the view's current text.
     */
    public static class Tab {
        private final int position;
        private final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return view.getText();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Follows the pager: its page selects the tab. */
    public static class TabLayoutOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            // The check skips a page that is already selected. A tab click selects before moving
            // the pager, so without it the click would also report onTabReselected.
            if (position != tabLayout.selected) tabLayout.select(position);
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Called in the order they were added.
     */
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicator = new Paint();
    private int indicatorWidth;
    /**
     * -1 means no tab is selected. select and dispatchDraw range-check this value before using it.
     */
    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator.setColor(RED);
        // 15 dp by default, stored in pixels.
        indicatorWidth = (int) (15 * getResources().getDisplayMetrics().density);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Takes pixels, not dp.
     */
    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    /** One tab per page, titled by the adapter; tabs and pages follow each other. */
    public void setupWithViewPager(ViewPager pager) {
        strip.removeAllViews();
        tabs.clear();
        selected = -1;
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter gives no tabs and no selection.
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView view = new TextView(getContext());
            view.setText(adapter.getPageTitle(i));
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, 0, pad, 0);
            int position = i;
            view.setOnClickListener(v -> {
                select(position);
                pager.setCurrentItem(position);
            });
            strip.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            tabs.add(new Tab(i, view));
        }
        // Each call registers another listener on the pager.
        pager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        // The first selection follows the pager's current page. Because selected was reset to -1,
        // listeners get onTabSelected with no onTabUnselected.
        if (count > 0) select(pager.getCurrentItem());
    }

    void select(int position) {
        // Positions outside the tab list are ignored.
        if (position < 0 || position >= tabs.size()) return;
        Tab old = selected >= 0 && selected < tabs.size() ? tabs.get(selected) : null;
        selected = position;
        // Every title is recoloured: red for the chosen position, dark grey for the rest.
        for (Tab tab : tabs) tab.view.setTextColor(tab.position == position ? RED : 0xFF202020);
        // Iterates over a copy, so a listener may add listeners during its callback.
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            // Choosing the same tab again gives only onTabReselected. Otherwise the old tab is
            // unselected before the new one is selected.
            if (old == tabs.get(position)) {
                l.onTabReselected(old);
            } else {
                if (old != null) l.onTabUnselected(old);
                l.onTabSelected(tabs.get(position));
            }
        }
        // Redraws so dispatchDraw moves the indicator.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected < 0 || selected >= tabs.size()) return;
        View view = tabs.get(selected).view;
        // The indicator is centred under the selected title, indicatorWidth wide and 3 dp tall on
        // the bottom edge. For example, at density 3 it is 45 x 9 px by default.
        float center = view.getLeft() + view.getWidth() / 2f;
        float h = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - h, center + indicatorWidth / 2f, getHeight(), indicator);
    }
}
