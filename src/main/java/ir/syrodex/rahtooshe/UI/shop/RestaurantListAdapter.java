/*
 * Adapts a list of book records to cards. Each holder finds its four views once, and binding fills
 * the text and decodes the cover. A tap on a card goes to the listener set through
 * setClickListener, together with the card's current adapter position.
 */
package ir.syrodex.rahtooshe.UI.shop;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1_Books;

import java.util.List;

/**
 * Shop cards: title, writer, publisher and the Base64 cover of each book. A tap reports the card
 * and its position.
 */
public class RestaurantListAdapter extends RecyclerView.Adapter<RestaurantListAdapter.BookViewHolder> {
    /**
     * The list is kept as given, not copied, so changes to it appear only after the caller
     * notifies the adapter.
     */
    private List<ClsObjectu6f1_Books.BookData> books;
    private Context context;
    private OnItemClickListener clickListener;

    public RestaurantListAdapter(Context mContext, List<ClsObjectu6f1_Books.BookData> mBooks) {
        context = mContext;
        books = mBooks;
    }

    /**
     * Can be set or replaced at any time, because holders read the field only when a tap happens.
     */
    public void setClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        ClsObjectu6f1_Books.BookData book = books.get(position);
        holder.name.setText(book.getfl_txt_booktitle());
        holder.writer.setText(book.getfl_txt_bookwriter());
        holder.publisher.setText(book.getfl_txt_publisher());
        // a cover that is missing or no image leaves the view empty
        try {
            byte[] cover = Base64.decode(book.getblobvalue(), Base64.DEFAULT);
            holder.cover.setImageBitmap(BitmapFactory.decodeByteArray(cover, 0, cover.length));
        } catch (Exception e) {
            // Clearing is needed because a recycled holder may still show the previous book's
            // cover.
            holder.cover.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    class BookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name, writer, publisher;
        ImageView cover;

        BookViewHolder(View view) {
            super(view);
            // Views are looked up once per holder rather than on every bind.
            name = (TextView) view.findViewById(R.id.restaurantNameTextView);
            writer = (TextView) view.findViewById(R.id.categoryTextView);
            publisher = (TextView) view.findViewById(R.id.ratingTextView);
            cover = (ImageView) view.findViewById(R.id.restaurantImageView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return NO_POSITION (-1) while the item is being removed; the
            // listener receives that value as it is.
            if (clickListener != null)
                clickListener.onClick(v, getAdapterPosition());
        }
    }
}
