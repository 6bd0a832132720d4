package unnamed;

public interface ResultCallback3<T> {

	/** Called when the result is ready */
	void onSuccess(T result);

	/**
	 * Called when the task failed, with the error message.
	 */
	public void onFailure(String failError);

}
