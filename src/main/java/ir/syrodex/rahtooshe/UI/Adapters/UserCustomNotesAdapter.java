/*
 * Feeds a RecyclerView with user notes. Each row shows a note's title, description and related
 * content. Rows come from one layout, and fonts are set once per holder when it is created.
 * Tapping a row's root calls the IclickOnCustomNote listener with the row position and the note's
 * id. setData replaces the held list's contents in place.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserCustomNotes;
import ir.syrodex.rahtooshe.R;

import java.util.List;

public class UserCustomNotesAdapter extends RecyclerView.Adapter<UserCustomNotesAdapter.ShowCustomNotesViewHolder> {

    private List<UserCustomNotes> list;
    private Context context;
    /**
     * Held per adapter instance, so each adapter keeps its own listener.
     */
    public IclickOnCustomNote iclickOnCustomNote;
    public enum button {
        detail_note,
        show_note
    }

    /**
     * The items list is stored by reference, so setData later clears and refills the caller's own
     * list.
     */
    public UserCustomNotesAdapter(List<UserCustomNotes> items, Context mContext, IclickOnCustomNote mIclickOnCustomNote) {
        list = items;
        context = mContext;
        iclickOnCustomNote = mIclickOnCustomNote;
    }

    @Override
    public ShowCustomNotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_custom_notes_list, parent, false);
        ShowCustomNotesViewHolder holder = new ShowCustomNotesViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShowCustomNotesViewHolder holder, final int position) {
        // Each call reads the list at this position, so the list must not shrink between the
        // adapter reading getItemCount and binding the row.
        holder.note_title_value.setText(list.get(position).getTitel());
        holder.note_description_value.setText(list.get(position).getDescription());
        // A null related content is shown as an empty string. This also blanks text a reused
        // holder may still show from an earlier note.
        holder.note_bookname_value.setText(list.get(position).getRelatedContent() != null ? list.get(position).getRelatedContent() : "");
        holder.user_custom_notes_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iclickOnCustomNote != null) {
                    // Passes both the position captured at bind time and the note's id, so the
                    // listener can act on the row and on the record.
                    iclickOnCustomNote.onClick(position, list.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * If mContents is the held list itself, clear empties it first and addAll then adds nothing.
     */
    public void setData(List<UserCustomNotes> mContents) {
        list.clear();
        list.addAll(mContents);
    }

    public class ShowCustomNotesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.note_title_label)
        TextView note_title_label;
        @BindView(R.id.note_title_value)
        TextView note_title_value;

        @BindView(R.id.note_description_label)
        TextView note_description_label;
        @BindView(R.id.note_description_value)
        TextView note_description_value;


        @BindView(R.id.note_bookname_label)
        TextView note_bookname_label;
        @BindView(R.id.note_bookname_value)
        TextView note_bookname_value;

        @BindView(R.id.book_item_root)
        LinearLayout book_item_root;
        @BindView(R.id.user_custom_notes_root)
        LinearLayout user_custom_notes_root;


        public ShowCustomNotesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Fonts are set only here, once per holder, because the same views are reused for
            // later rows.
            Utils.overrideFonts(context, user_custom_notes_root, PersianFontType.SHABNAM);
        }

    }

    /**
     * pos is the adapter position at bind time; id comes from the note's getId().
     */
    public interface IclickOnCustomNote {
        void onClick(int pos, int id);
    }

}
