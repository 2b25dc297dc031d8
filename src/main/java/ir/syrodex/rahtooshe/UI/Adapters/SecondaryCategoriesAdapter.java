/*
 * Lists ContentInformation items in secondary_book_list rows, putting getOnvan, getTadvin and
 * getNasher into three text views. A tap anywhere on the row calls IclickOnBookmark with the
 * adapter position and the item's id. setData refills the held list in place.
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

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.R;

import java.util.List;

public class SecondaryCategoriesAdapter extends RecyclerView.Adapter<SecondaryCategoriesAdapter.ShowBookContentsViewHolder> {
    private List<ContentInformation> list;
    private Context context;
    /**
     * Each adapter instance holds its own listener.
     */
    public IclickOnBookmark iclickOnBookmark;
    private BooksCategories.bookCategories categoryType;

    /**
     * items is kept by reference, not copied, so setData later clears and refills the caller's own
     * list.
     */
    public SecondaryCategoriesAdapter(List<ContentInformation> items, Context mContext, IclickOnBookmark mIclickOnBookmark, BooksCategories.bookCategories mType) {
        list = items;
        context = mContext;
        iclickOnBookmark = mIclickOnBookmark;
        categoryType = mType;
    }

    @Override
    public ShowBookContentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.secondary_book_list, parent, false);
        ShowBookContentsViewHolder holder = new ShowBookContentsViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShowBookContentsViewHolder holder, final int position) {

        holder.book_name_value.setText(list.get(position).getOnvan());
        holder.author_name_value.setText(list.get(position).getTadvin());
        holder.nasher_name_value.setText(list.get(position).getNasher());
        // The whole row is the tap target. The listener may be null, so it is checked on
        // every click.
        holder.secondary_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was fixed when the row was bound; the id is read from the current list
                // at click time.
                if (iclickOnBookmark != null)
                    iclickOnBookmark.onClick(position, list.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Unlike ShowBookItemsListAdapter.setData, this does not call notifyDataSetChanged, so the
     * RecyclerView keeps showing old rows until notified. Passing the held list itself empties it.
     */
    public void setData(List<ContentInformation> mContents) {
        list.clear();
        list.addAll(mContents);
    }

    public interface IclickOnBookmark {
        /**
         * position is the row's adapter index and contentId the item's getId value.
         */
        void onClick(int position, int contentId);
    }

    public class ShowBookContentsViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are bound as required views, so unlike the notes adapter's holder none of
         * them can be null once construction succeeds.
         */
        @BindView(R.id.book_name_value)
        TextView book_name_value;

        @BindView(R.id.author_name_value)
        TextView author_name_value;

        @BindView(R.id.nasher_name_value)
        TextView nasher_name_value;

        @BindView(R.id.secondary_root_layout)
        LinearLayout secondary_root_layout;


        public ShowBookContentsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
