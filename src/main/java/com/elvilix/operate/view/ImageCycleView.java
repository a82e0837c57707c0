/*
 * setImageResources fills a row of dots and a pager adapter from one list, and starts a Runnable
 * that advances the pager and reposts itself on the main handler. A page-change listener recolours
 * the dots for the page on screen. The loop stops when new images are set or when the view leaves
 * the window.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvilix.operate.model.ADInfo;

import java.util.ArrayList;

/**
 * The banner: a CycleViewPager of images that moves on by itself every few seconds, with one dot a page.
 */
public class ImageCycleView extends FrameLayout {
    private static final long INTERVAL = 4000;

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(ADInfo info, int position, View imageView);
    }

    private final CycleViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs until removeCallbacks; each run moves on one page and schedules the next run.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new CycleViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // This margin and the dot sizes below are raw pixels, not dp.
        params.bottomMargin = 12;
        addView(dots, params);
    }

    public void setImageResources(final ArrayList<ADInfo> infoList, final ImageCycleViewListener listener) {
        // Stops the old loop first, so repeated calls don't stack two timers and speed up the
        // paging.
        handler.removeCallbacks(next);
        dots.removeAllViews();
        // One dot per item, so an empty list gives no dots.
        for (int i = 0; i < infoList.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(16, 16);
            dotParams.setMargins(6, 0, 6, 0);
            dots.addView(dot, dotParams);
        }
        ViewPager.SimpleOnPageChangeListener dotsListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager counts a copy of the last page first and of the first page last.
                int real = infoList.isEmpty() ? -1 : (position - 1 + infoList.size()) % infoList.size();
                // With 3 items, positions 0, 1, 3 and 4 map to dots 2, 0, 2 and 0. An empty list
                // gives -1, which matches no dot.
                for (int i = 0; i < dots.getChildCount(); i++) {
                    // A fresh drawable for each dot, so each background can differ.
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(i == real ? Color.WHITE : Color.GRAY);
                    dots.getChildAt(i).setBackground(circle);
                }
            }
        };
        pager.setOnPageChangeListener(dotsListener);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infoList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The click passes the adapter position, the same index that picks the item from
                // infoList.
                image.setOnClickListener(v -> listener.onImageClick(infoList.get(position), position, v));
                // Loading the image is left to the listener, which may fill the ImageView later.
                listener.displayImage(infoList.get(position).getImg(), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes exactly the view that instantiateItem returned, since isViewFromObject
                // compares by identity.
                container.removeView((View) object);
            }
        });
        // Paints the dots for the current page at once instead of waiting for the first page
        // change.
        dotsListener.onPageSelected(pager.getCurrentItem());
        // The first move comes one interval after the images are set.
        handler.postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so the handler no longer moves a detached pager.
        handler.removeCallbacks(next);
    }
}
