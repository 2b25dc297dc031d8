/*
 * Entry point ButterKnife uses for ActivityEnableUser: bind returns a new
 * ActivityEnableUser_ViewBinding, which assigns the view fields and serves as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityEnableUser_ViewBinder implements ViewBinder<ActivityEnableUser> {
  @Override public Unbinder bind(Finder finder, ActivityEnableUser target, Object source) {
    return new ActivityEnableUser_ViewBinding<>(target, finder, source);
  }
}
