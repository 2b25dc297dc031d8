/*
 * Fills the view fields of a FragmentDocuments instance from a source view tree and sends clicks
 * on its action labels to handler methods on that same fragment; unbind then undoes both. The
 * constructor resolves each R.id through the Finder, and every lookup is a required one, so the
 * layout behind source must hold every listed id with a view of the stated class or construction
 * throws. Each clickable view is also kept in a private field of this binding, because unbind
 * nulls the target's fields before it removes listeners and needs its own reference for that step.
 * A binding can be unbound once: target doubles as the live/spent flag.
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

/**
 * T extends FragmentDocuments so a subclass of the fragment can be bound by this same code; the
 * class holds no other state than target and the clickable-view fields.
 */
public class FragmentDocuments_ViewBinding<T extends FragmentDocuments> implements Unbinder {
  /**
   * Set in the constructor and nulled only at the end of a successful unbind, so a null value here
   * means this binding has already been released.
   */
  protected T target;

  /**
   * This field and the ten View fields below each hold exactly one of the eleven clickable views,
   * so unbind can still reach them to remove listeners after the target's own fields are null.
   */
  private View view2131755662;

  private View view2131755663;

  private View view2131755664;

  private View view2131755665;

  private View view2131755666;

  private View view2131755667;

  private View view2131755668;

  private View view2131755669;

  private View view2131755616;

  private View view2131755673;

  private View view2131755615;

