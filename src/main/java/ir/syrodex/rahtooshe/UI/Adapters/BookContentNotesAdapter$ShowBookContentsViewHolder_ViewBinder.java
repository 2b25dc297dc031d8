/*
 * Hands ButterKnife a binding for a BookContentNotesAdapter row holder. bind passes the finder,
 * holder and source view to the binding constructor, which does the view lookups and is returned
 * as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookContentNotesAdapter$ShowBookContentsViewHolder_ViewBinder implements ViewBinder<BookContentNotesAdapter.ShowBookContentsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BookContentNotesAdapter.ShowBookContentsViewHolder target,
      Object source) {
    return new BookContentNotesAdapter$ShowBookContentsViewHolder_ViewBinding<>(target, finder, source);
  }
}
