/*
 * Shows search hits as a RecyclerView of book pages, built from a crimBook list passed in the
 * launching intent under "LIST", with the search text under "ssrrcc". Each row shows the book
 * name, the page number and the page text, with the search term wrapped in a red font tag. Tapping
 * a row opens ActivityShowBookContent at that page with search highlighting turned on. updateUI
 * runs only after the RecyclerView and its layout manager are set, since it attaches the adapter
 * to that view.
 */
package ir.syrodex.rahtooshe.jSource;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.ActivityShowBookContent;

import java.util.List;

public class CrimeListFragment extends Fragment {

    private RecyclerView recyclerView;
    private bookAdapter bookAdapter;
    /**
     * Search text from the intent; onClick forwards it to the content screen, while row
     * highlighting uses each crimBook's own search text.
     */
    private String searchtxt="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_recycler_book_search,container,false);
        recyclerView=(RecyclerView)view.findViewById(R.id.book_recycler_book);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        updateUI();
        return view;
    }

    /**
     * Reads the hosting activity's intent, so this fragment relies on being started with the
     * "LIST" extra; the list passes through crimBookLab, and the adapter shows whatever list the
     * lab returns.
     */
    private void updateUI(){
        Intent intent = getActivity().getIntent();

        List<crimBook>  intentList = (List<crimBook>)intent.getSerializableExtra("LIST");
        searchtxt=intent.getStringExtra("ssrrcc");
        crimBookLab lab=crimBookLab.get(getActivity(),intentList);
        List<crimBook> crimBooks=lab.getmCrims();
        bookAdapter=new bookAdapter(crimBooks);
        recyclerView.setAdapter(bookAdapter);
    }

    private class bookHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView mBookName;
        public TextView mBookPage;
        public TextView mBookContent;
        private crimBook mcrimBook;

        public bookHolder(View itemView){
            super(itemView);
            itemView.setOnClickListener(this);
            mBookName=(TextView)itemView.findViewById(R.id.txtBookName1);
            mBookPage=(TextView)itemView.findViewById(R.id.txtBookPage1);
            mBookContent=(TextView)itemView.findViewById(R.id.txtBookContent1);
        }

        public void bindBook(crimBook crimBook) {
            mcrimBook=crimBook;

            mBookName.setText(mcrimBook.GetBookName());
            mBookPage.setText(String.valueOf(mcrimBook.GetPageNumber()));
            // Every occurrence of the search text is wrapped in a red font tag, so searching "ab"
            // in "xab ab" gives "x<font color='red'>ab</font> <font color='red'>ab</font>";
            // String.replace matches literally and case-sensitively, without regular expressions.
            String cc=mcrimBook.GetpageContent().replace(mcrimBook.GetSerachtxt(),"<font color='red'>"+mcrimBook.GetSerachtxt()+"</font>");
            // Line breaks are removed before Html.fromHtml turns the font tags into coloured
            // spans.
            mBookContent.setText(Html.fromHtml(cc.replaceAll("\n", "")));

        }

        @Override
        public void onClick(View v) {
            // open the clicked book in ActivityShowBookContent at the found page
            Intent intent = new Intent(getActivity(), ActivityShowBookContent.class);
            // Getid's result is converted through its string form into an Integer before it is put
            // in the extra.
            intent.putExtra("bookId", Integer.valueOf(String.valueOf(mcrimBook.Getid())));
            intent.putExtra("showBookmarks", false);
            intent.putExtra("BookP",mcrimBook.GetPageNumber());
            intent.putExtra("srchflag",true);
            intent.putExtra("srchtxt",searchtxt);

            startActivity(intent);

        }
    }
    private class bookAdapter extends RecyclerView.Adapter<bookHolder>{
        private List<crimBook> crimBooks;

        public bookAdapter(List<crimBook> books){
            crimBooks=books;
        }
        @Override
        public bookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater=LayoutInflater.from(getActivity());
            View view = layoutInflater.inflate(R.layout.list_book_search, parent, false);

            return new bookHolder(view);
        }

        @Override
        public void onBindViewHolder(bookHolder holder, int position) {
            crimBook crimBook = crimBooks.get(position);
            holder.bindBook(crimBook);
        }

        @Override
        public int getItemCount() {
            return crimBooks.size();
        }
    }
}
