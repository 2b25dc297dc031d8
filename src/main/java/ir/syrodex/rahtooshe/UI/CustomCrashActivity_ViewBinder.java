/*
 * Butter Knife binder for CustomCrashActivity; bind returns a new CustomCrashActivity_ViewBinding,
 * which does the lookups in its constructor.
 */
package ir.syrodex.rahtooshe.UI;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomCrashActivity_ViewBinder implements ViewBinder<CustomCrashActivity> {
  @Override public Unbinder bind(Finder finder, CustomCrashActivity target, Object source) {
    return new CustomCrashActivity_ViewBinding<>(target, finder, source);
  }
}
