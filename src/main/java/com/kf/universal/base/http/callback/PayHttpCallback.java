/*
 * Turns an RPC result into a typed PayServiceCallback result: onSuccess casts the payload to
 * BaseResponse and hands it to handleResponse, which parses data into responseClass when errno is
 * 0. Transport failures, a null parse result and exceptions during handling become Error -1 with
 * the network-failure string, while a nonzero errno passes through with the server's own message.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.JsonElement;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

/**
 * Desc: HTTP 回调
 */
public class PayHttpCallback<T> implements RpcService.Callback<Object> {

    private static final String LOG_TAG = "HttpCallback";

    private final Context context;

    private final Class<T> responseClass;
    private final PayServiceCallback<T> callback;

    private String requestTag = "";

    public PayHttpCallback(Context context, Class<T> responseClass, PayServiceCallback<T> callback) {
        this.responseClass = responseClass;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object payload) {
        // The cast sits outside handleResponse's try, so a payload of another type throws here
        // instead of reaching onFail.
        handleResponse((BaseResponse)payload);
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(LOG_TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }

    public void handleResponse(BaseResponse baseResponse) {
        try {
            // errno 0 means success; any other value is forwarded as is, e.g. errno 1001 reaches
            // onFail as Error(1001, errmsg).
            if (baseResponse.errno == 0) {
                JsonElement jsonElement = baseResponse.data;
                // Null data becomes an empty JSON object so the parser still receives valid JSON
                // text.
                String jsonString = "{}";
                if (jsonElement != null) {
                    jsonString = baseResponse.data.toString();
                }

                LogUtil.d(LOG_TAG, "success [" + requestTag + "] : " + jsonString);
                if (callback != null) {
                    T response = JsonUtil.objectFromJson(jsonString, responseClass);
                    if (response != null) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(LOG_TAG, "fail [" + requestTag + "] : " + baseResponse.errno + " - " + baseResponse.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(baseResponse.errno, baseResponse.errmsg));
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

}
