package smsfilter;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * @name Logger
 * @kind class
 * @abstract 日志类
 */
public final class Logger {
    private static boolean enabled = false;
    private static String cachedTag = null;

    /**
     * @name getStackTrace
     * @kind function
     * @returntype static String
     * @abstract 获取调用栈信息
     * @param e 异常对象
     * @return 返回异常堆栈信息
     */
    public static String getStackTrace(Throwable e) {
        String result = "";
        if (null == e) {
            return "(Null stack trace)";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        result = sw.toString();
        pw.close();
        return result;
    }

    /**
     * @name log
     * @kind function
     * @returntype static void
     * @abstract 打日志
     * @param msg 日志信息
     */
    public static void log(Object msg) {
        String str = msg != null ? msg.toString() : "";

        Log.d("v3_sms", str);
    }
}
