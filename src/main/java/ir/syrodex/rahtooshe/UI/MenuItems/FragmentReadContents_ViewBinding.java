/*
 * Binds the book screen's views to the fields of a FragmentReadContents. These are a view flipper
 * with three book RecyclerViews, sliding layers for options, details and deletion, and the detail
 * labels and image. The detail OK label and the cancel label also get debounced click listeners
 * that pass the clicked view to the target method of the same name. unbind nulls every field,
 * removes both listeners and clears target, and it throws if run twice.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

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

/**
 * The bound T lets this binding serve FragmentReadContents or a subclass of it.
 */
public class FragmentReadContents_ViewBinding<T extends FragmentReadContents> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null as the sign that the bindings
   * are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view after the target field for it is
   * nulled; cancelButtonLabelView below serves the same purpose.
   */
  private View okOnBookDetailView;

  private View cancelButtonLabelView;

  /**
   * Each required lookup throws IllegalStateException on a missing id or wrong widget type, so the
   * layout must hold all eighteen ids. A throw partway leaves the earlier target fields set.
   */
  public FragmentReadContents_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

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
    // Declared only here, after the plain fields, and reused for both clickable views.
    View view;
    view = finder.findRequiredView(source, R.id.ok_on_book_detail, "field 'ok_on_book_detail' and method 'ok_on_book_detail'");
    target.ok_on_book_detail = finder.castView(view, R.id.ok_on_book_detail, "field 'ok_on_book_detail'", TextView.class);
    okOnBookDetailView = view;
    // The listener captures target, so the view holds the fragment until unbind clears it. Clicks
    // on any debounced view are ignored until the re-enable post runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the notes binding, these handlers receive the clicked view p0.
        target.ok_on_book_detail(p0);
      }
    });
    target.slider_delete_content = finder.findRequiredViewAsType(source, R.id.slider_delete_content, "field 'slider_delete_content'", SlidingLayer.class);
    // Bound as a field only; no listener is set on it here.
    target.delete_content_from_database = finder.findRequiredViewAsType(source, R.id.delete_content_from_database, "field 'delete_content_from_database'", TextView.class);
    view = finder.findRequiredView(source, R.id.cancel_button_label, "field 'cancel_button_label' and method 'cancel_button_label'");
    target.cancel_button_label = finder.castView(view, R.id.cancel_button_label, "field 'cancel_button_label'", TextView.class);
    cancelButtonLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_button_label(p0);
      }
    });
    target.book_image_on_detail_slider = finder.findRequiredViewAsType(source, R.id.book_image_on_detail_slider, "field 'book_image_on_detail_slider'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The null check turns a second unbind into an IllegalStateException before any field is
    // touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // The two listeners are detached after the fields are nulled, using the saved View references,
    // because the captured target would otherwise stay reachable from these views.
    okOnBookDetailView.setOnClickListener(null);
    okOnBookDetailView = null;
    cancelButtonLabelView.setOnClickListener(null);
    cancelButtonLabelView = null;

    // Cleared last so the next unbind call fails the check above.
    this.target = null;
  }
}
