/*
 * Binds a RecyclerView to a book's content rows, choosing a layout and a binding routine from each
 * row's content type. Paragraph rows become HTML: notes stored for the row are wrapped in colored
 * spans, the size and color placeholders are filled, the text is parsed into an HtmlView, and its
 * text views are made selectable and wired to the OnItemClickListener. Page-number rows show a
 * bookmark icon that toggles a ContentBookmarks record through DBFlow and reports the change.
 * Position maps built from the list at construction and in setData answer lookups by content id
 * and page id, while contentPositions fills only as page rows get bound. setTextSizes and
 * changeFontFace rebind at once; setParseTextAsFormatted and setNoteTextColor only store values
 * read at the next bind.
 */
package ir.syrodex.rahtooshe.UI.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.DoubleClickListener;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.OnItemClickListener;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;

import java.io.StringReader;
import java.net.URI;
import java.util.HashMap;
import java.util.List;

import org.kobjects.dom.Element;
import org.kobjects.htmlview2.HtmlProcessor;
import org.kobjects.htmlview2.HtmlView;

public class ShowBookContentsAdapter extends RecyclerView.Adapter<ShowBookContentsAdapter.ShowBookContentsViewHolder> {
    private static final int NOTE = 1;
    private static final int SHARE_TEXT = 2;
    private Activity activity;
    private List<Contents> list;
    private Context context;
    /**
     * Held per adapter instance, so each adapter keeps the callbacks given to its constructor.
     */
    public IonChangeBottomViewVisibility ionChangeBottomViewvisibility;
    public IonSelectedText ionSelectedText;
    public IonClickOnBookmark ionClickOnBookmark;
    private ShareActionProvider mShareActionProvider;
    /**
     * Starts at 0 and is set to 14 by the constructor, but each paragraph bind overwrites it from
     * the stored font size setting until setTextSizes sets changeTextSizeOnAdapter.
     */
    private int textSize = 0;
    private View view;
    /**
     * Reassigned by onCreateViewHolder and again by implementingParagraphView, so it holds
     * whichever holder was touched last, not a particular row.
     */
    private ShowBookContentsViewHolder holder;
    /**
     * One processor is shared by every paragraph bind; parse is called on it once per paragraph
     * with a fresh HtmlView as the target.
     */
    private HtmlProcessor htmlProcessor = new HtmlProcessor();
    /**
     * Chooses the color written into the "{$}" placeholder: when true it is always "#000000"; when
     * false it is "#ffffff" only if formattedTextColor equals R.color.black, otherwise "#000000".
     */
    private boolean parsAsHtml = true;
    private OnItemClickListener onItemClickListener;
    private boolean changeTextSizeOnAdapter = false;
    private boolean darkTextColor = false;
    private ContentBookmarks bookmark;
    /**
     * Foot-note text color code: 1 white, 2 green, 3 and 4 black. Any other value leaves the color
     * the recycled view already had.
     */
    private int NoteTextColor = 4;
    /**
     * Compared against the resource id R.color.black, not against a resolved color int, so only
     * that exact id turns the paragraph placeholder white.
     */
    private int formattedTextColor;
    /**
     * Maps a page id to the last list position carrying it; for example rows 3, 4 and 5 on page 10
     * leave 10 mapped to 5.
     */
    private HashMap<Integer, Integer> pageIdsPositions = new HashMap<>();

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep the old color until they
     * are bound again.
     */
    public void setParseTextAsFormatted(boolean mParseAsHtml, int color) {
        this.parsAsHtml = mParseAsHtml;
        this.formattedTextColor = color;
        Log.e("COLOR ", formattedTextColor + "");
    }

    public void setDarkTextColor(boolean dark) {
        this.darkTextColor = dark;

    }

    /**
     * Read only when a foot-note row is bound; no rebind is triggered here.
     */
    public void setNoteTextColor(int notee) {
        this.NoteTextColor = notee;

    }

    /**
     * Precondition: pageId must occur in the current list. An unknown id unboxes
     * null and throws NullPointerException.
     */
    public int getPageId(int pageId) {

        return pageIdsPositions.get(pageId);
    }

    /**
     * Walks the list in order, so a later row with the same page id overwrites the earlier entry.
     * The map is not cleared here; setData clears it before calling this.
     */
    private void getPagesIds() {
        for (int p = 0; p < list.size(); p++) {
            pageIdsPositions.put(list.get(p).getPageId(), p);
        }
    }

