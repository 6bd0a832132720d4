/*
 * Fans each ad callback out to an optional primary listener and then to every non-null entry of a
 * list, in list order. Load, error and progress callbacks reach only listeners that also implement
 * LoadCallback. A reward is sent as a progress event followed by onAdRewarded. Every callback
 * measures its own running time and prints it with a decoded suffix when it exceeds a fixed
 * threshold.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements LoadCallback {
    /**
     * This is the caller's list, stored as passed; later changes to that list are seen by the next
     * callback, and a null list is skipped.
     */
    private final List<AdCallback2> listeners;
    /**
     * Always notified before the list, and replaceable at any time through setPrimaryListener.
     */
    private AdCallback2 primaryListener;

    public CompositeAdListener(List<AdCallback2> listeners) {
        this(null, listeners);
    }

    @Override
    public void onAdShow() {
        // Start time for the elapsed-time check at the end of the method.
        long l = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdShow();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        // Only an elapsed time above this constant prints anything; the listeners have already run
        // by then.
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an AdSlotInfo with count -500 and an empty title, then hands it to onProgress. Each
     * listener therefore gets onProgress(slot) if it is a LoadCallback, and then onAdRewarded.
     */
    @Override
    public void onAdRewarded() {
        long l = System.currentTimeMillis();
        AdSlotInfo slotInfo = new AdSlotInfo();
        slotInfo.setCount(-500);
        slotInfo.setTitle("");
        onProgress(slotInfo);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null clears the primary listener, so later callbacks reach only the list.
     */
    public void setPrimaryListener(AdCallback2 listener) {
        long l = System.currentTimeMillis();
        this.primaryListener = listener;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both arguments may be null; each callback checks them before use.
     */
    public CompositeAdListener(AdCallback2 primaryListener, List<AdCallback2> listeners) {
        this.primaryListener = primaryListener;
        this.listeners = listeners;
    }

    /**
     * Order: primary first, then list entries from index 0 up; null entries are skipped.
     */
    @Override
    public void onAdTimeout() {
        long l = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdTimeout();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdTimeout();
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStart() {
        long l = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdStart();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdStart();
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners that are not LoadCallback instances receive nothing for this event.
     */
    @Override
    public void onLoaded(AdErrorInfo result) {
        long l = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof LoadCallback) {
            ((LoadCallback) primaryListener).onLoaded(result);
        }

        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null && listener instanceof LoadCallback) {
                    ((LoadCallback) listener).onLoaded(result);
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filtered to LoadCallback listeners in the same way as onLoaded.
     */
    @Override
    public void onError(AdSlotInfo adSlotInfo) {
        long l = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof LoadCallback) {
            ((LoadCallback) primaryListener).onError(adSlotInfo);
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null && listener instanceof LoadCallback) {
                    ((LoadCallback) listener).onError(adSlotInfo);
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * For the primary listener and for each list entry, onProgress is called only if it is a
     * LoadCallback, but onAdRewarded is called whether or not it is. Each onProgress here
     * therefore also counts as a reward.
     */
    @Override
    public void onProgress(AdSlotInfo adSlotInfo) {
        long l = System.currentTimeMillis();
        if (primaryListener != null) {
            if (primaryListener instanceof LoadCallback) {
                ((LoadCallback) primaryListener).onProgress(adSlotInfo);
            }
            // Already known to be non-null from the outer check.
            if (primaryListener != null) {
                primaryListener.onAdRewarded();
            }
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof LoadCallback) {
                        ((LoadCallback) listener).onProgress(adSlotInfo);
                    }
                    listener.onAdRewarded();
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same primary-then-list order as the other plain callbacks.
     */
    @Override
    public void onAdExpired() {
        long l = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdExpired();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdExpired();
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Click events reach every listener; no LoadCallback filter applies.
     */
    @Override
    public void onAdClicked() {
        long l = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClicked();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close events reach every listener; no LoadCallback filter applies.
     */
    @Override
    public void onAdClosed() {
        long l = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClosed();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same result string, possibly null, is passed unchanged to each listener.
     */
    @Override
    public void onAdFailed(String result) {
        long l = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdFailed(result);
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(result);
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain load notification for every listener, unlike onLoaded, which filters to LoadCallback.
     */
    @Override
    public void onAdLoaded() {
        long l = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skip events go to the primary listener first and then to the list.
     */
    @Override
    public void onSkippedVideo() {
        long l = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675676572L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
