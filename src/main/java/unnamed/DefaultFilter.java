/*
 * Chain handler whose local check reports false for any context and slot.
 */
package unnamed;

import android.content.Context;

/**
 * 提供默认实现。
 */
public class DefaultFilter extends BaseChainHandler{

    @Override
    public boolean checkLocal(Context context, String slotId) {
        return false;
    }

}
