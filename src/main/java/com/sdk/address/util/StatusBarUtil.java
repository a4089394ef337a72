/*
 * Styles an Activity's status bar. One path makes it transparent with the layout drawn beneath it;
 * the other makes it white. On API 23+ the light-status-bar flag is also set or cleared. On API
 * 19–22 only the translucent flag applies, and calls before API 19 do nothing. The status bar
 * height is looked up from the platform's resources and cached in a static field.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    /**
     * 0 means not yet read. The field is public and can be changed from outside.
     */
    public static int statusBarHeight = 0;

    /**
     * Private constructor, so the class is never instantiated.
     */
    private StatusBarUtil() {
    }

    public static void setLightStatusBar(Activity activity) {
        // isDark=false makes setSystemUiFlags set SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        setLightStatusBar(activity, false);
    }

    public static void setLightStatusBar(Activity activity, boolean isDark) {
        if (activity == null) {
            return;
        }
        if (isSupported()) {
            makeStatusBarTranslucent(activity, isDark);
        }
    }

    /**
     * On API 23+ this sets a white color and adds the light-status-bar flag without the fullscreen
     * layout flag. On API 19–22 setSystemUiFlags does nothing, so the window is left unchanged.
     */
    public static void setStatusBarColorWhite(Activity activity) {
        if (activity == null) {
            return;
        }
        if (isSupported()) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(Color.WHITE);//改变状态栏的颜色
            } else {//6.0以下
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                }
            }

            View decorView = window.getDecorView();
            setSystemUiFlags(decorView, false, false);
        }
    }

    private static void makeStatusBarTranslucent(Activity activity, boolean isDark) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and the translucent flag cleared, for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setSystemUiVisibility replaces all earlier visibility flags rather than adding to
            // them.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Must run after the replace above: it reads those flags back and ORs in the light/dark
        // choice. Running it first would let the replace erase the light flag.
        setSystemUiFlags(window.getDecorView(), isDark, true);
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Read-modify-write keeps the other visibility bits. It runs only on API 23+, where
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
     */
    private static void setSystemUiFlags(View view, boolean isDark, boolean isTransparent) {
        if (view == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int systemUiFlags = view.getSystemUiVisibility();
            if (isTransparent) {
                systemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            if (isDark) {
                // Clearing the flag leaves the default light icons for a dark background.
                systemUiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            view.setSystemUiVisibility(systemUiFlags);
        }
    }

    /**
     * Only a positive height is cached. If the resource is missing, 0 is returned and the lookup
     * is retried on the next call. The context must be non-null.
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }

        // Looks up the "status_bar_height" dimen of the "android" platform package by name at
        // runtime.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
