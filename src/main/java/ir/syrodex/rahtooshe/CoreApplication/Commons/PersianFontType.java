/*
 * Font choices passed to Utils.overrideFonts, as RahtooSheHelper does.
 */
package ir.syrodex.rahtooshe.CoreApplication.Commons;

public enum PersianFontType {

    SAHEL,
    SHABNAM,
    SHABNAM_BOLD,
    SAHEL_BOLD,
    MATERIAL,
    VAZIR,
    VAZIR_BOLD

}
