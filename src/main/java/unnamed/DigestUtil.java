/*
 * Turns strings and files into hex message digests, with the algorithm chosen by decoded names.
 * String input is hashed from its platform-default bytes; file input is memory-mapped read-only,
 * and each byte is rendered through a lookup table.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtil {

	private static final String[] HEX_DIGITS = {};

	/**
	 * 转换字节数组为16进制字串
	 * 
	 * @param b
	 *            字节数组
	 * @return 16进制字串
	 */
	public static String bytesToHex(byte[] b) {
		StringBuffer sb = null;

		sb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			// Each byte adds its two table entries, high half first.
			sb.append(byteToHex(b[i]));
		}
		return sb.toString();
	}

	public static String md5Short(String val) {
		String desc = null;
		try {
			MessageDigest md = MessageDigest.getInstance(StringDecryptor.decode(new byte[]{}, new byte[]{}));
			byte[] digest = md.digest(val.getBytes());
			desc = bytesToHex(digest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When the hex string is exactly 32 characters, only the middle 16 (indices 8 to 23) are
		// kept; any other outcome, including a failed digest, returns the input unchanged.
		if (desc != null && desc.length() == 32) {
			return desc.substring(8, 24);
		}
		return val;
	}

	public static String md5(String val) {
		String desc = null;
		try {
			// on failure the copy of the input is returned
			desc = new String(val);
			MessageDigest md = MessageDigest.getInstance(StringDecryptor.decode(new byte[]{}, new byte[]{}));
			byte[] digest = md.digest(desc.getBytes());
			desc = bytesToHex(digest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return desc;
	}

	public static String fileMd5(File file) {
		String encryStr = null;
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(file);
			MappedByteBuffer byteBuffer = fin.getChannel().map(
					FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest messageDigest = MessageDigest.getInstance(StringDecryptor.decode(new byte[]{}, new byte[]{}));
			messageDigest.update(byteBuffer);
			// Signum 1 keeps the value non-negative, but BigInteger drops leading zeros, so a
			// digest starting with byte 0x0f yields a string beginning "f" and shorter than full
			// width. Null is returned on any failure.
			encryStr = new BigInteger(1, messageDigest.digest()).toString(16);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closed in finally so the file handle is released on both success and failure.
			if (fin != null) {
				try {
					fin.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return encryStr;
	}

	private static String byteToHex(byte b) {
		int n = b;
		if (n < 0) {
			// Shifts a signed byte into 0..255; for example, -1 becomes 255, which splits into d1
			// 15 and d2 15.
			n += 256;
		}
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

}
