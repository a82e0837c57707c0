/*
 * Declares the single method through which a FollowFragment receives its injected members.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.fragment.FollowFragment;

/**
 * @ClassName 关注Fragment
 */
public interface FollowComponent {

    void inject(FollowFragment fragment);
}
