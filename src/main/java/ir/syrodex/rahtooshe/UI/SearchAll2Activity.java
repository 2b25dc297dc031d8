/*
 * Searches the local DBFlow tables for the text typed into search_from_content, in one of four
 * modes set by radio buttons: ContentInformation titles (onvan), Contents page text, the tadvin
 * column, or note descriptions. Each match becomes a crimBook with book id, book name, page
 * number, search text and a snippet. The list goes to CrimeListActivity as the "LIST" extra, or a
 * toast appears when the query returns nothing. onActivityResult takes a book and page back as
 * strings and opens ActivityShowBookContent at that page.
 */
package ir.syrodex.rahtooshe.UI;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents_Table;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.jSource.CrimeListActivity;
import ir.syrodex.rahtooshe.jSource.crimBook;

import java.util.ArrayList;
import java.util.List;

public class SearchAll2Activity extends AppCompatActivity {


    /**
     * Compared against requestCode in onActivityResult.
     */
    private static final int SECOND_ACTIVITY_REQUEST_CODE1 =0;
    private Context context;
    RadioButton radioSearchOnTitles;
    RadioButton radioSearchOnContent;
    RadioButton radioSearchOnAuthor;
    RadioButton radioSearchOnNotes;
    ArrayList<crimBook> listContentSerch =new ArrayList<crimBook>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Base context used for the toasts shown when a search finds nothing.
        context = getBaseContext();
        radioSearchOnTitles=(RadioButton)findViewById(R.id.radioSearchOnTitles);
        radioSearchOnContent=(RadioButton)findViewById(R.id.radioSearchOnContent);
        radioSearchOnAuthor=(RadioButton)findViewById(R.id.radioSearchOnAuthor);
        radioSearchOnNotes=(RadioButton)findViewById(R.id.radioSearchOnNotes);
        // The same asset font is applied to the four mode radios and to both text views.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/shabnam_light.ttf");

        radioSearchOnTitles.setTypeface(tf);
        radioSearchOnContent.setTypeface(tf);
        radioSearchOnAuthor.setTypeface(tf);
        radioSearchOnNotes.setTypeface(tf);
        TextView txtMenuItemLeft=(TextView)findViewById(R.id.search_book_action22);
        TextView txtMenuItemLeft2=(TextView)findViewById(R.id.search_from_content);
        txtMenuItemLeft.setTypeface(tf);
        txtMenuItemLeft2.setTypeface(tf);


