package ir.syrodex.rahtooshe.jSource;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.RahtooShe;

/**
 * Brings the user's book notes kept on the server into the local notes table (EditProfilePub's
 * sync button). The reply comes later, so true only means the request was sent.
 */
public class syncDb {

    public boolean saveListFromServer(RahtooShe app) {
        app.callServiceWrapper33(new OnCompleteListener<BookNoteList>() {
            @Override
            public void onComplete(BookNoteList result) {
                for (BookNoteList.BookNoteData item : result.getListt()) {
                    ContentNoteInformation note = new ContentNoteInformation();
                    note.setId((int) item.getId());
                    note.setTaggedText(item.getTaggedText());
                    note.setItemPosition(Integer.parseInt(item.getItemPosition()));
                    note.setBackgroundColor(item.getBackgroundColor());
                    note.setDescription(item.getDescription());
                    note.setBookId(Integer.parseInt(item.getBookid()));
                    note.setParentId(Integer.parseInt(item.getParentid()));
                    // save replaces a note already synced under the same id
                    note.save();
                }
            }

            @Override
            public void onError(String message) {
            }
        }, service11.GetBookNoteList);
        return true;
    }
}
