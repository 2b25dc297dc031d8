package ir.syrodex.rahtooshe.UI.Adapters;

import android.content.Context;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Signs;

import java.util.List;

/**
 * Lists the signs of the open book; a tap reports the page id the row belongs to.
 */
public class SignsAdapter extends MiscItemsAdapter<Signs> {
    private IclickOnSign listener;

    public SignsAdapter(List<Signs> items, Context mContext, IclickOnSign mListener) {
        super(items);
        listener = mListener;
    }

    @Override
    String content(Signs item) {
        return item.getContent();
    }

    @Override
    int parentPageId(Signs item) {
        return item.getParentPageId();
    }

    @Override
    void onClick(int pageId) {
        listener.onClick(pageId);
    }

    public interface IclickOnSign {
        void onClick(int pageId);
    }
}
