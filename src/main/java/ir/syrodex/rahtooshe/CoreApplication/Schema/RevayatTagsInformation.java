package ir.syrodex.rahtooshe.CoreApplication.Schema;

/**
 * One tradition tag position found in a text; listed by TagsParser in TagsResult. No member is read yet.
 */
public class RevayatTagsInformation {
}
