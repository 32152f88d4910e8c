package smsfilter;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
