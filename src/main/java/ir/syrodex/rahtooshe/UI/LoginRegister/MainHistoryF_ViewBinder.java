/*
 * Gives ButterKnife the binding for MainHistoryF: bind builds a MainHistoryF_ViewBinding from the
 * target and source and returns it as the Unbinder.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHistoryF_ViewBinder
        implements ViewBinder<MainHistoryF> {
    @Override
    public Unbinder bind(Finder finder, final MainHistoryF target, Object source) {
        MainHistoryF_ViewBinding viewBinding = new MainHistoryF_ViewBinding<>(target, finder, source);


        return viewBinding;
    }
}
