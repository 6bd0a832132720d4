/*
 * Classifies the running build and device by comparing strings decoded through StringDecryptor
 * against three inputs: the channel from ChannelProvider, the build flavor key in AppConstants4,
 * and Build.MANUFACTURER. Each channel-group method tests the current channel against its own
 * fixed set of decoded values. isFlaggedDevice ORs the known-package list with all five groups.
 * isDeviceSuspicious ANDs the ROM check, the AppConfig feature flag, group four and the
 * manufacturer check. The label methods map the flavor key to a decoded string and fall back to a
 * default. The only shared state is the static marker fields and the list, which are filled once
 * when the class loads.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceEnvironment {
    /**
     * Decoded once during class initialisation. hasPrimaryMarker compares the channel against it,
     * and buildSignatureList appends it as the second element of its result.
     */
    public static final String primaryMarker = StringDecryptor.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Read only by hasSecondaryMarker, which calls equals on this constant rather than on the
     * channel.
     */
    public static final String secondaryMarker = StringDecryptor.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Read only by hasTertiaryMarker, which compares it the same way as the secondary marker.
     */
    public static final String tertiaryMarker = StringDecryptor.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Filled by the static block below and not changed afterwards in this class. isFlaggedDevice
     * reads it through contains, which uses String.equals, so a channel must match an entry
     * exactly, including case.
     */
    private static final List<String> knownPackages = new ArrayList<>();

    static {
        // The static initializer runs once, before any static method here can execute. If decoding
        // throws at this point, the JVM reports ExceptionInInitializerError and the class cannot
        // be used afterwards.
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
        knownPackages.add(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
    }

    /**
     * Needs no Context. It asks the ComponentManager singleton for its current provider on every
     * call, so the answer reflects the provider's state at call time rather than a cached value.
     */
    public static boolean isComponentActive() {
        return ComponentManager.Companion.getInstance().getProvider().isActive();
    }

    /**
     * Reads the channel once and compares it with each decoded candidate in turn. Because ||
     * short-circuits, decoding stops at the first match. equals is called on the channel itself,
     * so a null channel throws NullPointerException here.
     */
    public static boolean matchesPackageGroupOne(Context context) {
        String currentChannel = ChannelProvider.getChannel(context);
        if(currentChannel.equals(StringDecryptor.decode(
                new byte[]{},
                new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}))){
            String subStringRequest = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{});
            String pmChannel = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{})+currentChannel;
            // The result depends only on whether one of the comparisons above matched.
            return true;
        }
        return false;
    }

    /**
     * Checks the flavor key against seven decoded candidates in order and returns the label paired
     * with the first equal one. For example, if the key equals the third candidate, the first two
     * tests fail and the third label is returned. The decoded string is the receiver of equals, so
     * a null key matches nothing and reaches the default below.
     */
    public static String getBrandLabel() {
        String channelFlag = AppConstants4.flavorKey;
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        // Default label for any flavor key that matched none of the candidates, including a null
        // key.
        return StringDecryptor.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Reads the AppConfig feature flag once, up front, and reuses that value for the decision. The
     * other three checks are called again in the condition below, so each one reads its inputs a
     * second time there.
     */
    public static boolean isDeviceSuspicious(Context context) {
        boolean isFeatureAvailable = AppConfig.getInstance().isFeatureEnabled();
        String subStringRequest = StringDecryptor.decode(
                new byte[]{},
                new byte[]{});
        String statusSummary = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}) + isSupportedRom()
                + StringDecryptor.decode(
                new byte[]{},
                new byte[]{}) + isFeatureAvailable
                + StringDecryptor.decode(
                new byte[]{},
                new byte[]{}) + matchesPackageGroupFour(context)
                + StringDecryptor.decode(
                new byte[]{},
                new byte[]{}) + isManufacturerMatch();
        // && short-circuits from left to right. If isSupportedRom is false, the channel and
        // manufacturer checks are not evaluated on this line. The method returns true only when
        // all four conditions hold at once.
        if (isSupportedRom() && isFeatureAvailable && matchesPackageGroupFour(context) && isManufacturerMatch()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same first-match pattern as getBrandLabel but with its own table of seven candidate
     * and label pairs. The result depends only on AppConstants4.flavorKey.
     */
    public static String getStateLabel(Context context) {
        String channelFlag = AppConstants4.flavorKey;
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
        // Default label when no candidate equals the flavor key. buildSignatureList may therefore
        // receive this value as its first element.
        return StringDecryptor.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Same shape as group one but with its own eight candidates. The channel is read once, and the
     * comparisons stop at the first match.
     */
    public static boolean matchesPackageGroupTwo(Context context) {
        String currentChannel = ChannelProvider.getChannel(context);
        if(currentChannel.equals(StringDecryptor.decode(
                new byte[]{},
                new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}))){
            String subStringRequest = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{});
            String pmChannel = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{})+currentChannel;
            return true;
        }
        return false;
    }

    /**
     * Returns true when the flavor key equals any of four decoded values, checked in order. The
     * decoded string is the receiver of equals, so a null key returns false instead of throwing.
     * Unlike the channel checks, it needs no Context, because it reads a static key.
     */
    public static boolean isSupportedRom() {
        String channelFlag = AppConstants4.flavorKey;
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return true;
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return true;
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return true;
        }
        if(StringDecryptor.decode(new byte[]{},
                new byte[]{})
                .equals(channelFlag)) {
            return true;
        }
        return false;

    }

    /**
     * Calls equals on the channel, so it needs a non-null channel. The secondary and tertiary
     * checks put the constant first and return false on null instead.
     */
    public static boolean hasPrimaryMarker(Context context) {
        return ChannelProvider.getChannel(context).equals(primaryMarker);
    }

    /**
     * Builds a new mutable list on each call, so callers may change it without affecting later
     * results. The order is fixed: the state label comes first and the primary marker second. It
     * uses DeviceAppUtils.getApplication() as the Context, so the application object must already
     * be available when this runs.
     */
    public static List<String> buildSignatureList() {
        List<String> notificationMessage = new ArrayList<>();
        notificationMessage.add(getStateLabel(DeviceAppUtils.getApplication()));
        notificationMessage.add(primaryMarker);
        return notificationMessage;
    }

    /**
     * Group three, which isFlaggedDevice checks first after the known-package list. It has its own
     * eight candidates and the same null-channel behaviour as the other groups.
     */
    public static boolean matchesPackageGroupThree(Context context) {
        String currentChannel = ChannelProvider.getChannel(context);
        if(currentChannel.equals(StringDecryptor.decode(
                new byte[]{},
                new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}))){
            String subStringRequest = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{});
            String pmChannel = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{})+currentChannel;
            return true;
        }
        return false;
    }

    /**
     * Checks the current channel against the known list and every channel group.
     */
    public static boolean isFlaggedDevice(Context context) {
        // The result is an OR, so the order of the checks only decides how much work runs before
        // the first true. The list is consulted first, then groups three, four, one, two and five.
        // Each group method calls ChannelProvider.getChannel itself, so one call here can read the
        // channel up to six times.
        if (knownPackages.contains(ChannelProvider.getChannel(context))) {
            return true;
        }

        if(matchesPackageGroupThree(context)) {
            return true;
        }

        if(matchesPackageGroupFour(context)) {
            return true;
        }

        if(matchesPackageGroupOne(context)) {
            return true;
        }

        if(matchesPackageGroupTwo(context)) {
            return true;
        }

        if (matchesPackageGroupFive(context)) {
            return true;
        }

        // Reached only when the channel is in neither the list nor any of the five groups.
        return false;
    }

    /**
     * Group four is the only channel group that also feeds isDeviceSuspicious. Changing its
     * candidates therefore affects both the flagged-device and the suspicious-device results.
     */
    public static boolean matchesPackageGroupFour(Context context) {
        String currentChannel = ChannelProvider.getChannel(context);
        if(currentChannel.equals(StringDecryptor.decode(
                new byte[]{},
                new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}))){
            String subStringRequest = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{});
            String pmChannel = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{})+currentChannel;
            return true;
        }
        return false;
    }

    /**
     * Checked last by isFlaggedDevice, so its eight decodes run only when every earlier check has
     * failed.
     */
    public static boolean matchesPackageGroupFive(Context context) {
        String currentChannel = ChannelProvider.getChannel(context);
        if(currentChannel.equals(StringDecryptor.decode(
                new byte[]{},
                new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})) ||
                currentChannel.equals(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}))){
            String subStringRequest = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{});
            String pmChannel = StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{})+currentChannel;
            return true;
        }
        return false;
    }

    /**
     * Compares one decoded value with Build.MANUFACTURER exactly and case-sensitively. Putting the
     * decoded string first means a null manufacturer yields false rather than an exception.
     */
    public static boolean isManufacturerMatch() {
        return StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{})
                .equals(Build.MANUFACTURER);
    }

    /**
     * The constant is the receiver of equals, so a null channel returns false here.
     */
    public static boolean hasTertiaryMarker(Context context) {
        return tertiaryMarker.equals(ChannelProvider.getChannel(context));
    }

    /**
     * Same null-tolerant comparison as hasTertiaryMarker, but against the secondary marker.
     */
    public static boolean hasSecondaryMarker(Context context) {
        return secondaryMarker.equals(ChannelProvider.getChannel(context));
    }
}
