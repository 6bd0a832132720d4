/*
 * Drives one ad load cycle on a shared AbstractAdController2. getTaskRunnable hands out a runnable
 * that performs the load, and the other methods restart, time out or gate that load by reading and
 * writing the controller's fields. Each path chooses between refreshAds and scheduleRefresh by the
 * controller's bidding flag, so that flag's value at call time decides which follow-up the
 * controller gets. The class keeps no state of its own, and every flag it sets lives on the
 * controller.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask implements AdConfig2 {
   private final AbstractAdController2 config;


    public AdLoadTask(AbstractAdController2 config) {
        this.config = config;
    }

    /**
     * Sets biddingEnabled first, then records in loaded whether a loader exists. In bidding mode
     * that means findBestLoader returned non-null; otherwise it is hasLoader's answer.
     */
    private void runLoad() {

        long _bt = System.currentTimeMillis();
        
        config.biddingEnabled = true;
        LogUtil3.info(config.logTag, this.config.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.config.placementId, this.config.inProgress);
       
        if (config.bidding) {
            AdLoader loader = config.findBestLoader();
            this.config.loaded = loader != null;

            this.config.refreshAds();
        } else {
            config.loaded = config.hasLoader();
           this.config.scheduleRefresh();
        }

        
        
        long _et = System.currentTimeMillis();
        long _dt = _et - _bt;
        if (_dt > 1708675676656L) {
            System.out.println(_dt + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
     public void stop() {

         long _bt = System.currentTimeMillis();
        // Acts only while some loader is still not ready. Once isTimeout is true, later calls do
        // nothing until something else clears it, so refreshAds runs once per timeout.
        if (!this.config.isTimeout && !this.config.allLoadersReady()) {
            this.config.isTimeout = true;
            LogUtil3.debugChunked(this.config.logTag, this.config.logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            this.config.refreshAds();
        }
    

        
        long _et = System.currentTimeMillis();
        long _dt = _et - _bt;
        if (_dt > 1708675676656L) {
            System.out.println(_dt + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTimeout() {


        long _bt = System.currentTimeMillis();
        

        long _et = System.currentTimeMillis();
        long _dt = _et - _bt;
        if (_dt > 1708675676655L) {
            System.out.println(_dt + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts baseManager if one is set, or else marks isBidding and autoLoad on the controller. It
     * then returns false after starting the request at once when all loaders are ready, and
     * returns true otherwise, leaving the load pending.
     */
    @Override
     public boolean checkAndCancel() {

         long _bt = System.currentTimeMillis();
        
        
        if (this.config.baseManager != null) {
            this.config.baseManager.start();
        } else {
            this.config.isBidding = true;
            this.config.autoLoad = true;
        }
        
        if (this.config.allLoadersReady()) {
            this.startRequest();

            long _et = System.currentTimeMillis();
            long _dt = _et - _bt;
            if (_dt > 1708675676655L) {
                System.out.println(_dt + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    

        
        long _et = System.currentTimeMillis();
        long _dt = _et - _bt;
        if (_dt > 1708675676655L) {
            System.out.println(_dt + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getTaskRunnable() {

        long _bt = System.currentTimeMillis();
       
        // Creating the lambda loads nothing; runLoad runs only when the returned runnable is run,
        // and again on each further run.
        Runnable t = () -> {
            
            runLoad();
        };

        
        
        long _et = System.currentTimeMillis();
        long _dt = _et - _bt;
        if (_dt > 1708675676655L) {
            System.out.println(_dt + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    @Override
    public void startRequest() {

        long _bt = System.currentTimeMillis();
        // loaded is cleared before the refresh, so it reads false until a later load sets it
        // again.
        config.loaded = false;
        
        if (config.bidding) {
            config.refreshAds();
        } else {
            config.scheduleRefresh();
        }
        
        long _et = System.currentTimeMillis();
        long _dt = _et - _bt;
        if (_dt > 1708675676655L) {
            System.out.println(_dt + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void updateLoaderState() {

        long _bt = System.currentTimeMillis();
        // clear(true) runs before startRequest, so the new request starts on a cleared controller.
        config.clear(true);
        startRequest();

        
        long _et = System.currentTimeMillis();
        long _dt = _et - _bt;
        if (_dt > 1708675676656L) {
            System.out.println(_dt + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
