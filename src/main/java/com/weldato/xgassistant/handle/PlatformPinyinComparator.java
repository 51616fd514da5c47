package com.weldato.xgassistant.handle;

import com.weldato.xgassistant.model.response.PlatformModel;

import java.util.Comparator;

public class PlatformPinyinComparator implements Comparator<PlatformModel> {

    /**
     * Sorts platforms by their sort letters. Any pair where either side is "☆" always returns -1,
     * regardless of argument order.
     */
    public int compare(PlatformModel o1, PlatformModel o2) {
        if (o1.getSortLetters().equals("☆")
                || o2.getSortLetters().equals("☆")) {
            return -1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
