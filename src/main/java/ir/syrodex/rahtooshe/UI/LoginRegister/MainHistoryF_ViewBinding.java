/*
 * Binds MainHistoryF's history list view from the source when constructed and nulls it again on
 * unbind, so the fragment holds no view reference once its binding is released.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

/**
 * Views are looked up once in the constructor and cleared in unbind.
 */
public class MainHistoryF_ViewBinding<T extends MainHistoryF> implements Unbinder {
  protected T target;

  public MainHistoryF_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.listhistory = finder.findRequiredViewAsType(source, R.id.listhistory, "field 'listhistory'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listhistory = null;

    this.target = null;
  }
}
