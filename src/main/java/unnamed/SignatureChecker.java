/*
 * Reads the app's own signing certificate, hashes it, and either sends the digest to a remote
 * endpoint or compares it with an expected value. Both public methods rely on digestSignature,
 * which takes the first signature from the package info, parses it as a certificate, hashes its
 * encoding, and passes the bytes to toHex for formatting. Each method times itself with the wall
 * clock and prints the elapsed time only past a fixed threshold. All members are static and no
 * state carries over between calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.android.volley.Request;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureChecker {

    /**
     * Three string constants computed by StringDecryptor.decode when the interface is initialized.
     */
    public interface SignatureKeys {
        String KEY_ONE = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * Only does work when SdkFacade.isDebug() is true. It then builds a JSON body from the device
     * id, the secret key and the certificate digest and POSTs it to a URL built from three decoded
     * parts. Any exception during hashing, URL building or sending is swallowed, so the caller
     * gets no sign of failure.
     */
    public static void uploadInfo(Context context) {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.isDebug()) {
            try {
                String byteStringAlgorithm = digestSignature(context, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                JSONObject jsonObject = new JSONObject();
                // A JSONException is only printed, and the request still goes out with whatever
                // keys were added before it.
                try {
                    jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), SdkFacade.getDeviceId(SdkFacade.getAppContext()));
                    jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), SdkFacade.getSecretKey());
                    jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), byteStringAlgorithm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first URL part is one of two decoded strings, chosen by whether the
                // SdkConfig2 retry count is exactly zero.
                String url = DeviceInfoHelper2.buildSignature(ServiceRegistry.get(SdkConfig2.class).getRetryCount() == 0 ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                ((JsonRequestFactory) JsonRequestFactory.createBuilder(context)
                        .setUrl(url)
                        .setParams(jsonObject)
                        .setMethod(Request.Method.POST)
                        .setSuccessListener(response -> {
                            long startTime1 = System.currentTimeMillis();
                            // A value of 1 is logged through LogUtil3.error. Any other value goes
                            // to infoSimple, and so does a missing field, which defaults to -1.
                            if (response.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                                LogUtil3.error(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                            long endTime1 = System.currentTimeMillis();
                            long status = endTime1 - startTime1;
                            if (status > 1708675676822L) {
                                System.out.println(status + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .setErrorListener(error -> {
                            long startTime1 = System.currentTimeMillis();
                            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            long endTime1 = System.currentTimeMillis();
                            long status = endTime1 - startTime1;
                            if (status > 1708675676822L) {
                                System.out.println(status + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                        }).build())
                        .send();
            } catch (Exception ignored) {
            }
        }
        // The elapsed time is printed only when it exceeds the fixed threshold. This same pattern
        // repeats in every method and listener here and never changes a return value.
        long endTime = System.currentTimeMillis();
        long status = endTime - startTime;
        if (status > 1708675676822L) {
            System.out.println(status + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for a null or empty expected value without reading the signature. Otherwise
     * the hex digest is run through Convert.encode and compared with expectedHex using
     * TextUtils.equals, so expectedHex must already be in that encoded form.
     */
    public static boolean verifySignature(Context context, String expectedHex) {
        long startTime = System.currentTimeMillis();
        // Runs before the input check, so it happens even on the early false return.
        AgreementManager.acceptItem(2);
        if (expectedHex == null || expectedHex.length() == 0) {
            LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long status = endTime - startTime;
            if (status > 1708675676822L) {
                System.out.println(status + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            String hex = digestSignature(context, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return TextUtils.equals(Convert.encode(hex), expectedHex);
        } catch (Exception ignored) {
        } finally {
            long endTime = System.currentTimeMillis();
            long status = endTime - startTime;
            if (status > 1708675676822L) {
                System.out.println(status + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
        // A failure while reading the signature is treated as a mismatch
        return false;
    }

    /**
     * Only signatures[0] is used, and an empty array throws ArrayIndexOutOfBoundsException, which
     * both callers catch. The algorithm name goes straight to MessageDigest.getInstance, so an
     * unsupported name throws NoSuchAlgorithmException.
     */
    private static String digestSignature(Context context, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        @SuppressLint("PackageManagerGetSignatures") PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        @SuppressLint("GetInstance") CertificateFactory cf = CertificateFactory.getInstance(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The cast requires the factory type named by the decoded string to produce
        // X509Certificate instances; otherwise a ClassCastException reaches the caller.
        X509Certificate c = (X509Certificate) cf.generateCertificate(input);
        @SuppressLint("GetInstance") MessageDigest md = MessageDigest.getInstance(algorithm);
        // The hash covers the certificate's getEncoded() bytes, not the raw toByteArray() bytes
        // read above.
        String hexString = toHex(md.digest(c.getEncoded()));
        long endTime = System.currentTimeMillis();
        long status = endTime - startTime;
        if (status > 1708675676822L) {
            System.out.println(status + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return hexString;
    }

    // Formats the bytes as colon-separated upper-case hex pairs
    private static String toHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        // The capacity is only a starting size; with separators the output runs up to three
        // characters per byte.
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes: (byte)0xAB gives "ffffffab", length
            // 8, which is cut to "ab" and upper-cased to "AB". A one-character result such as "a"
            // from 0x0A gets the prefix added instead. Both checks use the original length, so a
            // padded result is never trimmed.
            String hexChar = Integer.toHexString(bytes[i]);
            int byteLength = hexChar.length();
            if (byteLength == 1) {
                hexChar = StringDecryptor.decode(new byte[]{}, new byte[]{}) + hexChar;
            }
            if (byteLength > 2) {
                hexChar = hexChar.substring(byteLength - 2, byteLength);
            }
            builder.append(hexChar.toUpperCase());
            // No separator follows the last byte, so {0xAB, 0xCD} becomes "AB:CD", and an empty
            // array gives an empty string.
            if (i < bytes.length - 1) {
                builder.append(':');
            }
        }
        String finalLog = builder.toString();
        long endTime = System.currentTimeMillis();
        long status = endTime - startTime;
        if (status > 1708675676822L) {
            System.out.println(status + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return finalLog;
    }
}
