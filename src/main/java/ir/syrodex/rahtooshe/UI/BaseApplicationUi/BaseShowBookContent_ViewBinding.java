/*
 * Connects the views of the book-reading screen's layout to fields of a BaseShowBookContent
 * activity, and later clears those references. The constructor first lets the parent binding
 * handle the base activity's views, then looks up 89 views by resource id in `source` and stores
 * each one, typed, in a matching field on the target. unbind() reverses this: it runs the parent's
 * unbind and then sets each of those same 89 fields to null. Construction must happen before the
 * activity touches any of these fields, and unbind() should come only after the activity stops
 * using them.
 */
package ir.syrodex.rahtooshe.UI.BaseApplicationUi;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.Widgets.FancyButtons.FancyButton;

/**
 * Generic in T so that an activity extending BaseShowBookContent can reuse this binding, or a
 * subclass binding can extend it, while assigning the fields declared on BaseShowBookContent. The
 * assignments write straight to the target's fields, so none of them can be private.
 */
public class BaseShowBookContent_ViewBinding<T extends BaseShowBookContent> extends BaseActivity_ViewBinding<T> {
    /**
     * `source` is the object the views are searched in, passed to each Finder call along with an
     * id. Any lookup that fails throws, so construction stops part way and the target keeps the
     * fields assigned up to that point.
     */
    public BaseShowBookContent_ViewBinding(T target, Finder finder, Object source) {
        // Runs first so the base activity's own views are bound before this class adds the
        // reading-screen views on top.
        super(target, finder, source);

        // ButterKnife's findRequiredViewAsType fails when the id is absent from `source` or the
        // view is not of the given class. The quoted text names the field in that failure's
        // message, so it should match the field being assigned.
        target.search_icon = finder.findRequiredViewAsType(source, R.id.search_icon, "field 'search_icon'", TextView.class);
        // Stored as an AppBarLayout even though the field is named toolbar; the support Toolbar is
        // bound separately to toolbar2 further down.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
        target.page_number_view = finder.findRequiredViewAsType(source, R.id.page_number_view, "field 'page_number_view'", LinearLayout.class);
        target.fragment_library_more_icons = finder.findRequiredViewAsType(source, R.id.fragment_library_more_icons, "field 'fragment_library_more_icons'", LinearLayout.class);
        target.page_number_action = finder.findRequiredViewAsType(source, R.id.page_number_action, "field 'page_number_action'", TextView.class);
        target.page_number = finder.findRequiredViewAsType(source, R.id.page_number, "field 'page_number'", EditText.class);
        target.testSalam = finder.findRequiredViewAsType(source, R.id.testSalam, "field 'testSalam'", LinearLayout.class);
        target.feature_tools = finder.findRequiredViewAsType(source, R.id.feature_tools, "field 'feature_tools'", LinearLayout.class);
        target.main_toolbar = finder.findRequiredViewAsType(source, R.id.main_toolbar, "field 'main_toolbar'", LinearLayout.class);
        target.note_icon = finder.findRequiredViewAsType(source, R.id.note_icon, "field 'note_icon'", TextView.class);
        target.share_text_icon = finder.findRequiredViewAsType(source, R.id.share_text_icon, "field 'share_text_icon'", TextView.class);
        target.drawer_menu_icon = finder.findRequiredViewAsType(source, R.id.drawer_menu_icon, "field 'drawer_menu_icon'", TextView.class);
        // Bound as a TextView, not a list container; the scrollable book list is the RecyclerView
        // in book_list_content below.
        target.book_items_list = finder.findRequiredViewAsType(source, R.id.book_items_list, "field 'book_items_list'", TextView.class);
        target.gear_icon = finder.findRequiredViewAsType(source, R.id.gear_icon, "field 'gear_icon'", TextView.class);
        target.back_icon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", TextView.class);
        target.transparent_background = finder.findRequiredViewAsType(source, R.id.transparent_background, "field 'transparent_background'", FrameLayout.class);
        // Only the views are bound here; adapters and layout managers for these RecyclerViews are
        // not set in this class.
        target.book_list_content = finder.findRequiredViewAsType(source, R.id.book_list_content, "field 'book_list_content'", RecyclerView.class);
        target.book_content = finder.findRequiredViewAsType(source, R.id.book_content, "field 'book_content'", RecyclerView.class);
        // SlidingLayer is the project's own panel widget. Several panels are bound in this
        // constructor (book list, content options, search, hashiye content, page switching, notes,
        // note detail, bookmarks, miscs), and each one only has its reference stored here.
        target.sliding_book_list = finder.findRequiredViewAsType(source, R.id.sliding_book_list, "field 'sliding_book_list'", SlidingLayer.class);
        target.sliding_content_options = finder.findRequiredViewAsType(source, R.id.sliding_content_options, "field 'sliding_content_options'", SlidingLayer.class);
        target.book_container = finder.findRequiredViewAsType(source, R.id.book_container, "field 'book_container'", FrameLayout.class);
        target.activity_book_content_icons = finder.findRequiredViewAsType(source, R.id.activity_book_content_icons, "field 'activity_book_content_icons'", LinearLayout.class);
        target.bottom_option_view = finder.findRequiredViewAsType(source, R.id.bottom_option_view, "field 'bottom_option_view'", LinearLayout.class);
        target.rotate_phone_label = finder.findRequiredViewAsType(source, R.id.rotate_phone_label, "field 'rotate_phone_label'", TextView.class);
        target.decrement_text_size = finder.findRequiredViewAsType(source, R.id.decrement_text_size, "field 'decrement_text_size'", TextView.class);
        target.increment_text_size = finder.findRequiredViewAsType(source, R.id.increment_text_size, "field 'increment_text_size'", TextView.class);
        target.font_icon_label = finder.findRequiredViewAsType(source, R.id.font_icon_label, "field 'font_icon_label'", TextView.class);
        target.font_size_label = finder.findRequiredViewAsType(source, R.id.font_size_label, "field 'font_size_label'", TextView.class);
        // The field and the resource id differ. default_settings_label is filled from
        // R.id.factory_reset_label, so renaming either one means updating this line and the quoted
        // field name together.
        target.default_settings_label = finder.findRequiredViewAsType(source, R.id.factory_reset_label, "field 'default_settings_label'", TextView.class);
        target.rotate_phone_value = finder.findRequiredViewAsType(source, R.id.rotate_phone_value, "field 'rotate_phone_value'", TextView.class);
        target.font_icon_value = finder.findRequiredViewAsType(source, R.id.font_icon_value, "field 'font_icon_value'", TextView.class);
        // The four circle_shape views are separate TextViews. Any grouping of them is left to the
        // activity.
        target.circle_shape_1 = finder.findRequiredViewAsType(source, R.id.circle_shape_1, "field 'circle_shape_1'", TextView.class);
        target.circle_shape_2 = finder.findRequiredViewAsType(source, R.id.circle_shape_2, "field 'circle_shape_2'", TextView.class);
        target.circle_shape_3 = finder.findRequiredViewAsType(source, R.id.circle_shape_3, "field 'circle_shape_3'", TextView.class);
        target.circle_shape_4 = finder.findRequiredViewAsType(source, R.id.circle_shape_4, "field 'circle_shape_4'", TextView.class);
        // The search panel's views follow: the panel, the input box, the action view, the prompt
        // label and the results container.
        target.sliding_search_content = finder.findRequiredViewAsType(source, R.id.sliding_search_content, "field 'sliding_search_content'", SlidingLayer.class);
        target.search_content_from_book = finder.findRequiredViewAsType(source, R.id.search_content_from_book, "field 'search_content_from_book'", EditText.class);
        target.search_content_from_book_action = finder.findRequiredViewAsType(source, R.id.search_content_from_book_action, "field 'search_content_from_book_action'", TextView.class);
        target.please_enter_content_to_search = finder.findRequiredViewAsType(source, R.id.please_enter_content_to_search, "field 'please_enter_content_to_search'", TextView.class);
        target.search_container = finder.findRequiredViewAsType(source, R.id.search_container, "field 'search_container'", LinearLayout.class);
        // The views from here to keyword_for_hashiye_from_content belong to the hashiye panel,
        // including three note circle shapes bound in the order 3, 2, 1.
        target.sliding_hashiye_content = finder.findRequiredViewAsType(source, R.id.sliding_hashiye_content, "field 'sliding_hashiye_content'", SlidingLayer.class);
        target.note_container = finder.findRequiredViewAsType(source, R.id.note_container, "field 'note_container'", LinearLayout.class);
        target.circle_shape_note3 = finder.findRequiredViewAsType(source, R.id.circle_shape_note3, "field 'circle_shape_note3'", TextView.class);
        target.circle_shape_note2 = finder.findRequiredViewAsType(source, R.id.circle_shape_note2, "field 'circle_shape_note2'", TextView.class);
        target.circle_shape_note1 = finder.findRequiredViewAsType(source, R.id.circle_shape_note1, "field 'circle_shape_note1'", TextView.class);
        target.please_enter_note_content = finder.findRequiredViewAsType(source, R.id.please_enter_note_content, "field 'please_enter_note_content'", TextView.class);
        // Another field that differs from its id. note_save_note is looked up with R.id.save_note,
        // which is distinct from save_note_button and save_modified_note bound later.
        target.note_save_note = finder.findRequiredViewAsType(source, R.id.save_note, "field 'note_save_note'", TextView.class);
        target.visible_text_keyword = finder.findRequiredViewAsType(source, R.id.visible_text_keyword, "field 'visible_text_keyword'", TextView.class);
        target.keyword_for_hashiye_from_content = finder.findRequiredViewAsType(source, R.id.keyword_for_hashiye_from_content, "field 'keyword_for_hashiye_from_content'", EditText.class);
        // The page-jump panel's views: the panel, a page label, an icon, and a SeekBar for the
        // page number.
        target.sliding_switch_content_by_page_number = finder.findRequiredViewAsType(source, R.id.sliding_switch_content_by_page_number, "field 'sliding_switch_content_by_page_number'", SlidingLayer.class);
        target.choose_page_number = finder.findRequiredViewAsType(source,R.id.choose_page_number, "field 'choose_page_number'", TextView.class);
        target.goto_page_icon = finder.findRequiredViewAsType(source,R.id.goto_page_icon, "field 'goto_page_icon'", TextView.class);
        // SeekBar's range and listeners are not set here, for this bar or for brightnessSeekBar on
        // the next line.
        target.page_number_seek_bar = finder.findRequiredViewAsType(source,R.id.page_number_seek_bar, "field 'page_number_seek_bar'", SeekBar.class);
        target.brightnessSeekBar = finder.findRequiredViewAsType(source,R.id.brightnessSeekBar, "field 'brightnessSeekBar'", SeekBar.class);
        target.root_views = finder.findRequiredViewAsType(source,R.id.root_views, "field 'root_views'", LinearLayout.class);
        // The notes views from here through note_button_toolbar cover the notes list panel, the
        // detail panel with its texts, and the edit, delete, save and cancel controls.
        target.sliding_content_notes = finder.findRequiredViewAsType(source,R.id.sliding_content_notes, "field 'sliding_content_notes'", SlidingLayer.class);
        target.notes_items_list = finder.findRequiredViewAsType(source, R.id.notes_items_list, "field 'notes_items_list'", TextView.class);
        target.notes_list_content = finder.findRequiredViewAsType(source, R.id.notes_list_content, "field 'notes_list_content'", RecyclerView.class);
        target.sliding_note_detail = finder.findRequiredViewAsType(source, R.id.sliding_note_detail, "field 'sliding_note_detail'", SlidingLayer.class);
        target.note_tagged_text = finder.findRequiredViewAsType(source, R.id.note_tagged_text, "field 'note_tagged_text'", TextView.class);
        target.note_description_text = finder.findRequiredViewAsType(source, R.id.note_description_text, "field 'note_description_text'", TextView.class);
        target.note_tagged_text_title = finder.findRequiredViewAsType(source, R.id.note_tagged_text_title, "field 'note_tagged_text_title'", TextView.class);
        target.note_description_text_title = finder.findRequiredViewAsType(source, R.id.note_description_text_title, "field 'note_description_text_title'", TextView.class);
        target.edit_note = finder.findRequiredViewAsType(source, R.id.edit_note, "field 'edit_note'", TextView.class);
        target.delete_note = finder.findRequiredViewAsType(source, R.id.delete_note, "field 'delete_note'", TextView.class);
        target.save_modified_note = finder.findRequiredViewAsType(source, R.id.save_modified_note, "field 'save_modified_note'", TextView.class);
        target.cancel_save_note = finder.findRequiredViewAsType(source, R.id.cancel_save_note, "field 'cancel_save_note'", TextView.class);
        // The only EditText in the note detail group; the other note texts are bound as TextViews.
        target.note_edit_description_text = finder.findRequiredViewAsType(source, R.id.note_edit_description_text, "field 'note_edit_description_text'", EditText.class);
        target.save_note_toolbar = finder.findRequiredViewAsType(source, R.id.save_note_toolbar, "field 'save_note_toolbar'", LinearLayout.class);
        target.note_button_toolbar = finder.findRequiredViewAsType(source, R.id.note_button_toolbar, "field 'note_button_toolbar'", LinearLayout.class);
        target.bookmarks_list_content = finder.findRequiredViewAsType(source, R.id.bookmarks_list_content, "field 'bookmarks_list_content'", RecyclerView.class);
        target.sliding_bookmarks = finder.findRequiredViewAsType(source, R.id.sliding_bookmarks, "field 'sliding_bookmarks'", SlidingLayer.class);
        // Bound as the support-library Toolbar. A missing toolbar2 id, or one of another type,
        // makes construction fail like any other required view.
        target.toolbar2 = finder.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", Toolbar.class);
        target.note_tools = finder.findRequiredViewAsType(source, R.id.note_tools, "field 'note_tools'", LinearLayout.class);
        target.save_note_button = finder.findRequiredViewAsType(source, R.id.save_note_button, "field 'save_note_button'", TextView.class);
        target.close_note_slide_button = finder.findRequiredViewAsType(source, R.id.close_note_slide_button, "field 'close_note_slide_button'", TextView.class);
        target.delete_note_slide_button = finder.findRequiredViewAsType(source, R.id.delete_note_slide_button, "field 'delete_note_slide_button'", TextView.class);
        target.miscs_icon = finder.findRequiredViewAsType(source,R.id.miscs_icon, "field 'miscs_icon'", TextView.class);
        // Three EditTexts are bound for filtering the book list, bookmarks and notes. Any text
        // listeners they use are attached elsewhere.
        target.searchableBetweenBookList = finder.findRequiredViewAsType(source,R.id.searchableBetweenBookList, "field 'searchableBetweenBookList'", EditText.class);
        target.searchableBetweenBookmark = finder.findRequiredViewAsType(source,R.id.searchableBetweenBookmark, "field 'searchableBetweenBookmark'", EditText.class);
        target.searchableBetweenNotes = finder.findRequiredViewAsType(source,R.id.searchableBetweenNotes, "field 'searchableBetweenNotes'", EditText.class);
        target.sliding_miscs = finder.findRequiredViewAsType(source,R.id.sliding_miscs, "field 'sliding_miscs'", SlidingLayer.class);
        // FancyButton is the project's button widget. It is paired here with three RecyclerViews
        // for poems, traditions and signs, all inside the sliding_miscs panel.
        target.button_poems = finder.findRequiredViewAsType(source,R.id.button_poems, "field 'button_poems'", FancyButton.class);
        target.button_traditions = finder.findRequiredViewAsType(source,R.id.button_traditions, "field 'button_traditions'", FancyButton.class);
        target.button_signs = finder.findRequiredViewAsType(source,R.id.button_signs, "field 'button_signs'", FancyButton.class);
        target.recycler_view_poems = finder.findRequiredViewAsType(source,R.id.recycler_view_poems, "field 'recycler_view_poems'", RecyclerView.class);
        target.recycler_view_traditions = finder.findRequiredViewAsType(source,R.id.recycler_view_traditions, "field 'recycler_view_traditions'", RecyclerView.class);
        target.recycler_view_signs = finder.findRequiredViewAsType(source,R.id.recycler_view_signs, "field 'recycler_view_signs'", RecyclerView.class);
        // Last binding. Any view added to this constructor also needs a matching null assignment
        // in unbind().
        target.misc_icons = finder.findRequiredViewAsType(source,R.id.misc_icons, "field 'misc_icons'", LinearLayout.class);
    }

