/*
 * Decides whether a JSON object matches a channel name by device, area and whitelist checks,
 * deferring to the next JsonMatcher when none applies.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ChainedInterceptor implements JsonMatcher {

    private final JsonMatcher nextInterceptor;

    public ChainedInterceptor(JsonMatcher interceptor) {
        this.nextInterceptor = interceptor;
    }

    @Override
    public boolean matches(String channelName, JSONObject obj) {
        boolean hitBlackDevice = false;
        boolean hitBlackArea = false;
        boolean isWhiteChannel = false;
        List<String> whites = ServiceRegistry.get(SdkConfig2.class).getChannels();
        // optInt returns 0 for an absent key, so a missing value also marks the device as hit.
        if (obj.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{})) == 0) {
            hitBlackDevice = true;
        }
        if (whites != null && whites.size() > 0 && whites.contains(channelName)) {
            isWhiteChannel = true;
        }
        // The area counts as hit only for a whitelisted channel whose value is not 200.
        if (isWhiteChannel && obj.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{})) != 200) {
            hitBlackArea = true;
        }

        boolean isWhiteChannel0 = StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(channelName);
        boolean isBlackDevice = StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(channelName);
        boolean isBlackArea = StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(channelName);

        // A channel equal to a decoded name can match only through that name's condition; any
        // other whitelisted channel matches directly; everything else falls through.
        if (isBlackDevice || isBlackArea || isWhiteChannel0) {
            if ((isBlackDevice && hitBlackDevice) || (isBlackArea && hitBlackArea) ||
                (isWhiteChannel0 && isWhiteChannel)) {
                return true;
            }
        } else if (isWhiteChannel) {
            return true;
        }

        if (nextInterceptor != null) {
            return nextInterceptor.matches(channelName, obj);
        }
        return false;
    }
}
