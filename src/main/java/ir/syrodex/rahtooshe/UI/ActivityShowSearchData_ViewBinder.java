/*
 * Butter Knife binder for ActivityShowSearchData; bind only builds the ViewBinding, whose
 * constructor performs every view lookup, and returns it as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityShowSearchData_ViewBinder implements ViewBinder<ActivityShowSearchData> {
  @Override public Unbinder bind(Finder finder, ActivityShowSearchData target, Object source) {
    return new ActivityShowSearchData_ViewBinding<>(target, finder, source);
  }
}
