package smsfilter;

/**
 * @name StatLogger
 * @kind class
 * @abstract 统计记录类，单例模式
 */
public final class StatLogger {
    private static StatLogger instance = null;

    private StatLogger() {
        // 禁止外部直接调用
    }

    /**
     * @name getInstance
     * @kind function
     * @returntype static synchronized StatLogger
     * @abstract 获取单例对象
     * @return 返回StatLogger单例对象
     */
    public synchronized static StatLogger getInstance() {
        if (instance == null) {
            instance = new StatLogger();
        }
        return instance;
    }

    /**
     * @name record
     * @kind function
     * @returntype void
     * @abstract 记录一条统计并写入日志
     * @param id 统计编号
     * @param value 统计内容
     */
    public void record(int id, String value) {
        Logger.log("stat|" + id + "|" + value);
    }
}
