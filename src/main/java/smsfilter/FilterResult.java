package smsfilter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @name FilterResult
 * @kind class
 * @abstract 返回过滤请求结果类
 */
public final class FilterResult implements Parcelable {
    public static final Parcelable.Creator<FilterResult> CREATOR = new ResultCreator();

    public FilterResult() {
        result = 0;
        flag = false;
        data = Parcel.obtain();
    }
    
    public int result;
    boolean flag;
    public Parcel data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(result);
        dest.writeInt(flag ? 1 : 0);
        if (data != null && data.dataSize() > 0) {
            data.setDataPosition(0);
            dest.appendFrom(data, 0, data.dataSize());
        }
    }
}
