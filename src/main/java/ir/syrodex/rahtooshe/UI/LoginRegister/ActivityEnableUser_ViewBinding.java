/*
 * Assigns and later clears ActivityEnableUser's bound view fields. The constructor first lets
 * BaseActivity_ViewBinding handle the inherited fields, then looks up each id in source as a
 * required TextView; unbind calls the base unbind and then nulls the same five fields.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.widget.TextView;

import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseActivity_ViewBinding;

public class ActivityEnableUser_ViewBinding<T extends ActivityEnableUser> extends BaseActivity_ViewBinding<T> {
  public ActivityEnableUser_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A missing id or a view of another type makes the required lookup fail, naming the quoted
    // field in the error.
    target.username_value_enable = finder.findRequiredViewAsType(source, R.id.username_value_enable, "field 'username_value_enable'", TextView.class);
    target.type_Enable_user_value = finder.findRequiredViewAsType(source, R.id.type_Enable_user_value, "field 'type_Enable_user_value'", TextView.class);
    target.set_enable_user = finder.findRequiredViewAsType(source, R.id.set_enable_user, "field 'set_enable_user'", TextView.class);
    target.get_Enable_User = finder.findRequiredViewAsType(source, R.id.get_Enable_User, "field 'get_Enable_User'", TextView.class);
    target.activity_title = finder.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.username_value_enable = null;
    target.type_Enable_user_value = null;
    target.set_enable_user = null;
    target.get_Enable_User = null;
    target.activity_title = null;
  }
}
