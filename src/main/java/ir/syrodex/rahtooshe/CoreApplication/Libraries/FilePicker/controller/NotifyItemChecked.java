/*
 * Callback interface with a single no-argument method, notifyCheckBoxIsClicked.
 */
package ir.syrodex.rahtooshe.CoreApplication.Libraries.FilePicker.controller;

public interface NotifyItemChecked {

    void notifyCheckBoxIsClicked();
}
