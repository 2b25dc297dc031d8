/*
 * bind creates a FragmentJournals_ViewBinding, which wires the fragment's views from source and is
 * the Unbinder that later releases them.
 */
package ir.syrodex.rahtooshe.UI.FragmentLibraries;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentJournals_ViewBinder implements ViewBinder<FragmentJournals> {
    @Override
    public Unbinder bind(Finder finder, FragmentJournals target, Object source) {
        return new FragmentJournals_ViewBinding<>(target, finder, source);
    }
}
