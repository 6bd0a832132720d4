/*
 * Supplies the device OAID to a caller's Runnable. It prefers a value cached in a SharedPrefsStore
 * and otherwise fetches one through MiitHelper or OpenIdLoader. requestOaid chooses the path: a
 * cached value is delivered at once and refreshed in the background through loadOnce, while an
 * empty cache starts a timed fetch whose outcome goes through recordLoadResult. The static
 * requestStartTime acts as a gate, with -1 meaning no timed fetch is pending, and recordLoadResult
 * resets it. The reported and networkError flags are read from the store and written back to it,
 * so they last across process restarts.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidLoader {

	/**
	 * Created lazily in getInstance with double-checked locking; volatile so other threads see the
	 * fully built object.
	 */
	private static volatile OaidLoader instance;
	private SharedPrefsStore store;
	/**
	 * Elapsed-realtime start of the pending timed fetch, or -1 when none is pending; being static,
	 * it is shared by all instances.
	 */
	public static long requestStartTime = -1;

	private String oaid;

	/**
	 * Once true, recordLoadResult still logs but sends no further report.
	 */
	private boolean reported;
	private boolean networkError;
	/**
	 * Guards loadOnce so its background fetch runs at most once per instance.
	 */
	private boolean started = false;

	/**
	 * Reads the cached OAID and both flags from the store once; later changes live in the fields
	 * and are written back separately.
	 */
	public OaidLoader(Context context) {
		store = new SharedPrefsStore(context, StringDecryptor.decode(new byte[]{}, new byte[]{}));
		oaid = store.getString(StringDecryptor.decode(new byte[]{}, new byte[]{})); // 缓存的oaid
		reported = store.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
		networkError =store.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}),false);
	}

	/**
	 * Only the first caller's Context builds the instance; Contexts passed later are ignored.
	 */
	public static OaidLoader getInstance(Context context) {
		if (instance == null) {
			synchronized (OaidLoader.class) {
				if (instance == null) {
					instance = new OaidLoader(context);
				}
			}
		}
		return instance;
	}

	public void requestOaid(Context context, final Runnable runnable) {
		if (!TextUtils.isEmpty(oaid)) {
			LogUtil3.warn(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + oaid);
			// 将已经缓存的 oaid 直接传出去
			runWithOaid(oaid, runnable);
			loadOnce(context);
		} else {
			// With a network error persisted from earlier, the runnable is not run; only refresh 4
			// and a background load are started.
			if (networkError){
				LogUtil3.warn(StringDecryptor.decode(new byte[]{}, new byte[]{}),StringDecryptor.decode(new byte[]{}, new byte[]{}));
				UserSessionManager.getInstance().scheduleRefresh(4);
				loadOnce(context);
				return;
			}
			// A timed fetch is already pending, so this call returns and its runnable is never
			// run.
			if (requestStartTime != -1) {
				return;
			}

			requestStartTime = SystemClock.elapsedRealtime();
			fetchOaid(context, false, runnable);
		}
	}

	// 只在后台加载一次 oaid，不统计结果
	private void loadOnce(Context context) {
		if (started) {
			return;
		}
		started = true;
		fetchOaid(context, true, null);
	}


	/**
	 * With onlyLoad true, success only updates SdkFacade, the field and the store, failure does
	 * nothing, and onDone is unused. Otherwise both outcomes go through recordLoadResult, and
	 * success also runs onDone through runWithOaid.
	 */
	private void fetchOaid(final Context context, final boolean onlyLoad, final Runnable onDone) {
		AdConfig3 config = SdkFacade.getConfig();

		// OpenIdLoader is used only when a config exists with a non-empty Shuzilm app key; every
		// other case takes the MiitHelper path.
		if (isBlacklisted() || config == null || TextUtils.isEmpty(config.getShuzilmAppKey())) {
			String manufacturer = Build.MANUFACTURER == null ? StringDecryptor.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
			// For either of two fixed manufacturer names no loader is started, and a timed request
			// records code 1008611.
			if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)
					|| StringDecryptor.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {

				if (!onlyLoad) {
					recordLoadResult(context, 1008611, "");
					UserSessionManager.getInstance().scheduleRefresh(4);
				}
				return;
			}
			MiitHelper miitLoader = new MiitHelper(new MiitHelper.Callback() {

				@Override
				public void onFailure(final int ifaaCode) {
					if (!onlyLoad) {
						recordLoadResult(context, ifaaCode, "");
						UserSessionManager.getInstance().scheduleRefresh(4);
					}
				}

				@Override
				public void onSuccess(@NonNull final String oaid) {
					if (onlyLoad) {
						SdkFacade.setCacheKeyValue(oaid);
						OaidLoader.this.oaid = oaid;
						getStore().putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), oaid);
					} else {
						recordLoadResult(context, 200, oaid);
						runWithOaid(oaid, onDone);
					}
				}
			});
			miitLoader.loadOaid(context);
		} else {
			OpenIdLoader loader = new OpenIdLoader(new OpenIdLoader.Callback2() {
				@Override
				public void onFailure(int idCode) {
					if (!onlyLoad) {
						recordLoadResult(context, idCode, "");
						UserSessionManager.getInstance().scheduleRefresh(4);
					}
				}

				@Override
				public void onSuccess(@NonNull final String oaid) {
					if (onlyLoad) {
						SdkFacade.setCacheKeyValue(oaid);
						OaidLoader.this.oaid = oaid;
						getStore().putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), oaid);
					} else {
						recordLoadResult(context, 200, oaid);
						runWithOaid(oaid, onDone);
					}
				}
			});
			loader.init(context, config.getShuzilmAppKey());
		}
	}

	// 将 oaid 存入缓存中，并执行。
	private void runWithOaid(final String oaid, final Runnable runnable) {
		SdkFacade.setCacheKeyValue(oaid);
		if (runnable != null) {
			runnable.run();
		}
		getStore().putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), oaid);
		UserSessionManager.getInstance().scheduleRefresh(3);

	}

	private SharedPrefsStore getStore() {
		return store;
	}

	private boolean isBlacklisted() {
		boolean blacklisted = false;
		return blacklisted;
	}

	// oaid 加载结果统计
	private void recordLoadResult(final Context context, final int code, final String oaid) {
		// Example: a start at 10000 ms and a result at 10350 ms give 350, which is logged and
		// reported. The reset to -1 below lets requestOaid start a new timed fetch.
		long responseTime = SystemClock.elapsedRealtime() - requestStartTime;
		LogUtil3.warn(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + responseTime + StringDecryptor.decode(new byte[]{}, new byte[]{}) + code
				+ StringDecryptor.decode(new byte[]{}, new byte[]{}) + oaid);
		requestStartTime = -1;
		if (reported) {
			return;
		}
		JSONObject report = new JSONObject();
		try {
			report.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), responseTime);
			report.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), code == 200);
			String error_msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
			// Listed failure codes replace the initial message, and unlisted codes keep it; code
			// 200 reports the OAID instead.
			if (code != 200) {
				switch (code) {
				case 1008611:
					error_msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
					break;
				case 1008612:
					error_msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
					break;
				case 1008613:
					error_msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
					break;
				case 1008615:
					error_msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
					break;
				case 500: {
					error_msg = StringDecryptor.decode(new byte[]{}, new byte[]{});

				}
				default:
					break;
				}
				report.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), error_msg);
			} else {
				report.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), oaid);
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

		EventTracker2.getInstance().track(StringDecryptor.decode(new byte[]{}, new byte[]{}), report);
		getStore().putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true);
		reported = true;
		// This sits after the reported guard, so the flag can only be set on the one call that
		// reports, for code 500 while the device has a connection.
		if (code == 500 && DeviceInfoUtils.isNetworkConnected(context)) {
			networkError = true;
			getStore().putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}),true);
		}
	}
}
