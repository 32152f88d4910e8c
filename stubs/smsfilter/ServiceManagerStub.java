/*
 * Stand-in for the system's service manager binder that the filter registers with
 * (FilterConfig.serviceName, spoken to by ServiceProxy). It keeps the services in a map
 * and answers the three codes ServiceProxy sends: 7 add, 2 get, 6 remove.
 */
package smsfilter;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

public final class ServiceManagerStub extends Binder {
    private final String name;
    private final HashMap<String, IBinder> services = new HashMap<String, IBinder>();

    public ServiceManagerStub(String name) {
        this.name = name;
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 7:
                data.enforceInterface(name);
                services.put(data.readString(), data.readStrongBinder());
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface(name);
                IBinder binder = services.get(data.readString());
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            case 6:
                data.enforceInterface(name);
                services.remove(data.readString());
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
