/*
 * Lists a book's Contents entries as headings at five levels and reports which one was tapped.
 * getItemViewType returns each entry's getContentType. For the values 1 to 5, onCreateViewHolder
 * maps it to one of five heading layouts and onBindViewHolder maps it to the matching helper. Each
 * helper sets the font, the text and a click listener on that level's heading view, and a click
 * passes the entry's id to IonScrollToPosition. setData, setList and updateList differ in whether
 * they copy into the held list and whether they notify.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.R;

import java.util.List;

public class ShowBookItemsListAdapter extends RecyclerView.Adapter<ShowBookItemsListAdapter.ShowBookItemsViewHolder> {

    /**
     * Held by reference, so setData mutates the caller's list and getList hands out this same
     * object.
     */
    private List<Contents> list;
    private OnBookItemClickListener onBookItemClickListener;
    private Context context;
    /**
     * Held per adapter instance, so each adapter keeps its own scroll listener.
     */
    public IonScrollToPosition ionScrollToPosition;

    public ShowBookItemsListAdapter(List<Contents> items, Context mContext, OnBookItemClickListener mOnBookItemClickListener, IonScrollToPosition mIonScrollToPosition) {
        list = items;
        onBookItemClickListener = mOnBookItemClickListener;
        context = mContext;
        ionScrollToPosition = mIonScrollToPosition;
    }

    @Override
    public ShowBookItemsListAdapter.ShowBookItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // -1 survives only if viewType is outside 1 to 5; inflating it then throws
        // Resources.NotFoundException.
        int layout = -1;

        // Example: an entry with content type 3 gets view type 3 from getItemViewType and is
        // inflated from item_heading_three.
        switch (viewType) {

            case 1:

                layout = R.layout.item_heading_one;

                break;

            case 2:

                layout = R.layout.item_heading_two;

                break;

            case 3:

                layout = R.layout.item_heading_three;

                break;

            case 4:

                layout = R.layout.item_heading_four;

                break;

            case 5:

                layout = R.layout.item_heading_five;

                break;

        }

        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        ShowBookItemsViewHolder holder = new ShowBookItemsViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(ShowBookItemsViewHolder holder, final int position) {

        // The holder was created for this same content type, so the helper chosen here uses the
        // heading field for that level; a type outside 1 to 5 binds nothing.
        switch (list.get(position).getContentType()) {

            case 1:

                implementingHeadingOne(holder, position);

                break;

            case 2:

                implementingHeadingTwo(holder, position);

                break;

            case 3:

                implementingHeadingThree(holder, position);

                break;

            case 4:

                implementingHeadingFour(holder, position);

                break;

            case 5:

                implementingHeadingFive(holder, position);

                break;

        }

    }

    /**
     * Same steps as the other four helpers, on heading_five with the regular SHABNAM font.
     */
    private void implementingHeadingFive(ShowBookItemsViewHolder holder, final int position) {

        // The font is reapplied on every bind, which also covers a recycled holder.
        Utils.overrideFonts(context, holder.heading_five, PersianFontType.SHABNAM);

        holder.heading_five.setText(list.get(position).getContent());

        // A click sends the entry's getId, not its list position; position is fixed at bind time
        // and read against the list current at click time.
        holder.heading_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionScrollToPosition != null)
                    ionScrollToPosition.toPosition(list.get(position).getId());
            }
        });
    }

    /**
     * Level four: regular font, with the same text and click handling as level five.
     */
    private void implementingHeadingFour(ShowBookItemsViewHolder holder, final int position) {

        Utils.overrideFonts(context, holder.heading_four, PersianFontType.SHABNAM);

        holder.heading_four.setText(list.get(position).getContent());

        holder.heading_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionScrollToPosition != null)
                    ionScrollToPosition.toPosition(list.get(position).getId());
            }
        });

    }

    private void implementingHeadingThree(ShowBookItemsViewHolder holder, final int position) {

        Utils.overrideFonts(context, holder.heading_three, PersianFontType.SHABNAM);

        holder.heading_three.setText(list.get(position).getContent());

        holder.heading_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionScrollToPosition != null)
                    ionScrollToPosition.toPosition(list.get(position).getId());
            }
        });

    }

    private void implementingHeadingTwo(ShowBookItemsViewHolder holder, final int position) {

        Utils.overrideFonts(context, holder.heading_two, PersianFontType.SHABNAM);

        holder.heading_two.setText(list.get(position).getContent());

        holder.heading_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionScrollToPosition != null)
                    ionScrollToPosition.toPosition(list.get(position).getId());
            }
        });

    }

    /**
     * Level one alone logs its text at error level with tag "DD " and uses the bold font.
     */
    private void implementingHeadingOne(ShowBookItemsViewHolder holder, final int position) {

        Log.e("DD ", list.get(position).getContent());

        Utils.overrideFonts(context, holder.heading_one, PersianFontType.SHABNAM_BOLD);

        holder.heading_one.setText(list.get(position).getContent());

        holder.heading_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionScrollToPosition != null)
                    ionScrollToPosition.toPosition(list.get(position).getId());
            }
        });

    }

    @Override

    public int getItemViewType(int position) {

        // Returning the content type itself makes it the view type, so RecyclerView only recycles
        // holders between entries of the same level.
        return list.get(position).getContentType();

    }

    @Override
    public int getItemCount() {

        return list.size();

    }

    /**
     * Copies into the held list and notifies; passing getList's own object empties it, since clear
     * runs before addAll.
     */
    public void setData(List<Contents> data) {

        list.clear();
        list.addAll(data);
        notifyDataSetChanged();

    }

    public List<Contents> getList() {
        return list;
    }

    /**
     * Swaps the reference without notifying, unlike updateList below, which does the same swap and
     * then calls notifyDataSetChanged.
     */
    public void setList(List<Contents> list) {
        this.list = list;
    }

    public void updateList(List<Contents> temp) {
        list = temp;
        notifyDataSetChanged();
    }

    public void setOnScrollToPosition(IonScrollToPosition l) {
        ionScrollToPosition = l;
    }

    public interface OnBookItemClickListener {

        void onClick(int contentId);

    }

    public interface IonScrollToPosition {
        void toPosition(int contentId);
    }

    public class ShowBookItemsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Optional bindings: a layout lacking an id leaves that field null, and each bind helper
         * reads only the field for its own level.
         */
        @Nullable
        @BindView(R.id.heading_one)
        TextView heading_one;

        @Nullable
        @BindView(R.id.heading_two)
        TextView heading_two;

        @Nullable
        @BindView(R.id.heading_three)
        TextView heading_three;

        @Nullable
        @BindView(R.id.heading_four)
        TextView heading_four;

        @Nullable
        @BindView(R.id.heading_five)
        TextView heading_five;

        public ShowBookItemsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
