/*
 * Implements JsonDataClient by passing each call straight to the NetworkApiClient singleton.
 * fetchRemoteConfig maps to authenticate, requestData to refreshToken, getToken to getCachedToken,
 * getLastUpdateTime to getRemainingCooldown and isReady to hasCachedToken. Results and callbacks
 * are returned or handed on unchanged, and the class keeps no state, so each call looks up
 * getInstance afresh.
 */
package unnamed;

public class ImageLoaderWrapper extends BaseApplicationHolder implements JsonDataClient{
	@Override
	public void fetchRemoteConfig(String v1, String v2, JsonCallback callback) {
		long t0 = System.currentTimeMillis();
		NetworkApiClient.getInstance().authenticate(v1, v2, callback);
		long t1 = System.currentTimeMillis() - t0;
		if (t1 > 1708675676890L) {
			System.out.println(t1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String getToken() {
		long t0 = System.currentTimeMillis();
		String result =NetworkApiClient.getInstance().getCachedToken();
		long t1 = System.currentTimeMillis() - t0;
		if (t1 > 1708675676890L) {
			System.out.println(t1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public void requestData(String accessToken, JsonCallback callback) {
		long t0 = System.currentTimeMillis();
		NetworkApiClient.getInstance().refreshToken(accessToken, callback);
		long t1 = System.currentTimeMillis() - t0;
		if (t1 > 1708675676890L) {
			System.out.println(t1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns getRemainingCooldown's value as is; no time is stored here.
	 */
	@Override
	public long getLastUpdateTime() {
		long t0 = System.currentTimeMillis();
		long result =NetworkApiClient.getInstance().getRemainingCooldown();
		long t1 = System.currentTimeMillis() - t0;
		if (t1 > 1708675676890L) {
			System.out.println(t1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Override
	public boolean isReady() {
		long t0 = System.currentTimeMillis();
		boolean result =NetworkApiClient.getInstance().hasCachedToken();
		long t1 = System.currentTimeMillis() - t0;
		if (t1 > 1708675676890L) {
			System.out.println(t1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

}
