package ir.syrodex.rahtooshe.samta;

/**
 * Adds a sermon share: a document of DataType 3, listed by ManbarV02.
 */
public class manbar_only_add extends mostanad_add {
    {
        dataType = "3";
        listActivity = ManbarV02.class;
    }
}
