// Stand-in for the hummerx Apollo component: the native side of the script class Apollo, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class ApolloInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "Apollo";
    }
}
