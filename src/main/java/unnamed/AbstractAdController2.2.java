package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

// Drives ad loading: picks the best loader, starts loads and reports the outcome.
public abstract class AbstractAdController2 extends AdChainNode implements Observer {
    public static final int ACTIVE_STATE = 1;
    public boolean initialized;
    public boolean autoLoad; // 是否自动加载广告
    public AdChainNode baseManager;
    private boolean hasReadyAd;
    public boolean biddingEnabled;
    private boolean isRequesting;
    public boolean isLoadingAds;
    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    public boolean isBidding;
    private AdLoader backupLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void loadAndShowAd() {

        long startTime = System.currentTimeMillis();
        // 核心检查：如果广告控制器已经初始化，直接处理当前加载器
        if (initialized) {
            if (currentLoader != null) {

                AdLoader nextLoader1 = findActiveLoader();
                if (nextLoader1 != null && nextLoader1 == currentLoader) {

                    long endTime = System.currentTimeMillis();

                    long duration = endTime - startTime;
                    if (duration > 1708675676593L) {
                        System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

                    }
                    return;
                }
                if (currentLoader.getOwner() != null) {
                    currentLoader.getOwner().saveLoader(cacheKey, currentLoader);
                    if (currentLoader.getRequestManager() != null) {
                        currentLoader.getRequestManager().dispatchAd(cacheKey);
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676593L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }

        // 检查初始化和加载状态
        if (!biddingEnabled && !isLoadingAds && !isBidding()) {
            LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708675676593L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

            }

            return;
        }

        LogUtil3.infoSimple(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}));


        AdLoader bestLoader = null;


        if (this.isRequesting) {
            bestLoader = null;
        } else {
            bestLoader = pickBestLoader();
        }


        if (bestLoader == null) {
            LogUtil3.infoSimple(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {

            LogUtil3.infoSimple(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }

        boolean tianchong = false;
        AdLoader tianchong1 = null;
        if (!autoLoad) {
            LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);

            if (bestLoader != null && baseManager != null) {

                AdLoaderPair current = baseManager.getCurrent();
                AdLoader primaryLoader = current.primaryLoader;
                AdLoader secondaryLoader = current.secondaryLoader;
                double bestL = bestLoader.getPrice();
                if (primaryLoader != null) {
                    double pl = primaryLoader.getPrice();
                    LogUtil3.infoSimple(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSourceId()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + pl);

                    if (bestL >= pl) {
                        LogUtil3.infoSimple(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        tianchong1 = primaryLoader;
                        tianchong = true;
                    } else if (!primaryLoader.loadSucceeded) {
                        if (secondaryLoader == null) {
                            LogUtil3.infoSimple(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                            tianchong = true;
                        } else {
                            double nl = secondaryLoader.getPrice();
                            LogUtil3.infoSimple(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSourceId()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + nl);

                            if (bestL >= nl) {
                                LogUtil3.infoSimple(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                                tianchong1 = secondaryLoader;
                                tianchong = true;
                            }
                        }
                    }
                } else if (secondaryLoader != null) {
                    double nl = secondaryLoader.getPrice();
                    LogUtil3.infoSimple(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSourceId()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + nl);
                    if (bestL >= nl) {
                        LogUtil3.infoSimple(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                        tianchong1 = secondaryLoader;
                        tianchong = true;
                    }
                }
            }
            if (!tianchong) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675676593L) {
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

                }

                return;
            }
        }

        if (bestLoader != null) {

            LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);

            boolean readyState = !requestManager.isCancelled();
            boolean cancelled = requestManager.isCancelled();
            Double minPrice = requestManager.getMinPrice();
            if (cancelled) {
                if (minPrice != null && bestLoader.getEcpm() < minPrice) {
                    LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.positionId
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + requestManager.getMinPrice()
                            + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);

                    // report the loss to every loaded loader in the chain
                    AdLoader l = bestLoader;
                    while (l != null) {
                        if (l.isLoaded()) {
                            if (l.isBiddingAd()) {
                                l.reportLoss(bestLoader);
                            } else if (l.loadFinished && l.loadSucceeded) {
                                l.reportLoss(bestLoader);
                            }
                        }
                        l = l.getNextLoader();

                    }
                    clear(false);
                    loaded = true;


                    hasReadyAd = false;


                    if (this.currentLoader != null) {
                        AdChainNode mgr = this.currentLoader.getOwner();

                        if (mgr != null) {

                            logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                            mgr.detach(this.currentLoader, false); // 摘除当前节点
                        }
                        moveToHead(this.currentLoader);
                    }
                } else {
                    LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + requestManager.getMinPrice(), logEnabled);
                    readyState = true;
                }
            }


            if (readyState) {

                if (tianchong || autoLoad && isBidding) {
                    if (tianchong) {
                        LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);
                    }
                    if (autoLoad && isBidding) {
                        LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);
                    }

                    AdLoader max = selectBestLoader(bestLoader);

                    if (tianchong1 != null && tianchong1.loadFinished && tianchong1.loadSucceeded) {
                        if (max == null || tianchong1.getEcpm() > max.getEcpm()) {
                            max = tianchong1;
                        }
                    }

                    bestLoader.setNextLoader(max);
                    if (bestLoader.isLoaded() && bestLoader.isBiddingAd()) {
                        hasReadyAd = true;
                    }
                    moveToHead(bestLoader);

                } else {
                    LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), logEnabled);
                    if (bestLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);


                        AdLoader max = selectBestLoader(bestLoader);

                        bestLoader.setNextLoader(max == null || !(max.getEcpm() > currentLoader.getEcpm())
                                ? currentLoader :
                                max);


                        if (bestLoader.isLoaded() && bestLoader.isBiddingAd()) {
                            hasReadyAd = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);
                        loaded = true;
                        if (requestManager.isCancelled() && requestManager.getMinPrice() != null) {
                            if (bestLoader.getPrice() >= requestManager.getMinPrice()) {
                                LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + requestManager.getMinPrice(), logEnabled);
                                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                                detach(bestLoader, false);
                                bestLoader.setNextLoader(null);
                                if (bestLoader.isBiddingAd()) {
                                    if (!bestLoader.loadSucceeded) {
                                        initialized = true;
                                        backupLoader = bestLoader;//备份加载器

                                        AdLoader finalBestLoader = bestLoader;
                                        mainHandler.postDelayed(() -> {
                                            startLoading4(finalBestLoader);
                                        }, delayMillis);


                                        ((BiddingAdLoader2) bestLoader).finishLoad();
                                    }

                                } else {
                                    if (bestLoader.loadSucceeded) {
                                        LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);
                                        saveLoader(cacheKey, bestLoader);
                                        onLoaded(bestLoader);
                                    }
                                }

                            }
                        }


                        if (this.currentLoader != null) {
                            AdChainNode mgr = this.currentLoader.getOwner();

                            if (mgr != null) {

                                logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                                mgr.detach(this.currentLoader, false); // 摘除当前节点
                            }

                        }
                        moveToHead(this.currentLoader);
                    }
                }
            }
        } else {
            LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);
            if (isBidding) {
                startLoading2();

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675676593L) {
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

                }

                return;
            } else {
                LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + adType, logEnabled);

                loaded = true;
                if (currentLoader != null) {
                    AdChainNode mgr = this.currentLoader.getOwner();

                    if (mgr != null) {

                        logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        mgr.detach(this.currentLoader, false); // 摘除当前节点
                    }

                }
                moveToHead(this.currentLoader);
            }
        }
        tryLoadNext();

        if (hasReadyAd) {
            LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);

            AdLoader nextL = peekNextLoader();

            if (nextL == null) {
                if (!loaded) {
                    LogUtil3.warn(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                nextL.onChosen();
            }
            if (nextL instanceof BiddingAdLoader2 && nextL.isLoaded() && nextL.isBiddingAd() && !nextL.loadSucceeded) {

                LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);
                pendingLoader = nextL;//启动异步加载器


                initialized = true;
                mainHandler.postDelayed(() -> {
                    startLoading();
                }, delayMillis);

                ((BiddingAdLoader2) pendingLoader).finishLoad();
                pendingLoader.tracker.markStart(SystemClock.uptimeMillis());

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708675676593L) {
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

                }

                return;
            }
        }

        AdLoader bestL = findActiveLoader();

        if (bestL != null) {
            if (bestL.isLoaded() || bestL.isCached()) {
                chainLoaders(bestL, currentLoader);
            }
            bestL.onChosen();
        }
        fillNext();

        String bestPrice = bestL != null ? StringCipher.decode(new byte[]{}, new byte[]{}) + bestL.getPlatform()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + bestL.getSourceId()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + bestL.getEcpm()
                + StringCipher.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestPrice, logEnabled);

        LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}), logEnabled);
        logLoader(bestL);

        AdLoader bestLo = findActiveLoader();

        String bestPrice1 = bestLo != null ? StringCipher.decode(new byte[]{}, new byte[]{}) + bestLo.getPlatform()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLo.getSourceId()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + bestLo.getEcpm()
                + StringCipher.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil3.info(baseTag, basePrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + bestPrice1, logEnabled);


        HandlerUtils.postToMainThread(this::handleLoadSuccess);
        initialized = true;


        AdRequestManager2 manager = this.requestManager;
        if (manager != null) {
            manager.dispatchAd(cacheKey);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708675676594L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));

        }
    }
}
