/*
 * Registers seven service bindings with ServiceRegistry. Each binding is keyed by the first
 * class's canonical name and maps to the second class. registerAll drives the registrations in a
 * fixed order and times itself like registerPair.
 */
package unnamed;

public class ClassPairRegistry
{
    private static void registerPair(Class<?> key, Class<?> value) {
        long begin = System.currentTimeMillis();

        String keyStr = key.getCanonicalName();
        String valueStr = value.getCanonicalName();

        // Only the key is turned into a string; the value is registered as the Class object
        // itself.
        ServiceRegistry.register(keyStr, value);

        long end = System.currentTimeMillis();
        if (end - begin > 1708675676889L) {
            System.out.println((end - begin) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long begin = System.currentTimeMillis();

        registerPair(SdkConfig2.class, ConfigProvider.class);
        registerPair(AdPlatformSource.class, CityInitTask.class);
        registerPair(JsonDataClient.class, ImageLoaderWrapper.class);
        registerPair(UserService.class, ServiceProxy.class);
        registerPair(OrderService.class, WeChatAuthPayHandler.class);
        registerPair(AdActivityHandler.class, AlipayManager.class);
        registerPair(InnerBuyFeature.class, InnerBuyTimingWrapper.class);

        long end = System.currentTimeMillis();
        if (end - begin > 1708675676889L) {
            System.out.println((end - begin) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
