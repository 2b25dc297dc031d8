/*
 * Links ButterKnife's binder lookup to FragmentLibrary: bind creates a FragmentLibrary_ViewBinding
 * that fills the target's views from source.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentLibrary_ViewBinder implements ViewBinder<FragmentLibrary> {
  @Override public Unbinder bind(Finder finder, FragmentLibrary target, Object source) {
    return new FragmentLibrary_ViewBinding<>(target, finder, source);
  }
}
