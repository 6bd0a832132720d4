/*
 * Sends ad test requests while skipping keys that already succeeded or are still in flight. A key
 * is the bean's owner joined to its testName. load checks a success flag kept in an MMKV store,
 * then an in-memory pending list, and only then adds the key and hands the bean to
 * JsonRequestClient. Both response callbacks remove the key from the pending list, but only
 * success stores the flag. A failed test can therefore be loaded again later, while a successful
 * one is skipped even after a restart.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class AdRequestManager {
    private static final String cacheKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * A copy-on-write list lets load and the response callbacks read and change the pending keys
     * from different threads without extra locking.
     */
    private final List<String> pendingRequests = new CopyOnWriteArrayList<>();

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile AdRequestManager instance;

    private AdRequestManager() {

    }

    private void onRequestSuccess(String requestKey, AdTestBean adTestBean, JSONObject response) {
        // getMmkv may return null; success is then not persisted, and a later load sends the same
        // request again.
        MMKV mmkvWithID = MmkvManager.getInstance().getMmkv(cacheKey);

        if (mmkvWithID != null) {
            mmkvWithID.encode(requestKey, true);
        }

        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecryptor.decode(new byte[]{},
                new byte[]{}) + adTestBean.toString() + StringDecryptor.decode(new byte[]{}, new byte[]{});

        pendingRequests.remove(requestKey);
    }

    private void onRequestError(AdTestBean adTestBean, String requestKey, VolleyError error) {
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecryptor.decode(new byte[]{},
                new byte[]{}) + adTestBean.toString() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + error.getMessage();

        pendingRequests.remove(requestKey);
    }

    public static AdRequestManager getInstance() {
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }

        return instance;
    }

    public void load(AdTestBean adTestBean) {
        // Keys are a plain concatenation: owner "ab" with testName "c" and owner "a" with testName
        // "bc" both give the key "abc" and are treated as the same request.
        final String requestKey = adTestBean.owner + adTestBean.testName;

        try {
            MMKV mmkvWithID = MmkvManager.getInstance().getMmkv(cacheKey);
            if (mmkvWithID != null && mmkvWithID.decodeBool(requestKey)) {
                StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                String logMessage = StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + adTestBean.toString() + StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                return;
            }

            if (pendingRequests.contains(requestKey)) {
                StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                String logMessage = StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + adTestBean.toString() + StringDecryptor.decode(new byte[]{}, new byte[]{});

                return;
            }


            pendingRequests.add(requestKey);
            StringDecryptor.decode(new byte[]{},
                    new byte[]{});
            String logMessage = StringDecryptor.decode(new byte[]{},
                    new byte[]{}) + adTestBean.toString() + StringDecryptor.decode(new byte[]{}, new byte[]{});

            JsonRequestClient.getInstance().sendJsonRequest(adTestBean,
                    response -> onRequestSuccess(requestKey, adTestBean, response),
                    error -> onRequestError(adTestBean, requestKey, error));
        } catch (Exception e) {
            StringDecryptor.decode(new byte[]{},
                    new byte[]{});
            String logMessage = StringDecryptor.decode(new byte[]{},
                    new byte[]{}) + adTestBean.toString() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + e.getMessage();

            // Removing the key on any exception keeps it from staying pending forever when the
            // request could not be started.
            pendingRequests.remove(requestKey);
        }
    }
}
