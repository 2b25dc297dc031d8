/*
 * Binds FragmentBooks by building a FragmentBooks_ViewBinding, whose constructor performs every
 * view lookup and which is returned as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.FragmentLibraries;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentBooks_ViewBinder implements ViewBinder<FragmentBooks> {
  @Override
  public Unbinder bind(Finder finder, FragmentBooks target, Object source) {
    return new FragmentBooks_ViewBinding<>(target, finder, source);
  }
}
