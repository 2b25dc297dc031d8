/*
 * Shows books fetched through the app's service layer as fixed-width cards in a TagFlowLayout,
 * with one button loading every book and another loading only free books. onViewCreated wires both
 * buttons and starts the all-books load. Each loader empties the shared books list and asks the
 * RahtooShe application to call a service. On success it refills the list, installs a fresh
 * TagAdapter and sets click listeners on the flow layout. Tapping a card's icon or the tag itself
 * opens viewBookjv3 with that book's fields as extras, and the click handlers and both callbacks
 * together toggle the progress bar, the flow layout and the buttons.
 */
package ir.syrodex.rahtooshe.UI.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.FontAwesome;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.Widgets.FancyButtons.FancyButton;
import ir.syrodex.rahtooshe.jSource.ClsObjectu6f1_Books;
import ir.syrodex.rahtooshe.jSource.OnCompleteListener;
import ir.syrodex.rahtooshe.jSource.Util_Jv;
import ir.syrodex.rahtooshe.jSource.service11;

import java.util.ArrayList;
import java.util.Set;

/**
 * Book list screen that loads either all books or only free books and shows each one as a card
 * inside a TagFlowLayout. Both loaders share the books list, the progress bar and the two
 * buttons.
 */
public class shoppFragment_j_v2 extends Fragment {

    /**
     * These label fields and the card fields below are reassigned on every getView call, so they
     * point at the views of the most recently built card, not at any particular book.
     */
    TextView book_name_label, author_name_label, nasher_name_label;
    TextView mNameTextView;
    TextView mRatingTextView;
    ImageView mRestaurantImageView;
    TextView mCategoryTextView;
    /**
     * Set once in onViewCreated from the activity; getView copies it into a local but inflates
     * through the flow layout's own context.
     */
    LayoutInflater mInflater;
    private TagFlowLayout mFlowLayout;
    private RestaurantListAdapter mAdapter;
    private String[] mVals = new String[]
            {"Hello", "Android", "Weclome Hi ", "Button",
                    "TextView", "Hello", "Android", "Weclome",
                    "Button ImageView", "TextView", "Helloworld", "Android", "Weclome Hello",
                    "Button Text", "TextView"};

    /**
     * Shown by the button handlers before a request and hidden in both onComplete and onError.
     */
    ProgressBar pr;
    FancyButton btn1_all, btn2_free;
    /**
     * Gates the free-books button: while true, that button's click does nothing. It starts true,
     * an all-books getView sets it false once a card is built, and a click on the all-books button
     * sets it true again.
     */
    boolean clickbtn = true;
    /**
     * Card width in pixels from setScreen, recomputed before each load and read by getView when
     * each card is built.
     */
    private int widthCard = 0;

    /**
     * Shared by both loaders and their adapters; tag positions are indexes into this list, so its
     * order must match what the current adapter shows.
     */
    public ArrayList<ClsObjectu6f1_Books.BookData> books = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment host adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_all_book_j_v2, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(getActivity());

        mFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        pr=view.findViewById(R.id.loadProgressBar);
        btn1_all=view.findViewById(R.id.btn1_all);
        btn2_free=view.findViewById(R.id.btn2_free);


