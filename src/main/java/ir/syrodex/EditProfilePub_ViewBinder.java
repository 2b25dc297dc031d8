/*
 * Gives ButterKnife an EditProfilePub_ViewBinding that binds the target's annotated views from the
 * given source.
 */
package ir.syrodex;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditProfilePub_ViewBinder implements ViewBinder<EditProfilePub> {
  @Override
  public Unbinder bind(Finder finder, EditProfilePub target, Object source) {
    return new EditProfilePub_ViewBinding<>(target, finder, source);
  }
}
