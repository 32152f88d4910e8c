package smsfilter;

/**
 * @name ParsedIntentBean
 * @kind class
 * @abstract 解析后的短信数据
 */
public final class ParsedIntentBean {
    public int type;
    public SmsRequest data;
}
