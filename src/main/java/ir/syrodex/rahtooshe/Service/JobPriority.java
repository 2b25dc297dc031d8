/*
 * Priority levels for queued jobs, from LOW 0 through MID 500 to HIGH 1000.
 */
package ir.syrodex.rahtooshe.Service;

public class JobPriority {
    public static int
            LOW = 0,  MID = 500,  HIGH = 1000;
}
