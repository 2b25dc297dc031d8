/*
 * Callbacks SamtaApplication uses to hand back a parsed result or an error message.
 */
package ir.syrodex.rahtooshe.jSource;

public interface OnCompleteListener<T> {

	public void onComplete(T result);

	public void onError(String errorMsg);

}
