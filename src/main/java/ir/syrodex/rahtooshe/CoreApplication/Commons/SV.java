/*
 * Shared enums. BooksContentTypes ordinals are saved in Contents rows, so reordering them changes
 * stored meanings.
 */
package ir.syrodex.rahtooshe.CoreApplication.Commons;

public class SV {

    public static enum ContentsShowTypes {
        list,
        grid,
        twoColumn
    }

    public static enum BooksContentTypes {
        paragraph,
        headingOne,
        headingTwo,
        headingThree,
        headingFour,
        headingFive,
        footNote,
        pageNumber
    }

}
