/*
 * Lets ButterKnife bind a BaseActivity by building a BaseActivity_ViewBinding from the target,
 * finder and source.
 */
package ir.syrodex.rahtooshe.UI.BaseApplicationUi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  @Override public Unbinder bind(Finder finder, BaseActivity target, Object source) {
    return new BaseActivity_ViewBinding<>(target, finder, source);
  }
}
