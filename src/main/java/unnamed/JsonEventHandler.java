/*
 * Overrides the JSON-result callback from AbstractServiceHolder with a body that does nothing with
 * the context, the placement or the result object.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonEventHandler extends AbstractServiceHolder {

    @Override
    public void onJsonResult(Context context, String placement, JSONObject result) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708675677414L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
