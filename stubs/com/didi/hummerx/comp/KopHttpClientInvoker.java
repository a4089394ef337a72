// Stand-in for the hummerx KopHttpClient component: the native side of the script class KopHttpClient, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class KopHttpClientInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "KopHttpClient";
    }
}
