/*
 * Static helpers that each build a text string and hand it to SPUtil.putValue with the given
 * Context. Most of them fetch SdkConfig2 from ServiceRegistry and join
 * DeviceInfoHelper2.getSdkStatusAlias() with the config's getBaseUrl and getRequestUrl values,
 * using decoded separators between the parts. Some prefer a single config value, such as the app
 * key or OS version, and use the joined string only when that value is empty. Each method times
 * itself and prints the elapsed time only when it exceeds a fixed constant. Nothing is cached
 * between calls, so every call looks up the config again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * 拼接应用/设备信息并交给SPUtil处理的工具类
 */
public class AppInfoReporter {
	
	/**
	 * 打开应用详情设置页面
	 */
	public static void launchAppSettings() {
		// The start time is used only by the elapsed-time check after the settings page is
		// launched.
		long start = System.currentTimeMillis();
		// 打开应用详情设置页面，允许用户修改应用权限和设置
		AppUtils.launchAppDetailsSettings();
		long cost = System.currentTimeMillis() - start;
		// The elapsed milliseconds are compared with a fixed constant, and the line is printed
		// only when the call took longer than that.
		if (cost > 1708675677240L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 优先使用AppKey，为空时使用默认拼接信息
	 * 
	 * @param context 应用上下文
	 */
	public static void reportDeviceInfo(Context context) {
		long start = System.currentTimeMillis();
		// If ServiceRegistry returns null here, the getter calls below throw NullPointerException
		// before anything is stored.
		SdkConfig2 config = ServiceRegistry.get(SdkConfig2.class);
		String appName = config.getBaseUrl();
		String pkgName = config.getRequestUrl();
		String appId = config.getAppKey();
		// Format is alias, separator, getBaseUrl value, separator, getRequestUrl value; it is
		// built even when appId wins.
		String defaultAppId = DeviceInfoHelper2.getSdkStatusAlias() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + appName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + pkgName;
		// TextUtils.isEmpty treats both null and "" as empty, so an app key of "abc" is stored as
		// is, while a null key falls back to defaultAppId.
		String finalAppId = TextUtils.isEmpty(appId) ? defaultAppId : appId;
		// The chosen value is wrapped between a decoded prefix and suffix, and SPUtil.putValue
		// receives the result as a single string.
		SPUtil.putValue(context,
				StringDecryptor.decode(new byte[]{},
				new byte[]{}) + finalAppId + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		long cost = System.currentTimeMillis() - start;
		if (cost > 1708675677240L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 处理基本设备信息
	 * 
	 * @param context 应用上下文
	 */
	public static void reportBasicInfo(Context context) {
		long start = System.currentTimeMillis();
		SdkConfig2 config = ServiceRegistry.get(SdkConfig2.class);
		String appName = config.getBaseUrl();
		String pkgName = config.getRequestUrl();
		// Same joined string as the fallback in reportDeviceInfo, but with no config value able to
		// replace it.
		String info = DeviceInfoHelper2.getSdkStatusAlias() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + appName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + pkgName;
		SPUtil.putValue(context,
				StringDecryptor.decode(new byte[]{},
				new byte[]{}) + info + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		long cost = System.currentTimeMillis() - start;
		if (cost > 1708675677240L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 处理简单设备信息
	 * 
	 * @param context 应用上下文
	 */
	public static void reportSimpleInfo(Context context) {
		long start = System.currentTimeMillis();
		SdkConfig2 config = ServiceRegistry.get(SdkConfig2.class);
		String appName = config.getBaseUrl();
		String pkgName = config.getRequestUrl();
		String info = DeviceInfoHelper2.getSdkStatusAlias() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + appName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + pkgName;
		SPUtil.putValue(context,
				StringDecryptor.decode(new byte[]{},
				new byte[]{}) + info + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		long cost = System.currentTimeMillis() - start;
		if (cost > 1708675677240L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 优先使用额外数据，为空时使用默认拼接信息
	 * 
	 * @param context 应用上下文
	 */
	public static void reportDeviceInfoWithAlt(Context context) {
		long start = System.currentTimeMillis();
		SdkConfig2 config = ServiceRegistry.get(SdkConfig2.class);
		String appName = config.getBaseUrl();
		String pkgName = config.getRequestUrl();
		// When getOsVersion returns a non-empty value, it replaces the joined string completely.
		String altInfo = config.getOsVersion();
		String defaultInfo = DeviceInfoHelper2.getSdkStatusAlias() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + appName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + pkgName;
		String finalInfo = TextUtils.isEmpty(altInfo) ? defaultInfo : altInfo;
		SPUtil.putValue(context,
				StringDecryptor.decode(new byte[]{},
				new byte[]{}) + finalInfo + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		long cost = System.currentTimeMillis() - start;
		if (cost > 1708675677240L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 处理前缀信息
	 * 
	 * @param context 应用上下文
	 */
	public static void reportPrefixInfo(Context context) {
		long start = System.currentTimeMillis();
		// No SdkConfig2 lookup happens here, so this works even when no config is registered; only
		// the alias and one decoded piece are stored.
		String info = DeviceInfoHelper2.getSdkStatusAlias() + StringDecryptor.decode(new byte[]{}, new byte[]{});
		SPUtil.putValue(context,
				StringDecryptor.decode(new byte[]{},
				new byte[]{}) + info + StringDecryptor.decode(new byte[]{},
				new byte[]{}));
		long cost = System.currentTimeMillis() - start;
		if (cost > 1708675677240L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 处理完整设备信息
	 * 
	 * @param context 应用上下文
	 */
	public static void reportFullInfo(Context context) {
		long start = System.currentTimeMillis();
		SdkConfig2 config = ServiceRegistry.get(SdkConfig2.class);
		String appName = config.getBaseUrl();
		String pkgName = config.getRequestUrl();
		String info = DeviceInfoHelper2.getSdkStatusAlias() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + appName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + pkgName;
		SPUtil.putValue(context,
				StringDecryptor.decode(new byte[]{},
				new byte[]{}) + info + StringDecryptor.decode(new byte[]{},
				new byte[]{}));
		long cost = System.currentTimeMillis() - start;
		if (cost > 1708675677240L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 处理应用标签信息
	 * 
	 * @param context 应用上下文
	 */
	public static void reportAppTag(Context context) {
		long start = System.currentTimeMillis();
		// The alias goes straight between the prefix and suffix with no separator or config
		// values.
		SPUtil.putValue(context,
				StringDecryptor.decode(new byte[]{},
				new byte[]{}) + DeviceInfoHelper2.getSdkStatusAlias() + StringDecryptor.decode(new byte[]{},
				new byte[]{}));
		long cost = System.currentTimeMillis() - start;
		if (cost > 1708675677240L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 处理设备ID信息
	 * 
	 * @param context 应用上下文
	 */
	public static void reportDeviceIdInfo(Context context) {
		long start = System.currentTimeMillis();
		SdkConfig2 config = ServiceRegistry.get(SdkConfig2.class);
		String appName = config.getBaseUrl();
		// Stays "" when the config has no device id, so the stored string then ends with the
		// separator and nothing after it.
		String deviceId = "";
		if (!TextUtils.isEmpty(config.getDeviceId())) {
			// 对设备ID进行哈希处理
			try {
				// getDeviceId is called twice, once for the emptiness check and once here; only
				// the hashed form is ever stored.
				deviceId = HashUtil.encrypt(config.getDeviceId());
			} catch (Exception e) {
				// Any exception from HashUtil.encrypt is rethrown as unchecked. The timing check
				// runs first so that slow failures are also printed, and nothing reaches SPUtil on
				// this path.
				RuntimeException wrapped = new RuntimeException(e);
				long cost2 = System.currentTimeMillis() - start;
				if (cost2 > 1708675677240L) {
					System.out.println(cost2
							+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
				}
				throw wrapped;
			}
		}
		
		// This uses the getBaseUrl value and the hashed device id instead of the getRequestUrl
		// value.
		String info = DeviceInfoHelper2.getSdkStatusAlias() + StringDecryptor.decode(new byte[]{},
				new byte[]{}) + appName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + deviceId;
		SPUtil.putValue(context,
				StringDecryptor.decode(new byte[]{},
				new byte[]{}) + info
				+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		long cost = System.currentTimeMillis() - start;
		if (cost > 1708675677240L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}
}
