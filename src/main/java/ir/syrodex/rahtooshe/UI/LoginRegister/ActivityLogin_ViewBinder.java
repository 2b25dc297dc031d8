/*
 * ButterKnife entry point for ActivityLogin: bind hands the finder, target and source to a new
 * ActivityLogin_ViewBinding, which does every view lookup.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityLogin_ViewBinder implements ViewBinder<ActivityLogin> {
  @Override
  public Unbinder bind(Finder finder, ActivityLogin target, Object source) {
    return new ActivityLogin_ViewBinding<>(target, finder, source);
  }
}
