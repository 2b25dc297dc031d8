/*
 * Butter Knife view binder for ActivityShowBookContent: bind wraps the target, finder and source
 * in a new ActivityShowBookContent_ViewBinding, which is returned as the Unbinder that later
 * undoes the binding.
 */
package ir.syrodex.rahtooshe.UI;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityShowBookContent_ViewBinder implements ViewBinder<ActivityShowBookContent> {
  @Override
  public Unbinder bind(Finder finder, ActivityShowBookContent target, Object source) {
    return new ActivityShowBookContent_ViewBinding<>(target, finder, source);
  }
}
