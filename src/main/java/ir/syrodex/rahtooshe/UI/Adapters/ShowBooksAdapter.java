/*
 * Feeds a RecyclerView with book rows built from a list of ContentInformation records.
 * onCreateViewHolder picks one of three row layouts from the show type chosen at construction.
 * ButterKnife then binds the row's views, and root_menu is hidden when showMenu is false.
 * onBindViewHolder fills fonts, the cover image and three text fields for the row, and wires
 * clicks to three caller-supplied listeners that each receive the item's id. setData replaces the
 * list contents and redraws every row.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.SV;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;

public class ShowBooksAdapter extends RecyclerView.Adapter<ShowBooksAdapter.ViewHolder> {
    private Context context;
    /**
     * Read only by ViewHolder's constructor, so it affects rows as they are created, not rows
     * already on screen.
     */
    private boolean showMenu = false;
    private List<ContentInformation> contentInformation;
    private OnBookClickListener onBookClickListener;
    private OnBookLongClickListener onBookLongClickListener;
    private OnBookItemMenuClickListener onBookItemMenuClickListener;
    /**
     * Fixed for the adapter's lifetime; every holder this adapter creates uses the same row
     * layout.
     */
    private SV.ContentsShowTypes contentsShowTypes;

    /**
     * The list is stored as given, not copied, so the clear and addAll in setData act on the
     * caller's own list object.
     */
    public ShowBooksAdapter(final List<ContentInformation> phoneNumbers, Context mContext, boolean showMenu, final OnBookClickListener mOnBookClickListener, OnBookLongClickListener mOnBookLongClickListener, OnBookItemMenuClickListener mOnBookItemMenuClickListener, SV.ContentsShowTypes mContentsShowTypes) {
        this.contentInformation = phoneNumbers;
        this.contentsShowTypes = mContentsShowTypes;
        this.onBookClickListener = mOnBookClickListener;
        this.onBookLongClickListener = mOnBookLongClickListener;
        this.onBookItemMenuClickListener = mOnBookItemMenuClickListener;
        this.context = mContext;
        this.showMenu = showMenu;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = null;
        // The show type, not viewType, picks the layout, so all rows share one layout and i is
        // ignored.
        switch (contentsShowTypes) {
            case list:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.books_rows_as_list, viewGroup, false);
                break;
            case grid:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.books_rows_as_grid, viewGroup, false);
                break;
            case twoColumn:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.books_rows_as_two_column, viewGroup, false);
                break;
        }
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Fonts are applied on every bind, so a recycled holder gets the same typefaces whichever
        // row it last showed.
        Utils.overrideFonts(context, viewHolder.book_name_label, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, viewHolder.author_name_label, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, viewHolder.nasher_name_label, PersianFontType.SHABNAM_BOLD);

        Utils.overrideFonts(context, viewHolder.book_name_value, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, viewHolder.author_name_value, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, viewHolder.nasher_name_value, PersianFontType.SHABNAM);

        // The image name is getShabek() with every hyphen removed; for example a value "12-34"
        // gives RahtooShe.IMAGE + "/1234.png".
        String path = RahtooShe.IMAGE + "/" + contentInformation.get(position).getShabek().replace("-", "") + ".png";
        // Only an existing file is decoded. Otherwise the image view is cleared.
        if (new File(path).exists()) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            viewHolder.book_header_image.setImageBitmap(bmp);
        } else {
            // A holder is reused across rows, so without this it would keep showing the previous
            // book's cover.
            viewHolder.book_header_image.setImageDrawable(null);
        }

        viewHolder.book_name_value.setText(contentInformation.get(position).getOnvan());
        viewHolder.author_name_value.setText(contentInformation.get(position).getTadvin());
        viewHolder.nasher_name_value.setText(contentInformation.get(position).getNasher());

        // Each listener reports the record's getId(), not the adapter position, although the
        // interface parameter is named position. A null listener makes the tap do nothing.
        viewHolder.book_item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBookClickListener != null) {
                    onBookClickListener.onClick(contentInformation.get(position).getId());
                }
            }
        });

        // Returning true marks the long press as handled, even when no listener is set, so Android
        // does not also fire the click listener afterwards.
        viewHolder.book_item_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onBookLongClickListener != null) {
                    onBookLongClickListener.onClick(contentInformation.get(position).getId());
                }
                return true;
            }
        });

        // Tapping the cover behaves like tapping the row and goes to the same book click listener.
        viewHolder.book_header_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBookClickListener != null) {
                    onBookClickListener.onClick(contentInformation.get(position).getId());
                }
            }
        });

        // The menu view has its own listener, so a tap on it goes to the menu callback and not to
        // the book click listener.
        viewHolder.book_item_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBookItemMenuClickListener != null) {
                    onBookItemMenuClickListener.onClick(contentInformation.get(position).getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the list held by the adapter, which setData changes in place.
        return contentInformation.size();
    }

    /**
     * Clears and refills the held list, then notifyDataSetChanged makes every visible row bind
     * again. If itm is the same object as the held list, clear empties it before addAll runs.
     */
    public void setData(List<ContentInformation> itm) {
        this.contentInformation.clear();
        this.contentInformation.addAll(itm);
        notifyDataSetChanged();
    }

    /**
     * All three callbacks receive the clicked record's id from getId().
     */
    public interface OnBookClickListener {
        void onClick(int position);
    }

    public interface OnBookLongClickListener {
        void onClick(int position);
    }

    public interface OnBookItemMenuClickListener {
        void onClick(int position);
    }

    /**
     * An inner class, not static, so its constructor can read the adapter's showMenu field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_header_image)
        ImageView book_header_image;

        @BindView(R.id.book_name_label)
        TextView book_name_label;
        @BindView(R.id.book_name_value)
        TextView book_name_value;

        @BindView(R.id.author_name_label)
        TextView author_name_label;
        @BindView(R.id.author_name_value)
        TextView author_name_value;

        @BindView(R.id.nasher_name_label)
        TextView nasher_name_label;
        @BindView(R.id.nasher_name_value)
        TextView nasher_name_value;

        @BindView(R.id.book_item_menu)
        TextView book_item_menu;

        @BindView(R.id.book_item_root)
        LinearLayout book_item_root;

        /**
         * Marked nullable because root_menu is bound through ButterKnife's optional lookup and may
         * be absent from the chosen layout.
         */
        @Nullable
        @BindView(R.id.root_menu)
        LinearLayout root_menu;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // With showMenu false, root_menu is set to GONE so it takes no space. Layouts without
            // root_menu skip this step.
            if (!showMenu)
                if (root_menu !=null)
                    root_menu.setVisibility(View.GONE);
        }
    }
}
