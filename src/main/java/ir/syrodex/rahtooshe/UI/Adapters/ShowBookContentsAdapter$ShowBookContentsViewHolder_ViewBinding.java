/*
 * Looks up each view the content row holder can use inside a row view, assigns it to the matching
 * holder field, and clears those fields again on unbind. The constructor does every lookup at once
 * and keeps the holder as target. unbind nulls the same eleven fields and then the target, so it
 * can run only once per binding.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class ShowBookContentsAdapter$ShowBookContentsViewHolder_ViewBinding<T extends ShowBookContentsAdapter.ShowBookContentsViewHolder> implements Unbinder {
  /**
   * Null once unbind has run; unbind relies on that to reject a second call.
   */
  protected T target;

  public ShowBookContentsAdapter$ShowBookContentsViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Optional lookups return null when the row view lacks the id, so a row layout holding only
    // some of these views still binds and leaves the other fields null. A view found with a
    // different type than the one asked for makes the lookup throw.
    target.book_content_paragraph = finder.findOptionalViewAsType(source, R.id.book_content_paragraph, "field 'book_content_paragraph'", LinearLayout.class);
    target.book_content_heading_one = finder.findOptionalViewAsType(source, R.id.book_content_heading_one, "field 'book_content_heading_one'", TextView.class);
    target.book_content_heading_two = finder.findOptionalViewAsType(source, R.id.book_content_heading_two, "field 'book_content_heading_two'", TextView.class);
    target.book_content_heading_three = finder.findOptionalViewAsType(source, R.id.book_content_heading_three, "field 'book_content_heading_three'", TextView.class);
    target.book_content_heading_four = finder.findOptionalViewAsType(source, R.id.book_content_heading_four, "field 'book_content_heading_four'", TextView.class);
    target.book_content_heading_five = finder.findOptionalViewAsType(source, R.id.book_content_heading_five, "field 'book_content_heading_five'", TextView.class);
    target.book_content_page_number = finder.findOptionalViewAsType(source, R.id.book_content_page_number, "field 'book_content_page_number'", TextView.class);
    target.foot_notes = finder.findOptionalViewAsType(source, R.id.foot_notes, "field 'foot_notes'", TextView.class);
    target.book_content_foot_notes = finder.findOptionalViewAsType(source, R.id.book_content_foot_notes, "field 'book_content_foot_notes'", TextView.class);
    target.foot_notes_content = finder.findOptionalViewAsType(source, R.id.foot_notes_content, "field 'foot_notes_content'", LinearLayout.class);
    target.bookmark_icon = finder.findOptionalViewAsType(source, R.id.bookmark_icon, "field 'bookmark_icon'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.book_content_paragraph = null;
    target.book_content_heading_one = null;
    target.book_content_heading_two = null;
    target.book_content_heading_three = null;
    target.book_content_heading_four = null;
    target.book_content_heading_five = null;
    target.book_content_page_number = null;
    target.foot_notes = null;
    target.book_content_foot_notes = null;
    target.foot_notes_content = null;
    target.bookmark_icon = null;

    this.target = null;
  }
}
