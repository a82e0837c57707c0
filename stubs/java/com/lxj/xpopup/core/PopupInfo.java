// Stand-in for XPopup (no registry serves it): written from the project's callers.
package com.lxj.xpopup.core;

import android.view.View;

/** The settings a popup is shown with (XPopup.Builder fills them). */
public class PopupInfo {
    public View atView;
    public int offsetY;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
}
