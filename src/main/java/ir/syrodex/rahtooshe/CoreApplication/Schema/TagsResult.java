/*
 * Carries three lists of tag positions, one list per information type, plus a text string held in
 * removedTagsText. It only stores and returns what it is given, and every field stays null until
 * its setter is called.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema;

import java.util.List;

public class TagsResult {
    private List<AyehaTagsInformation> ayeHaPositions;
    private List<AsharTagsInformation> sherHaPositions;
    private List<RevayatTagsInformation> revayatHaPositions;

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * here.
     */
    public List<AyehaTagsInformation> getAyeHaPositions() {
        return ayeHaPositions;
    }

    public void setAyeHaPositions(List<AyehaTagsInformation> ayeHaPositions) {
        this.ayeHaPositions = ayeHaPositions;
    }

    public List<AsharTagsInformation> getSherHaPositions() {
        return sherHaPositions;
    }

    public void setSherHaPositions(List<AsharTagsInformation> sherHaPositions) {
        this.sherHaPositions = sherHaPositions;
    }

    public List<RevayatTagsInformation> getRevayatHaPositions() {
        return revayatHaPositions;
    }

    public void setRevayatHaPositions(List<RevayatTagsInformation> revayatHaPositions) {
        this.revayatHaPositions = revayatHaPositions;
    }

    private String removedTagsText;

    public String getRemovedTagsText() {
        return removedTagsText;
    }

    public void setRemovedTagsText(String removedTagsText) {
        this.removedTagsText = removedTagsText;
    }
}
