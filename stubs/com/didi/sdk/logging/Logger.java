// Stand-in for the SDK's file logger: formats each line and writes it to Android Log under the logger's name.
package com.didi.sdk.logging;

import android.util.Log;

public class Logger {
    private final String name;

    Logger(String name) {
        this.name = name;
    }

    private static String format(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public void info(String format, Object... args) {
        Log.i(name, format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(name, format(format, args));
    }

    public void warn(String msg, Throwable t) {
        Log.w(name, msg, t);
    }

    public void error(String format, Object... args) {
        Log.e(name, format(format, args));
    }

    public void error(String msg, Throwable t) {
        Log.e(name, msg, t);
    }
}
