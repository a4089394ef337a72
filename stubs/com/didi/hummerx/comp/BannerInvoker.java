// Stand-in for the hummerx Banner component: the native side of the script class Banner, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class BannerInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "Banner";
    }
}
