/*
 * Binds ActivityLogin's views: the constructor looks up each required view by id, casts it into
 * the activity's matching field and, for the five buttons, installs a click listener that forwards
 * to the activity's handler. The button views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields. The superclass binds first in the constructor
 * and also unbinds first in unbind.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseActivity_ViewBinding;

public class ActivityLogin_ViewBinding<T extends ActivityLogin> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener; each of these five fields is nulled there.
   */
  private View buttonLoginView;

  private View buttonForgetPasswordView;

  private View buttonCreateNewAccountView;

  private View buttonCreateNewAccountSamtaView;

  private View buttonEnableUserAccountView;

  public ActivityLogin_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails if the id is absent and uses this description to name the field and
    // method in the error.
    view = finder.findRequiredView(source, R.id.button_login, "field 'button_login' and method 'onButtonLoginClick'");
    target.button_login = finder.castView(view, R.id.button_login, "field 'button_login'", TextView.class);
    buttonLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls onButtonLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_forget_password, "field 'button_forget_password' and method 'button_forget_password'");
    target.button_forget_password = finder.castView(view, R.id.button_forget_password, "field 'button_forget_password'", TextView.class);
    buttonForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_forget_password(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_create_new_account, "field 'button_create_new_account' and method 'button_create_new_account'");
    target.button_create_new_account = finder.castView(view, R.id.button_create_new_account, "field 'button_create_new_account'", TextView.class);
    buttonCreateNewAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_create_new_account(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_create_new_account_samta, "field 'button_create_new_account_samta' and method 'button_create_new_account_samta'");
    target.button_create_new_account_samta = finder.castView(view, R.id.button_create_new_account_samta, "field 'button_create_new_account_samta'", TextView.class);
    buttonCreateNewAccountSamtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_create_new_account_samta(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_Enable_user_account, "field 'button_Enable_user_account' and method 'button_Enable_user_account'");
    target.button_Enable_user_account = finder.castView(view, R.id.button_Enable_user_account, "field 'button_Enable_user_account'", TextView.class);
    buttonEnableUserAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_Enable_user_account(p0);
      }
    });
    // The text fields get no listener, so no view reference is kept here for them.
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // Superclass fields are released first; after unbind the stored views are null, so a second
    // call would throw NullPointerException.
    super.unbind();
    target.button_login = null;
    target.button_forget_password = null;
    target.button_create_new_account = null;
    target.button_create_new_account_samta = null;
    target.button_Enable_user_account = null;
    target.username = null;
    target.password = null;

    // Removing the listener breaks the reference from the view to this binding and its target.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    buttonForgetPasswordView.setOnClickListener(null);
    buttonForgetPasswordView = null;
    buttonCreateNewAccountView.setOnClickListener(null);
    buttonCreateNewAccountView = null;
    buttonCreateNewAccountSamtaView.setOnClickListener(null);
    buttonCreateNewAccountSamtaView = null;
    buttonEnableUserAccountView.setOnClickListener(null);
    buttonEnableUserAccountView = null;
  }
}
