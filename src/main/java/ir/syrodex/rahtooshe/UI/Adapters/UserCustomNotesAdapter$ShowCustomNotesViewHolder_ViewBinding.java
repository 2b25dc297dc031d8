/*
 * Fills every view field of a UserCustomNotesAdapter.ShowCustomNotesViewHolder from its layout
 * when constructed, and nulls them again in unbind. The target reference is the only state. The
 * constructor sets it, and the first unbind clears it, so a binding can be undone only once.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import ir.syrodex.rahtooshe.R;

public class UserCustomNotesAdapter$ShowCustomNotesViewHolder_ViewBinding<T extends UserCustomNotesAdapter.ShowCustomNotesViewHolder> implements Unbinder {
  protected T target;

  public UserCustomNotesAdapter$ShowCustomNotesViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required, so the layout must contain all eight ids with matching view
    // types. Otherwise ButterKnife throws while the holder is being built, and the quoted text
    // names the field.
    target.book_item_root = finder.findRequiredViewAsType(source, R.id.book_item_root, "field 'book_item_root'", LinearLayout.class);
    target.note_title_value = finder.findRequiredViewAsType(source, R.id.note_title_value, "field 'note_title_value'", TextView.class);
    target.note_title_label = finder.findRequiredViewAsType(source, R.id.note_title_label, "field 'note_title_label'", TextView.class);
    target.note_description_value = finder.findRequiredViewAsType(source, R.id.note_description_value, "field 'note_description_value'", TextView.class);
    target.note_description_label = finder.findRequiredViewAsType(source, R.id.note_description_label, "field 'note_description_label'", TextView.class);
    target.note_bookname_label = finder.findRequiredViewAsType(source, R.id.note_bookname_label, "field 'note_bookname_label'", TextView.class);
    target.note_bookname_value = finder.findRequiredViewAsType(source, R.id.note_bookname_value, "field 'note_bookname_value'", TextView.class);
    target.user_custom_notes_root = finder.findRequiredViewAsType(source, R.id.user_custom_notes_root, "field 'user_custom_notes_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when target is already null, so a second unbind is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.book_item_root = null;
    target.note_title_value = null;
    target.note_title_label = null;
    target.note_description_value = null;
    target.note_description_label = null;
    target.note_bookname_label = null;
    target.note_bookname_value = null;
    target.user_custom_notes_root = null;

    // Clearing the reference is what makes a later unbind call throw.
    this.target = null;
  }
}
