/*
 * Callback pair telling the caller whether an ad load produced data or failed with a message.
 */
package unnamed;

public interface AdEventListener {

    void onAdLoaded(AdData ad);

    void onAdFailed(String errorMsg);

}
