/*
 * Keeps pages and dots in step: setPages rebuilds both from the data and installs a new adapter
 * over pages, the page change listener repaints the dots, and the turn runnable advances the pager
 * through the view's own message queue. running records that turning was asked for, so detaching
 * from the window stops the callbacks while reattaching resumes them; only pause clears it.
 */
package com.example.agoldenkey.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerHolder;

/**
 * Image carousel (the MZBanner view the app used): setPages makes one page per item, each from a
 * fresh BannerHolder of the creator; start() turns the pages every 3 s, from the last back to the
 * first, pause() stops; a row of dots under the pages shows the current one.
 */
public class MZBannerView extends FrameLayout {

    public interface HolderCreator<T> {
        BannerHolder<T> createViewHolder();
    }

    public static final long TURN_DELAY_MS = 3000;

    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public final List<View> pages = new ArrayList<>();
    public boolean running;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Wraps with modulo, so with 3 pages item 2 goes to (2+1)%3 = 0; with 0 or 1 page
            // nothing moves, but the runnable still reposts itself and the loop lives on until
            // pause or detach.
            if (pages.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            }
            postDelayed(this, TURN_DELAY_MS);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setGravity(Gravity.CENTER);
        int margin = dp(8);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        params.bottomMargin = margin;
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public <T> void setPages(List<T> data, HolderCreator<T> creator) {
        // Both lists are cleared first, so calling setPages again replaces the old pages and dots
        // instead of adding to them.
        pages.clear();
        indicatorLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            BannerHolder<T> holder = creator.createViewHolder();
            View page = holder.createView(getContext());
            // createView runs before onBind and each item gets its own holder, so the index i
            // passed to onBind matches the page's place in pages.
            holder.onBind(getContext(), i, data.get(i));
            pages.add(page);

            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.leftMargin = dp(3);
            dotParams.rightMargin = dp(3);
            indicatorLayout.addView(dot, dotParams);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                // Pages are built once and reused, and a view can have only one parent, so a page
                // still held by a container is detached first; otherwise addView would throw.
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Lights the first dot; with empty data there are no dots and this paints nothing.
        showIndicator(0);
    }

    public void start() {
        // Removing any pending turn first keeps exactly one turn queued even when start is called
        // twice in a row.
        pause();
        running = true;
        postDelayed(turn, TURN_DELAY_MS);
    }

    public void pause() {
        running = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the callbacks are removed; running stays true so onAttachedToWindow can restart
        // turning.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white and the others half-transparent white; a fresh
            // drawable is made for every dot on each call.
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Adds 0.5 before truncating to round to the nearest pixel: 6 dp at density 2.75 is 16.5,
        // plus 0.5 gives 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
