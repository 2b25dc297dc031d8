/*
 * Callback for an asynchronous service call: onComplete receives the typed result, and onError
 * receives a message.
 */
package ir.syrodex.rahtooshe.samta;

public interface OnCompleteListener<T> {
	void onComplete(T result);

	void onError(String errorMessage);
}
