/*
 * Connects FragmentNotes to ButterKnife's binder lookup by building a FragmentNotes_ViewBinding
 * for the given target, finder and source.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentNotes_ViewBinder implements ViewBinder<FragmentNotes> {
  @Override public Unbinder bind(Finder finder, FragmentNotes target, Object source) {
    return new FragmentNotes_ViewBinding<>(target, finder, source);
  }
}
