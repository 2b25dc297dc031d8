/*
 * bind builds a FragmentDocuments_ViewBinding, which fills the fragment's view fields from source
 * and is the Unbinder that later clears them.
 */
package ir.syrodex.rahtooshe.UI.FragmentLibraries;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentDocuments_ViewBinder implements ViewBinder<FragmentDocuments> {
    @Override
    public Unbinder bind(Finder finder, FragmentDocuments target, Object source) {
        return new FragmentDocuments_ViewBinding<>(target, finder, source);
    }
}
