/*
 * Wires the views of FragmentBooks and later releases them. The constructor looks up each required
 * view in source through the Finder, assigns it to the matching fragment field, and attaches
 * debounced listeners that forward clicks to ok_on_book_detail and cancel_button_label. Both
 * clicked views are also kept in this object's own fields. Unlike the all-items binding,
 * cancel_button_label is stored on the fragment as well. unbind undoes all of this exactly once,
 * and a second call throws.
 */
package ir.syrodex.rahtooshe.UI.FragmentLibraries;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.R;

public class FragmentBooks_ViewBinding<T extends FragmentBooks> implements Unbinder {
  /**
   * Fragment being bound. Setting it to null in unbind marks the binding as spent.
   */
  protected T target;

  /**
   * Reference to the ok_on_book_detail view, kept so unbind can remove the click listener attached
   * to it.
   */
  private View view2131755648;

  /**
   * Reference to the cancel_button_label view, kept for the same reason. The fragment also holds
   * this view in its own field.
   */
  private View view2131755616;

  /**
   * Each lookup is required. A missing id or a wrong view type makes the Finder throw, with the
   * description string naming the field, and the constructor stops with only the earlier fields
   * assigned.
   */
  public FragmentBooks_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Holder reused for the two views that get both a fragment field and a click listener.
    View view;
    target.book_lists_view_flipper = finder.findRequiredViewAsType(source, R.id.book_lists_view_flipper, "field 'book_lists_view_flipper'", ViewFlipper.class);
    target.book_lists = finder.findRequiredViewAsType(source, R.id.book_lists, "field 'book_lists'", RecyclerView.class);
    target.book_lists_as_grid = finder.findRequiredViewAsType(source, R.id.book_lists_as_grid, "field 'book_lists_as_grid'", RecyclerView.class);
    target.book_lists_as_two_column = finder.findRequiredViewAsType(source, R.id.book_lists_as_two_column, "field 'book_lists_as_two_column'", RecyclerView.class);
    target.transparent_view = finder.findRequiredViewAsType(source, R.id.transparent_view, "field 'transparent_view'", FrameLayout.class);
    target.sliding_book_option_menus = finder.findRequiredViewAsType(source, R.id.sliding_book_option_menus, "field 'sliding_book_option_menus'", SlidingLayer.class);
    target.sliding_book_detail = finder.findRequiredViewAsType(source, R.id.sliding_book_detail, "field 'sliding_book_detail'", SlidingLayer.class);
    target.book_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.book_label_on_detail_slider, "field 'book_label_on_detail_slider'", TextView.class);
    target.book_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.book_value_on_detail_slider, "field 'book_value_on_detail_slider'", TextView.class);
    target.author_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.author_label_on_detail_slider, "field 'author_label_on_detail_slider'", TextView.class);
    target.author_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.author_value_on_detail_slider, "field 'author_value_on_detail_slider'", TextView.class);
    target.nasher_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.nasher_label_on_detail_slider, "field 'nasher_label_on_detail_slider'", TextView.class);
    target.nasher_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.nasher_value_on_detail_slider, "field 'nasher_value_on_detail_slider'", TextView.class);
    // Fetched as a plain View first, so the one object is both cast into the field and given the
    // listener.
    view = finder.findRequiredView(source, R.id.ok_on_book_detail, "field 'ok_on_book_detail' and method 'ok_on_book_detail'");
    target.ok_on_book_detail = finder.castView(view, R.id.ok_on_book_detail, "field 'ok_on_book_detail'", TextView.class);
    view2131755648 = view;
    // Debounced so that rapid repeat taps before the listener re-enables reach ok_on_book_detail
    // once. The anonymous listener captures target, so it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok_on_book_detail(p0);
      }
    });
    target.slider_delete_content = finder.findRequiredViewAsType(source, R.id.slider_delete_content, "field 'slider_delete_content'", SlidingLayer.class);
    target.delete_content_from_database = finder.findRequiredViewAsType(source, R.id.delete_content_from_database, "field 'delete_content_from_database'", TextView.class);
    // Bound as a field and a method here, so the description names both.
    view = finder.findRequiredView(source, R.id.cancel_button_label, "field 'cancel_button_label' and method 'cancel_button_label'");
    target.cancel_button_label = finder.castView(view, R.id.cancel_button_label, "field 'cancel_button_label'", TextView.class);
    view2131755616 = view;
    // Same debounced forwarding as above, to cancel_button_label on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_button_label(p0);
      }
    });
    // Looked up after the listeners are attached. If this lookup throws, the two listeners stay
    // set with no Unbinder returned to remove them.
    target.book_image_on_detail_slider = finder.findRequiredViewAsType(source, R.id.book_image_on_detail_slider, "field 'book_image_on_detail_slider'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a repeated call fails here rather than
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field the constructor set releases the views from the fragment, and any later
    // access fails with a null reference.
    target.book_lists_view_flipper = null;
    target.book_lists = null;
    target.book_lists_as_grid = null;
    target.book_lists_as_two_column = null;
    target.transparent_view = null;
    target.sliding_book_option_menus = null;
    target.sliding_book_detail = null;
    target.book_label_on_detail_slider = null;
    target.book_value_on_detail_slider = null;
    target.author_label_on_detail_slider = null;
    target.author_value_on_detail_slider = null;
    target.nasher_label_on_detail_slider = null;
    target.nasher_value_on_detail_slider = null;
    target.ok_on_book_detail = null;
    target.slider_delete_content = null;
    target.delete_content_from_database = null;
    target.cancel_button_label = null;
    target.book_image_on_detail_slider = null;

    // Each listener is removed before its view reference is dropped. A listener left on a view
    // would keep the fragment reachable.
    view2131755648.setOnClickListener(null);
    view2131755648 = null;
    view2131755616.setOnClickListener(null);
    view2131755616 = null;

    // Cleared last, so the null check at the top of this method turns any later call into an
    // exception.
    this.target = null;
  }
}
