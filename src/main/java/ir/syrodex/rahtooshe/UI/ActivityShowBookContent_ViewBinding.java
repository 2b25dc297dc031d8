/*
 * Binds ActivityShowBookContent's clickable views for Butter Knife: after the base class binding
 * runs, the constructor looks up each required view by its R.id, keeps it in a field and attaches
 * a debouncing click listener that forwards the clicked view to a handler method on the activity.
 * unbind reverses this, first letting the base binding clean up, then detaching each listener and
 * dropping each view reference. The constructor and unbind walk the same thirty-nine views in the
 * same order, and a view added to one must be added to the other.
 */
package ir.syrodex.rahtooshe.UI;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseShowBookContent_ViewBinding;

public class ActivityShowBookContent_ViewBinding<T extends ActivityShowBookContent> extends BaseShowBookContent_ViewBinding<T> {
  /**
   * Each field keeps a bound view only so unbind can detach its listener and release it; nothing
   * else in this class reads them.
   */
  private View miscsIconView;
  private View buttonPoemsView;
  private View buttonTraditionsView;
  private View buttonSignsView;
  private View deleteNoteSlideButtonView;
  private View saveNoteButtonView;
  private View closeNoteSlideButtonView;
  private View gotoPageIconView;
  private View pageNumberActionView;
  private View factoryResetLabelView;
  private View shareTextIconView;
  private View noteIconView;
  private View editNoteView;
  private View deleteNoteView;
  private View cancelSaveNoteView;
  private View saveModifiedNoteView;
  private View saveNoteView;
  private View decrementTextSizeView;
  private View incrementTextSizeView;
  private View circleShape1View;
  private View circleShape2View;
  private View circleShape3View;
  private View circleShape4View;
  private View circleShapeNote1View;
  private View circleShapeNote2View;
  private View circleShapeNote3View;
  private View rotatePhoneValueView;
  private View fontIconValueView;
  private View bookmarkIconView;
  private View noteContentIconView;
  private View notesIconView;
  private View searchIconView;
  private View searchContentFromBookActionView;
  private View transparentBackgroundView;
  private View stepPageNumbersIconView;
  private View drawerMenuIconView;
  private View gearIconView;
  private View backIconView;
  private View visibleTextKeywordView;

  /**
   * target is final so each anonymous listener can capture it; finder searches source for the
   * views, both passed through from the view binder.
   */
  public ActivityShowBookContent_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs first, so base-class views are bound before any view here.
    super(target, finder, source);

