/*
 * Lets ButterKnife create a FragmentSettings_ViewBinding for the fragment; the returned Unbinder
 * later clears the bindings.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentSettings_ViewBinder implements ViewBinder<FragmentSettings> {
  @Override public Unbinder bind(Finder finder, FragmentSettings target, Object source) {
    return new FragmentSettings_ViewBinding<>(target, finder, source);
  }
}
