/*
 * Mutable settings for the file picker, with public fields defaulting to single selection of files
 * under DEFAULT_DIR.
 */
package ir.syrodex.rahtooshe.CoreApplication.Libraries.FilePicker.model;

import java.io.File;

public class DialogProperties {
	
	public int selection_mode=DialogConfigs.SINGLE_MODE;
	public int selection_type=DialogConfigs.FILE_SELECT;
	public File root=new File(DialogConfigs.DEFAULT_DIR);
	public File error_dir=new File(DialogConfigs.DEFAULT_DIR);
	public File offset=new File(DialogConfigs.DEFAULT_DIR);
	/**
	 * Defaults to null rather than to an empty array.
	 */
	public String[] extensions=null;
}
