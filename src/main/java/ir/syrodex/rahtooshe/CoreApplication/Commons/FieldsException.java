package ir.syrodex.rahtooshe.CoreApplication.Commons;

/**
 * Checked exception thrown by ParseContent.readContent when a required book field is empty or the
 * image path leaves the image directory.
 */
public class FieldsException extends Exception {

	private static final long serialVersionUID = 1997753363232807009L;

	/**
	 * Creates a new instance of <code>FieldsException</code> without detail
	 * message.
	 */
	public FieldsException() {
	}

	/**
	 * Constructs an instance of <code>FieldsException</code> with the specified
	 * detail message.
	 * 
	 * @param msg
	 *            the detail message.
	 */
	public FieldsException(String msg) {
		super(msg);
	}

	public FieldsException(Throwable cause) {
		super(cause);
	}

	public FieldsException(String message, Throwable cause) {
		super(message, cause);
	}

}
