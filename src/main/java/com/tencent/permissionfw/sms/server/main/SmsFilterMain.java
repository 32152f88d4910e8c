package com.tencent.permissionfw.sms.server.main;

import android.text.TextUtils;

import smsfilter.CrashHandler;
import smsfilter.FilterConfig;
import smsfilter.SmsFilterServiceImpl;
import smsfilter.SmsReceiveRecords;
import smsfilter.StatLogger;

public class SmsFilterMain {
    public static long sStartTime = 0;
    static final String TAG = "SmsFilterMain";

    private static void initFromCmd(int userId, String args) {
        if (!TextUtils.isEmpty(args)) {
            String[] array = args.split("[+]");
            if (array != null && array.length != 0) {
                boolean enabled = array[0].equals("1");
                String servicePackage = array[1];
                String smsServiceName = array[2];
                String extraInfo = array[3];
                String serviceName = array[4];
                FilterConfig config = FilterConfig.getInstance();
                config.enabled = enabled;
                config.servicePackage = servicePackage;
                config.smsServiceName = smsServiceName;
                config.extraInfo = extraInfo;
                config.serviceName = serviceName;
            }
        }
    }

    public static void main(String[] args) {
        try {
            xx(0, "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Object startWork(int userId, String args) {
        sStartTime = System.currentTimeMillis();
        initFromCmd(userId, args);
        StatLogger.getInstance().record(260685, null);
        if (FilterConfig.getInstance().enabled) {
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(handler));
            SmsReceiveRecords.getInstance();
        }
        return SmsFilterServiceImpl.getInstance();
    }

    public static Object xx(int userId, String args) {
        Object result = null;
        try {
            result = startWork(userId, args);
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }
    }
}
