package com.yanzhenjie.permission.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * <p>Apply execution target.</p>
 */
public class ActivityTarget implements RequestTarget {

    /**
     * Both launch methods and getContext delegate directly to this Activity. Results of
     * startActivityForResult therefore arrive in its onActivityResult.
     */
    private Activity activity;

    public ActivityTarget(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
