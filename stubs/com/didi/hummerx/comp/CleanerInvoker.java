// Stand-in for the hummerx Cleaner component: the native side of the script class Cleaner, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class CleanerInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "Cleaner";
    }
}
