package smsfilter;

/**
 * @name RegistrantRegistry
 * @kind class
 * @abstract 短信拦截服务在服务管理器中的注册与注销
 */
public final class RegistrantRegistry {

    /**
     * @name register
     * @kind function
     * @returntype static void
     * @abstract 将短信拦截服务添加到服务管理器
     */
    public static void register() {
        FilterConfig config = FilterConfig.getInstance();
        ServiceConnector connector = ServiceConnector.getInstance(config.serviceName);
        if (null != connector) {
            connector.addService(config.smsServiceName, SmsFilterServiceImpl.getInstance().asBinder());
        }
    }

    /**
     * @name unregister
     * @kind function
     * @returntype static void
     * @abstract 从服务管理器中删除短信拦截服务
     */
    public static void unregister() {
        FilterConfig config = FilterConfig.getInstance();
        ServiceConnector connector = ServiceConnector.getInstance(config.serviceName);
        if (null != connector) {
            connector.removeService(config.smsServiceName);
        }
    }
}
