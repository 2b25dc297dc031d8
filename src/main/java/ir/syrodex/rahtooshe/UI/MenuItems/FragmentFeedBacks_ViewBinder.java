/*
 * Gives ButterKnife the binding for FragmentFeedBacks: bind constructs a
 * FragmentFeedBacks_ViewBinding, which fills the fragment's six view fields at once, and returns
 * it as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentFeedBacks_ViewBinder
        implements ViewBinder<FragmentFeedBacks> {
    @Override
    public Unbinder bind(Finder finder, final FragmentFeedBacks target, Object source) {
        FragmentFeedBacks_ViewBinding viewBinding = new FragmentFeedBacks_ViewBinding<>(target, finder, source);


        return viewBinding;
    }
}
