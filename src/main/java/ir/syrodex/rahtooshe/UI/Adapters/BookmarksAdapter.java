/*
 * Feeds a RecyclerView with bookmark rows. It keeps its own copy of the list and inflates the
 * misc_list_item layout for each row. Each row shows the localized page_number label followed by
 * the bookmark's page number. Taps go to the IclickOnBookmark given at construction. After setData
 * the view is not refreshed until the caller notifies it.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks;
import ir.syrodex.rahtooshe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the page bookmarks of the open book. Tapping a row reports its position and the bookmark
 * id.
 */
public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookmarkViewHolder> {
    private List<ContentBookmarks> list;
    private Context context;
    private IclickOnBookmark iclickOnBookmark;

    public BookmarksAdapter(List<ContentBookmarks> items, Context mContext, IclickOnBookmark mIclickOnBookmark) {
        // The list is copied, so adding or removing items in the caller's list later does not
        // change the rows until setData is called; the bookmark objects themselves are shared.
        list = new ArrayList<>(items);
        context = mContext;
        iclickOnBookmark = mIclickOnBookmark;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.misc_list_item, parent, false);
        return new BookmarkViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BookmarkViewHolder holder, int position) {
        final ContentBookmarks bookmark = list.get(position);
        // For a bookmark on page 12, this shows the page_number string, a space and 12.
        holder.text.setText(context.getString(R.string.page_number) + " " + bookmark.getPageNumber());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, not captured at bind, so it follows
                // moved rows. It is RecyclerView.NO_POSITION (-1) while the row has no current
                // adapter position, for example just after its removal.
                iclickOnBookmark.onClick(holder.getAdapterPosition(), bookmark.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the rows; the caller notifies the RecyclerView.
     */
    public void setData(List<ContentBookmarks> items) {
        list = new ArrayList<>(items);
    }

    public interface IclickOnBookmark {
        void onClick(int position, int itemId);
    }

    static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        BookmarkViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.misc_item_text);
        }
    }
}
