/*
 * ButterKnife entry point for ActivityRegister: bind passes its arguments to a new
 * ActivityRegister_ViewBinding, which performs the lookups.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityRegister_ViewBinder implements ViewBinder<ActivityRegister> {
  @Override
  public Unbinder bind(Finder finder, ActivityRegister target, Object source) {
    return new ActivityRegister_ViewBinding<>(target, finder, source);
  }
}
