/*
 * Binds the views of a notes screen to the fields of a FragmentNotes, wires nine of them to its
 * click methods, and undoes all of it in unbind. The constructor looks up each required id in
 * source through the Finder. It casts the view to the field's widget type and stores it in the
 * target. For a clickable view it also keeps the View in a private field and sets a debouncing
 * listener that calls the matching target method. unbind may run once after construction: it nulls
 * every target field, detaches each listener and clears target, so a second call throws.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.R;

/**
 * The bound T extends FragmentNotes, so one binding serves FragmentNotes or any subclass, because
 * it only touches fields and methods that FragmentNotes declares.
 */
public class FragmentNotes_ViewBinding<T extends FragmentNotes> implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards; that null is how unbind detects
   * a repeated call.
   */
  protected T target;

  /**
   * This and the View fields below keep each clickable view. unbind can then still remove its
   * listener after it has nulled the target's own field for that view.
   */
  private View createNewNoteView;

  private View addNewNoteView;

  private View fabCreateNewNoteView;

  private View closeNewNoteView;

  private View editCurrentNoteView;

  private View closeShowNoteView;

  private View saveCurrentNoteView;

  private View cancelSaveCurrentNoteView;

  private View deleteCurrentNoteView;

  /**
   * Every lookup is required. A missing id makes the Finder throw IllegalStateException with the
   * description string in its message, and a view of another type fails in castView. The layout in
   * source must hold all of these ids with matching widget types, and a throw partway leaves the
   * fields assigned so far in place.
   */
  public FragmentNotes_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.create_new_note_container = finder.findRequiredViewAsType(source, R.id.create_new_note_container, "field 'create_new_note_container'", LinearLayout.class);
    // One local is reused for each clickable view: it is looked up once, cast into the target
    // field and kept for unbind, so the field and the listener always refer to the same View.
    View view;
    // The description names both the field and the method because this one view serves both; the
    // string only shows up in the error message if the lookup fails.
    view = finder.findRequiredView(source, R.id.create_new_note, "field 'create_new_note' and method 'create_new_note'");
    target.create_new_note = finder.castView(view, R.id.create_new_note, "field 'create_new_note'", TextView.class);
    createNewNoteView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener. DebouncingOnClickListener ignores clicks on every debounced
    // view until its re-enable post runs on the main thread, so a quick double tap calls
    // create_new_note once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on; the fragment's method takes no arguments.
        target.create_new_note();
      }
    });
    view = finder.findRequiredView(source, R.id.add_new_note, "field 'add_new_note' and method 'add_new_note'");
    target.add_new_note = finder.castView(view, R.id.add_new_note, "field 'add_new_note'", TextView.class);
    addNewNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_new_note();
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.enter_note_title = finder.findRequiredViewAsType(source, R.id.enter_note_title, "field 'enter_note_title'", TextView.class);
    target.enter_book_name = finder.findRequiredViewAsType(source, R.id.enter_book_name, "field 'enter_book_name'", TextView.class);
    target.enter_note_content = finder.findRequiredViewAsType(source, R.id.enter_note_content, "field 'enter_note_content'", TextView.class);
    target.notes_lists = finder.findRequiredViewAsType(source, R.id.notes_lists, "field 'notes_lists'", RecyclerView.class);
    // Both sliding layers must be the app's SlidingLayer type; a plain layout with these ids fails
    // the cast.
    target.sliding_create_new_note = finder.findRequiredViewAsType(source, R.id.sliding_create_new_note, "field 'sliding_create_new_note'", SlidingLayer.class);
    target.sliding_show_note = finder.findRequiredViewAsType(source, R.id.sliding_show_note, "field 'sliding_show_note'", SlidingLayer.class);
    target.transparent_view = finder.findRequiredViewAsType(source, R.id.transparent_view, "field 'transparent_view'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.fab_create_new_note, "field 'fab_create_new_note' and method 'fab_create_new_note'");
    target.fab_create_new_note = finder.castView(view, R.id.fab_create_new_note, "field 'fab_create_new_note'", FloatingActionButton.class);
    fabCreateNewNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_create_new_note();
      }
    });
    // These three are cast to EditText while the enter_* fields above are TextView, so the layout
    // must declare these ids as EditText.
    target.note_content_text = finder.findRequiredViewAsType(source, R.id.note_content_text, "field 'note_content_text'", EditText.class);
    target.note_content_book_name = finder.findRequiredViewAsType(source, R.id.note_content_book_name, "field 'note_content_book_name'", EditText.class);
    target.note_book_on_favorite_list = finder.findRequiredViewAsType(source, R.id.note_book_on_favorite_list, "field 'note_book_on_favorite_list'", EditText.class);
    view = finder.findRequiredView(source, R.id.close_new_note, "field 'close_new_note' and method 'close_new_note'");
    target.close_new_note = finder.castView(view, R.id.close_new_note, "field 'close_new_note'", TextView.class);
    closeNewNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_new_note();
      }
    });
    target.show_note_title_label = finder.findRequiredViewAsType(source, R.id.show_note_title_label, "field 'show_note_title_label'", TextView.class);
    target.show_note_title = finder.findRequiredViewAsType(source, R.id.show_note_title, "field 'show_note_title'", TextView.class);
    target.show_book_name_label = finder.findRequiredViewAsType(source, R.id.show_book_name_label, "field 'show_book_name_label'", TextView.class);
    target.show_book_name = finder.findRequiredViewAsType(source, R.id.show_book_name, "field 'show_book_name'", TextView.class);
    target.show_note_content_label = finder.findRequiredViewAsType(source, R.id.show_note_content_label, "field 'show_note_content_label'", TextView.class);
    target.show_note_content = finder.findRequiredViewAsType(source, R.id.show_note_content, "field 'show_note_content'", TextView.class);
    view = finder.findRequiredView(source, R.id.edit_current_note, "field 'edit_current_note' and method 'edit_current_note'");
    target.edit_current_note = finder.castView(view, R.id.edit_current_note, "field 'edit_current_note'", TextView.class);
    editCurrentNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit_current_note();
      }
    });
    view = finder.findRequiredView(source, R.id.close_show_note, "field 'close_show_note' and method 'close_show_note'");
    target.close_show_note = finder.castView(view, R.id.close_show_note, "field 'close_show_note'", TextView.class);
    closeShowNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_show_note();
      }
    });
    target.note_found_content_text = finder.findRequiredViewAsType(source, R.id.note_found_content_text, "field 'note_found_content_text'", EditText.class);
    target.note_found_content_book_name = finder.findRequiredViewAsType(source, R.id.note_found_content_book_name, "field 'note_found_content_book_name'", EditText.class);
    target.book_found_description = finder.findRequiredViewAsType(source, R.id.book_found_description, "field 'book_found_description'", EditText.class);
    view = finder.findRequiredView(source, R.id.save_current_note, "field 'save_current_note' and method 'save_current_note'");
    target.save_current_note = finder.castView(view, R.id.save_current_note, "field 'save_current_note'", TextView.class);
    saveCurrentNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_current_note();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_save_current_note, "field 'cancel_save_current_note' and method 'cancel_save_current_note'");
    target.cancel_save_current_note = finder.castView(view, R.id.cancel_save_current_note, "field 'cancel_save_current_note'", TextView.class);
    cancelSaveCurrentNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_save_current_note();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_current_note, "field 'delete_current_note' and method 'delete_current_note'");
    target.delete_current_note = finder.castView(view, R.id.delete_current_note, "field 'delete_current_note'", TextView.class);
    deleteCurrentNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_current_note();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field once into a local; the null check makes a second unbind throw instead of
    // calling setOnClickListener on nulled views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment no longer holds any bound view, and any later use of
    // these fields in the fragment sees null.
    target.create_new_note_container = null;
    target.create_new_note = null;
    target.add_new_note = null;
    target.enter_note_title = null;
    target.enter_book_name = null;
    target.enter_note_content = null;
    target.notes_lists = null;
    target.sliding_create_new_note = null;
    target.sliding_show_note = null;
    target.transparent_view = null;
    target.fab_create_new_note = null;
    target.note_content_text = null;
    target.note_content_book_name = null;
    target.note_book_on_favorite_list = null;
    target.close_new_note = null;
    target.show_note_title_label = null;
    target.show_note_title = null;
    target.show_book_name_label = null;
    target.show_book_name = null;
    target.show_note_content_label = null;
    target.show_note_content = null;
    target.edit_current_note = null;
    target.close_show_note = null;
    target.note_found_content_text = null;
    target.note_found_content_book_name = null;
    target.book_found_description = null;
    target.save_current_note = null;
    target.cancel_save_current_note = null;
    target.delete_current_note = null;

    // Each listener is removed before its view reference is dropped, because the listener captures
    // the fragment and would otherwise keep it reachable from the view.
    createNewNoteView.setOnClickListener(null);
    createNewNoteView = null;
    addNewNoteView.setOnClickListener(null);
    addNewNoteView = null;
    fabCreateNewNoteView.setOnClickListener(null);
    fabCreateNewNoteView = null;
    closeNewNoteView.setOnClickListener(null);
    closeNewNoteView = null;
    editCurrentNoteView.setOnClickListener(null);
    editCurrentNoteView = null;
    closeShowNoteView.setOnClickListener(null);
    closeShowNoteView = null;
    saveCurrentNoteView.setOnClickListener(null);
    saveCurrentNoteView = null;
    cancelSaveCurrentNoteView.setOnClickListener(null);
    cancelSaveCurrentNoteView = null;
    deleteCurrentNoteView.setOnClickListener(null);
    deleteCurrentNoteView = null;

    // Cleared last, which marks this binding as spent for the check at the top.
    this.target = null;
  }
}
