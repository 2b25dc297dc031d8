package ir.syrodex.rahtooshe.CoreApplication.Schema;

/**
 * One Quran-verse tag position found in a text; listed by TagsParser in TagsResult. No member is read yet.
 */
public class AyehaTagsInformation {
}
