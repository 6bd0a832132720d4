package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdRequestManager2 {

    @Deprecated
    public static final String LOG_TAG = StringDecryptor.decode(
            new byte[]{},
            new byte[]{});
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_32 = 32;

    private static final int BUFFER_SIZE = 2048;
    private static final int DEFAULT_PRIORITY = 0x10;
    private static final int FLAG_256 = 256;
    private static final int BATCH_LIMIT = 0x40;
    private static final int DEFAULT_CAPACITY2 = 0x80;

    private String positionId;
    private AdCallback callback;
    public String adPosId2;
    private long requestStartTime;
    private String adPositionTypeName;
    private Context context;

    public static class AdResultHandler implements AdPositionCallback {
        private final String adKey;
        private final AdRequestManager2 manager;

        public AdResultHandler(String adKey, AdRequestManager2 manager) {
            this.adKey = adKey;
            this.manager = manager;
        }

        @Override
        public void onPositionLoadFailed(int errCode, String errMsg) {
            long startTime = System.currentTimeMillis();
            long INVOKE_THRESHOLD = 1708675676764L;
            if (null == manager || manager.isBusy()) {
                long executionTime = System.currentTimeMillis() - startTime;
                // prints only when the call took longer than the threshold
                if (executionTime > INVOKE_THRESHOLD) {
                    System.out.println(executionTime
                            + StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (null != getPositionCallback(manager)) {
                getPositionCallback(manager).onPositionLoadFailed(errCode, errMsg);
            }
            long startTime7 = manager.getPosition(adKey).getCacheBytes();
            if (errCode == -2) {
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}) + getPositionCode(manager)
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}) + errCode + " " + errMsg
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
                LogUtil3.error(null, StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil3.error(null,
                        getPositionCode(manager)
                                + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                + errCode + " " + errMsg);
            }
            long costBytes = SystemClock.uptimeMillis() - startTime7;
            LogUtil3.infoSimple(null, StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}) + getPositionCode(manager)
                    + StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}) + costBytes);
            SessionRecord record = new SessionRecord();
            record.setAutoStrategyType(manager.hashCode());
            record.setModuleId(adKey);
            record.setAdPosName(getPositionCode(manager));
            record.setStartTime(startTime7);
            if (manager.isLoaded()) {
                record.setEndTime(getLoadTimestamp(manager));
            } else {
                record.setEndTime(SystemClock.uptimeMillis());
            }
            if (manager.isShown()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else if (manager.isLoaded()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else if (manager.isLoading()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else if (manager.isRequesting()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else if (manager.isFailed()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else if (manager.isCancelled()) {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            } else {
                record.setTitle3(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            record.setAdPosCount(errCode);
            record.setStgId(errMsg);
            record.setPlacementId(manager.getPlacementId());
            if (null != getAdParams(manager)) {
                record.setPayload(getAdParams(manager).getConfig());
            }
            EventReporter.reportSession2(record);
            StatsReporter2.getInstance(getContext(manager)).reportAdError(3, getPositionCode(manager), "", "", errMsg);

            HandlerUtils.postToMainThread(() -> manager.reportEvent(errMsg));
            long executionTime1 = System.currentTimeMillis() - startTime;
            if (executionTime1 > INVOKE_THRESHOLD) {
                System.out.println(executionTime1
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}));
            }

        }
    }
 
}
