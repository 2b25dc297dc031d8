/*
 * Hands ButterKnife a factory for ShowBooksAdapter.ViewHolder, where bind wraps the target, finder
 * and source in a new ShowBooksAdapter$ViewHolder_ViewBinding that fills and later clears its view
 * fields.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowBooksAdapter$ViewHolder_ViewBinder implements ViewBinder<ShowBooksAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShowBooksAdapter.ViewHolder target, Object source) {
    return new ShowBooksAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
