/*
 * Binds FavoritesFragment's recycler view from the source when constructed and nulls it on unbind,
 * so the fragment drops its view reference when the binding is released.
 */
package ir.syrodex.rahtooshe.UI.SecondaryCategories;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

/**
 * Views are looked up once in the constructor and cleared in unbind.
 */
public class FavoritesFragment_ViewBinding<T extends FavoritesFragment> implements Unbinder {
  protected T target;

  public FavoritesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.favorites_lists = finder.findRequiredViewAsType(source, R.id.favorites_lists, "field 'favorites_lists'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.favorites_lists = null;

    this.target = null;
  }
}
