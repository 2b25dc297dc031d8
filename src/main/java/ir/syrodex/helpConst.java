package ir.syrodex;

/**
 * Folder names under external storage: the app's main folder, and inside it the folders for
 * recorded voices and for documents.
 */
public class helpConst {

    public static final String nameMainFolder = "Samta";
    public static final String nameVoice = "Voice";
    public static final String nameDoc = "Doc";

}
