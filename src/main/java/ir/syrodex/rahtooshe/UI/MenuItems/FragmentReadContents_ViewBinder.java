/*
 * Lets ButterKnife bind a FragmentReadContents by building a FragmentReadContents_ViewBinding and
 * returning it as the unbinder.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentReadContents_ViewBinder implements ViewBinder<FragmentReadContents> {
  @Override
  public Unbinder bind(Finder finder, FragmentReadContents target, Object source) {
    return new FragmentReadContents_ViewBinding<>(target, finder, source);
  }
}
