/*
 * Gives ButterKnife the binder for the book content row holder: bind passes the holder, finder and
 * source to a new ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowBookContentsAdapter$ShowBookContentsViewHolder_ViewBinder
  implements ViewBinder<ShowBookContentsAdapter.ShowBookContentsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShowBookContentsAdapter.ShowBookContentsViewHolder target, Object source) {
    return new ShowBookContentsAdapter$ShowBookContentsViewHolder_ViewBinding<>(target, finder, source);
  }
}
