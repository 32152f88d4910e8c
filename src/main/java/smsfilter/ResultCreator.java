package smsfilter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @name ResultCreator
 * @kind class
 * @abstract 为FilterResult创建的辅助类
 */
final class ResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel paramParcel) {
        FilterResult res = new FilterResult();
        res.result = paramParcel.readInt();
        res.flag = (paramParcel.readInt() == 1);
        // 结果码为6时，剩余数据一并带回
        if (res.result == 6 && paramParcel.dataAvail() > 0) {
            res.data.appendFrom(paramParcel, paramParcel.dataPosition(), paramParcel.dataAvail());
        }
        return res;
    }

	@Override
	public Object[] newArray(int paramInt) {
        return new FilterResult[paramInt];
	}
}
