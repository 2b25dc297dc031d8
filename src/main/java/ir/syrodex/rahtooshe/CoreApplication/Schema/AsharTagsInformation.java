package ir.syrodex.rahtooshe.CoreApplication.Schema;

/**
 * One poem tag position found in a text; listed by TagsParser in TagsResult. No member is read yet.
 */
public class AsharTagsInformation {
}
