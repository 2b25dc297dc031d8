/*
 * Implements ButterKnife's ViewBinder for ChangePasswordF by returning a new
 * ChangePasswordF_ViewBinding that binds the target's views from source.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePasswordF_ViewBinder implements ViewBinder<ChangePasswordF> {
  @Override public Unbinder bind(Finder finder, ChangePasswordF target, Object source) {
    return new ChangePasswordF_ViewBinding<>(target, finder, source);
  }
}
