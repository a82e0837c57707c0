/*
 * Switches the status bar to dark icons, or gives it a color when that is not possible.
 * StatusBarLightMode tries four routes in order and returns a code for the one that worked: the
 * reflected window extra-flag call, the reflected LayoutParams bit, the platform
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on API 23 and above, and finally transparencyBar. Both
 * reflection helpers catch every exception and report false. On a device lacking those hidden
 * members, control therefore falls through to the next route.
 */
package com.cyneno.invest.app.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyneno.invest.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * 修改魅族状态栏字体颜色
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        // Stays false when window is null or any reflection step throws; the exception is
        // swallowed.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, hence getInt(null); the current flag word is read
                // from this window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // dark ORs the bit in, otherwise it is masked out; other bits of the word are left
                // untouched.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes applies the modified parameters back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 修改小米状态栏字体颜色
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean darkmode) {
        boolean result = false;
        // activity must not be null; getWindow is called on it directly.
        Window window = activity.getWindow();
        if (window != null) {
            // setExtraFlags is looked up on the window's runtime class.
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, while
                // 0 with the flag as mask clears only that bit.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                // Any failure returns at once and skips the API 23 step below.
                return false;
            }
            try {
                // After the reflected call succeeds, API 23 and above also set the platform flags;
                // SYSTEM_UI_FLAG_VISIBLE resets all of them, including LAYOUT_FULLSCREEN. An
                // exception here is ignored and result stays true.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (darkmode) {
                        //深色主题的状态栏
                        activity.getWindow().getDecorView()
                                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        //普通主题
                        activity.getWindow().getDecorView()
                                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置状态栏
     *
     * @return 返回值是判断是哪种品牌，来设置字体颜色
     */
    public static int StatusBarLightMode(Activity activity) {
        // 0 means no dark-icon mode was applied, either below API 19 or after falling back to a
        // colored bar; 1, 2 and 3 name the route that succeeded.
        int result = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            // Light mode is always requested with true here; on API 23 and above a success on this
            // route also sets the platform flags inside MIUISetStatusBarLightMode.
            if (MIUISetStatusBarLightMode(activity, true)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                //6.0原生
                activity.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // LAYOUT_FULLSCREEN lets content draw under the status bar, while LIGHT_STATUS_BAR
                // switches its icons to dark.
                result = 3;
            } else {
                // 无法修改字体颜色时改为设置状态栏颜色
                transparencyBar(activity, false);
            }
        }
        return result;
    }

    /**
     * 设置透明或带颜色的状态栏
     */
    @TargetApi(19)
    public static void transparencyBar(Activity activity, boolean isTransparent) {
        // API 21 and above color the bar; API 19 and 20 can only make it translucent, so
        // isTransparent has no effect there; below 19 nothing happens.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lays content out under the status bar while keeping stable insets.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // false gives the app's red_text color, which StatusBarLightMode uses when icons
            // cannot be darkened.
            window.setStatusBarColor(isTransparent ? Color.TRANSPARENT :
                    ContextCompat.getColor(activity, R.color.red_text));
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
