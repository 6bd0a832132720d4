/*
 * Keeps ad auto-strategies as protobuf files, one per strategy id, in a subdirectory of the app's
 * external files directory, and attaches cached strategy groups to incoming records.
 * resolveStrategies and resolveStrategiesFromJson look up each record's title in the ItemBundle
 * from AdPositionCache, primary list first and then secondary. Records that get groups are
 * returned directly; the rest are still returned but also handed to fetchPendingStrategies. That
 * method asks the listener to fetch each one, and each success runs applyStrategy, which loads the
 * file and saves the converted record through AdPositionCache. setListener must be called before
 * any fetch or apply path, because listener is dereferenced without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import unnamed.ItemBundle.Group;
import unnamed.ItemBundle.Record;

public class AdStrategyManager {

    /**
     * Application context from SdkFacade; it is used only to locate the external files directory
     * in getStrategyFile.
     */
    private final Context context;

    /**
     * Receives fetchRawStrategy calls from fetchPendingStrategies and requestStrategy calls from
     * applyStrategy; it stays null until setListener runs.
     */
    private AdStrategyManager2 listener;

    /**
     * Name of the subdirectory, under the external files directory, that holds one strategy file
     * per id.
     */
    private static final String strategyDirName = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Passed as the type to getExternalFilesDir; a null type selects the root of the app's
     * external files directory rather than a typed subfolder.
     */
    private static final String dirType = null;

    private AdStrategyManager(Context context) {
        this.context = context;
    }

    private static AdStrategyManager instance;

    /**
     * Creates the single instance on the first call, using the application context, and returns
     * the stored instance on later calls.
     */
    public static AdStrategyManager getInstance() {
        long t0 = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyManager(SdkFacade.getAppContext());
        }
        AdStrategyManager result = instance;
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public AdAutoStrategy loadStrategy(String ad_strategy_id) throws Exception {
        long t0 = System.currentTimeMillis();
        File strategyFile = getStrategyFile(ad_strategy_id);
        if (!strategyFile.exists() || !strategyFile.canRead()) {
            long delta = (System.currentTimeMillis() - t0);
            if (delta > 1708675676310L) {
                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdAutoStrategy result = parseStrategy(strategyFile);
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public AdAutoStrategy parseStrategy(File strategyFile) throws Exception {
        long t0 = System.currentTimeMillis();
        AdAutoStrategy result;
        try (FileInputStream input = new FileInputStream(strategyFile)) {
            result = AdAutoStrategy.parseFrom(input);
        }
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false for a null or missing file, and also when delete reports failure or throws; a
     * thrown exception is logged with the absolute path and not rethrown.
     */
    public boolean deleteFile(File file) {
        long t0 = System.currentTimeMillis();
        boolean result = false;
        if (file == null || !file.exists()) {
            long delta = (System.currentTimeMillis() - t0);
            if (delta > 1708675676310L) {
                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            result = file.delete();
        } catch (Exception e) {
            LogUtil3.warn(null, StringDecryptor.decode(new byte[]{},
                    new byte[]{}) + file.getAbsoluteFile());
        }
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same existence and readability check as loadStrategy, but returns the File itself without
     * parsing it, or null.
     */
    public File getExistingFile(String ad_strategy_id) {
        long t0 = System.currentTimeMillis();
        File strategyFile = getStrategyFile(ad_strategy_id);
        if (!strategyFile.exists() || !strategyFile.canRead()) {
            long delta = (System.currentTimeMillis() - t0);
            if (delta > 1708675676310L) {
                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return strategyFile;
    }

    /**
     * Starts one listener fetch per pending record and returns at once; a dispatched task then
     * waits on a latch and logs the outcome. The latch is sized to the pending count, and each
     * record counts it down once on the paths shown: immediately if it already has groups,
     * otherwise in handleSuccess or onFailure.
     */
    private void fetchPendingStrategies(final List<Record> result, final List<Record> pNeedFetchStrategy) {
        long t0 = System.currentTimeMillis();
        if (pNeedFetchStrategy.size() == 0) {
            long delta = (System.currentTimeMillis() - t0);
            if (delta > 1708675676310L) {
                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final CountDownLatch latch = new CountDownLatch(pNeedFetchStrategy.size());
        final long fetchStart = System.currentTimeMillis();
        for (final Record e : pNeedFetchStrategy) {
            final String body = e.getBody();
            final String title = e.getTitle();
            result.add(e);
            // A record that already carries groups is not fetched, but it still counts down so the
            // latch can reach zero.
            if (e.getGroups() != null && e.getGroups().size() > 0) {
                latch.countDown();
                continue;
            }
            // The record's title is passed as the strategy id and its body as the raw response,
            // matching how applyStrategy uses them later.
            listener.fetchRawStrategy(title, body, new ResultCallback3() {

                // Counts down before applying, so the waiting task is not held up by the file
                // load. The id argument is ignored; the captured title and body are used instead.
                public void handleSuccess(String ad_strategy_id) {
                    long t0 = System.currentTimeMillis();
                    latch.countDown();
                    applyStrategy(title, body);
                    long delta = (System.currentTimeMillis() - t0);
                    if (delta > 1708675676310L) {
                        System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    long t0 = System.currentTimeMillis();
                    latch.countDown();
                    long delta = (System.currentTimeMillis() - t0);
                    if (delta > 1708675676310L) {
                        System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    long t0 = System.currentTimeMillis();
                    handleSuccess((String)data);
                    long delta = (System.currentTimeMillis() - t0);
                    if (delta > 1708675676310L) {
                        System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Waits for all pending fetches (up to 30 seconds) off the caller's thread, then logs the outcome.
        HandlerUtils.dispatch(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                // await returns true when every record counted down within 30 seconds and false on
                // timeout; the log shows which case occurred, the remaining count and the
                // milliseconds since fetchStart. With three pending records and one callback that
                // never arrives, await returns false after about 30000 ms and getCount is 1.
                final String failedInfo = latch.await(30, TimeUnit.SECONDS) ? StringDecryptor.decode(new byte[]{},
                        new byte[]{}) : StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                long delta = (System.currentTimeMillis() - fetchStart);
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{},
                        new byte[]{}), StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + failedInfo + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + latch.getCount() + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + delta + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            } catch (InterruptedException e) {
            }
            long delta = (System.currentTimeMillis() - taskStart);
            if (delta > 1708675676311L) {
                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        });
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before resolveStrategies can reach a fetch and before applyStrategy falls back to
     * requestStrategy.
     */
    public void setListener(AdStrategyManager2 listener) {
        long t0 = System.currentTimeMillis();
        this.listener = listener;
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the stored strategy for this id. If the file parses and has at least one table, it is
     * converted to a Record, given responseStr as its body and saved through saveDailyCounts. A
     * missing file, a parse exception or an empty table list instead logs the id and asks the
     * listener to request the strategy again.
     */
    public void applyStrategy(final String ad_strategy_id, String responseStr){
        long t0 = System.currentTimeMillis();
        AdAutoStrategy response = null;
        try {
            // Any load or parse exception is treated as having no strategy, so the fallback branch
            // runs.
            response = loadStrategy(ad_strategy_id);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        if (response != null && response.getAdAutoStrategyTablesList() != null
                && response.getAdAutoStrategyTablesList().size() > 0) {
            Record record = AutoStrategyConverter.convertV2Strategy(response);
            // The converted record's body is replaced with the raw response string before it is
            // saved.
            record.setBody(responseStr);
            AdPositionCache.saveDailyCounts(record);
        } else {
            LogUtil3.warn(StringDecryptor.decode(new byte[]{},
                    new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + ad_strategy_id);
            listener.requestStrategy(ad_strategy_id, responseStr);
        }
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676311L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the groups of the first record whose title equals dataStId, searching the primary
     * list before the secondary list, so a primary match wins. The groups returned may be null or
     * empty. Returns null when the cache is null or nothing matches. dataStId must be non-null
     * because equals is called on it.
     */
    private ArrayList<Group> findStrategyItems(ItemBundle rlApiStrategyCache, String dataStId) {
        long t0 = System.currentTimeMillis();
        if (rlApiStrategyCache == null) {
            long delta = (System.currentTimeMillis() - t0);
            if (delta > 1708675676311L) {
                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (rlApiStrategyCache.getPrimary() != null && rlApiStrategyCache.getPrimary().size() > 0) {
            for (Record data : rlApiStrategyCache.getPrimary()) {
                if (dataStId.equals(data.getTitle())) {
                    ArrayList<Group> result = data.getGroups();
                    long delta = (System.currentTimeMillis() - t0);
                    if (delta > 1708675676311L) {
                        System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        if (rlApiStrategyCache.getSecondary() != null && rlApiStrategyCache.getSecondary().size() > 0) {
            for (Record data : rlApiStrategyCache.getSecondary()) {
                if (dataStId.equals(data.getTitle())) {
                    ArrayList<Group> result = data.getGroups();
                    long delta = (System.currentTimeMillis() - t0);
                    if (delta > 1708675676311L) {
                        System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676311L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @WorkerThread
    public void resolveStrategies(ArrayList<Record> pStrategyList, ResultCallback6<List<Record>> noViewNeed) {
        long t0 = System.currentTimeMillis();
        if (pStrategyList == null || pStrategyList.size() == 0) {
            if (noViewNeed != null) {
                noViewNeed.onResult(new ArrayList<>());
            }
            long delta = (System.currentTimeMillis() - t0);
            if (delta > 1708675676310L) {
                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final List<Record> pNeedFetchStrategy = new ArrayList<>();
        final List<Record> result = new ArrayList<>();
        ItemBundle allStrategy = AdPositionCache.getCacheStrategy();
        Record strategyDatas;
        ArrayList<Group> groups;
        for (int i = 0; i < pStrategyList.size(); i++) {
            strategyDatas = pStrategyList.get(i);
            // Example: with input [A, B], where the cache's primary list has A with two groups and
            // B appears nowhere, A gets its two groups, B is queued for fetching and the result is
            // [A, B].
            groups = findStrategyItems(allStrategy, strategyDatas.getTitle());
            if (groups != null && groups.size() > 0) {
                strategyDatas.setGroups(groups);
                result.add(strategyDatas);
                continue;
            }
            // A null result means no cached record matched, or the match had no group list; an
            // empty list means a match with zero groups. Both cases are logged separately and both
            // are queued.
            if (groups == null) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{},
                        new byte[]{}), StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + strategyDatas.getTitle() + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{},
                        new byte[]{}), StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + strategyDatas.getTitle() + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
            pNeedFetchStrategy.add(strategyDatas);
            result.add(strategyDatas);
        }
        // The callback runs synchronously, before any fetch starts, so fetched strategies are
        // saved through applyStrategy later rather than appearing in this list.
        noViewNeed.onResult(result);
        if (pNeedFetchStrategy.size() > 0) {
            fetchPendingStrategies(result, pNeedFetchStrategy);
        }
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    public void resolveStrategiesFromJson(JSONArray pStrategyList, ResultCallback6<List<Record>> noViewNeed) {
        long t0 = System.currentTimeMillis();
        if (pStrategyList == null || pStrategyList.length() == 0) {
            if (noViewNeed != null) {
                noViewNeed.onResult(null);
            }
            long delta = (System.currentTimeMillis() - t0);
            if (delta > 1708675676310L) {
                System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final List<Record> pNeedFetchStrategy = new ArrayList<>();
        final List<Record> result = new ArrayList<>();
        ItemBundle allStrategy = AdPositionCache.getCacheStrategy();
        Object tempItem;
        Record strategyDatas;
        ArrayList<Group> groups;
        for (int i = 0; i < pStrategyList.length(); i++) {
            tempItem = pStrategyList.optJSONObject(i);
            strategyDatas = JSON.parseObject(tempItem.toString(), Record.class);
            groups = findStrategyItems(allStrategy, strategyDatas.getTitle());
            if (groups != null && groups.size() > 0) {
                strategyDatas.setGroups(groups);
                result.add(strategyDatas);
                continue;
            }
            if (groups == null) {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{},
                        new byte[]{}), StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + strategyDatas.getTitle() + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{},
                        new byte[]{}), StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + strategyDatas.getTitle() + StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
            pNeedFetchStrategy.add(strategyDatas);
            result.add(strategyDatas);
        }
        noViewNeed.onResult(result);
        if (pNeedFetchStrategy.size() > 0) {
            fetchPendingStrategies(result, pNeedFetchStrategy);
        }
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the record straight to AdPositionCache.saveCacheData.
     */
    public void saveItem(Record item) {
        long t0 = System.currentTimeMillis();
        AdPositionCache.saveCacheData(item);
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the path external-files-dir/strategyDirName/id. As a side effect it creates the
     * directory if missing, even on plain lookups, but it never creates the file itself.
     */
    public File getStrategyFile(String ad_strategy_id) {
        long t0 = System.currentTimeMillis();
        File externalFilesDir = context.getExternalFilesDir(dirType);
        File strategyDir = new File(externalFilesDir, strategyDirName);
        if (!strategyDir.exists()) {
            strategyDir.mkdirs();
        }
        File result = new File(strategyDir, ad_strategy_id);
        long delta = (System.currentTimeMillis() - t0);
        if (delta > 1708675676310L) {
            System.out.println(delta + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
