/*
 * Wires the EditProfilePub screen to its layout. The constructor looks up five EditText inputs,
 * four clickable TextViews and one ImageView in source through finder, stores them on target, and
 * routes each TextView's clicks to a method of target. unbind reverses this: it clears every field
 * on target, removes the four click listeners and drops target. The constructor must run before
 * unbind, and unbind may run only once.
 */
package ir.syrodex;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class EditProfilePub_ViewBinding<T extends EditProfilePub> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * second call.
   */
  protected T target;

  /**
   * Holds the view whose clicks go to exit_on_app, kept only so unbind can remove its listener.
   * The other three view fields serve the same purpose for their buttons.
   */
  private View view2131624143;

  private View view2131624141;

  private View view2131624139;

  private View view2131624138;

  /**
   * Each findRequired lookup fails when source lacks the view or the view has the wrong type, so a
   * layout missing any of these ten views stops binding instead of leaving a field null.
   */
  public EditProfilePub_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.username_value_j2 = finder.findRequiredViewAsType(source, R.id.username_value_j2, "field 'username_value_j2'", EditText.class);
    target.register_family_value_j2 = finder.findRequiredViewAsType(source, R.id.register_family_value_j2, "field 'register_family_value_j2'", EditText.class);
    target.register_mobile_number_value_j2 = finder.findRequiredViewAsType(source, R.id.register_mobile_number_value_j2, "field 'register_mobile_number_value_j2'", EditText.class);
    target.register_email_value_j2 = finder.findRequiredViewAsType(source, R.id.register_email_value_j2, "field 'register_email_value_j2'", EditText.class);
    target.register_username_value_j2 = finder.findRequiredViewAsType(source, R.id.register_username_value_j2, "field 'register_username_value_j2'", EditText.class);
    // The view is fetched once as a plain View, so the same instance is both cast into the field
    // and given the click listener. The next three buttons repeat this pattern.
    view = finder.findRequiredView(source, R.id.exit_on_application_j2, "field 'exit_on_application_j2' and method 'exit_on_app'");
    target.exit_on_application_j2 = finder.castView(view, R.id.exit_on_application_j2, "field 'exit_on_application_j2'", TextView.class);
    view2131624143 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view on to target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit_on_app(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.syncApp, "field 'syncApp' and method 'syncApp_app'");
    target.syncApp = finder.castView(view, R.id.syncApp, "field 'syncApp'", TextView.class);
    view2131624141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncApp_app(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_on_application_j2, "field 'register_on_application_j2' and method 'registerj'");
    target.register_on_application_j2 = finder.castView(view, R.id.register_on_application_j2, "field 'register_on_application_j2'", TextView.class);
    view2131624139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerj(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buttonLoadPicture_j2, "field 'buttonLoadPicture_j2' and method 'buttonLoadPicture'");
    target.buttonLoadPicture_j2 = finder.castView(view, R.id.buttonLoadPicture_j2, "field 'buttonLoadPicture_j2'", TextView.class);
    view2131624138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonLoadPicture(p0);
      }
    });
    target.imageView_j2 = finder.findRequiredViewAsType(source, R.id.imgView_j2, "field 'imageView_j2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username_value_j2 = null;
    target.register_family_value_j2 = null;
    target.register_mobile_number_value_j2 = null;
    target.register_email_value_j2 = null;
    target.register_username_value_j2 = null;
    target.exit_on_application_j2 = null;
    target.syncApp = null;
    target.register_on_application_j2 = null;
    target.buttonLoadPicture_j2 = null;
    target.imageView_j2 = null;

    // Listeners are detached as well as nulled, because each anonymous listener captures target
    // and would otherwise keep it reachable from the views.
    view2131624143.setOnClickListener(null);
    view2131624143 = null;
    view2131624141.setOnClickListener(null);
    view2131624141 = null;
    view2131624139.setOnClickListener(null);
    view2131624139 = null;
    view2131624138.setOnClickListener(null);
    view2131624138 = null;

    this.target = null;
  }
}
