package com.weldato.xgassistant.handle;

import com.weldato.xgassistant.model.response.PlatformModel;

import java.util.Comparator;

public class PlatformPinyinComparator implements Comparator<PlatformModel> {

    /**
     * Sorts platforms by their sort letters. Entries whose sort letters are "☆" always sort first,
     * regardless of argument order.
     */
    public int compare(PlatformModel o1, PlatformModel o2) {
        if (o1.getSortLetters().equals("☆")) {
            return o2.getSortLetters().equals("☆") ? 0 : -1;
        } else if (o2.getSortLetters().equals("☆")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
