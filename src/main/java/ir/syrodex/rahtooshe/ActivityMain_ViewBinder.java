/*
 * Binds ActivityMain's views through Butter Knife by returning a new ActivityMain_ViewBinding,
 * which also serves as the Unbinder.
 */
package ir.syrodex.rahtooshe;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityMain_ViewBinder implements ViewBinder<ActivityMain> {
  @Override
  public Unbinder bind(Finder finder, ActivityMain target, Object source) {
    return new ActivityMain_ViewBinding<>(target, finder, source);
  }
}
