/*
 * Constants for the file picker: default directory paths plus int codes for selection mode and
 * selection type.
 */
package ir.syrodex.rahtooshe.CoreApplication.Libraries.FilePicker.model;

public abstract class DialogConfigs {
	public final static String DEFAULT_DIR="/sdcard";
	public final static String STORAGE_DIR="sdcard";
	public final static String DIRECTORY_SEPERATOR="/";
	/**
	 * Mode codes and type codes overlap in value, so keep each in its own field.
	 */
	public final static int SINGLE_MODE=0;
	public final static int MULTI_MODE=1;
	public final static int FILE_SELECT=0;
	public final static int DIR_SELECT=1;
	public final static int FILE_AND_DIR_SELECT=2;
}
