package smsfilter;

/**
 * @name CrashHandler
 * @kind class
 * @abstract 未捕获异常处理类，上报崩溃信息后交给原有的处理器
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    /**
     * @name CrashHandler
     * @kind function
     * @returntype  void
     * @abstract 构造函数
     * @param previous 原有的默认处理器
     */
    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        StatLogger.getInstance().record(260710, "CrashHandler|" + Logger.getStackTrace(e));
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
