/*
 * Holds one favorite flag for an investment strategy; it is false until setFavoriteStatus stores a
 * value, and isFavoriteStatus reads it back.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class InvestStrategyFavoriteStatusDto {
    private boolean favoriteStatus;

    public InvestStrategyFavoriteStatusDto() {
        Class<Hack> c = Hack.class;
    }

    public void setFavoriteStatus(boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public boolean isFavoriteStatus() {
        return favoriteStatus;
    }
}
