/*
 * Runs one reward report per pass: a value from onValueReady is either handled at once, if
 * processPending is waiting for it, or stored in pendingValue until processPending reads it.
 * processPending first checks eligibility, then waits up to five seconds, finishes, or calls
 * requestPrice. requestPrice builds an ad worker; when the ad is exposed, its AdSourceInfo is sent
 * as a JSON report. Success, failure, timeout and skip all end in posting a sticky SwitchState
 * event and notifying the reward component.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 激励视频广告的后续处理，拉取新的广告，获取其中的上报金额，给后台上报任务
 */
public class RewardReporter {
	/**
	 * Sentinel meaning the value was skipped; a pendingValue of 0 means nothing has arrived yet.
	 */
	public static final long NO_VALUE = -1;
	public AdLifecycleHolder request;
	/**
	 * Written only by onValueReady when no wait is running; processPending reads it without
	 * clearing it.
	 */
	private final AtomicLong pendingValue=new AtomicLong(0);
	private Disposable timer;
	/**
	 * Set only while processPending waits on the timer, so onValueReady acts at once instead of
	 * storing the value.
	 */
	private AtomicBoolean busy=new AtomicBoolean (false);
	/**
	 * Null until the first isEligible call, then fixed for the singleton's lifetime.
	 */
	private Boolean cachedAllowed;
	private static volatile RewardReporter instance;

	// client time out
	private void onTimerFired(Long tick) throws Exception {
		StringDecryptor.decode(new byte[]{},new byte[]{});
		StringDecryptor.decode(new byte[]{},new byte[]{});
		busy.set(false);
		loadFallback();
	}

	private RewardReporter() {}

	/** no value arrived in time */
	private void loadFallback() {
		postStateEvent(false);
		ComponentManager.Companion.getInstance()
				.getRewardComponent().onRewardTimeout();
	}

	/**
	 * Common exit for every report outcome; redeem becomes the posted switch state and done is
	 * passed straight to the reward component.
	 */
	private void finish(boolean done, boolean redeem) {
		postStateEvent(redeem);
		ComponentManager.Companion.getInstance()
				.getRewardComponent().onRewardFinished(done, redeem);
	}

	/**
	 * Double-checked locking; the volatile field keeps other threads from seeing a half-built
	 * instance.
	 */
	public static RewardReporter getInstance() {
       if(instance==null){
            synchronized (RewardReporter.class){
                if (instance==null){
                    instance=new RewardReporter();
                }
            }
        }
        return instance;
    }

