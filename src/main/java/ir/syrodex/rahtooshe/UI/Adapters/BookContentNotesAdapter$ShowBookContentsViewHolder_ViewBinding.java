/*
 * Fills the four view fields of a BookContentNotesAdapter row holder from its layout and clears
 * them again on unbind. Each lookup is optional, so an id missing from the layout leaves its field
 * null instead of failing.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class BookContentNotesAdapter$ShowBookContentsViewHolder_ViewBinding<T extends BookContentNotesAdapter.ShowBookContentsViewHolder> implements Unbinder {
  protected T target;

  public BookContentNotesAdapter$ShowBookContentsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.note_item_content = finder.findOptionalViewAsType(source, R.id.note_item_content, "field 'note_item_content'", TextView.class);
    target.notes_move_to_note = finder.findOptionalViewAsType(source, R.id.notes_move_to_note, "field 'notes_move_to_note'", TextView.class);
    target.notes_delete = finder.findOptionalViewAsType(source, R.id.notes_delete, "field 'notes_delete'", TextView.class);
    target.note_root_view = finder.findOptionalViewAsType(source, R.id.note_root_view, "field 'note_root_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once. The first call clears the four fields and drops the target, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.note_item_content = null;
    target.notes_move_to_note = null;
    target.notes_delete = null;
    target.note_root_view = null;

    this.target = null;
  }
}
