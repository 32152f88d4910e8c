package smsfilter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @name ISmsFilterService
 * @kind interface
 * @abstract 短信拦截服务接口
 */
public interface ISmsFilterService extends IInterface {
    /**
     * @name getVersion
     * @kind function
     * @returntype  int
     * @abstract 返回服务版本
     * @return 返回服务版本
     * @throws RemoteException 分发消息异常
     */
    public int getVersion() throws RemoteException;

    /**
     * @name setTrace
     * @kind function
     * @returntype  void
     * @abstract 设置日志开关
     * @param enable 开关信息
     * @throws RemoteException 分发消息异常
     */
    public void setTrace(boolean enable) throws RemoteException;

    /**
     * @name isEnabled
     * @kind function
     * @returntype  boolean
     * @abstract 判断服务是否开启
     * @return 返回开启信息
     * @throws RemoteException 分发消息异常
     */
    public boolean isEnabled() throws RemoteException;

    /**
     * @name setEnabled
     * @kind function
     * @returntype  void
     * @abstract 设置开启关闭信息
     * @param enable 开关信息
     * @throws RemoteException 分发消息异常
     */
    public void setEnabled(boolean enable) throws RemoteException;

    /**
     * @name queryFilter
     * @kind function
     * @returntype  FilterResult
     * @abstract 过滤请求处理
     * @param data 短信序列化数据对象
     * @return 返回过滤结果
     * @throws RemoteException 分发消息异常
     */
    public FilterResult queryFilter(Parcel data) throws RemoteException;

    /**
     * @name Stub
     * @kind class
     * @abstract 服务辅助类
     */
    public static abstract class Stub extends Binder implements ISmsFilterService {

        /**
         * @name DESCRIPTOR
         * @kind variable
         * @abstract 接口描述符
         */
        public static String DESCRIPTOR = "com.tencent.permissionfw.sms.interfaces.ISmsFilterService";

        /**
         * @name Stub
         * @kind function
         * @returntype  void
         * @abstract 构造函数
         * @param smsServiceName 服务名
         */
        public Stub(String smsServiceName) {
            Stub.DESCRIPTOR = smsServiceName;
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @name asInterface
         * @kind function
         * @returntype  ISmsFilterService
         * @abstract 将Binder转换为ISmsFilterService接口，并更新接口描述符
         * @param binder 通信结构
         * @param descriptor 接口描述符
         * @return 返回构造的ISmsFilterService对象
         */
        public static ISmsFilterService asInterface(IBinder binder, String descriptor) {
            if (binder == null) return null;
            DESCRIPTOR = descriptor;
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof ISmsFilterService) {
                return (ISmsFilterService) iface;
            }
            return new Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public String getInterfaceDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean ret = false;
            switch (code) {
                case 1: {
                    ret = true;
                    data.enforceInterface(DESCRIPTOR);
                    int version = getVersion();
                    reply.writeNoException();
                    reply.writeInt(version);
                    break;
                }
                case 2: {
                    ret = true;
                    data.enforceInterface(DESCRIPTOR);
                    boolean ret2 = isEnabled();
                    reply.writeNoException();
                    reply.writeInt(ret2 ? 1 : 0);
                    break;
                }
                case 3: {
                    ret = true;
                    data.enforceInterface(DESCRIPTOR);
                    setEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    break;
                }
                case 4: {
                    ret = true;
                    data.enforceInterface(DESCRIPTOR);
                    setTrace(data.readInt() != 0);
                    reply.writeNoException();
                    break;
                }
                case 7: {
                    // 只处理带有约定令牌的请求，其余交给父类
                	int token = data.readInt();
                    if (token != 20141231) {
                    	data.setDataPosition(0);
                    	ret = super.onTransact(code, data, reply, flags);
                    	break;
                    }
                    ret = true;
                    data.enforceInterface(DESCRIPTOR);
                    Parcel copy = Parcel.obtain();
                    FilterResult result = null;
                    try {
                        copy.appendFrom(data, data.dataPosition(), data.dataAvail());
                        result = queryFilter(copy);
                        reply.writeNoException();
                        result.writeToParcel(reply, 0);
                    } catch (Throwable e) {
                    } finally {
                        copy.recycle();
                        if (result != null) {
                            try {
                                result.data.recycle();
                            } catch (Throwable e) {
                            }
                        }
                    }
                    break;
                }
                default:
                    ret = super.onTransact(code, data, reply, flags);
            }
            return ret;
        }

        /**
         * @name Proxy
         * @kind class
         * @abstract 远程代理类
         */
        public static final class Proxy implements ISmsFilterService {
            private IBinder remote;

            /**
             * @name Proxy
             * @kind function
             * @returntype  void
             * @abstract 构造函数
             * @param base 远程服务
             */
            public Proxy(IBinder base) {
                remote = base;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setTrace(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt( enable ? 1 : 0);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean ret = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) ret = true;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return ret;
            }

            @Override
            public final void setEnabled(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final FilterResult queryFilter(Parcel data) throws RemoteException {
                Parcel sourceData = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                	sourceData.writeInt(20141231);
                    sourceData.writeInterfaceToken(DESCRIPTOR);
                    sourceData.appendFrom(data, 0, data.dataSize());
                    remote.transact(7, sourceData, reply, 0);
                    reply.readException();
                    return FilterResult.CREATOR.createFromParcel(reply);
                } finally {
                    reply.recycle();
                    sourceData.recycle();
                }
            }
        }
    }
}
