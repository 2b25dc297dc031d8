/*
 * Gives ButterKnife a factory for FragmentSecondaryCategories: bind creates the ViewBinding that
 * wires that page's views and returns it as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentSecondaryCategories_ViewBinder implements ViewBinder<FragmentSecondaryCategories> {
  @Override public Unbinder bind(Finder finder, FragmentSecondaryCategories target, Object source) {
    return new FragmentSecondaryCategories_ViewBinding<>(target, finder, source);
  }
}
