package ir.syrodex.rahtooshe.UI.Adapters;

import android.content.Context;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Traditions;

import java.util.List;

/**
 * Lists the traditions of the open book; a tap reports the page id the row belongs to.
 */
public class TraditionsAdapter extends MiscItemsAdapter<Traditions> {
    private IclickOnTradition listener;

    public TraditionsAdapter(List<Traditions> items, Context mContext, IclickOnTradition mListener) {
        super(items);
        listener = mListener;
    }

    @Override
    String content(Traditions item) {
        return item.getContent();
    }

    @Override
    int parentPageId(Traditions item) {
        return item.getParentPageId();
    }

    @Override
    void onClick(int pageId) {
        listener.onClick(pageId);
    }

    public interface IclickOnTradition {
        void onClick(int pageId);
    }
}
