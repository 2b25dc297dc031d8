package ir.syrodex.rahtooshe.jSource;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the search hits the result list shows. Each get replaces the held hits, so a new search
 * never shows the previous one's.
 */
public class crimBookLab {
    private static crimBookLab sCrimBookLab;
    private List<crimBook> mCrims = new ArrayList<>();

    public static crimBookLab get(Context context, List<crimBook> books) {
        if (sCrimBookLab == null)
            sCrimBookLab = new crimBookLab();
        sCrimBookLab.mCrims = books == null ? new ArrayList<crimBook>() : new ArrayList<>(books);
        return sCrimBookLab;
    }

    public List<crimBook> getmCrims() {
        return mCrims;
    }
}
