/*
 * Declares the two contracts a signing flow uses. SignListener receives status, result, auto-pay
 * and sign-info updates plus error codes. SignView lets the flow drive the screen with loading,
 * toasts, web pages, messages and titles, and supplies the Context and FragmentActivity it runs
 * in.
 */
package com.didi.payment.sign.callback;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignResult;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;

public interface SignFlowCallbacks {

    interface SignListener {
        void onSignStatusChanged(int status);
        void onSignResult(SignResult result);
        void onAutoPayUpdated(AutoPayInfo autoPayInfo, boolean success);
        void onSignInfoUpdated(SignInfo signInfo, int statusCode);
        void onSignError(int errorCode);
        void onAutoPayError(int errorCode);
    }

    interface SignView {
        void showLoading(String message);
        void hideLoading();
        void showToast(String message);
        void openWebPage(String url);
        /**
         * The success flag lets one method show both success and failure outcomes.
         */
        void showMessage(String title, boolean success);
        void showSignStatus(SignStatus status);
        Context getContext();
        FragmentActivity getActivity();
        void setTitle(String title);
    }
}
