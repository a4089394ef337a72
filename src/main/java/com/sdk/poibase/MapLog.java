/*
 * Writes log lines to Android Log, to an internal "maplog" logger, or to both. The public methods
 * all route through printLog with a level, an optional throwable, a prefix and a format. Android
 * output depends on the static enabled switch. Internal output depends on
 * DebugConfig.isDebuggable(), which is read again on every call. The message is formatted at most
 * once per call and reused for both outputs.
 */
package com.sdk.poibase;

import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

/**
 * 日志打印工具，android Log 受开关控制，内部日志受 DebugConfig#isDebuggable() 控制
 */
public final class MapLog {

    /**
     * Internal logger, used only when debuggable is true and only for INFO, WARN and ERROR.
     */
    private static final Logger logger = LoggerFactory.getLogger("maplog");
    private static String tag = "maplog";
    /**
     * android Log 打印开关，默认关闭
     */
    private static boolean enabled = false;

    /**
     * 缓存 DebugConfig#isDebuggable() 的值
     */
    private static boolean debuggable;

    /**
     * 设置SDK内部日志打印开关
     *
     * @param enabled true 打开，false 关闭
     */
    public static void setEnabled(boolean enabled) {
        MapLog.enabled = enabled;
    }

    /**
     * suffix is never set anywhere in this class, so it is always empty.
     */
    private static class LogContext {

        private String prefix = "";
        private String suffix = "";
    }

    /**
     * A null or empty prefix leaves the prefix as "", so calls such as logThrowable print no
     * "null" text.
     */
    private static LogContext buildLogContext(String prefix) {
        LogContext context = new LogContext();
        if (!TextUtils.isEmpty(prefix)) {
            context.prefix = prefix;
        }
        return context;
    }


    /**
     * 日志输出，android Log 和内部日志
     *
     * @param level     日志级别，取值 {@link Log#VERBOSE} ~ {@link Log#ERROR}
     * @param throwable 异常记录，如果有
     * @param prefix    输出的基本标签
     * @param format    输出的基本内容
     * @param args      输出的结构性参数
     */
    private static void printLog(
            int level, final Throwable throwable, String prefix, String format, Object... args) {
        // Both stay null until needed, so the debuggable branch can tell whether the Android
        // branch already built them.
        LogContext logContext = null;

        String message = null;

        // A call with no format and no throwable writes nothing, so logWarnWithCause(prefix, null)
        // is a no-op.
        if (!TextUtils.isEmpty(format) || throwable != null) {
            debuggable = DebugConfig.isDebuggable();

            if (enabled) {
                logContext = buildLogContext(prefix);
                if (!TextUtils.isEmpty(format)) {
                    // The fallback text stays as the message when String.format throws, for
                    // example "%d" given a String argument.
                    message = "日志打印--format --exception";

                    try {
                        message = String.format(format, args);
                    } catch (Exception exception) {
                        // 格式化失败时使用默认提示
                    }
                } else {
                    message = "";
                }

                // The layout is prefix, space, message, space, suffix. With empty parts the line
                // is just the two spaces, so it is never empty.
                String line = new StringBuffer().append(logContext.prefix).append(" ").append(message)
                        .append(" ").append(logContext.suffix).toString();

                if (!TextUtils.isEmpty(line)) {
                    // Only WARN and ERROR pass the throwable to Android Log. VERBOSE, DEBUG and
                    // INFO drop it, and any other level prints nothing.
                    switch (level) {
                        case Log.VERBOSE:
                            Log.v(tag, line);
                            break;
                        case Log.DEBUG:
                            Log.d(tag, line);
                            break;
                        case Log.INFO:
                            Log.i(tag, line);
                            break;
                        case Log.WARN:
                            Log.w(tag, line, throwable);
                            break;
                        case Log.ERROR:
                            Log.e(tag, line, throwable);
                            break;
                        default:
                            break;
                    }
                }
            }

            // When not debuggable, output goes to Android Log at most.
            if (!debuggable) {
                return;
            }

            // The context and message are reused if the Android branch built them, and built here
            // only when it did not.
            if (logContext == null) {
                logContext = buildLogContext(prefix);
            }
            if (message == null) {
                if (!TextUtils.isEmpty(format)) {
                    message = "日志打印--format --exception";

                    try {
                        message = String.format(format, args);
                    } catch (Exception exception) {
                        // 格式化失败时使用默认提示
                    }
                } else {
                    message = "";
                }
            }

            // VERBOSE and DEBUG never reach the internal logger, only Android Log.
            switch (level) {
                case Log.VERBOSE:
                case Log.DEBUG:
                    break;
                case Log.INFO:
                    logger.info("%s %s %s", logContext.prefix, message, logContext.suffix);
                    break;
                case Log.WARN:
                    if (throwable == null) {
                        logger.warn("%s %s %s", logContext.prefix, message, logContext.suffix);
                    } else {
                        // With a throwable, the three parts are first joined into one string and
                        // passed together with the throwable.
                        logger
                                .warn(String.format("%s %s %s", logContext.prefix, message, logContext.suffix),
                                        throwable);
                    }
                    break;
                case Log.ERROR:
                    if (throwable == null) {
                        logger.error("%s %s %s", logContext.prefix, message, logContext.suffix);
                    } else {
                        logger.error(String.format("%s %s %s", logContext.prefix, message, logContext.suffix),
                                throwable);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static void logVerbose(String prefix, String format, Object... args) {
        printLog(Log.VERBOSE, null, prefix, format, args);
    }

    public static void logDebug(String prefix, String format, Object... args) {
        printLog(Log.DEBUG, null, prefix, format, args);
    }

    /**
     * info级别日志输出
     *
     * @param prefix 基本前缀
     * @param format 主体格式
     * @param args   动态参数
     */
    public static void logInfo(String prefix, String format, Object... args) {
        printLog(Log.INFO, null, prefix, format, args);
    }

    public static void logWarn(String prefix, String format, Object... args) {
        printLog(Log.WARN, null, prefix, format, args);
    }

    public static void logWarnWithCause(String prefix, Throwable thr) {
        // No format args are passed, so the output is just the prefix plus the throwable at WARN.
        printLog(Log.WARN, thr, prefix, null);
    }

    public static void logThrowable(Throwable thr) {
        // Uses a null prefix, so the line has no tag text, only the throwable.
        printLog(Log.WARN, thr, null, null);
    }

    /**
     * warn级别日志输出
     *
     * @param prefix 基本前缀
     * @param format 主体格式
     * @param args   动态参数
     */
    public static void logWarning(String prefix, String format, Object... args) {
        // Behaves the same as logWarn.
        printLog(Log.WARN, null, prefix, format, args);
    }

    public static void logWarnWithError(String prefix, Throwable thr) {
        printLog(Log.WARN, thr, prefix, null);
    }

    public static void logWarnThrowable(Throwable thr) {
        printLog(Log.WARN, thr, null, null);
    }
}
