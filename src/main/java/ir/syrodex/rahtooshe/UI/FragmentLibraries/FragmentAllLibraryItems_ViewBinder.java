/*
 * Binds FragmentAllLibraryItems by building a FragmentAllLibraryItems_ViewBinding, whose
 * constructor performs every view lookup and which is returned as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.FragmentLibraries;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentAllLibraryItems_ViewBinder implements ViewBinder<FragmentAllLibraryItems> {
  @Override
  public Unbinder bind(Finder finder, FragmentAllLibraryItems target, Object source) {
    return new FragmentAllLibraryItems_ViewBinding<>(target, finder, source);
  }
}
