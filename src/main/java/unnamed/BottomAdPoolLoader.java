/*
 * Parses a decoded JSON string into a BottomAdPoolConfig, passes it to an optional callback, and
 * prints the elapsed time past a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * Parses the bundled bottom ad pool config and hands it to the callback.
 */
public class BottomAdPoolLoader {

    /**
     * Decoded once per instance, when it is constructed.
     */
    private final String configJson = StringDecryptor.decode(new byte[]{
    }, new byte[]{
    });


    public void loadConfig(ResultCallback3<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        // Parsing runs even with a null callback, and the result is then dropped.
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (callback != null) {
            callback.onSuccess(config);
        }
        // The elapsed time includes the callback's own work.
        long consume = System.currentTimeMillis() - start;
        if (consume > 1708675676663L) {
            System.out.println(consume + StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }
}
