/*
 * Looks up the shared SdkConfig2 from ServiceRegistry on every call and returns it; subclasses
 * supply the JsonResultCallback behavior.
 */
package unnamed;

public abstract class AbstractServiceHolder implements JsonResultCallback {

    public SdkConfig2 getService() {
        long t = System.currentTimeMillis();
        SdkConfig2 service = ServiceRegistry.get(SdkConfig2.class);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708675677414L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return service;
    }
}
