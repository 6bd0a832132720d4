/*
 * A loader pool tied to one channel name, which is fixed when the pool is built and returned by
 * getChannelName. Size, add, remove and limit calls all go straight to the AdLoaderPool base, and
 * their results come back unchanged. Each method times its own work and prints the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAdLoader extends AdLoaderPool {

    /**
     * Set once in the constructor and never changed, so a null channel passed in is returned as
     * null.
     */
    private final String channelName;


    public ChannelAdLoader(String channel) {
        this.channelName = channel;
    }

    @Override
    public int getSize() {
        long currentTimeMillis = System.currentTimeMillis();
        // The count comes entirely from the base pool; this class keeps no loaders of its own.
        int result = super.getSize();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676703L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeLoader(AdLoader ad, boolean isDestroy) {
        long currentTimeMillis = System.currentTimeMillis();
        // Removal, and the destroy step chosen by isDestroy, are left wholly to the base pool.
        super.removeLoader(ad, isDestroy);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676703L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.channelName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676703L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean addLoader(AdLoader ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base pool's boolean is returned as is, so callers see exactly what the pool decided.
        boolean result = super.addLoader(ad);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676703L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setLimit(int limit) {
        long currentTimeMillis = System.currentTimeMillis();
        // Storing and enforcing the limit is left to the base pool.
        super.setLimit(limit);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676703L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
