/*
 * Wires the views of FragmentAllLibraryItems and later releases them. The constructor looks up
 * each required view in source through the Finder, stores it in the matching fragment field, and
 * attaches debounced click listeners that forward taps to ok_on_book_detail and
 * cancel_button_label. It also keeps those two clicked views in its own fields. unbind reverses
 * this once: it nulls every fragment field it set, detaches both listeners and drops the target,
 * so a second call fails.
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

public class FragmentAllLibraryItems_ViewBinding<T extends FragmentAllLibraryItems> implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The view wired to ok_on_book_detail, kept only so unbind can remove its click listener.
   */
  private View view2131755633;

  /**
   * The cancel_button_label view. It is not stored on the fragment here, so this field is the only
   * reference unbind has for detaching its listener.
   */
  private View view2131755616;

  /**
   * Every lookup is required. If an id is absent from source or the view has the wrong type, the
   * Finder throws with the description string naming the field or method, and the constructor
   * stops with only the earlier fields assigned.
   */
  public FragmentAllLibraryItems_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Holder reused for the views that need a click listener as well as, or instead of, a field.
    View view;
    target.all_book_lists_view_flipper = finder.findRequiredViewAsType(source, R.id.all_book_lists_view_flipper, "field 'all_book_lists_view_flipper'", ViewFlipper.class);
    target.all_book_lists = finder.findRequiredViewAsType(source, R.id.all_book_lists, "field 'all_book_lists'", RecyclerView.class);
    target.all_book_lists_as_grid = finder.findRequiredViewAsType(source, R.id.all_book_lists_as_grid, "field 'all_book_lists_as_grid'", RecyclerView.class);
    target.all_slider_delete_content = finder.findRequiredViewAsType(source, R.id.all_slider_delete_content, "field 'all_slider_delete_content'", SlidingLayer.class);
    target.all_book_lists_as_two_column = finder.findRequiredViewAsType(source, R.id.all_book_lists_as_two_column, "field 'all_book_lists_as_two_column'", RecyclerView.class);
    target.all_transparent_view = finder.findRequiredViewAsType(source, R.id.all_transparent_view, "field 'all_transparent_view'", FrameLayout.class);
    target.all_sliding_book_option_menus = finder.findRequiredViewAsType(source, R.id.all_sliding_book_option_menus, "field 'all_sliding_book_option_menus'", SlidingLayer.class);
    target.all_sliding_book_detail = finder.findRequiredViewAsType(source, R.id.all_sliding_book_detail, "field 'all_sliding_book_detail'", SlidingLayer.class);
    target.all_book_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.all_book_label_on_detail_slider, "field 'all_book_label_on_detail_slider'", TextView.class);
    target.all_book_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.all_book_value_on_detail_slider, "field 'all_book_value_on_detail_slider'", TextView.class);
    target.all_author_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.all_author_label_on_detail_slider, "field 'all_author_label_on_detail_slider'", TextView.class);
    target.all_author_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.all_author_value_on_detail_slider, "field 'all_author_value_on_detail_slider'", TextView.class);
    target.all_nasher_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.all_nasher_label_on_detail_slider, "field 'all_nasher_label_on_detail_slider'", TextView.class);
    target.all_nasher_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.all_nasher_value_on_detail_slider, "field 'all_nasher_value_on_detail_slider'", TextView.class);
    // Found first as a plain View so the same object can both be cast into the field and receive
    // the listener.
    view = finder.findRequiredView(source, R.id.all_ok_on_book_detail, "field 'all_ok_on_book_detail' and method 'ok_on_book_detail'");
    target.all_ok_on_book_detail = finder.castView(view, R.id.all_ok_on_book_detail, "field 'all_ok_on_book_detail'", TextView.class);
    view2131755633 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a double tap
    // does not run ok_on_book_detail twice. The anonymous listener captures target, which is why
    // unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok_on_book_detail(p0);
      }
    });
    target.all_book_image_on_detail_slider = finder.findRequiredViewAsType(source, R.id.all_book_image_on_detail_slider, "field 'all_book_image_on_detail_slider'", ImageView.class);
    // Only a click handler is bound here. The fragment has no field for this view, so the
    // description names just the method.
    view = finder.findRequiredView(source, R.id.cancel_button_label, "method 'cancel_button_label'");
    view2131755616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_button_label(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so any later call throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected while the fragment object lives on. Any use
    // of them after unbind then fails at once with a null reference.
    target.all_book_lists_view_flipper = null;
    target.all_book_lists = null;
    target.all_book_lists_as_grid = null;
    target.all_slider_delete_content = null;
    target.all_book_lists_as_two_column = null;
    target.all_transparent_view = null;
    target.all_sliding_book_option_menus = null;
    target.all_sliding_book_detail = null;
    target.all_book_label_on_detail_slider = null;
    target.all_book_value_on_detail_slider = null;
    target.all_author_label_on_detail_slider = null;
    target.all_author_value_on_detail_slider = null;
    target.all_nasher_label_on_detail_slider = null;
    target.all_nasher_value_on_detail_slider = null;
    target.all_ok_on_book_detail = null;
    target.all_book_image_on_detail_slider = null;

    // Listeners are detached before the references are dropped. Otherwise the views would keep
    // listeners that still point at the fragment.
    view2131755633.setOnClickListener(null);
    view2131755633 = null;
    view2131755616.setOnClickListener(null);
    view2131755616 = null;

    // Cleared last, so the null check at the top of this method treats the binding as finished.
    this.target = null;
  }
}
