/*
 * Holds the Butter Knife view bindings for ActivityShowSearchData. The constructor assigns each
 * @BindView field from its layout id, and unbind sets those same fields back to null. A binding
 * can be cleared only once, because unbind drops its target reference.
 */
package ir.syrodex.rahtooshe.UI;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.syrodex.rahtooshe.R;

public class ActivityShowSearchData_ViewBinding<T extends ActivityShowSearchData> implements Unbinder {
  protected T target;

  public ActivityShowSearchData_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different class; the quoted field name goes into that error message.
    target.recycler_view_search_data = finder.findRequiredViewAsType(source, R.id.recycler_view_search_data, "field 'recycler_view_search_data'", RecyclerView.class);
    target.fragment_library_more_icons = finder.findRequiredViewAsType(source, R.id.fragment_library_more_icons, "field 'fragment_library_more_icons'", LinearLayout.class);
    target.toolbar_book_header_image = finder.findRequiredViewAsType(source, R.id.toolbar_book_header_image, "field 'toolbar_book_header_image'", CircleImageView.class);
    target.drawer_menu_icon = finder.findRequiredViewAsType(source, R.id.drawer_menu_icon, "field 'drawer_menu_icon'", TextView.class);
    target.activity_title = finder.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view_search_data = null;
    target.fragment_library_more_icons = null;
    target.toolbar_book_header_image = null;
    target.drawer_menu_icon = null;
    target.activity_title = null;

    this.target = null;
  }
}
