/*
 * Generic over T: success hands a T, failure hands the module's own Error, not java.lang.Error.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/**
 * The answer of a pay request: the parsed object or the error.
 */
public interface PayServiceCallback<T> {
    void onSuccess(T result);

    void onFail(Error error);
}
