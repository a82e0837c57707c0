// Stand-in for XPopup (no registry serves it): written from the project's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.AttachPopupView;

/** A full-width popup dropping down from under its anchor (PopupInfo.atView), with the window dimmed below the anchor only. */
public abstract class PartShadowPopupView extends AttachPopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupLayoutParams(FrameLayout shade) {
        int top = 0;
        if (popupInfo.atView != null) {
            int[] loc = new int[2];
            popupInfo.atView.getLocationInWindow(loc);
            top = loc[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        }
        View dim = new View(getContext());
        dim.setBackgroundColor(0x7F000000);
        FrameLayout.LayoutParams dimLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dimLp.topMargin = top;
        shade.addView(dim, dimLp);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        lp.topMargin = top;
        return lp;
    }
}
