/*
 * Lifecycle callbacks: start, pause, resume, finish, retry and cancel.
 */
package unnamed;

public interface StateListener {

	void onStart();
	
	void onPause();
	
	void onResume();

	void onFinish();

	void onRetry();
	
	void onCancel();
	
}
