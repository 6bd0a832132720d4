/*
 * Builds a fixed EventBus subscriber index when the class loads, so EventBus can look up
 * subscriber methods from a map instead of scanning classes by reflection. The static block
 * registers SplashScreen with one handler and MainActivity with six. Each handler is tied to an
 * event class and the main thread, and some entries also get priority 0 with sticky delivery.
 * getSubscriberInfo then answers lookups from that map.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Class with index to all existing subscriber methods.
 *
 */
public class AppSubscriberIndex implements SubscriberInfoIndex {

    /**
     * Keyed by subscriber class; filled only in the static block and only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag lets EventBus also check the superclasses of SplashScreen for handlers.
        putIndex(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecryptor.decode(new byte[]{}, new byte[]{}), FlagHolder2.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecryptor.decode(new byte[]{}, new byte[]{}), TaskHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecryptor.decode(new byte[]{}, new byte[]{}), AdTarget.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecryptor.decode(new byte[]{}, new byte[]{}), LoaderHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecryptor.decode(new byte[]{}, new byte[]{}), EmptyPlaceholder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecryptor.decode(new byte[]{}, new byte[]{}), SwitchState.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecryptor.decode(new byte[]{}, new byte[]{}), Placeholder.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Registering the same class twice would replace the earlier entry.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Gives null for any class not registered above, which leaves that class's lookup to
        // EventBus itself.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
