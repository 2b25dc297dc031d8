package ir.syrodex.rahtooshe.CoreApplication.Events.Listeners;

import android.view.ViewGroup;

/**
 * Callback interface: onClick gets a ViewGroup with row and column, onRestore takes nothing, and
 * the two note methods get content and snippet strings.
 */
public interface OnItemClickListener {
    void onClick(ViewGroup viewGroup, int row, int column);

    void onRestore();

    void clickOnFootNote(String content, String snippet);

    void clickOnHashiye(String content,String snippet);
}
