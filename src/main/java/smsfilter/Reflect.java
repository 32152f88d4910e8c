package smsfilter;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class Reflect {
    private static Class<?> currentClass = null;
    private static HashMap<String, Class<?>> classCache = new HashMap<String, Class<?>>();
    private static HashMap<Class<?>, HashMap<String, Method>> methodCache = new HashMap<Class<?>, HashMap<String, Method>>();

    private static Class<?> loadClass2(Context context, String name, Object object) {
        Class<?> class1 = null;
        try {
            class1 = classCache.get(name);
            if (class1 == null) {
                try {
                    class1 = Class.forName(name);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (class1 == null && object != null) {
                    class1 = object.getClass().getClassLoader().loadClass(name);
                }
            }
            if (class1 == null) {
                class1 = null;
            } else {
                classCache.put(name, class1);
            }
        } catch (Throwable throwable1) {
            throwable1.printStackTrace();
            class1 = null;
        }
        return class1;
    }

    public static final Object getStaticField(Class<?> clazz, String feildName) {
        Object object = null;
        Field feild = findDeclaredField(clazz, feildName);
        if (feild != null) {
            try {
                object = feild.get(null);
            } catch (Throwable throwable) {
            }
        }
        return object;
    }

    private static Object invokeMethod(Class<?> clazz, String methodName, Object value) {
        Object ret = null;
        try {
            Method method = findMethod(clazz, methodName, new Class[0]);
            if (method != null) {
                ret = method.invoke(value, new Object[0]);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return ret;
    }

    public static Object invokeByClassName(String className, String methodName, Object value) {
        Object ret = null;
        try {
            Class<?> cls = loadClass2(null, className, value);
            ret = invokeMethod(cls, methodName, value);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return ret;
    }

    private static Method findMethod(Class<?> inClass, String methodName, Class<?>... paramTypes) {
        Method method = null;
        try {
            if (inClass == null || TextUtils.isEmpty(methodName)) {
                return method;
            }
            // 缓存键：方法名加上各参数类型名
            StringBuffer key = new StringBuffer(methodName);
            int start;
            if (paramTypes != null) {
                for (start = 0; start < paramTypes.length; ++start) {
                    Class<?> type = paramTypes[start];
                    key.append("+").append(type.getName());
                }
            }
            String cacheKey = key.toString();
            HashMap<String, Method> methodMap = methodCache.get(inClass);
            if (methodMap == null) {
                methodMap = new HashMap<String, Method>();
                methodCache.put(inClass, methodMap);
            }
            method = methodMap.get(cacheKey);
            if (method == null) {
                method = inClass.getDeclaredMethod(methodName, paramTypes);
            }
            if (method != null) {
                method.setAccessible(true);
                methodMap.put(cacheKey, method);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            method = null;
        }
        return method;
    }

    public static final boolean loadCurrentClass(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        currentClass = clazz;
        return clazz != null;
    }

    public static final boolean readIntField(String fieldName, AtomicInteger poutew) {
        AtomicReference<Field> atomicReference = new AtomicReference<Field>();
        if (findField(fieldName, atomicReference)) {
            try {
                poutew.set(atomicReference.get().getInt(null));
                return true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            } catch (IllegalAccessException illegalargumentexception) {
                illegalargumentexception.printStackTrace();
            }
        }
        return false;
    }

    private static final boolean findField(String fieldName, AtomicReference<Field> atomicreference) {
        try {
            atomicreference.set(currentClass.getDeclaredField(fieldName));
            atomicreference.get().setAccessible(true);
            return true;
        } catch (SecurityException securityexception) {
            securityexception.printStackTrace();
        } catch (NoSuchFieldException nosuchfieldexception) {
            nosuchfieldexception.printStackTrace();
        }
        return false;
    }

    private static Field findDeclaredField(Class<?> inClass, String fieldName) {
        Field field = null;
        try {
            field = inClass.getDeclaredField(fieldName);
            field.setAccessible(true);
        } catch (Throwable throwable) {
        }
        return field;
    }
}
