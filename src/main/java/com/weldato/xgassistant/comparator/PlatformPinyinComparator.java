/*
 * Orders platform models by their sort letters, putting "☆" entries ahead of all others.
 */
package com.weldato.xgassistant.comparator;

import com.weldato.xgassistant.adapter.holder.PlatformModel;

import java.util.Comparator;

public class PlatformPinyinComparator implements Comparator<PlatformModel> {

    @Override
    public int compare(PlatformModel oi, PlatformModel oj) {
        int flag;
        if (oi.getSortLetters().equals("☆") || oj.getSortLetters().equals("☆")) {
            // Two "☆" entries are equal; "☆" against "A" gives -1 and "A" against "☆" gives 1;
            // otherwise plain string order applies.
            flag = oi.getSortLetters().equals("☆") ? (oj.getSortLetters().equals("☆") ? 0 : -1) : 1;
        } else {
            flag = oi.getSortLetters().compareTo(oj.getSortLetters());
        }
        return flag;
    }

}
