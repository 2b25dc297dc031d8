/*
 * Hands ButterKnife a binding for a ShowBookItemsListAdapter row holder. bind forwards the finder,
 * holder and source view to the binding constructor and returns it as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowBookItemsListAdapter$ShowBookItemsViewHolder_ViewBinder implements ViewBinder<ShowBookItemsListAdapter.ShowBookItemsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShowBookItemsListAdapter.ShowBookItemsViewHolder target,
      Object source) {
    return new ShowBookItemsListAdapter$ShowBookItemsViewHolder_ViewBinding<>(target, finder, source);
  }
}
