/*
 * Connects an EditProfile fragment to the views of its inflated layout and later undoes that
 * connection. The constructor looks up each required view by id, casts it and stores it in the
 * matching fragment field. The three clickable views also get listeners that forward clicks to
 * exit_on_app, registerj and buttonLoadPicture, and they are kept in fields so unbind can detach
 * them. unbind clears every field and listener, and calling it a second time throws.
 */
package ir.syrodex.rahtooshe.UI.LoginRegister;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

// Generated code from Butter Knife. Do not modify!
public class EditProfile_ViewBinding<T extends EditProfile> implements Unbinder {
  protected T target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131755689;

  private View view2131755687;

  private View view2131755686;

  public EditProfile_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type, so the layout and the fields must stay in step.
    target.username_value_j2 = finder.findRequiredViewAsType(source, R.id.username_value_j2, "field 'username_value_j2'", EditText.class);
    target.register_family_value_j2 = finder.findRequiredViewAsType(source, R.id.register_family_value_j2, "field 'register_family_value_j2'", EditText.class);
    target.register_mobile_number_value_j2 = finder.findRequiredViewAsType(source, R.id.register_mobile_number_value_j2, "field 'register_mobile_number_value_j2'", EditText.class);
    target.register_email_value_j2 = finder.findRequiredViewAsType(source, R.id.register_email_value_j2, "field 'register_email_value_j2'", EditText.class);
    target.register_username_value_j2 = finder.findRequiredViewAsType(source, R.id.register_username_value_j2, "field 'register_username_value_j2'", EditText.class);
    view = finder.findRequiredView(source, R.id.exit_on_application_j2, "field 'exit_on_application_j2' and method 'exit_on_app'");
    target.exit_on_application_j2 = finder.castView(view, R.id.exit_on_application_j2, "field 'exit_on_application_j2'", TextView.class);
    view2131755689 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run a handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit_on_app(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_on_application_j2, "field 'register_on_application_j2' and method 'registerj'");
    target.register_on_application_j2 = finder.castView(view, R.id.register_on_application_j2, "field 'register_on_application_j2'", TextView.class);
    view2131755687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerj(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buttonLoadPicture_j2, "field 'buttonLoadPicture_j2' and method 'buttonLoadPicture'");
    target.buttonLoadPicture_j2 = finder.castView(view, R.id.buttonLoadPicture_j2, "field 'buttonLoadPicture_j2'", TextView.class);
    view2131755686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonLoadPicture(p0);
      }
    });
    // The image view has no click handler, so it is only assigned.
    target.imageView_j2 = finder.findRequiredViewAsType(source, R.id.imgView_j2, "field 'imageView_j2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields is what EditProfile's fetch callback checks before updating views after
    // unbinding.
    target.username_value_j2 = null;
    target.register_family_value_j2 = null;
    target.register_mobile_number_value_j2 = null;
    target.register_email_value_j2 = null;
    target.register_username_value_j2 = null;
    target.exit_on_application_j2 = null;
    target.register_on_application_j2 = null;
    target.buttonLoadPicture_j2 = null;
    target.imageView_j2 = null;

    // Listeners are removed so the views no longer call into the fragment.
    view2131755689.setOnClickListener(null);
    view2131755689 = null;
    view2131755687.setOnClickListener(null);
    view2131755687 = null;
    view2131755686.setOnClickListener(null);
    view2131755686 = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
