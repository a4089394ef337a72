/*
 * Declares a callback that receives a request code, a result code and an Activity.
 */
package com.sdk.poibase;

import android.app.Activity;

/**
 * Activity结果回调接口
 */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Activity data);
}
