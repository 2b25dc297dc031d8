/*
 * Lets ButterKnife bind a BaseShowBookContent by building a BaseShowBookContent_ViewBinding from
 * the target, finder and source, and returns it as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.BaseApplicationUi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseShowBookContent_ViewBinder implements ViewBinder<BaseShowBookContent> {
  @Override public Unbinder bind(Finder finder, BaseShowBookContent target, Object source) {
    return new BaseShowBookContent_ViewBinding<>(target, finder, source);
  }
}
