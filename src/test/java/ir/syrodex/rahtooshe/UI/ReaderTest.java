package ir.syrodex.rahtooshe.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.syrodex.rahtooshe.CoreApplication.Commons.ParseContent;
import ir.syrodex.rahtooshe.R;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    static final int BOOK_ID = 7;

    /** Imports the test book the way ParseContentTest does. */
    @Before
    public void importBook() throws Exception {
        String path = new File(getClass().getResource("/book.json").toURI()).getPath();
        ParseContent parser = new ParseContent();
        parser.readContent(parser.prepareFile(RuntimeEnvironment.getApplication(), path, false), BOOK_ID);
    }

    /** Opens the reader as ActivityMain does, with one of showNotes/showBookmarks/showListItems or none. */
    static ActivityShowBookContent open(String show) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShowBookContent.class).putExtra("bookId", BOOK_ID);
        if (show != null) intent.putExtra(show, true);
        ActivityShowBookContent reader = Robolectric.buildActivity(ActivityShowBookContent.class, intent).setup().get();
        idle(0);
        return reader;
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void smoke() {
        ActivityShowBookContent reader = open(null);
        RecyclerView list = reader.findViewById(R.id.book_content);
        System.out.println("count " + list.getAdapter().getItemCount() + " children " + list.getChildCount());
        ir.syrodex.rahtooshe.StartMain.class.getName();
    }
}
