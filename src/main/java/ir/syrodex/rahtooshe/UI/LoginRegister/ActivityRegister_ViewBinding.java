/*
 * Binds ActivityRegister's views: after the superclass has bound its own, the constructor assigns
 * each required view by id into the activity's field and installs a click listener only on the
 * back button, which forwards to register_back_from_application. unbind nulls every assigned field
 * and detaches that one listener.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseActivity_ViewBinding;

public class ActivityRegister_ViewBinding<T extends ActivityRegister> extends BaseActivity_ViewBinding<T> {
  /**
   * The only view with a listener, kept so unbind can detach it.
   */
  private View registerBackFromApplicationView;

  public ActivityRegister_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // register_on_application is bound as a plain field with no click handler here.
    target.register_on_application = finder.findRequiredViewAsType(source, R.id.register_on_application, "field 'register_on_application'", TextView.class);
    view = finder.findRequiredView(source, R.id.register_back_from_application, "field 'register_back_from_application' and method 'register_back_from_application'");
    target.register_back_from_application = finder.castView(view, R.id.register_back_from_application, "field 'register_back_from_application'", TextView.class);
    registerBackFromApplicationView = view;
    // Further taps on back are ignored until the main thread has handled the first one, so the
    // handler runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register_back_from_application(p0);
      }
    });
    target.drawer_menu_icon = finder.findRequiredViewAsType(source, R.id.drawer_menu_icon, "field 'drawer_menu_icon'", TextView.class);
    target.activity_title = finder.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
    // Each findRequiredViewAsType call fails if the id is missing or the view is not of the given
    // class, so the layout must contain every id listed here with a matching type.
    target.username_value = finder.findRequiredViewAsType(source, R.id.username_value, "field 'username_value'", EditText.class);
    target.register_family_value = finder.findRequiredViewAsType(source, R.id.register_family_value, "field 'register_family_value'", EditText.class);
    target.register_mobile_number_value = finder.findRequiredViewAsType(source, R.id.register_mobile_number_value, "field 'register_mobile_number_value'", EditText.class);
    target.register_email_value = finder.findRequiredViewAsType(source, R.id.register_email_value, "field 'register_email_value'", EditText.class);
    target.register_username_value = finder.findRequiredViewAsType(source, R.id.register_username_value, "field 'register_username_value'", EditText.class);
    target.register_password_value = finder.findRequiredViewAsType(source, R.id.register_password_value, "field 'register_password_value'", EditText.class);
    target.register_repassword_value = finder.findRequiredViewAsType(source, R.id.register_repassword_value, "field 'register_repassword_value'", EditText.class);
    // The field is typed as the support-library Toolbar, so the layout view must be that class.
    target.toolbar2 = finder.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", Toolbar.class);
    target.fragment_library_more_icons = finder.findRequiredViewAsType(source, R.id.fragment_library_more_icons, "field 'fragment_library_more_icons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // Nulling the fields lets the activity drop its view references; calling unbind a second time
    // would throw, because registerBackFromApplicationView is then null.
    super.unbind();
    target.register_on_application = null;
    target.register_back_from_application = null;
    target.drawer_menu_icon = null;
    target.activity_title = null;
    target.username_value = null;
    target.register_family_value = null;
    target.register_mobile_number_value = null;
    target.register_email_value = null;
    target.register_username_value = null;
    target.register_password_value = null;
    target.register_repassword_value = null;
    target.toolbar2 = null;
    target.fragment_library_more_icons = null;

    registerBackFromApplicationView.setOnClickListener(null);
    registerBackFromApplicationView = null;
  }
}
