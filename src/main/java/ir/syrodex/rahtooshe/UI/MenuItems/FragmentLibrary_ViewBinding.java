/*
 * Fills FragmentLibrary's annotated fields by looking up each view ID in source, and sends clicks
 * on the add-content text to the fragment's handler through a debouncing listener. unbind reverses
 * this: it nulls every field, detaches that listener and drops the target, so a second unbind call
 * throws.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class FragmentLibrary_ViewBinding<T extends FragmentLibrary> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can remove its listener even after the target's field has
   * been cleared.
   */
  private View view2131755722;

  public FragmentLibrary_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is absent or the view has another type; the
    // description string names the field in that error.
    target.tabsLayout = finder.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.add_new_content_to_database_notify = finder.findRequiredViewAsType(source, R.id.add_new_content_to_database_notify, "field 'add_new_content_to_database_notify'", TextView.class);
    // The view is fetched untyped first because it serves both the field and the click method.
    View view = finder.findRequiredView(source, R.id.add_new_content_to_database, "field 'add_new_content_to_database' and method 'add_new_content_to_database'");
    target.add_new_content_to_database = finder.castView(view, R.id.add_new_content_to_database, "field 'add_new_content_to_database'", TextView.class);
    view2131755722 = view;
    // The debouncing listener filters out rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_new_content_to_database(p0);
      }
    });
    target.contents_container = finder.findRequiredViewAsType(source, R.id.contents_container, "field 'contents_container'", LinearLayout.class);
    target.add_new_content_container = finder.findRequiredViewAsType(source, R.id.add_new_content_container, "field 'add_new_content_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabsLayout = null;
    target.viewPager = null;
    target.add_new_content_to_database_notify = null;
    target.add_new_content_to_database = null;
    target.contents_container = null;
    target.add_new_content_container = null;

    // Clearing the listener also drops the anonymous listener's reference to the fragment.
    view2131755722.setOnClickListener(null);
    view2131755722 = null;

    this.target = null;
  }
}
