// Stand-in for the hummerx Phone component: the native side of the script class Phone, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class PhoneInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "Phone";
    }
}
