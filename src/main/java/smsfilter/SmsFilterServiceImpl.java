package smsfilter;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @name SmsFilterServiceImpl
 * @kind class
 * @abstract 短信拦截服务类
 */
public final class SmsFilterServiceImpl extends ISmsFilterService.Stub {

    /**
     * @name VERSION
     * @kind variable
     * @abstract 服务版本
     */
    private static final int VERSION = 4;

    /**
     * @name SmsFilterServiceImpl
     * @kind function
     * @returntype  void
     * @abstract 构造函数
     * @param config 短信拦截配置对象
     */
    private SmsFilterServiceImpl(FilterConfig config) {
        // 将自己添加到服务管理器的SmsService中
        super(config.smsServiceName);

        this.config = config;
        ServiceConnector smsMgrService = ServiceConnector.getInstance(config.serviceName);
        if (null != smsMgrService) {
            boolean needUpdate = false;
            ISmsFilterService oldSmsService = ISmsFilterService.Stub.asInterface(smsMgrService.getService(config.smsServiceName), config.smsServiceName);
            if (null == oldSmsService) {
                needUpdate = true;
            } else {
                int version = 0;
                try {
                    version = oldSmsService.getVersion();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                needUpdate = (VERSION != version);
            }
            if (needUpdate) {
                smsMgrService.removeService(config.smsServiceName);
                smsMgrService.addService(config.smsServiceName, this.asBinder());
            }
        }
    }

    /**
     * @name instance
     * @kind variable
     * @abstract 单例
     */
    private static SmsFilterServiceImpl instance = null;

    /**
     * @name config
     * @kind variable
     * @abstract 短信拦截配置对象
     */
    private FilterConfig config;

    /**
     * @name getInstance
     * @kind function
     * @returntype static synchronized SmsFilterServiceImpl
     * @abstract 获取短信拦截服务类单例对象
     * @return 返回构造的的短信拦截服务类单例对象
     */
    public synchronized static SmsFilterServiceImpl getInstance() {
        if (instance == null) {
            instance = new SmsFilterServiceImpl(FilterConfig.getInstance());
        }
        return instance;
    }

    @Override
    public final int getVersion() throws RemoteException {
        return VERSION;
    }

    @Override
    public final void setTrace(boolean enable) throws RemoteException {
    }

    @Override
    public final boolean isEnabled() throws RemoteException {
        return config.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) throws RemoteException {
        config.enabled = enabled;
        if (enabled) {
            RegistrantRegistry.register();
        } else {
            RegistrantRegistry.unregister();
        }
    }

    @Override
    public final FilterResult queryFilter(Parcel data) throws RemoteException {
        long timestamp = System.currentTimeMillis();
        final FilterResult result = new FilterResult();

        if (!isEnabled()) {
            // 当前服务未开启
            String message = "SmsFilterServiceStub|is stop working";
            int statisticMainId = 260710;
            StatLogger statLogger = StatLogger.getInstance();
            Context context = ContextHolder.getContext();
            if (null != context) {
                StatReportTask statisticTask = new StatReportTask(statLogger, statisticMainId, message, context);

                new Thread(statisticTask).start();
            }
            return result;
        }

        try {
            ParsedIntentBean parsedBean = SmsAcknowledger.parseParcel(data);
            boolean shouldBlock = SmsReceiveRecords.getInstance().acknowledgeSms(parsedBean.type, parsedBean.data);
            if (shouldBlock) {
                result.result = 1;
            }
        } catch (Throwable e) {
            String message = "SmsFilterServiceStub|" + Logger.getStackTrace(e);
            int statisticMainId = 260710;
            StatLogger statLogger = StatLogger.getInstance();
            Context context = ContextHolder.getContext();
            if (null != context) {
                StatReportTask statisticTask = new StatReportTask(statLogger, statisticMainId, message, context);

                new Thread(statisticTask).start();
            }
        }
        return result;
    }
}
