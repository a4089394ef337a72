// Stand-in for the hummerx UniPay component: the native side of the script class UniPay, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class UniPayInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "UniPay";
    }
}
