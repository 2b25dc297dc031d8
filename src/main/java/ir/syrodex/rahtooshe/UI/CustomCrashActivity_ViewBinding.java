/*
 * Butter Knife view bindings for CustomCrashActivity. The constructor fills both text view fields
 * by layout id, and unbind clears them and drops the target reference, so the binding can be
 * released only once.
 */
package ir.syrodex.rahtooshe.UI;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class CustomCrashActivity_ViewBinding<T extends CustomCrashActivity> implements Unbinder {
  protected T target;

  public CustomCrashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.activity_crash_loading_view_title = finder.findRequiredViewAsType(source, R.id.activity_crash_loading_view_title, "field 'activity_crash_loading_view_title'", TextView.class);
    target.activity_crash_loading_view_description = finder.findRequiredViewAsType(source, R.id.activity_crash_loading_view_description, "field 'activity_crash_loading_view_description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after bindings are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_crash_loading_view_title = null;
    target.activity_crash_loading_view_description = null;

    this.target = null;
  }
}
