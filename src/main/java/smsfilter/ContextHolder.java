package smsfilter;

import android.app.Application;
import android.content.Context;

/**
 * @name ContextHolder
 * @kind class
 * @abstract Context对象获取类，单例模式
 */
public final class ContextHolder {
    private static Context context = null;

    /**
     * @name getContext
     * @kind function
     * @returntype static Context
     * @abstract 获取Context对象
     * @return 返回Context对象
     */
    public static Context getContext() {
        if (context == null) {
            synchronized (ContextHolder.class) {
                if (context == null) {
                    context = fromActivityThread();
                    if (context == null) {
                        context = fromApplicationObject();
                    }
                }
            }
        }
        return context;
    }

    /**
     * @name fromActivityThread
     * @kind function
     * @returntype static Context
     * @abstract 通过ActivityThread获取Context
     * @return 返回Context对象
     */
    private static Context fromActivityThread() {
        Context systemContext = null;
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            systemContext = (Context) Reflect.getStaticField(cls, "mSystemContext");
            if (systemContext == null) {
                Object thread = Reflect.invokeByClassName("android.app.ActivityThread", "currentActivityThread", null);
                systemContext = (Context) Reflect.invokeByClassName("android.app.ActivityThread", "getSystemContext", thread);
            }
        } catch (Exception e) {
            e.printStackTrace();
            systemContext = null;
        }
        return systemContext;
    }

    /**
     * @name fromApplicationObject
     * @kind function
     * @returntype static Context
     * @abstract 通过Application对象获取Context
     * @return 返回Context对象
     */
    private static Context fromApplicationObject() {
        try {
            Object thread;
            Object ret = Reflect.invokeByClassName("com.android.internal.os.RuntimeInit", "getApplicationObject", null);
            if (ret == null) {
                return null;
            }
            thread = getOuterThis(ret);
            if (thread == null) {
                return null;
            }
            Object application = getInitialApplication(thread);
            return ((Application) application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @name getInitialApplication
     * @kind function
     * @returntype static Object
     * @abstract 获取一个Application对象
     * @param thread 线程对象
     * @return 返回Application对象
     */
    private static Object getInitialApplication(Object thread) throws Exception {
        Object ret = null;
        if (thread != null && "android.app.ActivityThread".equals(thread.getClass().getName())) {
            if (ReflectFields.initialApplicationField == null) {
                (ReflectFields.initialApplicationField = thread.getClass().getDeclaredField("mInitialApplication")).setAccessible(true);
            }
            if (ReflectFields.initialApplicationField != null) {
                ret = ReflectFields.initialApplicationField.get(thread);
            }
        }
        return ret;
    }

    /**
     * @name getOuterThis
     * @kind function
     * @returntype static Object
     * @abstract 获取外部this
     * @param thread 线程对象
     * @return 返回this
     */
    private static Object getOuterThis(Object thread) throws Exception {
        Object ret = null;
        if (thread != null && "android.app.ActivityThread$ApplicationThread".equals(thread.getClass().getName())) {
            if (ReflectFields.outerThisField == null) {
                (ReflectFields.outerThisField = thread.getClass().getDeclaredField("this$0")).setAccessible(true);
            }
            if (ReflectFields.outerThisField != null) {
                ret = ReflectFields.outerThisField.get(thread);
            }
        }
        return ret;
    }
}
