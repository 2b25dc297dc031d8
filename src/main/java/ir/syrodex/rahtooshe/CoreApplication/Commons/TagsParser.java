/*
 * Holds one text and, after init, empty lists of ayeh, revayat and sher positions plus a fresh
 * TagsResult. init must run first, because removeTags reads text.
 */
package ir.syrodex.rahtooshe.CoreApplication.Commons;

import ir.syrodex.rahtooshe.CoreApplication.Schema.AsharTagsInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.AyehaTagsInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.RevayatTagsInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.TagsResult;

import java.util.ArrayList;
import java.util.List;

public class TagsParser {
	private String text;
	private List<AyehaTagsInformation> ayeHaPositions;

	private List<RevayatTagsInformation> revayatHaPositions;

	private List<AsharTagsInformation> sherHaPositions;

	private TagsResult tagsResults;

	public TagsParser init(String mText) {
		this.ayeHaPositions = new ArrayList<AyehaTagsInformation>();
		this.sherHaPositions = new ArrayList<AsharTagsInformation>();
		this.revayatHaPositions = new ArrayList<RevayatTagsInformation>();
		this.tagsResults = new TagsResult();
		this.text = mText;
		return this;
	}

	/**
	 * Strips the A, S and R opening and closing marker tags from text, stores the result back in
	 * the field and returns it. X tags are kept; "<mft:A>x</mft:A>" becomes "x".
	 */
	private String removeTags() {
		String[] tags = new String[] { "<mft:A>", "<mft:S>", "<mft:R>",
				"</mft:A>", "</mft:S>", "</mft:R>" };

		String[] replacementHtmlTags = new String[] { "", "", "", "", "", "" };

		for (int tag = 0; tag < tags.length; tag++) {
			this.text = this.text.replace(tags[tag], replacementHtmlTags[tag]);
		}

		return this.text;
	}

}
