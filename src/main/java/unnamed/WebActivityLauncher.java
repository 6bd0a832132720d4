/*
 * Reads the given string as a JSON command and, when its action field matches one value and a data
 * object is present, opens YGSdkWebActivity with the data's fields copied into intent extras.
 * Every field is read with a JSON opt method, so absent keys fall back to defaults instead of
 * throwing. It returns true only after startActivity has been called. Malformed JSON, an unmatched
 * action, a missing data object or a failure while launching each end in false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * 网页打开
 **/
public class WebActivityLauncher extends BaseChainHandler {
	/**
	 * The url parameter must hold JSON object text; anything else makes the JSONObject constructor
	 * throw, and the catch leads to false.
	 */
	@Override
	public boolean checkLocal(Context context, String url) {
        long methodStart = System.currentTimeMillis();
		try {
			JSONObject jsonObject = new JSONObject(url);
			String action = jsonObject.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
			JSONObject data = jsonObject.optJSONObject(StringDecryptor.decode(new byte[]{}, new byte[]{}));
			// All three conditions must hold: a non-empty action, equality with the expected
			// constant, and a data object. Otherwise nothing is launched and false is returned.
			if (!TextUtils.isEmpty(action) && action.equals(StringDecryptor.decode(new byte[]{}, new byte[]{})) && data != null) {
				// optInt yields 0 when the key is missing or its value cannot be read as a number.
				int taskId = data.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}));
				Intent intent = new Intent();
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), taskId);
				// optString yields an empty string for a missing key, so this extra is always
				// present, even if it is empty.
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})));
				String orderId = data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), orderId);
				// Each boolean extra has its own default, true here and false in some of the calls
				// below, and the default is used when the key is absent.
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true));
				// The token pair is read into locals and then written as two separate extras.
				String adToken = data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
				String adTokenHash = data.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), adToken);
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), adTokenHash);
				// orderId is written a second time here and once more through IntentExtras after
				// the bulk copy.
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), orderId);
				// NEW_TASK is required because context may not be an Activity, and starting an
				// activity from a non-Activity context without this flag fails.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// optBoolean without a default gives false for a missing key.
				intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{})));
				// The bulk copy from data runs after the explicit extras, and the orderId write
				// follows it, so that value is set last.
				IntentExtras.putAll(intent, data);
				IntentExtras.putString(intent, StringDecryptor.decode(new byte[]{}, new byte[]{}), orderId);
				intent.setClass(context, YGSdkWebActivity.class);
				// Any exception thrown by startActivity is caught below, and the method then
				// returns false.
				context.startActivity(intent);
				long elapsed = System.currentTimeMillis() - methodStart;
				if (elapsed > 1708675676808L) {
					System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
		} catch (Exception e) {
			// The exception is printed and not rethrown, so callers only see the false result.
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - methodStart;
		if (elapsed > 1708675676808L) {
			System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}
}
