// Stand-in for the hummerx Cache component: the native side of the script class Cache, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class CacheInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "Cache";
    }
}
