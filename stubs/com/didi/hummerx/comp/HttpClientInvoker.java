// Stand-in for the hummerx HttpClient component: the native side of the script class HttpClient, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class HttpClientInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "HttpClient";
    }
}