	/**
	 * Any exception while building the JSON ends the flow as finish(true, false); after posting,
	 * only the network callbacks finish it.
	 */
	private void sendReport(AdSourceInfo info) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(StringDecryptor.decode(new byte[]{},new byte[]{}), info.getPackageName());
			jsonObject.put(StringDecryptor.decode(new byte[]{},new byte[]{}), info.getPrice());
			jsonObject.put(StringDecryptor.decode(new byte[]{},new byte[]{}), info.getSourceType());
			jsonObject.put(StringDecryptor.decode(new byte[]{},new byte[]{}), info.getAdCode());
			StringDecryptor.decode(new byte[]{},new byte[]{});
			String log = StringDecryptor.decode(new byte[]{},new byte[]{}) + jsonObject.toString();
			ReportSender.getInstance().postReport(jsonObject,
					success -> onReportSuccess(info, success)
					, error -> onReportError(error));
		} catch (Exception e) {
			e.printStackTrace();
			finish(true, false);
		}
	}

	private void onReportSuccess(AdSourceInfo info, JSONObject success) {
		StringDecryptor.decode(new byte[]{},new byte[]{});
		StringDecryptor.decode(new byte[]{},new byte[]{});
		// Stores the price as text, e.g. 2.5 becomes "2.5", before finishing as redeemed.
		AppConfig.getInstance().setTipShown(true);
		AppConfig.getInstance().saveUserToken(String.valueOf(info.getPrice()));
		finish(true, true);
	}

	private void onReportError(VolleyError error) {
		StringDecryptor.decode(new byte[]{},new byte[]{});
		finish(true, false);
	}

	/**
	 * Tries the debug override first; otherwise it drops the previous worker and tags the new one
	 * with the value, e.g. 1234 becomes page tag "1234". onResume starts it, and the outcome
	 * arrives through the callbacks.
	 */
	private void requestPrice(long priceWithinAdId) {
		StringDecryptor.decode(new byte[]{},new byte[]{});
		StringDecryptor.decode(new byte[]{},new byte[]{});
		if (tryReportLocal()) {
			return;
		}

		cancelRequest();

		AdViewState viewState = new AdViewState();
		viewState.setContext(DeviceAppUtils.getApplication());
		viewState.setPageTag(String.valueOf(priceWithinAdId));

		request = ComponentManager.Companion.getInstance()
				.getAdComponent().createAdWorker(viewState);
		request.setCallback(new AdCallbackAdapter() {
			@Override
			public void onAdExpose() {
				super.onAdExpose();
				StringDecryptor.decode(new byte[]{},new byte[]{});
				StringDecryptor.decode(new byte[]{},new byte[]{});
				// Copied to a local because cancelRequest may null the field before this callback
				// runs.
				AdLifecycleHolder holder = request;
				if(holder==null){
					// data cleared
					finish(true, false);
					return;
				}
				AdSourceInfo info = holder.createAdView();
				if (info == null) {
					finish(true, false);
					return;
				}

				sendReport(info);
			}

			@Override
			public void onAdMessage(String message) {
				super.onAdMessage(message);
				StringDecryptor.decode(new byte[]{},new byte[]{});
				StringDecryptor.decode(new byte[]{},new byte[]{});
				finish(true, false);
			}
		});
		request.onResume();
	}

	/**
	 * Only active when FeatureFlags.isLogEnabled is true and the debug price is non-empty and
	 * differs from one fixed string; a non-numeric price such as "abc" returns false, so the
	 * normal ad request runs.
	 */
	private boolean tryReportLocal() {
		if (FeatureFlags.isLogEnabled()) {
			String data = InformationEdit.getDebugPrice();
			if (!TextUtils.isEmpty(data) &&
					!StringDecryptor.decode(new byte[]{},new byte[]{}).equals(data)) {
				AdSourceInfo info = new AdSourceInfo();
				info.setPackageName(StringDecryptor.decode(new byte[]{},new byte[]{}));
				info.setAppId(StringDecryptor.decode(new byte[]{},new byte[]{}));
				info.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
				info.setAdCode(StringDecryptor.decode(new byte[]{},new byte[]{}));
				try {
					info.setPrice(Double.parseDouble(data));
				} catch (NumberFormatException e) {
					StringDecryptor.decode(new byte[]{},new byte[]{});
					StringDecryptor.decode(
							new byte[]{},new byte[]{});
					return false;
				}
				sendReport(info);
				return true;
			}

		}
		return false;
	}

	// Falls back if no value arrives within five seconds
	private void scheduleTimer() {
		// The old subscription is overwritten here; only cancelTimer disposes it.
		timer = Observable
				.timer(5000L, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(tick -> onTimerFired(tick));
	}

	/**
	 * Calls load on the old worker, then clears the field, so that worker's later onAdExpose finds
	 * null and finishes without reporting.
	 */
	private void cancelRequest() {
		if (request != null) {
			StringDecryptor.decode(new byte[]{},new byte[]{});
			StringDecryptor.decode(new byte[]{},new byte[]{});
			request.load();
			request = null;
		}
	}

	/**
	 * Static entry points that give outside callers access to the private finish and sendReport.
	 */
	public static void finishWith(RewardReporter rewardReporter, boolean done, boolean redeem) {
        rewardReporter.finish(done,redeem);
    }

    public static void sendReportTo(RewardReporter rewardReporter, AdSourceInfo info) {
        rewardReporter.sendReport(info);
    }

    ///////////////////////////////////// PROVIDE API ///////////////////////////////////////////
	public void processPending() {
		if (isEligible()) {
			StringDecryptor.decode(new byte[]{},new byte[]{});
			String s = StringDecryptor.decode(new byte[]{},new byte[]{}) + pendingValue.get();
			long value = pendingValue.get();
			if (value == 0) {
				StringDecryptor.decode(
						new byte[]{},new byte[]{});
				StringDecryptor.decode(new byte[]{},new byte[]{});
				busy.set(true);
				scheduleTimer();
			} else if (value == RewardReporter.NO_VALUE) {
				StringDecryptor.decode(new byte[]{},new byte[]{});
				StringDecryptor.decode(new byte[]{},new byte[]{});
				busy.set(false);
				finish(false, false);
			} else {
				busy.set(false);
				requestPrice(value);
			}
		} else {
			busy.set(false);
			finish(false, false);
		}
	}


	/**
	 * Order matters: an expired date allows the flow even when a user id is present, because that
	 * check comes before the user-id and tip-dismissed test.
	 */
	public boolean isEligible() {
		if (cachedAllowed == null) {
			if (!AppConfig.getInstance().shouldShowAd()) {
				StringDecryptor.decode(new byte[]{},new byte[]{});
				StringDecryptor.decode(new byte[]{},new byte[]{});
				cachedAllowed = false;
				return false;
			} else if (AppConfig.getInstance().isDateExpired()) {
				StringDecryptor.decode(new byte[]{},new byte[]{});
				StringDecryptor.decode(new byte[]{},new byte[]{});
				cachedAllowed = true;
				return true;
			} else if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserComponent().getUserId())
					|| AppConfig.getInstance().isTipDismissed()) {
				StringDecryptor.decode(new byte[]{},new byte[]{});
				StringDecryptor.decode(new byte[]{},new byte[]{});
				cachedAllowed = false;
				return false;
			}
			cachedAllowed = true;
		}
		return cachedAllowed;
	}

	/** raw price or skip, onward flow is in #requestPrice */
	public void onValueReady(long value) {
		if (busy.get()) {
			busy.set(false);
			cancelTimer();
			if (value != NO_VALUE) {
				requestPrice(value);
			} else {
				finish(false, false);
			}
		} else {
			pendingValue.set(value);
		}
	}

	/**
	 * Posted as sticky, so subscribers that register later still receive the last state.
	 */
	private void postStateEvent(boolean state) {
		StringDecryptor.decode(new byte[]{},new byte[]{});
		String s = StringDecryptor.decode(new byte[]{},new byte[]{}) + state;
		ComponentManager.Companion.getInstance()
				.getStateComponent().onStateChanged();
		EventBus.getDefault().postSticky(new SwitchState(state));
	}

	/**
	 * The field is not cleared here; disposing an already-finished timer has no effect.
	 */
	public void cancelTimer() {
		if (timer!=null){
			timer.dispose();
		}
	}

}
