package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController2 extends AdWaterfall implements Observer {
    public static final int ACTIVE_STATE = 1;
    public boolean initialized;
    public boolean biddingEnabled;
    public boolean autoLoad;
    public boolean isLoadingAds;
    private boolean isRequesting;
    public AdWaterfall baseManager;
    public AbstractAdController adStrategy;

    private boolean isDestroyed = false;

    private void startLoading4(AdLoader adLoader) {
        long s = System.currentTimeMillis();
        this.isLoadingAds = true;
        LogUtil3.info(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.inProgress);
        this.finishLoad(adLoader);
        long e = System.currentTimeMillis();

        if (e - s > 1708675676594L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showLoader(AdLoader adLoader) {
        long s = System.currentTimeMillis();
        adLoader.liIii1(true);
        long e = System.currentTimeMillis();

        if (e - s > 1708675676576L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleLoadFailure() {
        long s = System.currentTimeMillis();
        if (this.slot != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LogUtil3.info(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.inProgress);
        if (this.reporter != null) {
            this.reporter.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676594L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleLoadSuccess() {
        long s = System.currentTimeMillis();
        AdLoader loader = this.pollFirst();
        if (this.slot != null && loader != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1lI().II1l1Ilii());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.IIli1lI1());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1l1lliII());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.isLoaded());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI());
        }

        String loaderInfo = loader != null ? loader.i1ii1iI() : "";
        LogUtil3.info(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.inProgress);
        if (this.reporter != null) {
            this.reporter.onAdLoaded();
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676594L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void tryShow2() {

        long s = System.currentTimeMillis();
        LogUtil3.debugChunked(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstCheck = this.biddingEnabled || this.allLoadersReady();
        boolean secondCheck = this.baseManager == null;
        boolean thirdCheck = this.autoLoad && this.adStrategy == null;
        boolean fourthCheck = this.adStrategy != null && (this.adStrategy.validateChain() || this.adStrategy.reportEnabled);
        boolean fifthCheck = secondCheck || thirdCheck || fourthCheck;
        LogUtil3.debugChunked(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstCheck
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifthCheck);
        if (firstCheck && fifthCheck) {
            this.getSlot().requestAd(this.placementId);
            LogUtil3.debugChunked(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676578L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void finishLoad(AdLoader adLoader) {
        long s = System.currentTimeMillis();
        if (adLoader != null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.remove(adLoader);
        }

        this.initialized = false;
        this.loaded = false;
        this.isRequesting = true;
        if (this.bidding) {
            this.refreshAds();
        } else {
            this.scheduleRefresh();
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676577L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean checkLoaderChain() {
        long s = System.currentTimeMillis();
        AdLoader current = this.headLoader;

        // Walks at most 25 loaders; a longer chain is only logged.
        int idleToken;
        for (idleToken = 25; current != null && idleToken > 0; --idleToken) {
            if (!current.Iilllli) {
                long e = System.currentTimeMillis();
                if (e - s > 1708675676577L)
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            if (current.iilli) {
                long e = System.currentTimeMillis();
                if (e - s > 1708675676577L)
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            current = current.iIili();
        }

        if (idleToken == 0 && LogUtil3.isEnabled()) {
            LogUtil3.debug(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long e = System.currentTimeMillis();
        if (e - s > 1708675676577L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    private void handleLoaded(AdLoader loader) {
        long s = System.currentTimeMillis();
        LogUtil3.info(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.inProgress);
        if (this.reporter != null) {
            this.reporter.onAdLoaded();
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676594L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onEventReceived(LoaderEvent newMinPrice) {
        long s = System.currentTimeMillis();
        this.setMinPrice(newMinPrice.value);
        long e = System.currentTimeMillis();

        if (e - s > 1708675676593L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportLoadSuccess() {
        long s = System.currentTimeMillis();
        AdLoader loader = this.pollFirst();
        if (this.slot != null && loader != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1lI().II1l1Ilii());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.IIli1lI1());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1l1lliII());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.isLoaded());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI());
        }

        String loaderInfo = loader != null ? loader.i1ii1iI() : "";
        LogUtil3.info(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.inProgress);
        if (this.reporter != null) {
            this.reporter.onAdLoaded();
        }
        long e = System.currentTimeMillis();

        if (e - s > 1708675676594L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void tryLoadNext() {
        long s = System.currentTimeMillis();
        if (this.isDestroyed) {
            long e = System.currentTimeMillis();

            if (e - s > 1708675676577L)
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil3.infoSimple(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            long e = System.currentTimeMillis();

            if (e - s > 1708675676578L)
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLoader nextValid = this.peekNextLoader();
        if (nextValid == null) {
            long e = System.currentTimeMillis();

            if (e - s > 1708675676578L)
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLoader current = this.headLoader;


        while (current != null) {
            if (current != nextValid && current.lllIl11()) {
                if (current.lI11()) {
                    current.ill1l(nextValid);
                } else if (current.Iilllli && current.iilli) {
                    current.ill1l(nextValid);
                }
            }

            current = current.iIili();
        }

        this.clear(false);
        this.moveToHead(nextValid);
        LogUtil3.infoSimple(TAG, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));


        isDestroyed = true;
        long e = System.currentTimeMillis();

        if (e - s > 1708675676578L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
