package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequestManager2 {
    public String positionId;
    private static final int DEFAULT_LIMIT = 8;
    private String adPosId2;
    private ItemRecord adConfig;
    private boolean isLoading;
    private int retryCount;
    private final String positionId2;
    private AdLoader activeLoader = null;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdWaterfall currentTask;
    private final AdPositionManager statsReporter;

    public synchronized void requestAd(String key) {
        long startMillis = System.currentTimeMillis();
        int request = 0;
        PageState page = getPosition(key);
        final boolean previouslyAccessed = page.getDirty();
        final int priority2 = page.getPageCount();
        final int hits = page.getHits();
        final int width = page.getCapacity();
        final String title2 = page.getFilePath();
        final SessionRecord handle = page.getHandle();
        final int mode = handle.getPriority();
        final boolean hidden = handle.isHidden();
        final String category = handle.getAlias();

        handle.setLabel(this.statsReporter.getAdId());

        if (!previouslyAccessed) {
            AdLoader bestLoader = getLoader();
            final long startTime = handle.getDuration();
            final long lastAccessTime = SystemClock.uptimeMillis();

            // Prefer the active loader when it belongs to this key and has the higher ecpm
            if (this.activeLoader != null && this.activeLoader.getAdPositionId().equals(key)) {
                if (bestLoader == null || bestLoader.getEcpm() < activeLoader.getEcpm()) {
                    LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2,
                            StringDecryptor.decode(new byte[]{}, new byte[]{}) + activeLoader.getSourceName());
                    bestLoader = activeLoader;
                }
            }

            if (bestLoader != null) {
                SessionRecord session;
                if (bestLoader.isShared() && !bestLoader.getAdPositionId().equals(key)) {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2,
                            StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    session = handle;
                    if (isBanner()) {
                        handle.setAdSource(handle.getSource2());
                        handle.setHost(handle.getHint());
                        handle.setMinScore(handle.getRatio2());
                        handle.setLanguage(handle.getEndpoint());
                        handle.setStartTime2(SystemClock.elapsedRealtime() - this.adConfig.getStartRealtime());
                    }
                } else {
                    session = bestLoader.getSession();
                    session.setGroupName(bestLoader.getSourceName());
                    if (isBanner()) {
                        session.setAdSource(bestLoader.getSourceName());
                        session.setHost(bestLoader.getAdInfo().getName());
                        session.setMinScore(bestLoader.getEcpm());
                        session.setLanguage(bestLoader.getSession().getEndpoint());
                        session.setStartTime2(bestLoader.getLoadTime() - this.adConfig.getStartRealtime());
                    }
                }

                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2,
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + session.getSource2() +
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + session.getAdType() +
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) + session.getRatio2());

                reportLoadStatus(session, this.getLoadStatus());
                if (isBanner()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    session.setSummary(adConfig.getName());
                    session.setNote(adConfig.getLabel());
                    session.setThreshold(adConfig.getAmount());
                    session.setModuleId(adConfig.getTitle());
                } else if (isCancelled()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag256Set()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitial()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isInterrupted()) {
                    session.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }

                if (bestLoader.getAutoStrategy() != null) {
                    session.setAutoStrategyType(bestLoader.getAutoStrategy().hashCode());
                }
                session.setStrategyEnabled(handle.getStrategyEnabled());
                session.setPriority2(priority2);
                session.setHits(hits);
                session.setWidth(width);
                session.setTitle2(title2);
                session.setMode(mode);
                session.setHidden(hidden);
                session.setCategory(category);

                final long pageTime = page.getLastAccessTime();
                long timeout = lastAccessTime - pageTime;
                if (timeout <= 0) {
                    timeout = SystemClock.uptimeMillis() - pageTime;
                }

                this.statsReporter.setLoadTimeout(timeout);
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + session.getSource2() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + timeout);
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));

                EventReporter.sendDetailedReport(session, pageTime, lastAccessTime, timeout);
                page.setDirty(true);
                if (page.getLocked()) {
                    page.setLocked(false);
                    this.statsReporter.submitChain(currentTask);
                }

                SessionRecord bSession = bestLoader.getSession();
                BidRecordManager.getInstance().recordBid(true, bSession.getRequestId(), bestLoader.getAdPlatform(),
                        bSession.getAdType(), bestLoader.getSourceName(), bestLoader.getBidExtra(), bSession.getSourceId(),
                        bSession.getHint(), false, System.currentTimeMillis());
            } else {
                // No loader available
                reportLoadStatus(handle, this.getLoadStatus());
                if (isBanner()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isCancelled()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag256Set()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitial()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (isInterrupted()) {
                    handle.setTitle3(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }

                handle.setAutoStrategyType(this.hashCode());
                handle.setPriority2(priority2);
                handle.setHits(hits);
                handle.setWidth(width);
                handle.setTitle2(title2);

                handle.setEndTime(SystemClock.uptimeMillis());

                EventReporter.sendDetailedReport(handle, startTime, lastAccessTime, handle.getDuration2());

                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId2 +
                                StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                                handle.getDuration2());
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                        StringDecryptor.decode(new byte[]{}, new byte[]{}));

                this.statsReporter.setLoadTimeout(handle.getDuration2());
                page.setDirty(true);
                if (page.getLocked()) {
                    page.setLocked(false);
                    this.statsReporter.submitChain(currentTask);
                }
            }
            request = 1;
        } else {
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.positionId2,
                    StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        dispatchAd(this.positionId);

        if (request != 0) {
            preloadAd(null);
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676766L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRetryCountText() {
        long startMillis = System.currentTimeMillis();
        String text = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676766L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getAdPosId2() {
        long startMillis = System.currentTimeMillis();
        String adPosId2 = this.adPosId2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708675676766L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId2;
    }
}
