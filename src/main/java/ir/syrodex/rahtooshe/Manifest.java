/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package ir.syrodex.rahtooshe;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ir.syrodex.ketabkhan2.permission.C2D_MESSAGE";
    }
}