  /**
   * target is final because the anonymous listeners capture it; all lookups use the one source
   * object, so every id must resolve within that single view tree.
   */
  public FragmentDocuments_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a typed field on the target and a
    // click listener.
    View view;
    // Lookup-and-cast in one step: these views get a field but no listener, so unbind only nulls
    // them and never touches them again.
    target.document_lists_view_flipper = finder.findRequiredViewAsType(source, R.id.document_lists_view_flipper, "field 'document_lists_view_flipper'", ViewFlipper.class);
    target.document_lists = finder.findRequiredViewAsType(source, R.id.document_lists, "field 'document_lists'", RecyclerView.class);
    target.document_lists_as_grid = finder.findRequiredViewAsType(source, R.id.document_lists_as_grid, "field 'document_lists_as_grid'", RecyclerView.class);
    target.document_lists_as_two_column = finder.findRequiredViewAsType(source, R.id.document_lists_as_two_column, "field 'document_lists_as_two_column'", RecyclerView.class);
    target.transparent_view = finder.findRequiredViewAsType(source, R.id.transparent_view, "field 'transparent_view'", FrameLayout.class);
    // Two-step pattern for clickable views: findRequiredView fetches the untyped view with a
    // message naming both the field and the handler, castView then checks it is a TextView, the
    // raw view is saved for unbind, and a listener is attached.
    view = finder.findRequiredView(source, R.id.document_details, "field 'document_details' and method 'document_details'");
    target.document_details = finder.castView(view, R.id.document_details, "field 'document_details'", TextView.class);
    view2131755662 = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as is, so the handler receives the same TextView that was
        // just stored in document_details.
        target.document_details(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.review_document, "field 'review_document' and method 'review_document'");
    target.review_document = finder.castView(view, R.id.review_document, "field 'review_document'", TextView.class);
    view2131755663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.review_document(p0);
      }
    });
    // Names diverge here: the id and handler are document_on_favorite_list while the field is
    // add_document_to_favorite_list, so renaming either side needs both strings kept in step.
    view = finder.findRequiredView(source, R.id.document_on_favorite_list, "field 'add_document_to_favorite_list' and method 'document_on_favorite_list'");
    target.add_document_to_favorite_list = finder.castView(view, R.id.document_on_favorite_list, "field 'add_document_to_favorite_list'", TextView.class);
    view2131755664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.document_on_favorite_list(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remove_document_from_library, "field 'remove_document_from_library' and method 'remove_document_from_library'");
    target.remove_document_from_library = finder.castView(view, R.id.remove_document_from_library, "field 'remove_document_from_library'", TextView.class);
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove_document_from_library(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_document_to_category, "field 'add_document_to_category' and method 'add_document_to_category'");
    target.add_document_to_category = finder.castView(view, R.id.add_document_to_category, "field 'add_document_to_category'", TextView.class);
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_document_to_category(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show_document_notes, "field 'show_document_notes' and method 'show_document_notes'");
    target.show_document_notes = finder.castView(view, R.id.show_document_notes, "field 'show_document_notes'", TextView.class);
    view2131755667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show_document_notes(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bookmarking_document, "field 'bookmarking_document' and method 'bookmarking_document'");
    target.bookmarking_document = finder.castView(view, R.id.bookmarking_document, "field 'bookmarking_document'", TextView.class);
    view2131755668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookmarking_document(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_document_option_menu, "field 'close_document_option_menu' and method 'close_document_option_menu'");
    target.close_document_option_menu = finder.castView(view, R.id.close_document_option_menu, "field 'close_document_option_menu'", TextView.class);
    view2131755669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_document_option_menu(p0);
      }
    });
    // The three sliding layers must be SlidingLayer instances in the layout; any other class at
    // these ids makes the typed lookup throw.
    target.sliding_document_detail = finder.findRequiredViewAsType(source, R.id.sliding_document_detail, "field 'sliding_document_detail'", SlidingLayer.class);
    target.sliding_document_option_menus = finder.findRequiredViewAsType(source, R.id.sliding_document_option_menus, "field 'sliding_document_option_menus'", SlidingLayer.class);
    target.document_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.document_label_on_detail_slider, "field 'document_label_on_detail_slider'", TextView.class);
    target.document_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.document_value_on_detail_slider, "field 'document_value_on_detail_slider'", TextView.class);
    target.author_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.author_label_on_detail_slider, "field 'author_label_on_detail_slider'", TextView.class);
    target.author_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.author_value_on_detail_slider, "field 'author_value_on_detail_slider'", TextView.class);
    target.nasher_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.nasher_label_on_detail_slider, "field 'nasher_label_on_detail_slider'", TextView.class);
    target.nasher_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.nasher_value_on_detail_slider, "field 'nasher_value_on_detail_slider'", TextView.class);
    // Same clickable pattern; its saved view goes into view2131755673, which unbind clears
    // together with the others.
    view = finder.findRequiredView(source, R.id.ok_on_document_detail, "field 'ok_on_document_detail' and method 'ok_on_document_detail'");
    target.ok_on_document_detail = finder.castView(view, R.id.ok_on_document_detail, "field 'ok_on_document_detail'", TextView.class);
    view2131755673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok_on_document_detail(p0);
      }
    });
    // The delete and cancel views resolve the same ids that FragmentJournals_ViewBinding uses, so
    // both fragments' layouts must supply them with TextView views.
    target.slider_delete_content = finder.findRequiredViewAsType(source, R.id.slider_delete_content, "field 'slider_delete_content'", SlidingLayer.class);
    view = finder.findRequiredView(source, R.id.delete_content_from_database, "field 'delete_content_from_database' and method 'delete_content_from_database'");
    target.delete_content_from_database = finder.castView(view, R.id.delete_content_from_database, "field 'delete_content_from_database'", TextView.class);
    view2131755615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_content_from_database(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_button_label, "field 'cancel_button_label' and method 'cancel_button_label'");
    target.cancel_button_label = finder.castView(view, R.id.cancel_button_label, "field 'cancel_button_label'", TextView.class);
    view2131755616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_button_label(p0);
      }
    });
    // Bound last; because each earlier lookup can throw, a failure anywhere above stops
    // construction and leaves this and every later field unset.
    target.document_image_on_detail_slider = finder.findRequiredViewAsType(source, R.id.document_image_on_detail_slider, "field 'document_image_on_detail_slider'", ImageView.class);
  }

  /**
   * Undoes the constructor in three stages: null every target field it set, detach the eleven
   * click listeners through the saved views, then null target so a second call hits the guard.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guard against repeated unbind: without it the saved view fields, already null from the first
    // call, would raise a NullPointerException instead of this clearer error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the view tree be collected while the fragment object itself
    // stays alive.
    target.document_lists_view_flipper = null;
    target.document_lists = null;
    target.document_lists_as_grid = null;
    target.document_lists_as_two_column = null;
    target.transparent_view = null;
    target.document_details = null;
    target.review_document = null;
    target.add_document_to_favorite_list = null;
    target.remove_document_from_library = null;
    target.add_document_to_category = null;
    target.show_document_notes = null;
    target.bookmarking_document = null;
    target.close_document_option_menu = null;
    target.sliding_document_detail = null;
    target.sliding_document_option_menus = null;
    target.document_label_on_detail_slider = null;
    target.document_value_on_detail_slider = null;
    target.author_label_on_detail_slider = null;
    target.author_value_on_detail_slider = null;
    target.nasher_label_on_detail_slider = null;
    target.nasher_value_on_detail_slider = null;
    target.ok_on_document_detail = null;
    target.slider_delete_content = null;
    target.delete_content_from_database = null;
    target.cancel_button_label = null;
    target.document_image_on_detail_slider = null;

    // Removing each listener breaks the link from the view to the anonymous listener and through
    // it to target, which the view would otherwise keep reachable.
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
    view2131755663.setOnClickListener(null);
    view2131755663 = null;
    view2131755664.setOnClickListener(null);
    view2131755664 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755667.setOnClickListener(null);
    view2131755667 = null;
    view2131755668.setOnClickListener(null);
    view2131755668 = null;
    view2131755669.setOnClickListener(null);
    view2131755669 = null;
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
    view2131755616.setOnClickListener(null);
    view2131755616 = null;

    // Cleared last so the guard above sees a spent binding only once all fields and listeners have
    // been released.
    this.target = null;
  }
}
