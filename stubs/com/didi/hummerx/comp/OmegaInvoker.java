// Stand-in for the hummerx Omega component: the native side of the script class Omega, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class OmegaInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "Omega";
    }
}
