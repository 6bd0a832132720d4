/*
 * Receives JSON results keyed by an action name and forwards only actions found in allowedActions,
 * with their data, to the event provider of the shared ComponentManager instance. Any other action
 * is dropped with no effect.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class AdActionDispatcher implements JsonResultCallback {

    private static final List<String> allowedActions = Arrays.asList(new String[]{});

    @Override
    public void onJsonResult(Context context, String action, JSONObject data) {
        if (allowedActions.contains(action)) {
            ComponentManager.Companion.getInstance().getEventProvider()
                    .onEvent(action, data);
        }
    }
}
