package smsfilter;

import android.os.IBinder;
import android.os.Parcel;

/**
 * @name ServiceProxy
 * @kind class
 * @abstract 本地Java服务代理
 */
public final class ServiceProxy extends ServiceConnector {

    /**
     * @name descriptor
     * @kind variable
     * @abstract Java服务名
     */
    private final String descriptor;

    /**
     * @name remote
     * @kind variable
     * @abstract 父服务
     */
    private final IBinder remote;

    /**
     * @name ServiceProxy
     * @kind function
     * @returntype  void
     * @abstract 构造函数
     * @param name 服务名
     * @param binder 父服务
     */
    public ServiceProxy(String name, IBinder binder) {
        this.descriptor = name;
        this.remote = binder;
    }

    @Override
    public final void addService(String name, IBinder binder) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeString(name);
            data.writeStrongBinder(binder);
            remote.transact(7, data, reply, 0);
            reply.readException();
        } catch (Exception e) {
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder getService(String name) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IBinder binder = null;
        try {
            data.writeInterfaceToken(descriptor);
            data.writeString(name);
            remote.transact(2, data, reply, 0);
            reply.readException();
            binder = reply.readStrongBinder();
        } catch (Exception e) {
        } finally {
            reply.recycle();
            data.recycle();
        }
        return binder;
    }

    @Override
    public final void removeService(String name) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeString(name);
            remote.transact(6, data, reply, 0);
            reply.readException();
        } catch (Exception e) {
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
