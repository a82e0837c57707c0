/*
 * Launches activities and supplies a Context, whether backed by an Activity or by a plain Context.
 */
package com.yanzhenjie.permission.target;

import android.content.Context;
import android.content.Intent;

/**
 * <p>Apply execution target.</p>
 */
public interface RequestTarget {

    void startActivity(Intent intent);

    /**
     * A result is only delivered when the implementation has an Activity to receive it.
     */
    void startActivityForResult(Intent intent, int requestCode);

    Context getContext();
}
