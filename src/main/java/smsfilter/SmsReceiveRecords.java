package smsfilter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * @name SmsReceiveRecords
 * @kind class
 * @abstract 已接收短信记录，单例模式
 */
public final class SmsReceiveRecords {
    private static SmsReceiveRecords instance = null;
    private final HashSet<List<Object>> records = new HashSet<List<Object>>();

    private SmsReceiveRecords() {
        // 禁止外部直接调用
    }

    /**
     * @name getInstance
     * @kind function
     * @returntype static synchronized SmsReceiveRecords
     * @abstract 获取单例对象
     * @return 返回SmsReceiveRecords单例对象
     */
    public synchronized static SmsReceiveRecords getInstance() {
        if (instance == null) {
            instance = new SmsReceiveRecords();
        }
        return instance;
    }

    /**
     * @name acknowledgeSms
     * @kind function
     * @returntype synchronized boolean
     * @abstract 记录短信，并判断是否拦截：已记录过的短信（重复投递）拦截，新短信记录后放行
     * @param type 短信类型
     * @param sms 短信请求
     * @return 需要拦截时返回true
     */
    public synchronized boolean acknowledgeSms(int type, SmsRequest sms) {
        List<Object> record = Arrays.<Object>asList(sms.sender, sms.phoneNumber, sms.content, sms.timestamp, sms.sequence);
        return !records.add(record);
    }
}
