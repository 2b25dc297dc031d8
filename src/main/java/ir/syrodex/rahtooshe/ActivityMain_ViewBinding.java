/*
 * Wires an ActivityMain to views found under a source object and routes their clicks back to it,
 * then undoes that wiring on request. The constructor looks up each view through the Finder,
 * writes 52 of them into fields of the target, and gives 40 views a DebouncingOnClickListener that
 * passes the clicked view to a handler method on the target. Each view that gets a listener is
 * also kept in a private field of this binder, because 14 of them have no field on the target and
 * unbind() still has to reach them. The call order is construction first, then unbind() at most
 * once: unbind() nulls the target's view fields, detaches all 40 listeners, and drops the target.
 */
package ir.syrodex.rahtooshe;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.balysv.materialripple.MaterialRippleLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;

/**
 * The type parameter lets the same binder serve ActivityMain or any subclass of it, so the handler
 * calls below resolve against the subclass's overrides.
 */
public class ActivityMain_ViewBinding<T extends ActivityMain> implements Unbinder {
  /**
   * Non-null from construction until unbind() finishes; unbind() relies on a null value here to
   * tell that the bindings are already cleared.
   */
  protected T target;

  /**
   * Each numbered field holds a view that received a click listener in the constructor. It exists
   * only so unbind() can call setOnClickListener(null) on that exact view later. There are 29 such
   * fields, and each is written exactly once, right after its view is found.
   */
  private View view2131755329;

  private View view2131756052;

  private View view2131756053;

  private View view2131756054;

  private View view2131755310;

  private View view2131755324;

  private View view2131755312;

  private View view2131755300;

  private View view2131755299;

  private View view2131755500;

  private View view2131755490;

  private View view2131755491;

  private View view2131755492;

  private View view2131755493;

  private View view2131756039;

  private View view2131755496;

  private View view2131755343;

  private View view2131755344;

  private View view2131755345;

  private View view2131755346;

  private View view2131755347;

  private View view2131756047;

  private View view2131756048;

  private View view2131756049;

  private View view2131756050;

  private View view2131756051;

  private View view2131755309;

  private View view2131755497;

  private View view2131755323;

  /**
   * From here on, the fields are named after their views rather than numbered but play the same
   * role: 11 views that get a click handler but are never stored on the target, so this binder is
   * the only holder unbind() can reach them through.
   */
  private View notebooks;

  private View shopping;

  private View read_contents;

  private View settings;

  private View settings_profiles;

  private View search;

  private View feed_backs;

  private View report_bugs;

  private View update_software;

  private View about_us;

  private View exit_application;

