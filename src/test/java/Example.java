/*
 * Starts a MeasurementRuntime under Robolectric by running the init DispatchRunnable on its worker
 * and waiting for it. It then prints the runtime's state, app identity and consent. Next it builds
 * ChannelDispatchers on one DartMessenger; the platform-view one gets a proxy delegate that prints
 * every handler call. Finally it prints the registered channel names and the result of one method
 * call sent on each of three channels.
 */
import android.content.Context;
import app.dispatch.DispatchRunnable;
import channels.PlatformViewChannelHandler;
import engine.DartMessenger;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import messaging.BinaryMessenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import plugin.bridge.ChannelDispatcher;
import s1.AppIdentity;
import s1.MeasurementRuntime;

/** Starts the analytics runtime, then sends one call on each Flutter channel with a handler. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MeasurementRuntime runtime = new MeasurementRuntime(context);
        // get() blocks until init has finished on the worker thread, so the prints below see the
        // finished state. A failure inside init comes back as an ExecutionException.
        runtime.worker.submit(new DispatchRunnable(new A2.InitConfig(130000L, null), runtime)).get();
        AppIdentity identity = runtime.getAppIdentity();
        System.out.println("runtime started: " + runtime.initialized + ", components " + runtime.initializedComponents + "/" + runtime.expectedComponents);
        System.out.println("identity: " + identity.packageName + " \"" + identity.appName + "\" " + identity.versionName + ", google app id "
                + identity.getGoogleAppId() + ", safelisted events " + identity.safelistedEvents);
        System.out.println("consent: " + runtime.frontend.consentState.settings.consentValues + " from source " + runtime.frontend.consentState.settings.source);

        DartMessenger messenger = new DartMessenger();
        ChannelDispatcher platformViews = new ChannelDispatcher(messenger, 8);
        // The proxy answers every method of the handler interface by printing its name and
        // arguments and returning null.
        platformViews.setDelegate(Proxy.newProxyInstance(Example.class.getClassLoader(),
                new Class<?>[] {PlatformViewChannelHandler.class}, (proxy, method, args) -> {
                    System.out.println("platform view handler: " + method.getName() + " " + Arrays.toString(args));
                    return null;
                }));
        // These three are built without keeping a reference; only their effect on the messenger is
        // used, and the printed channel list shows it.
        new ChannelDispatcher(messenger, 13);
        new ChannelDispatcher(messenger, 0);
        new ChannelDispatcher((BinaryMessenger) messenger);
        // Arguments for the dispose call: the view with id 1.
        Map<String, Object> dispose = new HashMap<>();
        dispose.put("id", 1);
        System.out.println("channels: " + messenger.getHandlers().keySet());
        System.out.println("flutter/platform_views_2 dispose: " + messenger.send("flutter/platform_views_2", "dispose", dispose));
        System.out.println("flutter/navigation pushRoute: " + messenger.send("flutter/navigation", "pushRoute", "/home"));
        System.out.println("flutter/keyboard getKeyboardState: " + messenger.send("flutter/keyboard", "getKeyboardState", null));
    }
}
