package com.weldato.xgassistant.model.request;

/**
 * The inbox row to remove after an operation: the list type and its position.
 */
public class InBoxDelParam {
    private int type;
    /**
     * position is an index within the list named by type, so it only means something for that
     * list.
     */
    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
