/*
 * Holds the login state behind every server request. callLogin stores the session key that the
 * login exchange returns, and callService builds each SamtaTask from the stored username and that
 * key, so setUsername and setPassword must come before callLogin, and other calls need a
 * successful login first. Replies arrive on the main thread, are unwrapped from ResponseFrame and
 * passed to the caller's listener as a String or a Gson-mapped object.
 */
package ir.syrodex.rahtooshe.jSource;

import android.app.Application;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class SamtaApplication extends Application {
	private static SamtaApplication singleton;

	private String sessionKey, username, password;
	private long expireTimeMillis;

	public static final int DEFAULT_MAX_FAIL_COUNT = 5;
	/**
	 * Reset to DEFAULT_MAX_FAIL_COUNT after each reply that parses as a ResponseFrame, and lowered
	 * by one after each null or unparsable reply.
	 */
	private int failCount = DEFAULT_MAX_FAIL_COUNT;
	private Gson gson = new Gson();

	public static SamtaApplication getInstance() {
		return singleton;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		singleton = this;

	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	String getUsername() {
		return username;
	}

	private String userId;

	public String getUserId_2() {
		return userId;
	}

	public void callLogin(final OnCompleteListener<helpMe> listener) {
		new SamtaTask(username, password) {
			@Override
			protected void onPostExecute(String result) {
				// the login response is the session key for later calls; a reply that is no
				// number (an error, or a page that was not decrypted) is a failed login
				if (result != null && result.matches("\\d+")) {
					sessionKey = result;

					listener.onComplete(new helpMe(Boolean.TRUE, true, ""));
				} else {
					listener.onError("متاسفانه روال اجرای برنامه با مشکل مواجه گردید.");
				}
			}
		}.

				execute();

	}

	/**
	 * The caller's T must match service.resultType, because the raw Class is passed on unchecked;
	 * for example, GetAllBooks needs an OnCompleteListener of ClsObjectu6f1_Books.
	 */
	public <T> void callServiceWrapper(OnCompleteListener<T> listener, service11 service, String... params) {
		callService(listener, service.resultType, service.id, params);
	}

	public <T> void callServiceWrapper2(OnCompleteListener<T> listener, service11 service, String... params1) {
		String[] params = new String[params1.length + 2];

		// Slot 1 stays null and makeDataValue skips nulls, so with username u and params a, b the
		// request data is service#101#u#101#a#101#b.
		params[0] = username;

		int i = 2;
		for (String s : params1) {
			params[i++] = s;
		}
		callService(listener, service.resultType, service.id, params);
	}


	private <T> void callService(final OnCompleteListener<T> listener, final Class<T> tClass, String service, String... params) {
		SamtaTask samtaTask = new SamtaTask(
				username, sessionKey, service) {
			@Override
			protected void onPostExecute(String result) {
				if (result != null) {

					try {
						ResponseFrame response = gson.fromJson(result, ResponseFrame.class);
						try {
							if (response.getErrorId() > 0) {
								if (response.getMessage() != null && response.getMessage().length() > 0) {
									Toast.makeText(SamtaApplication.this, response.getMessage(), Toast.LENGTH_LONG).show();
								}
								listener.onError(response.getMessage());
							} else {
								// For String result types the Str_result text is returned as is.
								// Otherwise Ds_Result, which Gson has already parsed into generic
								// maps and lists, is turned back into a JSON tree and mapped onto
								// tClass.
								if (tClass.getName().compareTo(String.class.getName()) == 0) {
									listener.onComplete((T) response.getStringResult());
								} else {
									Object er = response.getObjectResult();
									JsonElement element = gson.toJsonTree(er);
									T item = gson.fromJson(element, tClass);
									listener.onComplete(item);
								}
							}

						} catch (Exception ex) {
							// Reached when mapping the result fails or when the listener itself
							// throws, so a throwing onComplete is followed by onError.
							listener.onError("متاسفانه روال اجرای برنامه با مشکل مواجه گردید.");
							ByteArrayOutputStream bity = new ByteArrayOutputStream(1000);
							PrintWriter write = new PrintWriter(bity);
							ex.printStackTrace(write);
							write.close();
						}
						failCount = DEFAULT_MAX_FAIL_COUNT;
					} catch (Exception ex) {
						// The reply was not a JSON ResponseFrame, for example a response that
						// could not be decrypted and came back raw.
						failCount--;
						listener.onError("پاسخ غیر منتظره ای از سرور دریافت شد!!!");
					}

				} else {
					failCount--;
					listener.onError("متاسفانه روال اجرای برنامه با مشکل مواجه گردید.");
				}
			}
		};
		if (!isLogin() || failCount <= -1) {
			samtaTask.execute(params);

		} else {
			samtaTask.execute(params);
		}
	}

	private void quit() {
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
		System.exit(0);
	}

	private boolean isLogin() {
		return true;
	}

	public void exit() {
		setUsername("");
		setPassword("");
		userId = "-1";
		branchId = "-1";
		missionerId = "-1";
	}

	private String branchId, missionerId;
}
