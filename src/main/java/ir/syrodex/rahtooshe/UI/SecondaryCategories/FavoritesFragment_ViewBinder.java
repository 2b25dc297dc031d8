/*
 * Binds a FavoritesFragment's views by handing the target, finder and source to
 * FavoritesFragment_ViewBinding, whose Unbinder later releases them.
 */
package ir.syrodex.rahtooshe.UI.SecondaryCategories;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoritesFragment_ViewBinder implements ViewBinder<FavoritesFragment> {
  @Override
  public Unbinder bind(Finder finder, FavoritesFragment target, Object source) {
    return new FavoritesFragment_ViewBinding<>(target, finder, source);
  }
}
