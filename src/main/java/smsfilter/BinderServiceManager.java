package smsfilter;

import android.os.IBinder;

/**
 * @name BinderServiceManager
 * @kind class
 * @abstract 系统服务管理器访问类，通过反射调用隐藏的android.os.ServiceManager
 */
public final class BinderServiceManager {

    /**
     * @name getService
     * @kind function
     * @returntype static IBinder
     * @abstract 从系统服务管理器中获取服务
     * @param name 服务名
     * @return 返回服务对象，获取失败时返回null
     */
    public static IBinder getService(String name) {
        IBinder binder = null;
        try {
            Class<?> cls = Class.forName("android.os.ServiceManager");
            binder = (IBinder) cls.getMethod("getService", String.class).invoke(null, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binder;
    }
}
