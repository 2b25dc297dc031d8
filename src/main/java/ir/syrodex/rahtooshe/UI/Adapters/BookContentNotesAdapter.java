/*
 * Shows a list of ContentNoteInformation notes, one book_content_notes_list row each, and reports
 * taps back through IclickOnNotesButtons. The constructor's showExtraItems flag picks one of two
 * row styles. One is black text with the move and delete views hidden. The other is white text on
 * the note's own background colour, with those views left as the layout has them. Each tap sends
 * the note's id, its stored item position and a button value naming the tapped view. updateList
 * swaps in a new list and refreshes, while setData refills the current list without refreshing.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.R;

import java.util.List;

public class BookContentNotesAdapter extends RecyclerView.Adapter<BookContentNotesAdapter.ShowBookContentsViewHolder> {
    /**
     * Held by reference: setData clears and refills this same object, so a list passed to the
     * constructor or to updateList changes along with it.
     */
    private List<ContentNoteInformation> list;
    private Context context;
    /**
     * Held per adapter instance; setIclickOnNotesButtons replaces it.
     */
    public IclickOnNotesButtons iclickOnNotesButtons;
    private boolean showExtraItems;

    public void updateList(List<ContentNoteInformation> temp) {
        list = temp;
        notifyDataSetChanged();
    }

    public BookContentNotesAdapter(List<ContentNoteInformation> items, Context mContext, boolean mShowExtraItems, IclickOnNotesButtons mIclickOnNotesButtons) {
        list = items;
        context = mContext;
        iclickOnNotesButtons = mIclickOnNotesButtons;
        showExtraItems = mShowExtraItems;
    }

    @Override
    public ShowBookContentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_content_notes_list, parent, false);
        ShowBookContentsViewHolder holder = new ShowBookContentsViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShowBookContentsViewHolder holder, final int position) {
// showExtraItems is only set in the constructor, so every row of one adapter takes the same branch
// and a recycled row never carries the other branch's settings. Color.parseColor throws
// IllegalArgumentException if getBackgroundColor is not a colour string it can parse.
if (!showExtraItems){
    holder.notes_move_to_note.setVisibility(View.GONE);
    holder.notes_delete.setVisibility(View.GONE);
    holder.note_item_content.setTextColor(Color.BLACK);
} if (showExtraItems){
       holder.note_item_content.setTextColor(Color.WHITE);
       holder.note_root_view.setBackgroundColor(Color.parseColor(list.get(position).getBackgroundColor()));
}
        holder.note_item_content.setText(list.get(position).getTaggedText());

        // position is the adapter position captured at bind time; each click looks it up in
        // whatever list is current when the click fires.
        holder.notes_move_to_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be set to null through the setter, so every click
                // checks it first.
                if (iclickOnNotesButtons != null) {
                    iclickOnNotesButtons.onClick(list.get(position).getId(), list.get(position).getItemPosition(), button.detail_note);
                }
            }
        });

        holder.notes_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iclickOnNotesButtons != null) {
                    iclickOnNotesButtons.onClick(list.get(position).getId(), list.get(position).getItemPosition(), button.delete_note);
                }
            }
        });

        holder.note_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iclickOnNotesButtons != null) {
                    iclickOnNotesButtons.onClick(list.get(position).getId(), list.get(position).getItemPosition(), button.show_note);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Does not notify the RecyclerView, so new rows show only after a later notify call. Passing
     * the adapter's own list empties it, since clear runs before addAll.
     */
    public void setData(List<ContentNoteInformation> mContents){
        list.clear();
        list.addAll(mContents);
    }

    public void setIclickOnNotesButtons(IclickOnNotesButtons l) {
        iclickOnNotesButtons = l;
    }

    /**
     * taggedId is the note's getId and itemPosition its stored getItemPosition, not the adapter
     * position.
     */
    public interface IclickOnNotesButtons {
        void onClick(int taggedId, int itemPosition, button button_position);
    }

    public enum button {
        detail_note, delete_note, show_note
    }

    public class ShowBookContentsViewHolder extends RecyclerView.ViewHolder {

        /**
         * All four fields are optional lookups, yet onBindViewHolder uses each of them, so the row
         * layout has to hold all four ids.
         */
        @Nullable
        @BindView(R.id.note_item_content)
        TextView note_item_content;

        @Nullable
        @BindView(R.id.note_root_view)
        LinearLayout note_root_view;

        @Nullable
        @BindView(R.id.notes_move_to_note)
        TextView notes_move_to_note;

        @Nullable
        @BindView(R.id.notes_delete)
        TextView notes_delete;

        public ShowBookContentsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
