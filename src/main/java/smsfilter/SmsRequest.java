package smsfilter;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * @name SmsRequest
 * @kind class
 * @abstract 短信请求类  
 */
public final class SmsRequest implements Parcelable, Cloneable {

    static {
        new RequestCreator();
    }

    /**
     * @name callingPid
     * @kind variable
     * @abstract 请求的pid
     */
    public int callingPid;

    /**
     * @name callingUid
     * @kind variable
     * @abstract 请求的uid
     */
    public int callingUid;

    /**
     * @name type
     * @kind variable
     * @abstract 类型
     */
    public int type;

    /**
     * @name subType
     * @kind variable
     * @abstract 子类型
     */
    public int subType;

    /**
     * @name tags
     * @kind variable
     * @abstract 标签数组
     */
    private String[] tags;

    private int[] codes;

    private byte[] payload;

    /**
     * @name version
     * @kind variable
     * @abstract 版本号
     */
    public int version;

    public String phoneNumber;

    /**
     * @name content
     * @kind variable
     * @abstract 短信内容
     */
    public String content;

    /**
     * @name sender
     * @kind variable
     * @abstract 发送方
     */
    public String sender;

    /**
     * @name extraParcel
     * @kind variable
     * @abstract 辅助分析数据
     */
    public Parcel extraParcel;

    private boolean blocked;

    private int flags;

    /**
     * @name timestamp
     * @kind variable
     * @abstract 短信时间戳
     */
    public long timestamp;

    public long receiveTime;

    /**
     * @name sequence
     * @kind variable
     * @abstract 序列号
     */
    public long sequence;

    /**
     * @name clone
     * @kind function
     * @returntype  Object
     * @abstract 拷贝数据
     * @return 返回Clone对象
     * @throws CloneNotSupportedException ignore It is not supported.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // 需要重写数组等引用型成员的值复制逻辑，否则会维持底层数据
        SmsRequest cloneObj = new SmsRequest(this.callingPid, this.callingUid);
        cloneObj.type = this.type;
        cloneObj.subType = this.subType;
        if (null != this.tags) {
            cloneObj.tags = this.tags.clone();
        }
        if (null != this.codes) {
            cloneObj.codes = this.codes.clone();
        }
        if (null != this.payload) {
            cloneObj.payload = this.payload.clone();
        }
        cloneObj.version = this.version;
        cloneObj.phoneNumber = this.phoneNumber;
        cloneObj.content = this.content;
        cloneObj.sender = this.sender;
        cloneObj.extraParcel = this.extraParcel;
        cloneObj.blocked = this.blocked;
        cloneObj.flags = this.flags;
        cloneObj.timestamp = this.timestamp;
        cloneObj.receiveTime = this.receiveTime;
        cloneObj.sequence = this.sequence;
        return cloneObj;
    }
    
    public SmsRequest() {
        this.callingPid = Binder.getCallingPid();
        this.callingUid = Binder.getCallingUid();
        extraParcel = Parcel.obtain();
        blocked = false;
        flags = 0;
    }

    /**
     * @name SmsRequest
     * @kind function
     * @returntype  void
     * @abstract 构造函数
     * @param pid 请求的pid
     * @param uid 请求的uid
     */
    private SmsRequest(int pid, int uid) {
        this.callingPid = pid;
        this.callingUid = uid;
        extraParcel = Parcel.obtain();
        blocked = false;
        flags = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel des, int arg1) {
        des.writeInt(callingPid);
        des.writeInt(callingUid);
        des.writeInt(type);
        des.writeInt(subType);
        des.writeStringArray(tags);
        des.writeIntArray(codes);
        des.writeByteArray(payload);
        des.writeInt(version);
        des.writeString(phoneNumber);
        des.writeString(content);
        des.writeString(sender);

        des.writeByteArray(extraParcel.marshall());

        des.writeValue(blocked);
        des.writeInt(flags);
        des.writeLong(timestamp);
        des.writeLong(receiveTime);
        des.writeLong(sequence);
    }

    /**
     * @name readFromParcel
     * @kind function
     * @returntype static SmsRequest
     * @abstract 从Parcel对象中读取SmsRequest对象
     * @param s 待读取Parcel对象
     * @return 返回SmsRequest对象
     */
    public static SmsRequest readFromParcel(Parcel s) {
        final SmsRequest res = new SmsRequest(s.readInt(), s.readInt());
        res.type = s.readInt();
        res.subType = s.readInt();
        res.tags = s.createStringArray();
        res.codes = s.createIntArray();
        res.payload = s.createByteArray();
        res.version = s.readInt();
        res.phoneNumber = s.readString();
        res.content = s.readString();
        res.sender = s.readString();

        byte[] extra = s.createByteArray();
        if (null != extra) {
            res.extraParcel.unmarshall(extra, 0, extra.length);
        }

        res.blocked = (Boolean) s.readValue(Boolean.class.getClassLoader());
        res.flags = s.readInt();
        res.timestamp = s.readLong();
        res.receiveTime = s.readLong();
        res.sequence = s.readLong();

        return res;
    }
}
