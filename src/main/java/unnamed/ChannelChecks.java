/*
 * Answers questions about the app's distribution channel by comparing a channel string against
 * values built with StringDecryptor.decode. One check reads AppConstants4.flavorKey and another
 * reads ChannelProvider's channel for the current application. The list method returns those
 * decoded values without consulting any channel.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelChecks {
    /**
     * Returns false as soon as the current flavor key equals an entry of the exclusion array, and
     * true when no entry matches, including when the array has no entries at all.
     */
    public static boolean isExcludedChannel() {
        String currentChannel = AppConstants4.flavorKey;
        String[] excludedChannels = new String[]{};
        for (String channel : Arrays.asList(excludedChannels)) {
            if (currentChannel.equals(channel)) {
                StringDecryptor.decode(new byte[]{}, new byte[]{});
                String excluded = StringDecryptor.decode(new byte[]{}, new byte[]{}) + currentChannel + StringDecryptor.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String notExcluded = StringDecryptor.decode(new byte[]{}, new byte[]{}) + currentChannel + StringDecryptor.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static boolean isKnownChannel() {
        // a configured value takes precedence over the channel comparison
        Boolean isCheck = ComponentManager.Companion.getInstance().getConfig().getChannelCheckOverride();
        if (isCheck != null) {
            return isCheck;
        }

        String currentChannel = ChannelProvider.getChannel(DeviceAppUtils.getApplication());
        // Each check calls equals on the decoded value, and the first match returns true; the
        // method returns false only after all five comparisons fail.
        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(currentChannel)) {
            return true;
        }
        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(currentChannel)) {
            return true;
        }
        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(currentChannel)) {
            return true;
        }
        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(currentChannel)) {
            return true;
        }
        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(currentChannel)) {
            return true;
        }

        return false;
    }

    /**
     * Builds a new ArrayList of four decoded entries on every call, so a caller can change the
     * returned list without affecting later callers.
     */
    public static List<String> getChannelList() {
        List<String> channelList = new ArrayList<>();
        channelList.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        channelList.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        channelList.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        channelList.add(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return channelList;
    }
}
