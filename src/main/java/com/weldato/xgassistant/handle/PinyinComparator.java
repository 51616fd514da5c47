/*
 * Orders SortModel entries by their sort letters with String.compareTo, and places a star marker
 * ahead of every other value.
 */
package com.weldato.xgassistant.handle;

import com.weldato.xgassistant.model.response.SortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

	/**
	 * Orders by sort letters; "☆" always sorts before any other entry.
	 */
	public int compare(SortModel o1, SortModel o2) {
		if (o1.getSortLetters().equals("☆")
				|| o2.getSortLetters().equals("☆")) {
			// Two star entries tie at 0.
			if (o1.getSortLetters().equals(o2.getSortLetters())) {
				return 0;
			}
			return o1.getSortLetters().equals("☆") ? -1 : 1;
		} else {
			// This is plain lexicographic order, so for example "A" comes before "B".
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