    /**
     * Releases the references to the layout's views so the target no longer holds the view tree
     * once it is torn down. The order matters: the parent's unbind runs before the fields declared
     * for this screen are cleared.
     */
    @Override
    public void unbind() {
        // Copies the target into a local first. The null assignments below therefore work through
        // this reference no matter what the parent's unbind does to its own target field.
        T target = this.target;

        // Lets BaseActivity_ViewBinding clear its part before this class clears the fields it
        // assigned in the constructor.
        super.unbind();

        // Clears the fields in the same order they were bound, one line for each assignment in the
        // constructor.
        target.search_icon = null;
        target.toolbar = null;
        target.page_number_view = null;
        target.fragment_library_more_icons = null;
        target.page_number_action = null;
        target.page_number = null;
        target.testSalam = null;
        target.feature_tools = null;
        target.main_toolbar = null;
        target.note_icon = null;
        target.share_text_icon = null;
        target.drawer_menu_icon = null;
        target.book_items_list = null;
        target.gear_icon = null;
        target.back_icon = null;
        target.transparent_background = null;
        target.book_list_content = null;
        target.book_content = null;
        target.sliding_book_list = null;
        target.sliding_content_options = null;
        target.book_container = null;
        target.activity_book_content_icons = null;
        target.bottom_option_view = null;
        target.rotate_phone_label = null;
        target.decrement_text_size = null;
        target.increment_text_size = null;
        target.font_icon_label = null;
        target.font_size_label = null;
        // The field is cleared by its own name. The factory_reset_label id mismatch only matters
        // during binding, not here.
        target.default_settings_label = null;
        target.rotate_phone_value = null;
        target.font_icon_value = null;
        target.circle_shape_1 = null;
        target.circle_shape_2 = null;
        target.circle_shape_3 = null;
        target.circle_shape_4 = null;
        target.sliding_search_content = null;
        target.search_content_from_book = null;
        target.search_content_from_book_action = null;
        target.please_enter_content_to_search = null;
        target.search_container = null;
        target.sliding_hashiye_content = null;
        target.note_container = null;
        target.circle_shape_note3 = null;
        target.circle_shape_note2 = null;
        target.circle_shape_note1 = null;
        target.please_enter_note_content = null;
        // Cleared under its field name, not the save_note id it was found with.
        target.note_save_note = null;
        target.visible_text_keyword = null;
        target.keyword_for_hashiye_from_content = null;
        target.sliding_switch_content_by_page_number = null;
        target.choose_page_number = null;
        target.goto_page_icon = null;
        target.page_number_seek_bar = null;
        target.brightnessSeekBar = null;
        target.root_views = null;
        target.sliding_content_notes = null;
        target.notes_items_list = null;
        target.notes_list_content = null;
        target.sliding_note_detail = null;
        target.note_tagged_text = null;
        target.note_description_text = null;
        target.note_tagged_text_title = null;
        target.note_description_text_title = null;
        target.edit_note = null;
        target.delete_note = null;
        target.save_modified_note = null;
        target.cancel_save_note = null;
        target.note_edit_description_text = null;
        target.save_note_toolbar = null;
        target.note_button_toolbar = null;
        target.bookmarks_list_content = null;
        target.sliding_bookmarks = null;
        // Once cleared, later reads of toolbar2 or any other field here through the activity give
        // null until a new binding is built.
        target.toolbar2 = null;
        target.note_tools = null;
        target.save_note_button = null;
        target.close_note_slide_button = null;
        target.delete_note_slide_button = null;
        target.miscs_icon = null;
        target.searchableBetweenBookList = null;
        target.searchableBetweenBookmark = null;
        target.searchableBetweenNotes = null;
        target.sliding_miscs = null;
        target.button_poems = null;
        target.button_traditions = null;
        target.button_signs = null;
        target.recycler_view_poems = null;
        target.recycler_view_traditions = null;
        target.recycler_view_signs = null;
        // Matches the last binding. Leaving a field out here would keep that view referenced from
        // the target after unbind.
        target.misc_icons = null;
    }
}
