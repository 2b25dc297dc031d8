/*
 * Hands ButterKnife a factory for UserCustomNotesAdapter.ShowCustomNotesViewHolder, where bind
 * wraps the target, finder and source in a new ShowCustomNotesViewHolder_ViewBinding that fills
 * its view fields and later clears them.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCustomNotesAdapter$ShowCustomNotesViewHolder_ViewBinder implements ViewBinder<UserCustomNotesAdapter.ShowCustomNotesViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserCustomNotesAdapter.ShowCustomNotesViewHolder target, Object source) {
    return new UserCustomNotesAdapter$ShowCustomNotesViewHolder_ViewBinding<>(target, finder, source);
  }
}
