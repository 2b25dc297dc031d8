/*
 * Factory that ButterKnife calls to create a FragmentStore_ViewBinding, which wires a target's
 * views from source.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentStore_ViewBinder implements ViewBinder<FragmentStore> {
    @Override public Unbinder bind(Finder finder, FragmentStore target, Object source) {
        return new FragmentStore_ViewBinding<>(target, finder, source);
    }
}
