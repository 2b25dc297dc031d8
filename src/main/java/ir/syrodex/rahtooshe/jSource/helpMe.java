/*
 * Immutable holder of two flags and an error string; callLogin reports a successful login as both
 * flags true with an empty string.
 */
package ir.syrodex.rahtooshe.jSource;

public class helpMe
{
    private boolean helpMe1,helpMe2;
    private String _strEror;

    public helpMe(boolean helpMe1, boolean helpMe2,String strEror)

    {
        this.helpMe1 = helpMe1;
        this.helpMe2 = helpMe2;
        this._strEror=strEror;
    }

    public String strEror(){
        return _strEror;
    }

    public boolean ishelpMe1()
    {
        return helpMe1;
    }
    public boolean ishelpMe2()
    {
        return helpMe2;
    }
}