    /**
     * Heading rows (types 1 to 5) are keyed by content id into RahtooShe.itemPositions and
     * page-number rows (type 7) into RahtooShe.pageBookmarksPositions. Both maps are static on
     * RahtooShe and are only added to or overwritten here, never cleared.
     */
    private void implementingList() {
        for (int p = 0; p < list.size(); p++) {
            if (list.get(p).getContentType() == 1 || list.get(p).getContentType() == 2
                    || list.get(p).getContentType() == 3 || list.get(p).getContentType() == 4
                    || list.get(p).getContentType() == 5) {
                RahtooShe.itemPositions.put(list.get(p).getId(), p);
            }
            if (list.get(p).getContentType() == 7) {
                RahtooShe.pageBookmarksPositions.put(list.get(p).getId(), p);

            }
        }
    }

    /**
     * One holder class serves all eight row layouts; every field is optional, so a holder only has
     * non-null values for the views its own layout contains.
     */
    public class ShowBookContentsViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.book_content_paragraph)
        LinearLayout book_content_paragraph;

        @Nullable
        @BindView(R.id.book_content_heading_one)
        TextView book_content_heading_one;
        @Nullable
        @BindView(R.id.book_content_heading_two)
        TextView book_content_heading_two;
        @Nullable
        @BindView(R.id.book_content_heading_three)
        TextView book_content_heading_three;
        @Nullable
        @BindView(R.id.book_content_heading_four)
        TextView book_content_heading_four;
        @Nullable
        @BindView(R.id.book_content_heading_five)
        TextView book_content_heading_five;
        @Nullable
        @BindView(R.id.book_content_page_number)
        TextView book_content_page_number;
        @Nullable
        @BindView(R.id.foot_notes)
        TextView foot_notes;
        @Nullable
        @BindView(R.id.book_content_foot_notes)
        TextView book_content_foot_notes;
        @Nullable
        @BindView(R.id.foot_notes_content)
        LinearLayout foot_notes_content;
        @Nullable
        @BindView(R.id.bookmark_icon)
        TextView bookmark_icon;

        public ShowBookContentsViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by bind is not kept, so these fields stay set for the holder's
            // whole life.
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * HtmlView that turns link taps into listener calls. A "footNote" link sends its
     * scheme-specific part and the element's "label" attribute to clickOnFootNote, a "hashiye"
     * link does the same through clickOnHashiye, and other schemes are ignored; for example
     * "footNote:12" passes "12".
     */
    public class myClass extends HtmlView {

        public myClass(Context context) {
            super(context);
        }

        @Override
        public void openLink(Element element, URI uri) {

            // A link without a scheme gives getScheme a null result, so this equals call throws
            // for relative links.
            if (uri.getScheme().equals("footNote")) {
                if (onItemClickListener != null) {
                    onItemClickListener.clickOnFootNote(uri.getSchemeSpecificPart(), element.getAttribute("label"));
                }
            } else if (uri.getScheme().equals("hashiye")) {
                if (onItemClickListener != null) {
                    onItemClickListener.clickOnHashiye(uri.getSchemeSpecificPart(), element.getAttribute("label"));
                }
            }


        }
    }

    /**
     * Page number, parsed from a page-number row's content, mapped to that row's position. It
     * fills only as page rows are bound, so pages not yet scrolled to are missing; setData clears
     * it.
     */
    private HashMap<Integer, Integer> contentPositions;

    private DoubleClickListener doubleClickListener;

    /**
     * The list reference is kept, not copied, and setData later clears and refills it in place, so
     * the caller's list must be mutable and changes along with the adapter.
     */
    public ShowBookContentsAdapter(Activity mActivity, List<Contents> items, Context mContext, IonChangeBottomViewVisibility mOnChangeBottomViewVisibility, IonClickOnBookmark mIonClickOnBookmark, IonSelectedText mIonSelectedText, OnItemClickListener mOnItemClickListener, DoubleClickListener mDoubleClickListener, boolean mParsAsHtml) {
        activity = mActivity;
        list = items;
        context = mContext;
        ionChangeBottomViewvisibility = mOnChangeBottomViewVisibility;
        ionSelectedText = mIonSelectedText;
        ionClickOnBookmark = mIonClickOnBookmark;
        // Both position maps are built here from the initial list, and setData rebuilds them
        // whenever the list is replaced.
        implementingList();
        getPagesIds();
        onItemClickListener = mOnItemClickListener;
        doubleClickListener = mDoubleClickListener;
        textSize = 14;
        parsAsHtml = mParsAsHtml;
        contentPositions = new HashMap<>();

    }


    /**
     * changeFontFace stores SHABNAM as 0 and SAHEL as 1; paragraph binding reads that value back,
     * turning 0 into SHABNAM and any other value into SAHEL.
     */
    public enum fontFace {
        SAHEL, SHABNAM
    }

    @Override
    public ShowBookContentsAdapter.ShowBookContentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view types are the content types: 0 paragraph, 1-5 headings, 6 foot notes, 7 page number
        int layout = -1;
        // A type outside 0 to 7 leaves layout at -1, and inflating that id fails.
        switch (viewType) {
            case 0:
                layout = R.layout.item_book_content_paragraph;
                break;
            case 1:
                layout = R.layout.item_book_content_heading_one;
                break;
            case 2:
                layout = R.layout.item_book_content_heading_two;
                break;
            case 3:
                layout = R.layout.item_book_content_heading_three;
                break;
            case 4:
                layout = R.layout.item_book_content_heading_four;
                break;
            case 5:
                layout = R.layout.item_book_content_heading_five;
                break;
            case 6:
                layout = R.layout.item_book_content_foot_notes;
                break;
            case 7:
                layout = R.layout.item_book_content_page_number;
                break;

        }

        // Inflated with attachToRoot false, since the RecyclerView attaches the row view itself.
        view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        holder = new ShowBookContentsAdapter.ShowBookContentsViewHolder(view);

        return holder;

    }


    @Override
    public void onBindViewHolder(final ShowBookContentsAdapter.ShowBookContentsViewHolder holder, final int position) {
        // Dispatches on the same content type that getItemViewType returned, so the holder always
        // has the layout that the chosen routine expects; a type outside 0 to 7 binds nothing.
        switch (list.get(position).getContentType()) {
            case 0:
                implementingParagraphView(holder, position);


                break;

            case 1:
                implementingHeadingOneView(holder, position);
                break;
            case 2:
                implementingHeadingTwoView(holder, position);
                break;
            case 3:
                implementingHeadingThreeView(holder, position);
                break;
            case 4:
                implementingHeadingFourView(holder, position);
                break;
            case 5:
                implementingHeadingFiveView(holder, position);
                break;
            case 6:
                implementingFootNotesView(holder, position);
                break;
            case 7:
                implementingPageNumberView(holder, position);
                break;


        }

    }

    private void implementingParagraphView(ShowBookContentsAdapter.ShowBookContentsViewHolder mHolder, int position) {
        holder = mHolder;
        try {
            // The holder may be recycled from another paragraph, so its old HtmlView must be
            // removed or paragraphs would stack in one row; a failure here is only logged.
            mHolder.book_content_paragraph.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Notes whose parentId equals this row's content id supply the highlights added below.
        List<ContentNoteInformation> notes = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.parentId.eq(list.get(position).getId())).queryList();

        int bookFontFaceType = SP.getInstance().getInt(SP.SharedPrefsTypes.bookFontFaceType);
        // Overwrites setFontFace from the stored preference on every paragraph bind, so a choice
        // made in changeFontFace survives only through the preference it writes.
        setFontFace = bookFontFaceType == 0 ? ShowBookContentsAdapter.fontFace.SHABNAM : ShowBookContentsAdapter.fontFace.SAHEL;

        String paragraph = list.get(position).getContent().trim();


        if (notes != null) {
            for (ContentNoteInformation note : notes) {

                String tagText = "<span style='background-color:" + note.getBackgroundColor() + ";'>" + note.getTaggedText() + "</span>";
                // String.replace swaps every occurrence of the tagged text, including any inside
                // markup or spans added for earlier notes. For example tagged text "light" with
                // color "#ffff00" becomes "<span style='background-color:#ffff00;'>light</span>".
                paragraph = paragraph.replace(note.getTaggedText(), tagText);
            }
        }

        String bookFontSize = SP.getInstance().getString(SP.SharedPrefsTypes.bookFontSize);

        // Until the reader's +/- buttons set a size, the stored setting picks it: index "0".."5"
        // is 14..19, and an empty setting gives 12.
        if (!changeTextSizeOnAdapter) {
            textSize = bookFontSize.isEmpty() ? 12 : 14 + Integer.parseInt(bookFontSize);
        }

        // For example a stored size of "2" gives textSize 16, so each "{|}" becomes "16px"; a size
        // set through setTextSizes is used as is.
        paragraph = paragraph.replace("{|}", "" + textSize + "px");

        if (!parsAsHtml) {
            paragraph = paragraph.replace("{$}", formattedTextColor == R.color.black ? "#ffffff" : "#000000");
            Log.e("COLOR 1 ", "" + paragraph);
        } else {
            paragraph = paragraph.replace("{$}", "#000000");
        }


        try {
            StringReader reader = new StringReader(paragraph);
            // A new HtmlView is built for each bind; its text views exist only after parse, which
            // is why implementingSelectText runs after it.
            HtmlView ketabkhan = new myClass(context);
            htmlProcessor.parse(reader, ketabkhan);
            holder.book_content_paragraph.addView(ketabkhan);
            implementingSelectText(ketabkhan, position, list.get(position).getId());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("HtmlView ", e.getMessage());
            // Any parse or setup failure is logged and rethrown, so malformed paragraph markup
            // stops the bind instead of showing an empty row.
            throw new RuntimeException(e);
        }

        // Fonts are applied after the HtmlView is added so that its text views are reached by the
        // override.
        if (setFontFace == ShowBookContentsAdapter.fontFace.SHABNAM) {
            Utils.overrideFonts(context, mHolder.book_content_paragraph, PersianFontType.SHABNAM);
        } else if (setFontFace==ShowBookContentsAdapter.fontFace.SAHEL) {
            Utils.overrideFonts(context, mHolder.book_content_paragraph, PersianFontType.SAHEL);
        }
    }

    /**
     * Heading rows render their content through Html.fromHtml directly; the placeholders and note
     * highlights apply only to paragraphs.
     */
    private void implementingHeadingOneView(ShowBookContentsAdapter.ShowBookContentsViewHolder holder, int position) {
        holder.book_content_heading_one.setText(Html.fromHtml(list.get(position).getContent()));
    }

    private void implementingHeadingTwoView(ShowBookContentsAdapter.ShowBookContentsViewHolder holder, int position) {
        holder.book_content_heading_two.setText(Html.fromHtml(list.get(position).getContent()));
    }

    private void implementingHeadingThreeView(ShowBookContentsAdapter.ShowBookContentsViewHolder holder, int position) {
        holder.book_content_heading_three.setText(Html.fromHtml(list.get(position).getContent()));
    }

    private void implementingHeadingFourView(ShowBookContentsAdapter.ShowBookContentsViewHolder holder, int position) {
        holder.book_content_heading_four.setText(Html.fromHtml(list.get(position).getContent()));
    }

    private void implementingHeadingFiveView(ShowBookContentsAdapter.ShowBookContentsViewHolder holder, int position) {
        holder.book_content_heading_five.setText(Html.fromHtml(list.get(position).getContent()));
    }

    private void implementingPageNumberView(final ShowBookContentsAdapter.ShowBookContentsViewHolder holder, final int position) {
        // The content of a page-number row must be a decimal integer; for example "12" maps page
        // 12 to this position, while any non-numeric content throws NumberFormatException.
        contentPositions.put(Integer.valueOf(list.get(position).getContent()), position);
        Utils.overrideFonts(context, holder.book_content_page_number, PersianFontType.SHABNAM_BOLD);
        holder.book_content_page_number.setText(Utils.getString(R.string.page_number, context) + " (" + list.get(position).getContent() + ")");

        holder.book_content_page_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionChangeBottomViewvisibility != null) {
                    ionChangeBottomViewvisibility.onChange();
                }

            }
        });


        // The bookmark field is shared by every row, so it only reflects the row bound or clicked
        // last; the click handler queries again rather than trusting it.
        bookmark = getCurrentBookmark(position, list.get(position).getBookId(), list.get(position).getPageId());

        if (bookmark != null) {

            holder.bookmark_icon.setTextColor(Color.RED);
        } else {
            holder.bookmark_icon.setTextColor(Color.BLACK);
        }

        holder.bookmark_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queried again at click time so the toggle follows what the database holds now,
                // not what it held when the row was bound.
                bookmark = getCurrentBookmark(position, list.get(position).getBookId(), list.get(position).getPageId());
                if (bookmark != null) {
                    FlowManager.getModelAdapter(ContentBookmarks.class).delete(bookmark);
                    holder.bookmark_icon.setTextColor(Color.BLACK);
                } else {
                    ContentBookmarks bm = new ContentBookmarks();
                    bm.setBookId(list.get(position).getBookId());
                    bm.setPageNumber(list.get(position).getPageId());
                    // Stores this page-number row's adapter position alongside the book and page
                    // ids.
                    bm.setPosition(position);
                    FlowManager.getModelAdapter(ContentBookmarks.class).insert(bm);
                    holder.bookmark_icon.setTextColor(Color.RED);
                }

                // The listener gets the book id only after the insert or delete has run, so it
                // reads bookmarks that already include this change.
                if (ionClickOnBookmark != null) {
                    bookmark = getCurrentBookmark(position, list.get(position).getBookId(), list.get(position).getPageId());
                    ionClickOnBookmark.onUpdateBookmarks(list.get(position).getBookId());
                }
            }
        });

    }

    /**
     * Returns the live map rather than a copy, so it keeps growing as more page rows are bound and
     * empties on setData.
     */
    public HashMap<Integer, Integer> getPagePositionsList() {
        return contentPositions;
    }


    private ContentBookmarks getCurrentBookmark(int position, int bookId, int pageId) {
        // Matches on book id and page number; querySingle yields the first matching record or null
        // when there is none.
        ContentBookmarks bookmarks = SQLite.select().from(ContentBookmarks.class).where(ContentBookmarks_Table.bookId.eq(bookId)).and(ContentBookmarks_Table.pageNumber.eq(pageId)).querySingle();
        return bookmarks;
    }


    private void implementingFootNotesView(ShowBookContentsAdapter.ShowBookContentsViewHolder holder, int position) {
        Utils.overrideFonts(context, holder.foot_notes, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, holder.book_content_foot_notes, PersianFontType.SHABNAM);

        // Each line of the content becomes one numbered note.
        String[] notes = list.get(position).getContent().split("\n");

        String note = "";

        // Content of length 0 or 1 hides the note block and leaves the text empty. Otherwise, for
        // example, "a\nb" gives "1) a\n2) b\n", while a single line "ab" gives "1) ab" with no
        // trailing newline.
        if (list.get(position).getContent().length() > 1) {
            if (notes.length == 1) {
                int nm = 1;
                note += nm + ") " + notes[0];


            } else {
                int nm = 1;
                for (String note1 : notes) {

                    note += nm + ") " + note1 + "\n";
                    nm++;

                }
            }

            holder.foot_notes_content.setVisibility(View.VISIBLE);
        } else {
            holder.foot_notes_content.setVisibility(View.GONE);
        }


        if (NoteTextColor == 1) {
            holder.book_content_foot_notes.setTextColor(Color.WHITE);

        } else if (NoteTextColor == 2) {
            holder.book_content_foot_notes.setTextColor(Color.GREEN);

        } else if (NoteTextColor == 3) {
            holder.book_content_foot_notes.setTextColor(Color.BLACK);

        } else if (NoteTextColor == 4) {
            holder.book_content_foot_notes.setTextColor(Color.BLACK);

        }

        holder.book_content_foot_notes.setText(note);


    }

    /**
     * Walks the HtmlView tree recursively and sets up every TextView at any depth. mPosition is
     * the adapter position and mIndexPosition the row's content id, both handed to
     * onItemClickListener on long press.
     */
    private void implementingSelectText(final ViewGroup viewGroup, int mPosition, int mIndexPosition) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                implementingSelectText((ViewGroup) child, mPosition, mIndexPosition);
            } else if (child instanceof TextView) {


                ((TextView) child).setGravity(Gravity.RIGHT);
                ((TextView) child).setTextIsSelectable(true);

                String size = "";
                // Read again for each TextView. Settings "0" to "6" add 5 to 35 dp of line spacing
                // in steps of 5, and any other value adds 14 dp.
                String bookLineHeight = SP.getInstance().getString(SP.SharedPrefsTypes.bookLineHeight);
                switch (bookLineHeight) {
                    case "0":
                        size = "5";
                        break;
                    case "1":
                        size = "10";
                        break;
                    case "2":
                        size = "15";
                        break;
                    case "3":
                        size = "20";
                        break;
                    case "4":
                        size = "25";
                        break;
                    case "5":
                        size = "30";
                        break;
                    case "6":
                        size = "35";
                        break;

                }

                if (size.isEmpty()) {
                    size = "14";
                }
                ((TextView) child).setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(size), context.getResources().getDisplayMetrics()), 1);


                child.setFocusable(true);
                child.setFocusableInTouchMode(true);
                ((TextView) child).setCustomSelectionActionModeCallback(
                        new ActionMode.Callback() {

                            @Override
                            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                                mode.setTitle("انتخاب متن");
                                return true;
                            }

                            @Override
                            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                                // Copy, cut, select all and share are removed from the selection
                                // menu each time it is prepared.
                                menu.removeItem(android.R.id.copy);
                                menu.removeItem(android.R.id.cut);
                                menu.removeItem(android.R.id.selectAll);
                                menu.removeItem(android.R.id.shareText);
                                return false;
                            }

                            @Override
                            public boolean onActionItemClicked(ActionMode mode,
                                                               MenuItem item) {

                                return false;
                            }

                            @Override
                            public void onDestroyActionMode(ActionMode mode) {

                            }
                        }
                );
                child.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            // Returning false leaves the long press unconsumed, so the TextView
                            // still handles it as well as the listener being told.
                            onItemClickListener.onClick(viewGroup, mPosition, mIndexPosition);
                        }
                        return false;
                    }
                });


                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onRestore();

                        }
                    }
                });
            }


        }
    }


    /**
     * Visits the same tree as implementingSelectText but only switches selectability of each
     * TextView at any depth.
     */
    private void makeSelectableTextView(final ViewGroup viewGroup, int mPosition, int mIndexPosition, boolean selectable) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                makeSelectableTextView((ViewGroup) child, mPosition, mIndexPosition, selectable);
            } else if (child instanceof TextView) {


                ((TextView) child).setTextIsSelectable(selectable);

            }

        }
    }

    public void setTextSizes(int mTextSize) {
        textSize = mTextSize;
        // Once set, the flag stays true, so paragraph binds keep this size and no longer read the
        // stored font size setting.
        changeTextSizeOnAdapter = true;
        notifyDataSetChanged();
    }

    /**
     * The font applied to paragraph rows; paragraph binding resets it from the stored preference.
     */
    private ShowBookContentsAdapter.fontFace setFontFace = ShowBookContentsAdapter.fontFace.SHABNAM;

    public void changeFontFace(ShowBookContentsAdapter.fontFace mFontFace) {
        this.setFontFace = mFontFace;
        if (setFontFace == ShowBookContentsAdapter.fontFace.SHABNAM) {
            SP.getInstance().setInt(SP.SharedPrefsTypes.bookFontFaceType, 0);
        } else if (setFontFace == ShowBookContentsAdapter.fontFace.SAHEL) {
            SP.getInstance().setInt(SP.SharedPrefsTypes.bookFontFaceType, 1);
        }
        // Rebinding rereads the preference written just above, so the new face appears on every
        // visible paragraph.
        notifyDataSetChanged();
    }

    public int getItemPositionForScrollingList(int itemId) {
        // Reads the static map shared through RahtooShe; an id it does not contain unboxes null
        // and throws NullPointerException.
        return RahtooShe.itemPositions.get(itemId);

    }

    /**
     * Same lookup for page-number rows, with the same NullPointerException for an unknown id.
     */
    public int getBookmarkPositionForScrollingList(int itemId) {
        return RahtooShe.pageBookmarksPositions.get(itemId);

    }

    public void setData(List<Contents> mContents) {
        // Clear runs before addAll, so passing the adapter's own list leaves it empty.
        list.clear();
        list.addAll(mContents);
        pageIdsPositions.clear();
        contentPositions.clear();
        // The page and content maps are cleared first so that positions from the old list do not
        // survive; the maps are rebuilt before the rebind that follows.
        implementingList();
        getPagesIds();
        notifyDataSetChanged();
    }

    public void setIonSelectedText(ShowBookContentsAdapter.IonSelectedText l) {
        ionSelectedText = l;
    }

    public void setIonClickOnBookmark(ShowBookContentsAdapter.IonClickOnBookmark l) {
        ionClickOnBookmark = l;
    }

    public interface IonSelectedText {
        void onSelected(String selectedString, int mPosition, int mIndexPosition);
    }

    public interface IonChangeBottomViewVisibility {
        void onChange();
    }

    public interface IonClickOnBookmark {
        void onUpdateBookmarks(int bookId);
    }

    @Override
    public int getItemViewType(int position) {
        // The content type doubles as the view type, which ties onCreateViewHolder's layout choice
        // to onBindViewHolder's routine.
        return list.get(position).getContentType();
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    public IclickOnFootNote iclickOnFootNote;


    public void setClickOnFootNote(IclickOnFootNote l) {
        iclickOnFootNote = l;
    }

    public interface IclickOnFootNote {
        void onClick(String title, String note);

    }

}
