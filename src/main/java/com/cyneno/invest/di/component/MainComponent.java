/*
 * Scoped with AScope, it declares the one method that injects a MainActivity's members.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.AScope;
import com.cyneno.invest.mvp.ui.activity.MainActivity;

/**
 * @ClassName: Main
 */
@AScope
public interface MainComponent {

    void inject(MainActivity activity);

}
