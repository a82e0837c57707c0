// Stand-in for NewbieGuide (no registry serves it): written from the project's callers.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the guide pages one after another over the activity (a tap goes to the next page); a label is shown only
 * once (remembered in preferences) unless alwaysShow.
 */
public class Builder {

    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * NewbieGuide's show returns a Controller and throws IllegalArgumentException when no label
     * was set; this stub returns nothing and does no label check.
     */
    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (pages.isEmpty() || !alwaysShow && sp.getBoolean(label, false)) {
            return;
        }
        sp.edit().putBoolean(label, true).apply();
        showPage((ViewGroup) activity.getWindow().getDecorView(), 0);
    }

    private void showPage(final ViewGroup decor, final int index) {
        final GuidePage page = pages.get(index);
        final FrameLayout layer = new FrameLayout(activity) {
            private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                setWillNotDraw(false);
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }

            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(0xB2000000);
                int[] self = new int[2];
                int[] at = new int[2];
                getLocationInWindow(self);
                for (HighLight h : page.getHighLights()) {
                    h.view.getLocationInWindow(at);
                    RectF r = new RectF(at[0] - self[0], at[1] - self[1], at[0] - self[0] + h.view.getWidth(), at[1] - self[1] + h.view.getHeight());
                    if (h.shape == HighLight.Shape.OVAL) canvas.drawOval(r, clear);
                    else canvas.drawRect(r, clear);
                }
            }
        };
        if (page.getLayoutResId() != 0) {
            LayoutInflater.from(activity).inflate(page.getLayoutResId(), layer, true);
        }
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(layer);
                if (index + 1 < pages.size()) showPage(decor, index + 1);
            }
        });
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
