package smsfilter;

import android.os.Parcel;

/**
 * @name SmsAcknowledger
 * @kind class
 * @abstract 短信数据解析类
 */
public final class SmsAcknowledger {

    /**
     * @name parseParcel
     * @kind function
     * @returntype static ParsedIntentBean
     * @abstract 从序列化数据中读取短信请求
     * @param data 由SmsRequest.writeToParcel写入的数据
     * @return 返回短信类型和短信请求
     */
    public static ParsedIntentBean parseParcel(Parcel data) {
        data.setDataPosition(0);
        ParsedIntentBean bean = new ParsedIntentBean();
        bean.data = SmsRequest.readFromParcel(data);
        bean.type = bean.data.type;
        return bean;
    }
}
