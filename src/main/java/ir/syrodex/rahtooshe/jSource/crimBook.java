package ir.syrodex.rahtooshe.jSource;

import java.io.Serializable;

/**
 * One search hit: the book it is in, the page, a snippet of the page and the searched text.
 * It travels between screens inside an intent, hence Serializable.
 */
public class crimBook implements Serializable {
    private long id;
    private String bookName;
    private int pageNumber;
    private String pageContent;
    private String serachtxt;

    public long Getid() { return id; }

    public void Setid(long mId) { id = mId; }

    public String GetBookName() { return bookName; }

    public void SetBookName(String mBookName) { bookName = mBookName; }

    public int GetPageNumber() { return pageNumber; }

    public void SetPageNumber(int mPageNumber) { pageNumber = mPageNumber; }

    public String GetpageContent() { return pageContent; }

    public void SetpageContent(String mPageContent) { pageContent = mPageContent; }

    public String GetSerachtxt() { return serachtxt; }

    public void SetSerachtxt(String mSerachtxt) { serachtxt = mSerachtxt; }
}
