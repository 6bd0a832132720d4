/*
 * Answers each bid-mode question by comparing the config manager's current bid type with a fixed
 * number, with two check names for each type, and returns the config's two price values as boxed
 * doubles.
 */
package unnamed;

/** The bid type of the ad config (1-4) as the controllers ask for it, with its two price lines. */
public final class AdSwitches {
    private AdSwitches() {
    }

    /**
     * Reads the bid type afresh on every call, so a changed config shows at the next check; a type
     * outside 1 to 4 makes all eight checks false.
     */
    private static boolean is(int type) {
        return AdConfigManager2.getInstance().getBidType() == type;
    }

    public static boolean isDefaultPolicy() {
        return is(1);
    }

    public static boolean isPrimaryMode() {
        return is(1);
    }

    public static boolean isMaxPriceMode() {
        return is(2);
    }

    public static boolean isSecondaryMode() {
        return is(2);
    }

    public static boolean isAltPolicy() {
        return is(3);
    }

    public static boolean isTertiaryMode() {
        return is(3);
    }

    public static boolean isMinPriceMode() {
        return is(4);
    }

    public static boolean isAlternateMode() {
        return is(4);
    }

    public static Double getMaxPrice() {
        return AdConfigManager2.getInstance().getPriceRatio().doubleValue();
    }

    public static Double getMinPrice() {
        return AdConfigManager2.getInstance().getMinPrice().doubleValue();
    }
}
