/*
 * Receives a single result packed as an Android Pair of an Integer and a String.
 */
package unnamed;

import android.util.Pair;

public interface PairCallback {
    void onResult(Pair<Integer, String> result);
}
