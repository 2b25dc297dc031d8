/*
 * Assigns FragmentStore's annotated view fields from views found in source and connects the two
 * button clicks to its handler methods. unbind reverses all of this and can run only once.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.R;

public class FragmentStore_ViewBinding<T extends FragmentStore> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the target's fields are
   * set to null.
   */
  private View view2131755804;

  private View view2131755805;

  public FragmentStore_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description names the field and method
    // in that error.
    view = finder.findRequiredView(source, R.id.pick_from_sdcard, "field 'pick_from_sdcard' and method 'onPickFromSdcard'");
    target.pick_from_sdcard = finder.castView(view, R.id.pick_from_sdcard, "field 'pick_from_sdcard'", TextView.class);
    view2131755804 = view;
    // DebouncingOnClickListener forwards clicks to the handler and drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickFromSdcard(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_list_from_web_service, "field 'update_list_from_web_service' and method 'onUpdateFromServer'");
    target.update_list_from_web_service = finder.castView(view, R.id.update_list_from_web_service, "field 'update_list_from_web_service'", TextView.class);
    view2131755805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateFromServer(p0);
      }
    });
    target.toast_slider = finder.findRequiredViewAsType(source, R.id.toast_slider, "field 'toast_slider'", SlidingLayer.class);
    target.simple_message_slider_message = finder.findRequiredViewAsType(source, R.id.simple_message_slider_message, "field 'simple_message_slider_message'", TextView.class);
    target.transparent_view = finder.findRequiredViewAsType(source, R.id.transparent_view, "field 'transparent_view'", FrameLayout.class);
    target.toast_slider_container = finder.findRequiredViewAsType(source, R.id.toast_slider_container, "field 'toast_slider_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pick_from_sdcard = null;
    target.update_list_from_web_service = null;
    target.toast_slider = null;
    target.simple_message_slider_message = null;
    target.transparent_view = null;
    target.toast_slider_container = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    view2131755804.setOnClickListener(null);
    view2131755804 = null;
    view2131755805.setOnClickListener(null);
    view2131755805 = null;

    this.target = null;
  }
}
