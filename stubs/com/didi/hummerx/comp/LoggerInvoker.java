// Stand-in for the hummerx Logger component: the native side of the script class Logger, known by name.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class LoggerInvoker implements HummerContext.Invoker {
    @Override
    public String getName() {
        return "Logger";
    }
}
