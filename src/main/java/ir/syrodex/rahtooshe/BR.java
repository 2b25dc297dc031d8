/*
 * Data-binding id table whose only entry, _all, has the value 0.
 */
package ir.syrodex.rahtooshe;

public class BR {
    public static final int _all = 0;
}
