package smsfilter;

/**
 * @name FilterConfig
 * @kind class
 * @abstract 短信拦截服务配置类，单例模式
 */
public final class FilterConfig {
    public boolean enabled = false;
    public String  servicePackage = "com.tencent.qqpimsecure";
    public String  serviceName = "tms.pService_5.1.srvmgr";
    public String  smsServiceName = "tms.pService_5.1.sms";
    public String  extraInfo;
    private static FilterConfig instance = null;

    private FilterConfig() {
        // 禁止外部直接调用
    }

    /**
     * @name getInstance
     * @kind function
     * @returntype static synchronized FilterConfig
     * @abstract 获取单例对象
     * @return 返回FilterConfig单例对象
     */
    public synchronized static FilterConfig getInstance() {
        if (instance == null) {
            instance = new FilterConfig();
        }
        return instance;
    }

    /**
     * @name isSupported
     * @kind function
     * @returntype static boolean
     * @abstract 检查是否支持
     * @return 总是返回true
     */
    public static boolean isSupported() {
        return true;
    }
}
