/*
 * Connects ChangePasswordF to its layout. The constructor finds each required view in source by
 * id, casts it and assigns it to the target. It also routes taps on the save view to changesave
 * through a DebouncingOnClickListener. unbind undoes this by nulling the fields and the listener,
 * and works only once.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class ChangePasswordF_ViewBinding<T extends ChangePasswordF> implements Unbinder {
  protected T target;

  /**
   * Holds the save view so unbind can remove the listener from the same view it was set on.
   */
  private View view2131755655;

  public ChangePasswordF_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.change_pass_old = finder.findRequiredViewAsType(source, R.id.change_pass_old, "field 'change_pass_old'", EditText.class);
    target.change_pass_new = finder.findRequiredViewAsType(source, R.id.change_pass_new, "field 'change_pass_new'", EditText.class);
    target.change_pass_new_r = finder.findRequiredViewAsType(source, R.id.change_pass_new_r, "field 'change_pass_new_r'", EditText.class);
    // The save view is looked up once and cast separately because it serves both a field and the
    // changesave click method.
    view = finder.findRequiredView(source, R.id.change_pass_save, "field 'change_pass_save' and method 'changesave'");
    target.change_pass_save = finder.castView(view, R.id.change_pass_save, "field 'change_pass_save'", TextView.class);
    view2131755655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changesave(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.change_pass_old = null;
    target.change_pass_new = null;
    target.change_pass_new_r = null;
    target.change_pass_save = null;

    view2131755655.setOnClickListener(null);
    view2131755655 = null;

    this.target = null;
  }
}
