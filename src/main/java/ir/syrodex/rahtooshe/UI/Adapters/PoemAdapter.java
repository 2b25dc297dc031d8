package ir.syrodex.rahtooshe.UI.Adapters;

import android.content.Context;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Poems;

import java.util.List;

/**
 * Lists the poems of the open book; a tap reports the page id the row belongs to.
 */
public class PoemAdapter extends MiscItemsAdapter<Poems> {
    private IclickOnPoem listener;

    public PoemAdapter(List<Poems> items, Context mContext, IclickOnPoem mListener) {
        super(items);
        listener = mListener;
    }

    @Override
    String content(Poems item) {
        return item.getContent();
    }

    @Override
    int parentPageId(Poems item) {
        return item.getParentPageId();
    }

    @Override
    void onClick(int pageId) {
        listener.onClick(pageId);
    }

    public interface IclickOnPoem {
        void onClick(int pageId);
    }
}
