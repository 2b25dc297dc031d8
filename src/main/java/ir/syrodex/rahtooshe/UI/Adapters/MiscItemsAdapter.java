/*
 * Generic RecyclerView adapter shared by PoemAdapter, SignsAdapter and TraditionsAdapter.
 * Subclasses supply three things: how to read an item's content, how to read its page id, and what
 * a tap does. The base class inflates misc_list_item and renders each row.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;

import java.util.List;

/**
 * Shared row handling of the reader's poem, tradition and sign lists: each row shows the item's
 * (HTML) content and a tap reports the page the item belongs to.
 */
abstract class MiscItemsAdapter<T> extends RecyclerView.Adapter<MiscItemsAdapter.MiscViewHolder> {
    private List<T> list;

    MiscItemsAdapter(List<T> items) {
        // Keeps the caller's list itself, not a copy, so later changes to it appear once the
        // caller notifies the view.
        list = items;
    }

    abstract String content(T item);

    abstract int parentPageId(T item);

    abstract void onClick(int pageId);

    @Override
    public MiscViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.misc_list_item, parent, false);
        return new MiscViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MiscViewHolder holder, int position) {
        final T item = list.get(position);
        // A null content is shown as an empty string, so Html.fromHtml never receives null.
        holder.text.setText(Html.fromHtml(content(item) == null ? "" : content(item)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified with MiscItemsAdapter.this, because inside the listener the name
                // onClick would otherwise refer to onClick(View).
                MiscItemsAdapter.this.onClick(parentPageId(item));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MiscViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        MiscViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.misc_item_text);
        }
    }
}
