/*
 * Connects a FragmentSettings instance to its inflated layout: the constructor looks up every
 * annotated view by id, assigns it to the fragment's field, and gives the five value labels click
 * listeners that call the fragment's method of the same name. It keeps its own references to those
 * five clickable views so unbind can remove their listeners after clearing the fragment's fields.
 * unbind may run only once per instance.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class FragmentSettings_ViewBinding<T extends FragmentSettings> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners, since the fragment's own fields are nulled
   * first.
   */
  private View fontFaceValueView;
  private View fontSizeValueView;
  private View fontHeightValueView;
  private View fontErabValueView;
  private View viewOrientationValueView;

  public FragmentSettings_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or has
    // a different view type, so binding stops before the fragment gets a partial setup.
    target.settings_root = finder.findRequiredViewAsType(source, R.id.settings_root, "field 'settings_root'", LinearLayout.class);
    target.setting_for_font_face = finder.findRequiredViewAsType(source, R.id.setting_for_font_face, "field 'setting_for_font_face'", TextView.class);
    target.setting_for_display = finder.findRequiredViewAsType(source, R.id.setting_for_display, "field 'setting_for_display'", TextView.class);
    // One lookup serves both the field and the click binding; the description names both so an
    // error message points at either use.
    view = finder.findRequiredView(source, R.id.font_face_value, "field 'font_face_value' and method 'font_face_value'");
    target.font_face_value = finder.castView(view, R.id.font_face_value, "field 'font_face_value'", TextView.class);
    fontFaceValueView = view;
    // DebouncingOnClickListener ignores clicks that follow another one too quickly, so a fast
    // double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.font_face_value(view);
      }
    });
    view = finder.findRequiredView(source, R.id.font_size_value, "field 'font_size_value' and method 'font_size_value'");
    target.font_size_value = finder.castView(view, R.id.font_size_value, "field 'font_size_value'", TextView.class);
    fontSizeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.font_size_value(view);
      }
    });
    view = finder.findRequiredView(source, R.id.font_height_value, "field 'font_height_value' and method 'font_height_value'");
    target.font_height_value = finder.castView(view, R.id.font_height_value, "field 'font_height_value'", TextView.class);
    fontHeightValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.font_height_value(view);
      }
    });
    view = finder.findRequiredView(source, R.id.font_erab_value, "field 'font_erab_value' and method 'font_erab_value'");
    target.font_erab_value = finder.castView(view, R.id.font_erab_value, "field 'font_erab_value'", TextView.class);
    fontErabValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.font_erab_value(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_orientation_value, "field 'view_orientation_value' and method 'view_orientation_value'");
    target.view_orientation_value = finder.castView(view, R.id.view_orientation_value, "field 'view_orientation_value'", TextView.class);
    viewOrientationValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.view_orientation_value(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settings_root = null;
    target.setting_for_font_face = null;
    target.setting_for_display = null;
    target.font_face_value = null;
    target.font_size_value = null;
    target.font_height_value = null;
    target.font_erab_value = null;
    target.view_orientation_value = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // fragment reachable.
    fontFaceValueView.setOnClickListener(null);
    fontFaceValueView = null;
    fontSizeValueView.setOnClickListener(null);
    fontSizeValueView = null;
    fontHeightValueView.setOnClickListener(null);
    fontHeightValueView = null;
    fontErabValueView.setOnClickListener(null);
    fontErabValueView = null;
    viewOrientationValueView.setOnClickListener(null);
    viewOrientationValueView = null;

    // Cleared last so the guard above rejects any further unbind.
    this.target = null;
  }
}
