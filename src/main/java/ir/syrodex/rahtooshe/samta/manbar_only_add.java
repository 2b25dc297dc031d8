package ir.syrodex.rahtooshe.samta;

import ir.syrodex.helpConst;

/**
 * Adds a sermon share: a document of DataType 3 picked from the voice folder, listed by ManbarV02.
 */
public class manbar_only_add extends mostanad_add {
    {
        dataType = "3";
        folder = helpConst.nameVoice;
        listActivity = ManbarV02.class;
    }
}
