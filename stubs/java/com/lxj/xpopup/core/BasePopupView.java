// Stand-in for XPopup (no registry serves it): written from the project's callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup over the current activity: on the first show the subclass's layout (getImplLayoutId) is inflated into this
 * view and onCreate is called; each show adds it, inside a full-window shade, to the activity's decor view. A tap
 * on the shade or the back key dismisses it, as PopupInfo allows. Kinds place it through popupLayoutParams.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private FrameLayout shade;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the layout is inflated, when the popup is first shown. */
    protected void onCreate() {
    }

    /** A positive value caps the popup's height. */
    protected int getMaxHeight() {
        return 0;
    }

    /** This stand-in's placing hook: the popup's place in the shade (a kind may also dress the shade). */
    protected abstract FrameLayout.LayoutParams popupLayoutParams(FrameLayout shade);

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (shade != null || activity == null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        shade = new FrameLayout(getContext());
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.isDismissOnTouchOutside) dismiss();
            }
        });
        shade.setFocusableInTouchMode(true);
        shade.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
                return true;
            }
        });
        shade.addView(this, popupLayoutParams(shade));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(shade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shade.requestFocus();
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (shade == null) {
            return;
        }
        shade.removeView(this);
        if (shade.getParent() != null) {
            ((ViewGroup) shade.getParent()).removeView(shade);
        }
        shade = null;
    }

    public boolean isShow() {
        return shade != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(max, size);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
