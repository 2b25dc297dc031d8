/*
 * Plain row holder for a user record: a row id kept apart from userID, a username, name, family
 * and a login flag. It does not extend BaseModel, so a row has no save or delete methods of its
 * own.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

public class UserInformation {
    private int id;

    private int userID;

    private String username;

    private String name;

    private String family;

    /**
     * False until setLogin(true) is called on the instance.
     */
    private boolean login;

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        id = _id;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int _userID) {
        userID = _userID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String _username) {
        username = _username;
    }

    public String getName() {
        return name;
    }

    public void setName(String _name) {
        name = _name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String _family) {
        family = _family;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean _login) {
        login = _login;
    }
}