  /**
   * target is final because every anonymous listener below captures it; those listeners keep the
   * activity reachable until unbind() detaches them. Every lookup is a required one, so source
   * must contain all 66 views, or construction stops at the first absent one and the fields after
   * it stay unset.
   */
  public ActivityMain_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for every lookup that needs both the raw View (to attach a listener) and
    // a typed cast (for the target field).
    View view;
    // findRequiredViewAsType finds and casts in one step. It is used for views that only need a
    // field and get no listener, so nothing about them is kept in this binder.
    target.note_tools = finder.findRequiredViewAsType(source, R.id.note_tools, "field 'note_tools'", LinearLayout.class);
    target.library_title = finder.findRequiredViewAsType(source, R.id.library_title, "field 'library_title'", TextView.class);
    // The two-step form, findRequiredView then castView, keeps the uncast View for
    // setOnClickListener. The quoted description names both the field and the handler, so a failed
    // lookup or cast reports which binding broke.
    view = finder.findRequiredView(source, R.id.settings_profiles_user, "field 'settings_profiles_user' and method 'onClicksettingsprf'");
    target.settings_profiles_user = finder.castView(view, R.id.settings_profiles_user, "field 'settings_profiles_user'", TextView.class);
    // The view is stored before the listener is attached, pairing it with the listener that
    // unbind() has to clear.
    view2131755329 = view;
    // DebouncingOnClickListener calls doClick instead of exposing onClick directly and drops a
    // click that follows another before the first has been handled, so a fast double tap reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which lets one handler tell its source apart if it is
        // ever shared.
        target.onClicksettingsprf(p0);
      }
    });
    // search_circle_shape_1 to _3 follow the same pattern, and each is sent to the target method
    // of the same name, so the three handlers stay separate even though the views have the same
    // type.
    view = finder.findRequiredView(source, R.id.search_circle_shape_1, "field 'search_circle_shape_1' and method 'search_circle_shape_1'");
    target.search_circle_shape_1 = finder.castView(view, R.id.search_circle_shape_1, "field 'search_circle_shape_1'", TextView.class);
    view2131756052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_circle_shape_1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_circle_shape_2, "field 'search_circle_shape_2' and method 'search_circle_shape_2'");
    target.search_circle_shape_2 = finder.castView(view, R.id.search_circle_shape_2, "field 'search_circle_shape_2'", TextView.class);
    view2131756053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_circle_shape_2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_circle_shape_3, "field 'search_circle_shape_3' and method 'search_circle_shape_3'");
    target.search_circle_shape_3 = finder.castView(view, R.id.search_circle_shape_3, "field 'search_circle_shape_3'", TextView.class);
    view2131756054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_circle_shape_3(p0);
      }
    });
    // A run of field-only TextView bindings. They get no listener, so unbind() only nulls them on
    // the target.
    target.category_title = finder.findRequiredViewAsType(source, R.id.category_title, "field 'category_title'", TextView.class);
    target.notebooks_title = finder.findRequiredViewAsType(source, R.id.notebooks_title, "field 'notebooks_title'", TextView.class);
    target.shopping_title = finder.findRequiredViewAsType(source, R.id.shopping_title, "field 'shopping_title'", TextView.class);
    target.settings_title = finder.findRequiredViewAsType(source, R.id.settings_title, "field 'settings_title'", TextView.class);
    target.feed_backs_title = finder.findRequiredViewAsType(source, R.id.feed_backs_title, "field 'feed_backs_title'", TextView.class);
    target.report_bugs_title = finder.findRequiredViewAsType(source, R.id.report_bugs_title, "field 'report_bugs_title'", TextView.class);
    target.update_software_title = finder.findRequiredViewAsType(source, R.id.update_software_title, "field 'update_software_title'", TextView.class);
    target.about_us_title = finder.findRequiredViewAsType(source, R.id.about_us_title, "field 'about_us_title'", TextView.class);
    target.search_title = finder.findRequiredViewAsType(source, R.id.search_title, "field 'search_title'", TextView.class);
    // The drawer is bound as the support-library DrawerLayout; castView checks that type when
    // binding, so a layout using a different drawer class fails here rather than later.
    target.drawer_layout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    // library, settings_user_histor and categories are MaterialRippleLayout containers. The click
    // listener is placed on the container itself, so a tap anywhere inside it reaches the handler.
    view = finder.findRequiredView(source, R.id.library, "field 'library' and method 'onClickLibrary'");
    target.library = finder.castView(view, R.id.library, "field 'library'", MaterialRippleLayout.class);
    view2131755310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLibrary(p0);
      }
    });
    // The field name and handler name differ here (settings_user_histor calls onClickhistor). The
    // description string records both, so renaming either on ActivityMain has to stay in step with
    // this call.
    view = finder.findRequiredView(source, R.id.settings_user_histor, "field 'settings_user_histor' and method 'onClickhistor'");
    target.settings_user_histor = finder.castView(view, R.id.settings_user_histor, "field 'settings_user_histor'", MaterialRippleLayout.class);
    view2131755324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickhistor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.categories, "field 'categories' and method 'onClickCategories'");
    target.categories = finder.castView(view, R.id.categories, "field 'categories'", MaterialRippleLayout.class);
    view2131755312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategories(p0);
      }
    });
    // Containers and sliding layers bound for the target's own use. Three SlidingLayer fields are
    // bound in this constructor: slidingLayer, slider_exit_from_application, and
    // sliding_search_on_books further down.
    target.fragment_library_more_icons = finder.findRequiredViewAsType(source, R.id.fragment_library_more_icons, "field 'fragment_library_more_icons'", LinearLayout.class);
    target.fragment_contents_more_icons = finder.findRequiredViewAsType(source, R.id.fragment_contents_more_icons, "field 'fragment_contents_more_icons'", LinearLayout.class);
    target.slide_menu = finder.findRequiredViewAsType(source, R.id.slide_menu, "field 'slide_menu'", LinearLayout.class);
    target.slidingLayer = finder.findRequiredViewAsType(source, R.id.slidingLayer, "field 'slidingLayer'", SlidingLayer.class);
    target.slider_exit_from_application = finder.findRequiredViewAsType(source, R.id.slider_exit_from_application, "field 'slider_exit_from_application'", SlidingLayer.class);
    target.exit_from_application_text = finder.findRequiredViewAsType(source, R.id.exit_from_application_text, "field 'exit_from_application_text'", TextView.class);
    // exit_from_application and cancel_exit_from_application are bound back to back, each to a
    // handler of the same name, so the target receives confirm and cancel as separate calls.
    view = finder.findRequiredView(source, R.id.exit_from_application, "field 'exit_from_application' and method 'exit_from_application'");
    target.exit_from_application = finder.castView(view, R.id.exit_from_application, "field 'exit_from_application'", TextView.class);
    view2131755300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit_from_application(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_exit_from_application, "field 'cancel_exit_from_application' and method 'cancel_exit_from_application'");
    target.cancel_exit_from_application = finder.castView(view, R.id.cancel_exit_from_application, "field 'cancel_exit_from_application'", TextView.class);
    view2131755299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_exit_from_application(p0);
      }
    });
    target.activity_title = finder.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
    target.toolbar_book_header_image = finder.findRequiredViewAsType(source, R.id.toolbar_book_header_image, "field 'toolbar_book_header_image'", ImageView.class);
    // The drawer menu icon is a TextView with its own handler; this binder does not open or close
    // drawer_layout itself, it only forwards the tap.
    view = finder.findRequiredView(source, R.id.drawer_menu_icon, "field 'drawer_menu_icon' and method 'drawer_menu_icon'");
    target.drawer_menu_icon = finder.castView(view, R.id.drawer_menu_icon, "field 'drawer_menu_icon'", TextView.class);
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawer_menu_icon(p0);
      }
    });
    // transparent_background is a field-only FrameLayout, so any touch handling on it is left to
    // the target.
    target.transparent_background = finder.findRequiredViewAsType(source, R.id.transparent_background, "field 'transparent_background'", FrameLayout.class);
    // content_search and the three content_as_* views each forward to a handler of their own name;
    // which layout the target switches to is decided there and not in this binder.
    view = finder.findRequiredView(source, R.id.content_search, "field 'content_search' and method 'content_search'");
    target.content_search = finder.castView(view, R.id.content_search, "field 'content_search'", TextView.class);
    view2131755490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.content_search(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_as_vertical, "field 'content_as_vertical' and method 'content_as_vertical'");
    target.content_as_vertical = finder.castView(view, R.id.content_as_vertical, "field 'content_as_vertical'", TextView.class);
    view2131755491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.content_as_vertical(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_as_grid, "field 'content_as_grid' and method 'content_as_grid'");
    target.content_as_grid = finder.castView(view, R.id.content_as_grid, "field 'content_as_grid'", TextView.class);
    view2131755492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.content_as_grid(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_as_two_column, "field 'content_as_two_column' and method 'content_as_two_column'");
    target.content_as_two_column = finder.castView(view, R.id.content_as_two_column, "field 'content_as_two_column'", TextView.class);
    view2131755493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.content_as_two_column(p0);
      }
    });
    // search_from_content is only read through the field, while search_book_action, the next
    // binding, is the one that receives taps.
    target.search_from_content = finder.findRequiredViewAsType(source, R.id.search_from_content, "field 'search_from_content'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_book_action, "field 'search_book_action' and method 'search_book_action'");
    target.search_book_action = finder.castView(view, R.id.search_book_action, "field 'search_book_action'", TextView.class);
    view2131756039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_book_action(p0);
      }
    });
    // Four field-only views in a row. close_note_slide gets no listener here even though its name
    // suggests an action, so any tap behaviour for it has to be set up by the target.
    target.exit_application_icon = finder.findRequiredViewAsType(source, R.id.exit_application_icon, "field 'exit_application_icon'", TextView.class);
    target.sliding_search_on_books = finder.findRequiredViewAsType(source, R.id.sliding_search_on_books, "field 'sliding_search_on_books'", SlidingLayer.class);
    target.fragment_notes_more_icons = finder.findRequiredViewAsType(source, R.id.fragment_notes_more_icons, "field 'fragment_notes_more_icons'", LinearLayout.class);
    target.close_note_slide = finder.findRequiredViewAsType(source, R.id.close_note_slide, "field 'close_note_slide'", TextView.class);
    // save_user_note has both a field and a handler. delete_user_note, bound further down, has
    // only a handler, so the target cannot reach that view through a field.
    view = finder.findRequiredView(source, R.id.save_user_note, "field 'save_user_note' and method 'save_user_note'");
    target.save_user_note = finder.castView(view, R.id.save_user_note, "field 'save_user_note'", TextView.class);
    view2131755496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_user_note(p0);
      }
    });
    // The five CircleImageView link views each call a same-named method on the target. castView
    // rejects them if the layout declares a different view class for these ids.
    view = finder.findRequiredView(source, R.id.telegram_link, "field 'telegram_link' and method 'telegram_link'");
    target.telegram_link = finder.castView(view, R.id.telegram_link, "field 'telegram_link'", CircleImageView.class);
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.telegram_link(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aparat_link, "field 'aparat_link' and method 'aparat_link'");
    target.aparat_link = finder.castView(view, R.id.aparat_link, "field 'aparat_link'", CircleImageView.class);
    view2131755344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aparat_link(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.facebook_link, "field 'facebook_link' and method 'facebook_link'");
    target.facebook_link = finder.castView(view, R.id.facebook_link, "field 'facebook_link'", CircleImageView.class);
    view2131755345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebook_link(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.instagram_link, "field 'instagram_link' and method 'instagram_link'");
    target.instagram_link = finder.castView(view, R.id.instagram_link, "field 'instagram_link'", CircleImageView.class);
    view2131755346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instagram_link(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balagh_link, "field 'balagh_link' and method 'balagh_link'");
    target.balagh_link = finder.castView(view, R.id.balagh_link, "field 'balagh_link'", CircleImageView.class);
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balagh_link(p0);
      }
    });
    // The five radio buttons are wired through setOnClickListener and not a checked-change
    // listener. Their handlers therefore run on user taps, but not when the checked state is
    // changed in code with setChecked.
    view = finder.findRequiredView(source, R.id.radioSearchOnTitles, "field 'radioSearchOnTitles' and method 'radioSearchOnTitles'");
    target.radioSearchOnTitles = finder.castView(view, R.id.radioSearchOnTitles, "field 'radioSearchOnTitles'", RadioButton.class);
    view2131756047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioSearchOnTitles(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioSearchOnContent, "field 'radioSearchOnContent' and method 'radioSearchOnContent'");
    target.radioSearchOnContent = finder.castView(view, R.id.radioSearchOnContent, "field 'radioSearchOnContent'", RadioButton.class);
    view2131756048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioSearchOnContent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioSearchOnAuthor, "field 'radioSearchOnAuthor' and method 'radioSearchOnAuthor'");
    target.radioSearchOnAuthor = finder.castView(view, R.id.radioSearchOnAuthor, "field 'radioSearchOnAuthor'", RadioButton.class);
    view2131756049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioSearchOnAuthor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioSearchOnNotes, "field 'radioSearchOnNotes' and method 'radioSearchOnNotes'");
    target.radioSearchOnNotes = finder.castView(view, R.id.radioSearchOnNotes, "field 'radioSearchOnNotes'", RadioButton.class);
    view2131756050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioSearchOnNotes(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioSearchOnColors, "field 'radioSearchOnColors' and method 'radioSearchOnColors'");
    target.radioSearchOnColors = finder.castView(view, R.id.radioSearchOnColors, "field 'radioSearchOnColors'", RadioButton.class);
    view2131756051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioSearchOnColors(p0);
      }
    });
    // Method-only binding: no castView and no target field, so the view may be of any View type
    // and is reachable later only through this binder's field.
    view = finder.findRequiredView(source, R.id.profilee, "method 'profilee'");
    view2131755309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profilee(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_user_note, "method 'delete_user_note'");
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_user_note(p0);
      }
    });
    // settings_change_pass_t is sent to onClicksettpass; as with the other method-only bindings, a
    // missing view still fails construction because findRequiredView is used.
    view = finder.findRequiredView(source, R.id.settings_change_pass_t, "method 'onClicksettpass'");
    view2131755323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicksettpass(p0);
      }
    });
    // The last 11 bindings keep their views in this binder's named fields, not numbered ones, and
    // each goes to a differently named onClick* handler on the target.
    view = finder.findRequiredView(source, R.id.notebooks, "method 'onClickNoteBooks'");
    notebooks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoteBooks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping, "method 'onClickShopping'");
    shopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShopping(p0);
      }
    });
    // read_contents is the only one of these that calls an on* handler without the Click infix,
    // onReadContents.
    view = finder.findRequiredView(source, R.id.read_contents, "method 'onReadContents'");
    read_contents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadContents(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings, "method 'onClickSettings'");
    settings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettings(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_profiles, "method 'onClickSettingsProfile'");
    settings_profiles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingsProfile(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "method 'onClickSearch'");
    search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feed_backs, "method 'onClickFeedBacks'");
    feed_backs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedBacks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.report_bugs, "method 'onClickReportBugs'");
    report_bugs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportBugs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_software, "method 'onClickUpdateSoftware'");
    update_software = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateSoftware(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us, "method 'onClickAboutUs'");
    about_us = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs(p0);
      }
    });
    // exit_application calls onClickExitApplication, which is separate from the
    // exit_from_application handler bound above, so the target receives two distinct exit-related
    // calls.
    view = finder.findRequiredView(source, R.id.exit_application, "method 'onClickExitApplication'");
    exit_application = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExitApplication(p0);
      }
    });
  }

  /**
   * Steps run in a fixed order: the guard check, nulling the target's fields, detaching listeners,
   * then clearing target. The first two use the local copy of target, and the last step is what
   * arms the guard for any later call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call hits this check because the last line set target to null. Without that line, a
    // second call would get past this check and fail with a NullPointerException at
    // view2131755329, which by then is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 52 fields written in the constructor are nulled here, both the 26 with listeners and the
    // 26 without, so the activity no longer holds these views after unbinding.
    target.note_tools = null;
    target.library_title = null;
    target.settings_profiles_user = null;
    target.search_circle_shape_1 = null;
    target.search_circle_shape_2 = null;
    target.search_circle_shape_3 = null;
    target.category_title = null;
    target.notebooks_title = null;
    target.shopping_title = null;
    target.settings_title = null;
    target.feed_backs_title = null;
    target.report_bugs_title = null;
    target.update_software_title = null;
    target.about_us_title = null;
    target.search_title = null;
    target.drawer_layout = null;
    target.library = null;
    target.settings_user_histor = null;
    target.categories = null;
    target.fragment_library_more_icons = null;
    target.fragment_contents_more_icons = null;
    target.slide_menu = null;
    target.slidingLayer = null;
    target.slider_exit_from_application = null;
    target.exit_from_application_text = null;
    target.exit_from_application = null;
    target.cancel_exit_from_application = null;
    target.activity_title = null;
    target.toolbar_book_header_image = null;
    target.drawer_menu_icon = null;
    target.transparent_background = null;
    target.content_search = null;
    target.content_as_vertical = null;
    target.content_as_grid = null;
    target.content_as_two_column = null;
    target.search_from_content = null;
    target.search_book_action = null;
    target.exit_application_icon = null;
    target.sliding_search_on_books = null;
    target.fragment_notes_more_icons = null;
    target.close_note_slide = null;
    target.save_user_note = null;
    target.telegram_link = null;
    target.aparat_link = null;
    target.facebook_link = null;
    target.instagram_link = null;
    target.balagh_link = null;
    target.radioSearchOnTitles = null;
    target.radioSearchOnContent = null;
    target.radioSearchOnAuthor = null;
    target.radioSearchOnNotes = null;
    target.radioSearchOnColors = null;

    // Each listener captured target, so a view that outlives this call would otherwise keep the
    // activity reachable. Clearing the listener before dropping the field ends that chain, and the
    // same pair of steps repeats for all 29 numbered fields.
    view2131755329.setOnClickListener(null);
    view2131755329 = null;
    view2131756052.setOnClickListener(null);
    view2131756052 = null;
    view2131756053.setOnClickListener(null);
    view2131756053 = null;
    view2131756054.setOnClickListener(null);
    view2131756054 = null;
    view2131755310.setOnClickListener(null);
    view2131755310 = null;
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755300.setOnClickListener(null);
    view2131755300 = null;
    view2131755299.setOnClickListener(null);
    view2131755299 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755490.setOnClickListener(null);
    view2131755490 = null;
    view2131755491.setOnClickListener(null);
    view2131755491 = null;
    view2131755492.setOnClickListener(null);
    view2131755492 = null;
    view2131755493.setOnClickListener(null);
    view2131755493 = null;
    view2131756039.setOnClickListener(null);
    view2131756039 = null;
    view2131755496.setOnClickListener(null);
    view2131755496 = null;
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
    view2131755344.setOnClickListener(null);
    view2131755344 = null;
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
    view2131755346.setOnClickListener(null);
    view2131755346 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131756047.setOnClickListener(null);
    view2131756047 = null;
    view2131756048.setOnClickListener(null);
    view2131756048 = null;
    view2131756049.setOnClickListener(null);
    view2131756049 = null;
    view2131756050.setOnClickListener(null);
    view2131756050 = null;
    view2131756051.setOnClickListener(null);
    view2131756051 = null;
    // These three views have no target field, so this is the only place their listeners are
    // removed.
    view2131755309.setOnClickListener(null);
    view2131755309 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
    // The 11 named fields are detached the same way; like the three before them, they were never
    // stored on the target, so the target side needs no nulling for them.
    notebooks.setOnClickListener(null);
    notebooks = null;
    shopping.setOnClickListener(null);
    shopping = null;
    read_contents.setOnClickListener(null);
    read_contents = null;
    settings.setOnClickListener(null);
    settings = null;
    settings_profiles.setOnClickListener(null);
    settings_profiles = null;
    search.setOnClickListener(null);
    search = null;
    feed_backs.setOnClickListener(null);
    feed_backs = null;
    report_bugs.setOnClickListener(null);
    report_bugs = null;
    update_software.setOnClickListener(null);
    update_software = null;
    about_us.setOnClickListener(null);
    about_us = null;
    exit_application.setOnClickListener(null);
    exit_application = null;

    // Last step: marks the bindings as cleared, so the guard at the top turns any repeat call into
    // a clear IllegalStateException.
    this.target = null;
  }
}
