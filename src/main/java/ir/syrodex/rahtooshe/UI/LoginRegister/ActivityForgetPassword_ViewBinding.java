/*
 * Assigns and later clears ActivityForgetPassword's bound views: the title, the forget-password
 * type label, the drawer icon and the second toolbar. The constructor lets
 * BaseActivity_ViewBinding bind first and then looks up each required view by id and type; unbind
 * calls the base unbind before nulling these four fields.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseActivity_ViewBinding;

public class ActivityForgetPassword_ViewBinding<T extends ActivityForgetPassword> extends BaseActivity_ViewBinding<T> {
  public ActivityForgetPassword_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.get_forget_password_type = finder.findRequiredViewAsType(source, R.id.get_forget_password_type, "field 'get_forget_password_type'", TextView.class);
    target.drawer_menu_icon = finder.findRequiredViewAsType(source, R.id.drawer_menu_icon, "field 'drawer_menu_icon'", TextView.class);
    // toolbar2 is the only field looked up as a Toolbar rather than a TextView.
    target.toolbar2 = finder.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", Toolbar.class);
    target.activity_title = finder.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.get_forget_password_type = null;
    target.drawer_menu_icon = null;
    target.toolbar2 = null;
    target.activity_title = null;
  }
}
