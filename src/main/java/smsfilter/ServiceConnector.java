package smsfilter;

import android.os.IBinder;

/**
 * @name ServiceConnector
 * @kind class
 * @abstract Java服务连接类
 */
public abstract class ServiceConnector {

    /**
     * @name instance
     * @kind variable
     * @abstract 联接类对象
     */
    private static ServiceConnector instance = null;

    /**
     * @name addService
     * @kind function
     * @returntype  void
     * @abstract 添加服务
     * @param name 服务名
     * @param binder 服务对象
     */
    public abstract void addService(String name, IBinder binder);

    /**
     * @name getService
     * @kind function
     * @returntype  IBinder
     * @abstract 获取服务
     * @param name 服务名
     * @return 服务对象
     */
    public abstract IBinder getService(String name);

    /**
     * @name removeService
     * @kind function
     * @returntype  void
     * @abstract 删除服务
     * @param name 服务名
     */
    public abstract void removeService(String name);

    /**
     * @name getInstance
     * @kind function
     * @returntype static synchronized ServiceConnector
     * @abstract 获取Java服务连接类单例
     * @param name 服务名
     * @return 返回构造的单例ServiceConnector对象
     */
    public synchronized static ServiceConnector getInstance(String name) {
        if (instance == null) {
            IBinder remote = BinderServiceManager.getService(name);
            if (remote != null) {
                instance = new ServiceProxy(name, remote);
            }
        }
        return instance;
    }
}
