package smsfilter;

import android.os.IBinder;
import android.os.ServiceManager;

import com.tencent.permissionfw.sms.server.main.SmsFilterMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does what the system process does. Registers the service manager stand-in under the
 * configured name, starts the filter with the config string of -Dsmsfilter.config and prints what
 * the service manager then hands out. Run it with: mvn -q test -Dtest=SmsFilterHost
 */
@RunWith(RobolectricTestRunner.class)
public class SmsFilterHost {
    @Test
    public void start() throws Exception {
        String args = System.getProperty("smsfilter.config", "1+smsfilter+smsfilter.sms+host+smsfilter.srvmgr");
        String serviceName = args.split("[+]")[4];
        ServiceManager.addService(serviceName, new ServiceManagerStub(serviceName));
        SmsFilterMain.xx(0, args);

        String smsServiceName = FilterConfig.getInstance().smsServiceName;
        IBinder binder = ServiceConnector.getInstance(serviceName).getService(smsServiceName);
        ISmsFilterService service = new ISmsFilterService.Stub.Proxy(binder);
        System.out.println("registered " + smsServiceName + " in " + serviceName + ": version "
                + service.getVersion() + ", enabled " + service.isEnabled());
    }
}
