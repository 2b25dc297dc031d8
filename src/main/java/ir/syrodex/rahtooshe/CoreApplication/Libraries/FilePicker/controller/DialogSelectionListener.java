/*
 * Callback interface receiving the selected file paths as a String array.
 */
package ir.syrodex.rahtooshe.CoreApplication.Libraries.FilePicker.controller;

public interface DialogSelectionListener {

    void onSelectedFilePaths(String[] files);
}
