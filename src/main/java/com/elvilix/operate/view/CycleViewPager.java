/*
 * Makes a ViewPager loop by wrapping the given adapter in one with an extra page at each end.
 * toRealPosition maps padded positions back to the wrapped adapter's. When a scroll settles on a
 * padding page, the internal page listener jumps without animation to the matching real page. Any
 * listener set from outside is wrapped, so the jump keeps working, and that listener receives
 * padded positions.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CycleViewPager extends ViewPager {
    private InnerPagerAdapter mAdapter;

    public CycleViewPager(Context context) {
        super(context);
        // Installs the internal wrapper even when no outside listener is ever set, so the
        // wrap-around jump always runs.
        setOnPageChangeListener(null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mAdapter = new InnerPagerAdapter(adapter);
        super.setAdapter(mAdapter);
        // Position 1 is the first real page, and position 0 is the padding copy of the last.
        this.setCurrentItem(1);
    }


    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(new InnerOnPageChangeListener(listener));
    }

    private class InnerPagerAdapter extends PagerAdapter {

        private PagerAdapter adapter;

        public InnerPagerAdapter(PagerAdapter pagerAdapter) {
            adapter = pagerAdapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                public void onChanged() {
                    // Forwarding the wrapped adapter's changes keeps the padded count in step with
                    // its page count.
                    notifyDataSetChanged();
                }

                public void onInvalidated() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public int getCount() {
            // For 3 real pages the pager sees 5 positions, 0 to 4, where 0 shows real page 2 and 4
            // shows real page 0.
            return adapter.getCount() + 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, toRealPosition(position));
        }

        /** Maps a padded position to the wrapped adapter's: 0 to the last page, count + 1 to the first. */
        private int toRealPosition(int position) {
            int tempPosition;
            if (position == 0) {
                tempPosition = adapter.getCount() - 1;
            } else if (position == adapter.getCount() + 1) {
                tempPosition = 0;
            } else {
                tempPosition = position - 1;
            }
            return tempPosition;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }
    }

    private class InnerOnPageChangeListener implements OnPageChangeListener {

        private OnPageChangeListener listener;
        /**
         * Last selected padded position, read when the scroll goes idle.
         */
        private int position;

        public InnerOnPageChangeListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
            //滑动停止后，若停在首尾的辅助页，无动画跳到对应的真实页
            if (state == 0) {
                // State 0 is idle. With 3 real pages, settling on 4 jumps to 1 and settling on 0
                // jumps to 3, so swiping past either end lands on a real page.
                if (position == mAdapter.getCount() - 1) {
                    setCurrentItem(1, false);

                } else if (position == 0) {
                    setCurrentItem(mAdapter.getCount() - 2, false);

                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Stored before the outside listener is notified, and that listener gets the padded
            // position, not the real one.
            this.position = position;
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }
    }

}
