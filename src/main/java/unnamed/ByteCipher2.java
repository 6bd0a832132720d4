package unnamed;

/** {@link ByteCipher} under the name the Base64 codec uses. */
public final class ByteCipher2 extends ByteCipher {
}
