package smsfilter;

import android.os.Parcel;
import android.os.Parcelable;

final class RequestCreator implements Parcelable.Creator  {
    @Override
    public Object createFromParcel(Parcel source) {
        return SmsRequest.readFromParcel(source);
    }
 
    @Override
    public Object[] newArray(int size) {
            return new SmsRequest[size];
    }
}
