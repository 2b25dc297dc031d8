/*
 * Entry point ButterKnife uses for ActivityForgetPassword: bind returns a new
 * ActivityForgetPassword_ViewBinding, which assigns the view fields and serves as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityForgetPassword_ViewBinder implements ViewBinder<ActivityForgetPassword> {
  @Override public Unbinder bind(Finder finder, ActivityForgetPassword target, Object source) {
    return new ActivityForgetPassword_ViewBinding<>(target, finder, source);
  }
}
