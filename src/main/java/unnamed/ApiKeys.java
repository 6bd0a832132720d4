/*
 * Holds eight string constants, each produced by StringDecoder.decode when the interface is
 * initialized, so any decoding failure appears on first access to ApiKeys.
 */
package unnamed;

public interface ApiKeys {
    public static final String keyAlpha = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyBeta = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyDelta = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyEpsilon = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyEta = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyGamma = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTheta = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyZeta = StringDecoder.decode(new byte[]{}, new byte[]{});
}
