package smsfilter;

import android.content.Context;

/**
 * @name StatReportTask
 * @kind class
 * @abstract 统计上报任务
 */
public final class StatReportTask implements Runnable {
    private final StatLogger statLogger;
    private final int id;
    private final String message;

    /**
     * @name StatReportTask
     * @kind function
     * @returntype  void
     * @abstract 构造函数
     * @param statLogger 统计记录对象
     * @param id 统计编号
     * @param message 统计内容
     * @param context Context对象
     */
    public StatReportTask(StatLogger statLogger, int id, String message, Context context) {
        this.statLogger = statLogger;
        this.id = id;
        this.message = message;
    }

    @Override
    public void run() {
        statLogger.record(id, message);
    }
}
