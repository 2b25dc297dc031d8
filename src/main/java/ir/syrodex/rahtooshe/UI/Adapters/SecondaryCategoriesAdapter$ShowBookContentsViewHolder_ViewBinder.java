/*
 * Hands ButterKnife a binding for a SecondaryCategoriesAdapter row holder. bind forwards the
 * finder, holder and source view to the binding constructor and returns it as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecondaryCategoriesAdapter$ShowBookContentsViewHolder_ViewBinder implements ViewBinder<SecondaryCategoriesAdapter.ShowBookContentsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SecondaryCategoriesAdapter.ShowBookContentsViewHolder target,
      Object source) {
    return new SecondaryCategoriesAdapter$ShowBookContentsViewHolder_ViewBinding<>(target, finder, source);
  }
}
