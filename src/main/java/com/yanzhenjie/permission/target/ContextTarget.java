/*
 * RequestTarget that wraps any Context and starts activities through it. A result request goes
 * through the Activity path only when the Context is an Activity. Otherwise the intent is started
 * normally, the request code is dropped, and no result comes back.
 */
package com.yanzhenjie.permission.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ContextTarget implements RequestTarget {

    private Context context;

    public ContextTarget(Context context) {
        this.context = context;
    }

    @Override
    public void startActivity(Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity, and no
        // flags are added here.
        context.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // a plain Context cannot deliver results, so fall back to a normal start
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // requestCode is discarded on this path.
            context.startActivity(intent);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }
}
