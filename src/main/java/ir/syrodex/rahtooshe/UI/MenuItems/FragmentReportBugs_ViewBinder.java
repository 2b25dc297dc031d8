/*
 * Lets ButterKnife bind a FragmentReportBugs by building a FragmentReportBugs_ViewBinding and
 * returning it as the unbinder.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentReportBugs_ViewBinder implements ViewBinder<FragmentReportBugs> {
  @Override
  public Unbinder bind(Finder finder, FragmentReportBugs target, Object source) {
    return new FragmentReportBugs_ViewBinding<>(target, finder, source);
  }
}