        btn1_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons stay disabled until the request completes or fails.
                btn1_all.setEnabled(false);
                btn2_free.setEnabled(false);
                // Locks the free-books button again until this load has built at least one card.
                clickbtn=true;
                pr.setVisibility(View.VISIBLE);
                // Hides the previous cards while the new request runs.
                mFlowLayout.setVisibility(View.GONE);
                widthCard = setScreen();
                FillListAllBook();
            }
        });

        btn2_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only after an all-books load has produced a card, so the free list is
                // reachable only from a filled all-books screen.
                if(!clickbtn){
                    btn1_all.setEnabled(false);
                    btn2_free.setEnabled(false);
                    pr.setVisibility(View.VISIBLE);
                    mFlowLayout.setVisibility(View.GONE);
                    widthCard = setScreen();
                    FillListAllBookfree();
                }
            }
        });



        // The first load does not disable the buttons or show the progress bar; pr starts in
        // whatever state the layout declares.
        widthCard = setScreen();
        FillListAllBook();
    }


    // Card width in pixels, or 0 if it can't be computed
    private int setScreen() {
        int widthCard = 0;
        try {
            Util_Jv uu = new Util_Jv();
            // Converts 185 dp to pixels. For example, if dpToPx returns 370 on a screen of density
            // 2, getView later sets each card to 370 - 25 = 345 px. Any exception leaves 0, and
            // getView then keeps the layout's own width.
            int widthpix_margin = uu.dpToPx(185, getActivity());
            widthCard = widthpix_margin;
        } catch (Exception e) {
        }

        return widthCard;
    }


    private void FillListAllBook() {
        books.clear();
        // Needs an attached activity; the shown callers are onViewCreated and the button clicks,
        // which run while the view exists.
        final RahtooShe app = (RahtooShe) getActivity().getApplication();
        // The listener and the service constant GetAllBooks are handed to callServiceWrapper22,
        // which reports back through onComplete or onError.
        app.callServiceWrapper22(new OnCompleteListener<ClsObjectu6f1_Books>() {
            @Override
            public void onComplete(ClsObjectu6f1_Books result) {

                // Cleared again so the list holds exactly this response's items before the adapter
                // is built over it.
                books.clear();
                for (ClsObjectu6f1_Books.BookData item : result.getListt()){
                    books.add(item);
                }
                pr.setVisibility(View.GONE);
                mFlowLayout.setVisibility(View.VISIBLE);
                btn1_all.setEnabled(true);
                btn2_free.setEnabled(true);

                // A new adapter replaces the previous one on every load. It is built over books,
                // so position n in getView and in onTagClick both refer to books.get(n).
                mFlowLayout.setAdapter (new TagAdapter<ClsObjectu6f1_Books.BookData>(books) {

                    @Override
                    public View getView(FlowLayout parent, int position, final ClsObjectu6f1_Books.BookData book) {
                        LayoutInflater mInflater = shoppFragment_j_v2.this.mInflater;
                        // Inflating with the parent but not attaching keeps the item layout's
                        // params, which the width override below needs to be non-null.
                        View view = LayoutInflater.from(mFlowLayout.getContext()).inflate(R.layout.restaurant_list_item, mFlowLayout, false);

                        // Same element as book, because the adapter is built on books. The
                        // click listener captures it so each card opens its own book.
                        final ClsObjectu6f1_Books.BookData currentOrg = books.get(position);
                        FontAwesome book_item_view=view.findViewById(R.id.book_item_view);
                        book_item_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The extras use the keys a1 to a5 plus idid, with the id sent as
                                // a string; onTagClick builds the same set, so both entry points
                                // must change together.
                                Intent intent = new Intent(getActivity(), viewBookjv3.class);
                                intent.putExtra("a1", currentOrg.getfl_txt_booktitle());
                                intent.putExtra("a2", currentOrg.getfl_txt_bookwriter());
                                intent.putExtra("a3", currentOrg.getfl_txt_publisher());
                                intent.putExtra("a4", currentOrg.getblobvalue());
                                intent.putExtra("a5", currentOrg.getflTvzihatktab());

                                intent.putExtra("idid",String.valueOf(currentOrg.getId()));
                                startActivity(intent);
                            }
                        });


                        mRestaurantImageView = (ImageView) view.findViewById(R.id.restaurantImageView);
                        mNameTextView = (TextView) view.findViewById(R.id.restaurantNameTextView);
                        mCategoryTextView = (TextView) view.findViewById(R.id.categoryTextView);
                        mRatingTextView = (TextView) view.findViewById(R.id.ratingTextView);

                        book_name_label = (TextView) view.findViewById(R.id.book_name_label);
                        author_name_label = (TextView) view.findViewById(R.id.author_name_label);
                        nasher_name_label = (TextView) view.findViewById(R.id.nasher_name_label);

                        // Fonts are applied per card because each getView inflates a new view
                        // tree.
                        Utils.overrideFonts(getContext(), book_name_label, PersianFontType.SHABNAM_BOLD);
                        Utils.overrideFonts(getContext(), mNameTextView, PersianFontType.SHABNAM);
                        Utils.overrideFonts(getContext(), author_name_label, PersianFontType.SHABNAM_BOLD);
                        Utils.overrideFonts(getContext(), mCategoryTextView, PersianFontType.SHABNAM);
                        Utils.overrideFonts(getContext(), nasher_name_label, PersianFontType.SHABNAM_BOLD);
                        Utils.overrideFonts(getContext(), mRatingTextView, PersianFontType.SHABNAM);



                        CardView cardView= (CardView) view.findViewById(R.id.card_view);
                        if (widthCard > 0) {
                            // Subtracts 25 px from the computed width; 370 becomes 345. When
                            // widthCard is 0, the width from restaurant_list_item is kept.
                            cardView.getLayoutParams().width = widthCard - 25;
                        }

                        mNameTextView.setText(book.getfl_txt_booktitle());
                        mCategoryTextView.setText(book.getfl_txt_bookwriter());
                        mRatingTextView.setText(book.getfl_txt_publisher());

                        // The cover image arrives Base64-encoded in blobvalue. Base64.decode
                        // throws IllegalArgumentException on malformed input, and
                        // BitmapFactory.decodeByteArray returns null for bytes that are not an
                        // image, which leaves the image view empty.
                        byte[] decodedString = Base64.decode(book.getblobvalue(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        mRestaurantImageView.setImageBitmap(decodedByte);


                        // Also re-enabled from inside getView once a card has been built.
                        btn1_all.setEnabled(true);
                        btn2_free.setEnabled(true);
                        // Unlocks the free-books button. With an empty result getView never runs,
                        // so clickbtn stays true and that button stays inert until the next
                        // all-books load returns items.
                        clickbtn = false;
                        return view;
                    }

                    @Override
                    public boolean setSelected(int position, ClsObjectu6f1_Books.BookData book) {
                        return book.equals("Android");
                    }
                });


                // A tap on the tag does the same as a tap on the card's icon; returning true marks
                // the click as handled.
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
                {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        ClsObjectu6f1_Books.BookData item=books.get(position);
                        Intent intent = new Intent(getActivity(), viewBookjv3.class);
                        intent.putExtra("a1", item.getfl_txt_booktitle());
                        intent.putExtra("a2", item.getfl_txt_bookwriter());
                        intent.putExtra("a3", item.getfl_txt_publisher());
                        intent.putExtra("a4", item.getblobvalue());
                        intent.putExtra("a5", item.getflTvzihatktab());
                        intent.putExtra("idid",String.valueOf(item.getId()));
                        startActivity(intent);
                        return true;
                    }
                });
                // Writes the selected positions into the activity title; a selection of positions
                // 0 and 2 gives a title like choose:[0, 2].
                mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        getActivity().setTitle("choose:" + selectPosSet.toString());
                    }
                });


            }

            @Override
            public void onError(String message) {
                // Restores the buttons and hides the progress bar, but leaves the flow layout
                // hidden, so the old cards stay out of sight after a failure.
                Log.d("AAABBBB", message);
                pr.setVisibility(View.GONE);
                btn1_all.setEnabled(true);
                btn2_free.setEnabled(true);
                // The activity may be gone by the time the response arrives, so the toast is shown
                // only when one is attached; its Persian text reports a problem connecting to the
                // server.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "اشکال در ارتباط با سرور", Toast.LENGTH_LONG).show();
                }
            }
        }, ir.syrodex.rahtooshe.jSource.service11.GetAllBooks);
    }



    /**
     * Mirrors FillListAllBook but calls GetFreeBooks. Unlike that loader, its onComplete does not
     * clear books a second time, and its getView never changes clickbtn.
     */
    private void FillListAllBookfree() {
        books.clear();
        final RahtooShe app = (RahtooShe) getActivity().getApplication();
        app.callServiceWrapper22(new OnCompleteListener<ClsObjectu6f1_Books>() {
            @Override
            public void onComplete(ClsObjectu6f1_Books result) {

                // Appends to the list emptied at the start of this method.
                for (ClsObjectu6f1_Books.BookData item : result.getListt()){
                    books.add(item);
                }
                pr.setVisibility(View.GONE);
                mFlowLayout.setVisibility(View.VISIBLE);
                btn1_all.setEnabled(true);
                btn2_free.setEnabled(true);

                mFlowLayout.setAdapter (new TagAdapter<ClsObjectu6f1_Books.BookData>(books) {

                    @Override
                    public View getView(FlowLayout parent, int position, final ClsObjectu6f1_Books.BookData book) {
                        LayoutInflater mInflater = shoppFragment_j_v2.this.mInflater;
                        View view = LayoutInflater.from(mFlowLayout.getContext()).inflate(R.layout.restaurant_list_item, mFlowLayout, false);

                        // The listener captures this position's element from books, the same list
                        // the adapter was built on.
                        final ClsObjectu6f1_Books.BookData currentOrg = books.get(position);
                        FontAwesome book_item_view=view.findViewById(R.id.book_item_view);
                        book_item_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), viewBookjv3.class);
                                intent.putExtra("a1", currentOrg.getfl_txt_booktitle());
                                intent.putExtra("a2", currentOrg.getfl_txt_bookwriter());
                                intent.putExtra("a3", currentOrg.getfl_txt_publisher());
                                intent.putExtra("a4", currentOrg.getblobvalue());
                                intent.putExtra("a5", currentOrg.getflTvzihatktab());

                                intent.putExtra("idid",String.valueOf(currentOrg.getId()));
                                startActivity(intent);
                            }
                        });


                        mRestaurantImageView = (ImageView) view.findViewById(R.id.restaurantImageView);
                        mNameTextView = (TextView) view.findViewById(R.id.restaurantNameTextView);
                        mCategoryTextView = (TextView) view.findViewById(R.id.categoryTextView);
                        mRatingTextView = (TextView) view.findViewById(R.id.ratingTextView);

                        book_name_label = (TextView) view.findViewById(R.id.book_name_label);
                        author_name_label = (TextView) view.findViewById(R.id.author_name_label);
                        nasher_name_label = (TextView) view.findViewById(R.id.nasher_name_label);

                        Utils.overrideFonts(getContext(), book_name_label, PersianFontType.SHABNAM_BOLD);
                        Utils.overrideFonts(getContext(), mNameTextView, PersianFontType.SHABNAM);
                        Utils.overrideFonts(getContext(), author_name_label, PersianFontType.SHABNAM_BOLD);
                        Utils.overrideFonts(getContext(), mCategoryTextView, PersianFontType.SHABNAM);
                        Utils.overrideFonts(getContext(), nasher_name_label, PersianFontType.SHABNAM_BOLD);
                        Utils.overrideFonts(getContext(), mRatingTextView, PersianFontType.SHABNAM);



                        CardView cardView= (CardView) view.findViewById(R.id.card_view);
                        if (widthCard > 0) {
                            // Same sizing rule as the all-books cards: widthCard minus 25 px when
                            // positive.
                            cardView.getLayoutParams().width = widthCard - 25;
                        }

                        mNameTextView.setText(book.getfl_txt_booktitle());
                        mCategoryTextView.setText(book.getfl_txt_bookwriter());
                        mRatingTextView.setText(book.getfl_txt_publisher());

                        byte[] decodedString = Base64.decode(book.getblobvalue(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        mRestaurantImageView.setImageBitmap(decodedByte);


                        // clickbtn is left false here, so the free button keeps working for
                        // reloads until the all-books button is pressed again.
                        btn1_all.setEnabled(true);
                        btn2_free.setEnabled(true);
                        return view;
                    }

                    @Override
                    public boolean setSelected(int position, ClsObjectu6f1_Books.BookData book) {
                        return book.equals("Android");
                    }
                });


                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
                {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        ClsObjectu6f1_Books.BookData item=books.get(position);
                        Intent intent = new Intent(getActivity(), viewBookjv3.class);
                        intent.putExtra("a1", item.getfl_txt_booktitle());
                        intent.putExtra("a2", item.getfl_txt_bookwriter());
                        intent.putExtra("a3", item.getfl_txt_publisher());
                        intent.putExtra("a4", item.getblobvalue());
                        intent.putExtra("a5", item.getflTvzihatktab());
                        intent.putExtra("idid",String.valueOf(item.getId()));
                        startActivity(intent);
                        return true;
                    }
                });
                mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // Same title update as the all-books list, using the selected positions of
                        // the free list.
                        getActivity().setTitle("choose:" + selectPosSet.toString());
                    }
                });


            }

            @Override
            public void onError(String message) {
                Log.d("AAABBBB", message);
                pr.setVisibility(View.GONE);
                btn1_all.setEnabled(true);
                btn2_free.setEnabled(true);
                // Shown only while an activity is attached, as in the all-books loader.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "اشکال در ارتباط با سرور", Toast.LENGTH_LONG).show();
                }
            }
        }, ir.syrodex.rahtooshe.jSource.service11.GetFreeBooks);
    }

}
