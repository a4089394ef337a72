/*
 * Feeds PayHttpCallback BaseResponse bodies parsed by Gson, and one transport failure, and checks
 * which method of the wrapped PayServiceCallback fires and with what argument. answer clears both
 * captured fields first, so each assertion sees only the outcome of the latest response. The test
 * ends by checking that ApiHolder and SessionHolder return the same objects that were set.
 */
package com.kf.universal.base.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.gson.Gson;
import com.kf.universal.base.holder.ApiHolder;
import com.kf.universal.base.holder.SessionHolder;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.service.core.PayApi;
import com.kf.universal.base.service.core.PaySession;
import com.kf.universal.pay.onecar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PayHttpCallbackTest {
    /**
     * Target type for the data object; Gson fills its plain fields by reflection.
     */
    public static class Bill {
        String id;
        int amount;
    }

    private Context context;
    private Bill bill;
    private Error error;
    private PayHttpCallback<Bill> callback;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        callback = new PayHttpCallback<>(context, Bill.class, new PayServiceCallback<Bill>() {
            @Override
            public void onSuccess(Bill parsed) {
                bill = parsed;
            }

            @Override
            public void onFail(Error e) {
                error = e;
            }
        });
    }

    private void answer(String json) {
        bill = null;
        error = null;
        callback.onSuccess(new Gson().fromJson(json, BaseResponse.class));
    }

    @Test
    public void answerBecomesParsedObjectOrError() {
        String netFailed = context.getString(R.string.universal_net_failed);
        answer("{\"errno\":0,\"data\":{\"id\":\"b1\",\"amount\":30}}");
        assertEquals("b1", bill.id);
        assertEquals(30, bill.amount);
        // errno 0 without data still counts as success and hands over a Bill whose fields are all
        // unset.
        answer("{\"errno\":0}");
        assertNull(bill.id);
        // A data array cannot become a Bill, so the parse failure is reported as errno -1 with the
        // universal_net_failed text.
        answer("{\"errno\":0,\"data\":[1,2]}");
        assertNull(bill);
        assertEquals(-1, error.errno);
        assertEquals(netFailed, error.errmsg);
        // A non-zero errno fails with the server's own errno and errmsg, even when data is
        // present.
        answer("{\"errno\":1001,\"errmsg\":\"no balance\",\"data\":{\"id\":\"b2\"}}");
        assertNull(bill);
        assertEquals(1001, error.errno);
        assertEquals("no balance", error.errmsg);
        error = null;
        // A transport exception maps to the same -1 and network-failed text as a parse failure.
        callback.onFailure(new IOException("timeout"));
        assertEquals(-1, error.errno);
        assertEquals(netFailed, error.errmsg);

        // PayApi has no abstract methods, so an empty anonymous class is enough to set it in the
        // holder.
        PayApi api = new PayApi() { };
        PaySession session = new PaySession();
        ApiHolder.setApi(api);
        SessionHolder.setSession(session);
        assertSame(api, ApiHolder.getApi());
        assertSame(session, SessionHolder.getSession());
    }
}
