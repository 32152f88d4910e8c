package smsfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ServiceManager;
import android.util.Log;

import com.tencent.permissionfw.sms.server.main.SmsFilterMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsFilterServiceTest {
    private static final String MANAGER = "test.srvmgr";
    private static final String SMS = "test.sms";

    private Thread.UncaughtExceptionHandler saved;
    private final List<Throwable> handedOn = new ArrayList<Throwable>();
    private ServiceConnector manager;

    @Before
    public void setUp() {
        for (Class<?> cls : new Class<?>[] {FilterConfig.class, SmsFilterServiceImpl.class,
                ServiceConnector.class, SmsReceiveRecords.class}) {
            ReflectionHelpers.setStaticField(cls, "instance", null);
        }
        saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        ServiceManager.addService(MANAGER, new ServiceManagerStub(MANAGER));
        manager = new ServiceProxy(MANAGER, BinderServiceManager.getService(MANAGER));
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    private static ISmsFilterService start(String enabled) {
        Object service = SmsFilterMain.xx(0, enabled + "+test.pkg+" + SMS + "+extra+" + MANAGER);
        return new ISmsFilterService.Stub.Proxy(((SmsFilterServiceImpl) service).asBinder());
    }

    private static ISmsFilterService.Stub registered(final int version) {
        return new ISmsFilterService.Stub(SMS) {
            public int getVersion() { return version; }
            public void setTrace(boolean enable) { }
            public boolean isEnabled() { return true; }
            public void setEnabled(boolean enable) { }
            public FilterResult queryFilter(Parcel data) { return new FilterResult(); }
        };
    }

    private static Parcel sms(String content, long sequence) {
        SmsRequest request = new SmsRequest();
        request.sender = "10086";
        request.content = content;
        request.timestamp = 1000;
        request.sequence = sequence;
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        return parcel;
    }

    private static boolean logged(String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("v3_sms")) {
                if (item.type == Log.DEBUG && item.msg.contains(text)) return true;
            }
        }
        return false;
    }

    @Test
    public void startParsesConfigRegistersServiceAndInstallsCrashHandler() throws Exception {
        ISmsFilterService service = start("1");

        FilterConfig config = FilterConfig.getInstance();
        assertTrue(config.enabled);
        assertEquals("test.pkg", config.servicePackage);
        assertEquals(SMS, config.smsServiceName);
        assertEquals("extra", config.extraInfo);
        assertEquals(MANAGER, config.serviceName);
        assertSame(service.asBinder(), manager.getService(SMS));
        assertTrue(logged("stat|260685|null"));

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));
        assertTrue(logged("IllegalStateException: boom"));
    }

    @Test
    public void startReplacesAnOlderServiceAndKeepsTheSameVersion() throws Exception {
        manager.addService(SMS, registered(3));
        IBinder started = start("1").asBinder();
        assertSame(started, manager.getService(SMS));

        ReflectionHelpers.setStaticField(SmsFilterServiceImpl.class, "instance", null);
        ISmsFilterService.Stub current = registered(4);
        manager.removeService(SMS);
        manager.addService(SMS, current);
        start("1");
        assertSame(current, manager.getService(SMS));
    }

    @Test
    public void binderCallsAnswerAndSetEnabledRegisters() throws Exception {
        ISmsFilterService service = start("0");
        assertEquals(4, service.getVersion());
        assertFalse(service.isEnabled());
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        service.setEnabled(true);
        assertTrue(service.isEnabled());
        assertSame(service.asBinder(), manager.getService(SMS));

        service.setEnabled(false);
        assertFalse(service.isEnabled());
        assertNull(manager.getService(SMS));
        service.setTrace(true);
    }

    @Test
    public void queryFilterPassesNewSmsAndBlocksItsRepeat() throws Exception {
        ISmsFilterService service = start("1");
        assertEquals(0, service.queryFilter(sms("hello", 1)).result);
        assertEquals(1, service.queryFilter(sms("hello", 1)).result);
        assertEquals(0, service.queryFilter(sms("hello", 2)).result);

        Parcel broken = Parcel.obtain();
        broken.writeInt(7);
        assertEquals(0, service.queryFilter(broken).result);
        assertTrue(logged("stat|260710|SmsFilterServiceStub|java.lang."));

        service.setEnabled(false);
        assertEquals(0, service.queryFilter(sms("new", 3)).result);
        assertTrue(logged("stat|260710|SmsFilterServiceStub|is stop working"));
    }

    @Test
    public void filterResultCarriesRemainingDataOnlyForResultSix() {
        for (int code : new int[] {6, 1}) {
            FilterResult result = new FilterResult();
            result.result = code;
            result.data.writeString("rest");
            Parcel parcel = Parcel.obtain();
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);

            FilterResult read = FilterResult.CREATOR.createFromParcel(parcel);
            assertEquals(code, read.result);
            read.data.setDataPosition(0);
            assertEquals(code == 6 ? "rest" : null, read.data.dataSize() > 0 ? read.data.readString() : null);
        }
    }
}