        // Clicking the search_book_action22 view runs the search with the current text and mode.
        txtMenuItemLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_book_action(v);

            }
        });

    }


    /**
     * Reads the trimmed search text and does nothing when it is empty. The first checked radio,
     * tested in the order titles, content, author, notes, picks the query; with none checked,
     * nothing happens.
     */
    public void search_book_action(View view) {

        TextView ttt = (TextView) this.findViewById(R.id.search_from_content);
        String search = ttt.getText().toString().trim();

        // A fresh list keeps results from an earlier search out of this one.
        listContentSerch=new ArrayList<crimBook>();
        if (!search.isEmpty()) {

            /* search on titles */
            if(radioSearchOnTitles.isChecked())
            {
                // LIKE with % on both sides matches the text anywhere in the title. A % or _ typed
                // by the user acts as a LIKE wildcard, because the text is concatenated straight
                // into the pattern.
                List<ContentInformation> finds= SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.onvan.like("%"+search+"%")).queryList();
                // An empty result list shows a toast and opens nothing.
                if (finds!=null && finds.size() < 1) {
                    Utils.toast("عنوان مورد نظر شما پیدا نشد", context);
                } else {
                    for (ContentInformation ent : finds) {
                        crimBook _crimBook = new crimBook();
                        // Title hits have no page, so page 0 is stored and the title doubles as
                        // the snippet; the id is the book's own id.
                        _crimBook.SetPageNumber(0);
                        _crimBook.SetBookName(ent.getOnvan());
                        _crimBook.SetSerachtxt(search);
                        _crimBook.SetpageContent(ent.getOnvan());
                        _crimBook.Setid((long) ent.getId());
                        listContentSerch.add(_crimBook);
                    }
                    redirectToShowFindData(listContentSerch);
                }
            }

            /* search on content */
            else if(radioSearchOnContent.isChecked())
            {
                List<Contents> finds= SQLite.select().from(Contents.class).where(Contents_Table.content.like("%"+search+"%")).queryList();
                if (finds!=null && finds.size() < 1) {
                    Utils.toast("محتوی مورد نظر شما پیدا نشد", context);
                } else {
                    for (Contents ent : finds) {
                        // Example: content "abab" searched for "ab" gives snippet "abab" at the
                        // first hit. The loop then cuts tString to "ab" for a second snippet "ab",
                        // then to "" and stops, so hits never overlap.
                        String tString =ent.getContent() ;
                        // one result per occurrence of the search text in the page
                        for(;tString.indexOf(search)>-1;tString =tString.substring(tString.indexOf(search)+search.length())) {
                            crimBook _crimBook = new crimBook();
                            _crimBook.SetPageNumber(ent.getPageId());
                            // The book title is looked up by the page's book id, once for each
                            // occurrence.
                            Object ssss = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.id.eq(ent.getBookId())).querySingle();
                            _crimBook.SetBookName(((ContentInformation) ssss).getOnvan());
                            _crimBook.SetSerachtxt(search);
                            _crimBook.Setid((long) ent.getBookId());
                            String ccc;
                            try {
                                // Snippets start at the hit and run 50 chars; when fewer remain,
                                // substring throws and the catch takes everything to the end.
                                ccc = tString.substring(tString.indexOf(search), tString.indexOf(search) + 50);
                            } catch (Exception e) {
                                ccc = tString.substring(tString.indexOf(search));
                            }
                            _crimBook.SetpageContent(ccc.toString());
                            listContentSerch.add(_crimBook);
                        }
                    }

                    // If no row yielded an occurrence, the list is empty and nothing opens, with
                    // no toast either.
                    redirectToShowFindData(listContentSerch);
                }
            }

            /* search on author */
            else if(radioSearchOnAuthor.isChecked())
            {
                // Matches the tadvin column; the snippet is the tadvin value, while the name shown
                // is the title.
                List<ContentInformation> finds= SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.tadvin.like("%"+search+"%")).queryList();
                if (finds!=null && finds.size() < 1) {
                    Utils.toast("نام نویسنده مورد نظر شما پیدا نشد", context);
                } else {
                    for (ContentInformation ent : finds) {
                        crimBook _crimBook = new crimBook();
                        _crimBook.SetPageNumber(0);
                        _crimBook.SetBookName(ent.getOnvan());
                        _crimBook.SetSerachtxt(search);
                        _crimBook.SetpageContent(ent.getTadvin());
                        _crimBook.Setid((long) ent.getId());
                        listContentSerch.add(_crimBook);
                    }
                    redirectToShowFindData(listContentSerch);
                }
            }

            /* search on notes */
            else if(radioSearchOnNotes.isChecked())
            {
                // Matches note descriptions; each note's book title is fetched by its book id, and
                // the note text becomes the snippet.
                List<ContentNoteInformation> contentNoteInformation =SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.description.like("%"+search+"%")).queryList();

                if (contentNoteInformation.size() < 1) {
                    Utils.toast("موردی پیدا نشد", context);
                } else {
                    for (ContentNoteInformation ent : contentNoteInformation) {
                        crimBook _crimBook = new crimBook();
                        _crimBook.SetPageNumber(0);
                        Object ssss = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.id.eq(ent.getBookId())).querySingle();
                        _crimBook.SetBookName(((ContentInformation) ssss).getOnvan());
                        _crimBook.SetSerachtxt(search);
                        _crimBook.SetpageContent(ent.getDescription());
                        _crimBook.Setid((long) ent.getBookId());
                        listContentSerch.add(_crimBook);
                    }
                    redirectToShowFindData(listContentSerch);
                }
            }

        }
    }


    /**
     * Opens the results only for a non-empty list. The ArrayList goes through the Serializable
     * putExtra overload, so crimBook must be serializable to reach CrimeListActivity.
     */
    private void redirectToShowFindData(ArrayList<crimBook> search) {
        if (search.size() > 0) {
            Intent intent = new Intent(this, CrimeListActivity.class);
            intent.putExtra("LIST", search);
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SECOND_ACTIVITY_REQUEST_CODE1) {
            if (resultCode == RESULT_OK) {

                // The result carries the page as "keyName" and the book as "keyNameBook", both
                // numeric strings; a missing or non-numeric value makes Integer.valueOf throw.
                String returnString = data.getStringExtra("keyName");
                String keyNameBook = data.getStringExtra("keyNameBook");
                onShowBookBookmarks(Integer.valueOf(keyNameBook), Integer.valueOf(returnString));
            }
        }

    }

    /**
     * Opens the book reader at the given page with bookmarks off, through the bookId, BookP and
     * showBookmarks extras.
     */
    public void onShowBookBookmarks(int selectedBook, int bookPage) {
        Intent i = new Intent(this, ActivityShowBookContent.class);
        i.putExtra("bookId", selectedBook);
        i.putExtra("showBookmarks", false);
        i.putExtra("BookP", bookPage);
        startActivity(i);
    }

}
