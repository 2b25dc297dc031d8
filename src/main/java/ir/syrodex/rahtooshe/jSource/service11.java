/*
 * Catalogue of server operations. Each constant pairs the name sent as the request's service value
 * with the class callService maps the reply into; String means Str_result is returned unchanged.
 */
package ir.syrodex.rahtooshe.jSource;

public enum service11 {
    InsertUser("InsertUser", String.class),
    EnableUser("EnableUser", String.class),
    ChangePassword("ChangePassword", String.class),
    ForgotPassword("ForgotPassword", String.class),
    InsertComment("InsertComment", String.class),
    UpdateUser("UpdateUser", String.class),
    GetFreeBooks("GetFreeBooks", ClsObjectu6f1_Books.class),
    GetAllBooks("GetAllBooks", ClsObjectu6f1_Books.class),
    GetNonFreeBooks("GetNonFreeBooks", ClsObjectu6f1_Books.class),
    GetBook("GetBook", ClsObjectu6f1_Books_Download.class),
    GetUserHistory("GetUserHistory", ClsObjectu6f1_Books_History.class),
    GetUserData("GetUserData", ClsObjectu6f1.class),
    GetBookNoteList("GetBookNoteList", BookNoteList.class),
    LoginSamtaUser("LoginSamtaUser", String.class);


    public final Class resultType;
    public final String id;

    service11(String id, Class resultType) {
        this.id = id;
        this.resultType = resultType;
    }

    @Override
    public String toString() {
        return id;
    }

}