    // One local is reused for every lookup; the field, not this local, is what keeps each view for
    // unbind.
    View view;
    // findRequiredView throws when the id is not found, quoting the given text in its message; a
    // throw anywhere in this constructor leaves it unfinished, so no Unbinder is returned while
    // listeners set before the failure stay attached.
    view = finder.findRequiredView(source, R.id.miscs_icon, "method 'miscs_icon'");
    miscsIconView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while a previous click's
    // re-enable post is still pending, and that flag is shared by all such listeners, so two quick
    // taps on different views here fire only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, forwarded unchanged to the activity's handler.
        target.miscs_icon(p0);
      }
    });
    // The poems, traditions and signs buttons follow the same pattern, each calling the activity
    // method of the same name.
    view = finder.findRequiredView(source, R.id.button_poems, "method 'button_poems'");
    buttonPoemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_poems(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_traditions, "method 'button_traditions'");
    buttonTraditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_traditions(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_signs, "method 'button_signs'");
    buttonSignsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button_signs(p0);
      }
    });
    // The delete, save and close controls named for the note slide each get their own handler;
    // none shares a listener with the others.
    view = finder.findRequiredView(source, R.id.delete_note_slide_button, "method 'delete_note_slide_button'");
    deleteNoteSlideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_note_slide_button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_note_button, "method 'save_note_button'");
    saveNoteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_note_button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_note_slide_button, "method 'close_note_slide_button'");
    closeNoteSlideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_note_slide_button(p0);
      }
    });
    // The two page controls, goto_page_icon and page_number_action, are separate views with
    // separate handlers.
    view = finder.findRequiredView(source, R.id.goto_page_icon, "method 'goto_page_icon'");
    gotoPageIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goto_page_icon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_number_action, "method 'page_number_action'");
    pageNumberActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.page_number_action(p0);
      }
    });
    // A tap here reaches factory_reset_label through the same shared debounce as every other view,
    // so a second tap within the debounce window is dropped.
    view = finder.findRequiredView(source, R.id.factory_reset_label, "method 'factory_reset_label'");
    factoryResetLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.factory_reset_label(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_text_icon, "method 'share_text_icon'");
    shareTextIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_text_icon(p0);
      }
    });
    // Six note controls follow; save_note and save_modified_note are distinct views with distinct
    // handlers, and both differ from save_note_button bound above.
    view = finder.findRequiredView(source, R.id.note_icon, "method 'note_icon'");
    noteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.note_icon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_note, "method 'edit_note'");
    editNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit_note(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_note, "method 'delete_note'");
    deleteNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_note(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_save_note, "method 'cancel_save_note'");
    cancelSaveNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_save_note(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_modified_note, "method 'save_modified_note'");
    saveModifiedNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_modified_note(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_note, "method 'save_note'");
    saveNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_note(p0);
      }
    });
    // The text-size pair calls decrement_text_size and increment_text_size separately, so no
    // handler here decides the direction from p0.
    view = finder.findRequiredView(source, R.id.decrement_text_size, "method 'decrement_text_size'");
    decrementTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decrement_text_size(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.increment_text_size, "method 'increment_text_size'");
    incrementTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increment_text_size(p0);
      }
    });
    // The four circle_shape_N views and the three circle_shape_noteN views each get their own
    // handler rather than one handler switching on p0's id.
    view = finder.findRequiredView(source, R.id.circle_shape_1, "method 'circle_shape_1'");
    circleShape1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circle_shape_1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_shape_2, "method 'circle_shape_2'");
    circleShape2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circle_shape_2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_shape_3, "method 'circle_shape_3'");
    circleShape3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circle_shape_3(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_shape_4, "method 'circle_shape_4'");
    circleShape4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circle_shape_4(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_shape_note1, "method 'circle_shape_note1'");
    circleShapeNote1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circle_shape_note1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_shape_note2, "method 'circle_shape_note2'");
    circleShapeNote2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circle_shape_note2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle_shape_note3, "method 'circle_shape_note3'");
    circleShapeNote3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circle_shape_note3(p0);
      }
    });
    // rotate_phone_value and font_icon_value are bound only as click targets; nothing in this
    // class reads or sets their content.
    view = finder.findRequiredView(source, R.id.rotate_phone_value, "method 'rotate_phone_value'");
    rotatePhoneValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotate_phone_value(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.font_icon_value, "method 'font_icon_value'");
    fontIconValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.font_icon_value(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bookmark_icon, "method 'bookmark_icon'");
    bookmarkIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookmark_icon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.note_content_icon, "method 'note_content_icon'");
    noteContentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.note_content_icon(p0);
      }
    });
    // Here the names diverge: the view notes_icon is kept in notesIconView, but a click calls
    // copy_icon, which is also the name in the lookup's error text.
    view = finder.findRequiredView(source, R.id.notes_icon, "method 'copy_icon'");
    notesIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy_icon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_icon, "method 'search_icon'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_icon(p0);
      }
    });
    // search_icon and search_content_from_book_action are bound to different handlers, so each
    // search entry point is changed in its own method.
    view = finder.findRequiredView(source, R.id.search_content_from_book_action, "method 'search_content_from_book_action'");
    searchContentFromBookActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_content_from_book_action(p0);
      }
    });
    // transparent_background also gets a listener, so taps on that view reach the activity's
    // transparent_background handler.
    view = finder.findRequiredView(source, R.id.transparent_background, "method 'transparent_background'");
    transparentBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transparent_background(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.step_page_numbers_icon, "method 'step_page_numbers_icon'");
    stepPageNumbersIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.step_page_numbers_icon(p0);
      }
    });
    // The drawer, gear and back icons route to handlers of the same names on the activity.
    view = finder.findRequiredView(source, R.id.drawer_menu_icon, "method 'drawer_menu_icon'");
    drawerMenuIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawer_menu_icon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gear_icon, "method 'gear_icon'");
    gearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gear_icon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_icon, "method 'back_icon'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_icon(p0);
      }
    });
    // visible_text_keyword is the final binding, and unbind clears it last as well.
    view = finder.findRequiredView(source, R.id.visible_text_keyword, "method 'visible_text_keyword'");
    visibleTextKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visible_text_keyword(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The base binding is released first, before this class's views.
    super.unbind();

    // Each listener is set to null before its field is cleared, so the view no longer holds a
    // listener capturing the target activity, and the binding then lets go of the view. A second
    // call cannot succeed, because by then miscsIconView is null, so unbind must run at most once.
    miscsIconView.setOnClickListener(null);
    miscsIconView = null;
    buttonPoemsView.setOnClickListener(null);
    buttonPoemsView = null;
    buttonTraditionsView.setOnClickListener(null);
    buttonTraditionsView = null;
    buttonSignsView.setOnClickListener(null);
    buttonSignsView = null;
    deleteNoteSlideButtonView.setOnClickListener(null);
    deleteNoteSlideButtonView = null;
    saveNoteButtonView.setOnClickListener(null);
    saveNoteButtonView = null;
    closeNoteSlideButtonView.setOnClickListener(null);
    closeNoteSlideButtonView = null;
    gotoPageIconView.setOnClickListener(null);
    gotoPageIconView = null;
    pageNumberActionView.setOnClickListener(null);
    pageNumberActionView = null;
    factoryResetLabelView.setOnClickListener(null);
    factoryResetLabelView = null;
    shareTextIconView.setOnClickListener(null);
    shareTextIconView = null;
    noteIconView.setOnClickListener(null);
    noteIconView = null;
    editNoteView.setOnClickListener(null);
    editNoteView = null;
    deleteNoteView.setOnClickListener(null);
    deleteNoteView = null;
    cancelSaveNoteView.setOnClickListener(null);
    cancelSaveNoteView = null;
    saveModifiedNoteView.setOnClickListener(null);
    saveModifiedNoteView = null;
    saveNoteView.setOnClickListener(null);
    saveNoteView = null;
    decrementTextSizeView.setOnClickListener(null);
    decrementTextSizeView = null;
    incrementTextSizeView.setOnClickListener(null);
    incrementTextSizeView = null;
    circleShape1View.setOnClickListener(null);
    circleShape1View = null;
    circleShape2View.setOnClickListener(null);
    circleShape2View = null;
    circleShape3View.setOnClickListener(null);
    circleShape3View = null;
    circleShape4View.setOnClickListener(null);
    circleShape4View = null;
    circleShapeNote1View.setOnClickListener(null);
    circleShapeNote1View = null;
    circleShapeNote2View.setOnClickListener(null);
    circleShapeNote2View = null;
    circleShapeNote3View.setOnClickListener(null);
    circleShapeNote3View = null;
    rotatePhoneValueView.setOnClickListener(null);
    rotatePhoneValueView = null;
    fontIconValueView.setOnClickListener(null);
    fontIconValueView = null;
    bookmarkIconView.setOnClickListener(null);
    bookmarkIconView = null;
    noteContentIconView.setOnClickListener(null);
    noteContentIconView = null;
    // notesIconView is the view whose listener called copy_icon.
    notesIconView.setOnClickListener(null);
    notesIconView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    searchContentFromBookActionView.setOnClickListener(null);
    searchContentFromBookActionView = null;
    transparentBackgroundView.setOnClickListener(null);
    transparentBackgroundView = null;
    stepPageNumbersIconView.setOnClickListener(null);
    stepPageNumbersIconView = null;
    drawerMenuIconView.setOnClickListener(null);
    drawerMenuIconView = null;
    gearIconView.setOnClickListener(null);
    gearIconView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    // The last view cleared matches the last one bound in the constructor.
    visibleTextKeywordView.setOnClickListener(null);
    visibleTextKeywordView = null;
  }
}
