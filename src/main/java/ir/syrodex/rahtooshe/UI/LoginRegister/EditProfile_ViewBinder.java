package ir.syrodex.rahtooshe.UI.LoginRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class EditProfile_ViewBinder implements ViewBinder<EditProfile> {
  /**
   * Each call creates a fresh binding between the fragment and the given source.
   */
  @Override
  public Unbinder bind(Finder finder, EditProfile target, Object source) {
    return new EditProfile_ViewBinding<>(target, finder, source);
  }
}
