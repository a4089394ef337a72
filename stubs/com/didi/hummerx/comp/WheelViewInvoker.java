// Stand-in for the hummerx WheelView component: the native side of the script class WheelView, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class WheelViewInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "WheelView";
    }
}
