// Stand-in for XPopup (no registry serves it): written from the project's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * A popup just under its anchor (PopupInfo.atView), moved down by offsetY; it lines up with the anchor's left edge,
 * or with its right edge when the anchor is in the right half of the window.
 */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupLayoutParams(FrameLayout shade) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (popupInfo.atView == null) {
            lp.gravity = Gravity.CENTER;
            return lp;
        }
        int[] loc = new int[2];
        popupInfo.atView.getLocationInWindow(loc);
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        lp.topMargin = loc[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        if (loc[0] + popupInfo.atView.getWidth() / 2 > windowWidth / 2) {
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            lp.rightMargin = windowWidth - loc[0] - popupInfo.atView.getWidth();
        } else {
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            lp.leftMargin = loc[0];
        }
        return lp;
    }
}
