/*
 * Populates the view fields of a FragmentJournals instance from a source view tree and routes
 * clicks on its option, detail and delete labels to handler methods on that fragment; unbind
 * reverses this. Every lookup goes through the Finder as a required one, so a missing id or a view
 * of the wrong class stops construction with an exception. Each clickable view is copied into a
 * private field of this binding, since unbind clears the target's fields before detaching
 * listeners and still needs to reach those views. target acts as the flag that makes unbind
 * allowed only once per binding.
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
 * Generic over T extends FragmentJournals so the same binding code serves subclasses; apart from
 * target it keeps only the saved clickable views.
 */
public class FragmentJournals_ViewBinding<T extends FragmentJournals> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes, then null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * One of eleven saved clickable views, one per field from here down, kept so unbind can remove
   * their listeners after the target's own fields have been cleared.
   */
  private View view2131755704;

  private View view2131755705;

  private View view2131755706;

  private View view2131755707;

  private View view2131755708;

  private View view2131755709;

  private View view2131755710;

  private View view2131755711;

  private View view2131755715;

  private View view2131755615;

  private View view2131755616;

  /**
   * target is final so the anonymous listeners can capture it; all ids are resolved against the
   * one source object, so they must all live in that view tree.
   */
  public FragmentJournals_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch reference reused by every view that needs both a typed target field and a click
    // listener.
    View view;
    // Typed lookup with no listener: these fields are only nulled in unbind and need no saved
    // view.
    target.journals_lists_view_flipper = finder.findRequiredViewAsType(source, R.id.journals_lists_view_flipper, "field 'journals_lists_view_flipper'", ViewFlipper.class);
    target.journals_lists = finder.findRequiredViewAsType(source, R.id.journals_lists, "field 'journals_lists'", RecyclerView.class);
    target.journals_lists_as_grid = finder.findRequiredViewAsType(source, R.id.journals_lists_as_grid, "field 'journals_lists_as_grid'", RecyclerView.class);
    target.journals_lists_as_two_column = finder.findRequiredViewAsType(source, R.id.journals_lists_as_two_column, "field 'journals_lists_as_two_column'", RecyclerView.class);
    target.transparent_view = finder.findRequiredViewAsType(source, R.id.transparent_view, "field 'transparent_view'", FrameLayout.class);
    // The option-menu slider is bound before its menu labels here, unlike the documents binding,
    // but lookup order only matters for which field stays unset if a lookup throws.
    target.sliding_journals_option_menus = finder.findRequiredViewAsType(source, R.id.sliding_journals_option_menus, "field 'sliding_journals_option_menus'", SlidingLayer.class);
    // Clickable pattern: fetch the raw view with a message naming field and handler, cast it to
    // TextView, keep the raw view for unbind, then attach the listener.
    view = finder.findRequiredView(source, R.id.journals_details, "field 'journals_details' and method 'journals_details'");
    target.journals_details = finder.castView(view, R.id.journals_details, "field 'journals_details'", TextView.class);
    view2131755704 = view;
    // The debouncing listener passes one click and ignores more until it re-enables itself, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view straight through, so the handler gets the same TextView stored
        // in journals_details.
        target.journals_details(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.review_journals, "field 'review_journals' and method 'review_journals'");
    target.review_journals = finder.castView(view, R.id.review_journals, "field 'review_journals'", TextView.class);
    view2131755705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.review_journals(p0);
      }
    });
    // Id and handler are journals_on_favorite_list but the field is add_journals_to_favorite_list;
    // both strings must change together if either is renamed.
    view = finder.findRequiredView(source, R.id.journals_on_favorite_list, "field 'add_journals_to_favorite_list' and method 'journals_on_favorite_list'");
    target.add_journals_to_favorite_list = finder.castView(view, R.id.journals_on_favorite_list, "field 'add_journals_to_favorite_list'", TextView.class);
    view2131755706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.journals_on_favorite_list(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remove_journals_from_library, "field 'remove_journals_from_library' and method 'remove_journals_from_library'");
    target.remove_journals_from_library = finder.castView(view, R.id.remove_journals_from_library, "field 'remove_journals_from_library'", TextView.class);
    view2131755707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove_journals_from_library(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_journals_to_category, "field 'add_journals_to_category' and method 'add_journals_to_category'");
    target.add_journals_to_category = finder.castView(view, R.id.add_journals_to_category, "field 'add_journals_to_category'", TextView.class);
    view2131755708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_journals_to_category(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show_journals_notes, "field 'show_journals_notes' and method 'show_journals_notes'");
    target.show_journals_notes = finder.castView(view, R.id.show_journals_notes, "field 'show_journals_notes'", TextView.class);
    view2131755709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show_journals_notes(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bookmarking_journals, "field 'bookmarking_journals' and method 'bookmarking_journals'");
    target.bookmarking_journals = finder.castView(view, R.id.bookmarking_journals, "field 'bookmarking_journals'", TextView.class);
    view2131755710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookmarking_journals(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_journals_option_menu, "field 'close_journals_option_menu' and method 'close_journals_option_menu'");
    target.close_journals_option_menu = finder.castView(view, R.id.close_journals_option_menu, "field 'close_journals_option_menu'", TextView.class);
    view2131755711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_journals_option_menu(p0);
      }
    });
    // The detail slider has to be a SlidingLayer in the layout; another class at this id makes the
    // typed lookup fail.
    target.sliding_journals_detail = finder.findRequiredViewAsType(source, R.id.sliding_journals_detail, "field 'sliding_journals_detail'", SlidingLayer.class);
    target.journals_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.journals_label_on_detail_slider, "field 'journals_label_on_detail_slider'", TextView.class);
    target.journals_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.journals_value_on_detail_slider, "field 'journals_value_on_detail_slider'", TextView.class);
    target.author_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.author_label_on_detail_slider, "field 'author_label_on_detail_slider'", TextView.class);
    target.author_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.author_value_on_detail_slider, "field 'author_value_on_detail_slider'", TextView.class);
    target.nasher_label_on_detail_slider = finder.findRequiredViewAsType(source, R.id.nasher_label_on_detail_slider, "field 'nasher_label_on_detail_slider'", TextView.class);
    target.nasher_value_on_detail_slider = finder.findRequiredViewAsType(source, R.id.nasher_value_on_detail_slider, "field 'nasher_value_on_detail_slider'", TextView.class);
    // The confirm label of the detail slider, saved into view2131755715 so unbind can drop its
    // listener.
    view = finder.findRequiredView(source, R.id.ok_on_journals_detail, "field 'ok_on_journals_detail' and method 'ok_on_journals_detail'");
    target.ok_on_journals_detail = finder.castView(view, R.id.ok_on_journals_detail, "field 'ok_on_journals_detail'", TextView.class);
    view2131755715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok_on_journals_detail(p0);
      }
    });
    // The delete slider and its two labels use the same ids as FragmentDocuments_ViewBinding, so
    // both layouts must provide them with matching classes.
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
    // Bound last; any exception from an earlier required lookup ends construction before this
    // field is set.
    target.journals_image_on_detail_slider = finder.findRequiredViewAsType(source, R.id.journals_image_on_detail_slider, "field 'journals_image_on_detail_slider'", ImageView.class);
  }

  /**
   * Reverses the constructor: clear each target field it set, remove the eleven listeners through
   * the saved views, and only then null target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before it could dereference the saved view fields the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing these lets the fragment's views be collected while the fragment object itself may
    // live on.
    target.journals_lists_view_flipper = null;
    target.journals_lists = null;
    target.journals_lists_as_grid = null;
    target.journals_lists_as_two_column = null;
    target.transparent_view = null;
    target.sliding_journals_option_menus = null;
    target.journals_details = null;
    target.review_journals = null;
    target.add_journals_to_favorite_list = null;
    target.remove_journals_from_library = null;
    target.add_journals_to_category = null;
    target.show_journals_notes = null;
    target.bookmarking_journals = null;
    target.close_journals_option_menu = null;
    target.sliding_journals_detail = null;
    target.journals_label_on_detail_slider = null;
    target.journals_value_on_detail_slider = null;
    target.author_label_on_detail_slider = null;
    target.author_value_on_detail_slider = null;
    target.nasher_label_on_detail_slider = null;
    target.nasher_value_on_detail_slider = null;
    target.ok_on_journals_detail = null;
    target.slider_delete_content = null;
    target.delete_content_from_database = null;
    target.cancel_button_label = null;
    target.journals_image_on_detail_slider = null;

    // Detaching each listener removes the view's path to the anonymous listener and, through it,
    // to target.
    view2131755704.setOnClickListener(null);
    view2131755704 = null;
    view2131755705.setOnClickListener(null);
    view2131755705 = null;
    view2131755706.setOnClickListener(null);
    view2131755706 = null;
    view2131755707.setOnClickListener(null);
    view2131755707 = null;
    view2131755708.setOnClickListener(null);
    view2131755708 = null;
    view2131755709.setOnClickListener(null);
    view2131755709 = null;
    view2131755710.setOnClickListener(null);
    view2131755710 = null;
    view2131755711.setOnClickListener(null);
    view2131755711 = null;
    view2131755715.setOnClickListener(null);
    view2131755715 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
    view2131755616.setOnClickListener(null);
    view2131755616 = null;

    // Nulled last so the guard at the top treats this binding as spent only after everything has
    // been released.
    this.target = null;
  }
}
