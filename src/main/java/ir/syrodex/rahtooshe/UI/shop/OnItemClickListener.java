/*
 * Callback for a list item click, with the clicked view and its adapter position.
 */
package ir.syrodex.rahtooshe.UI.shop;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view, int position);
}
