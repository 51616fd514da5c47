/*
 * Holds two app-wide flags, one for new member messages and one for an available update, in a
 * single eagerly created instance.
 */
package com.weldato.xgassistant.manager;

public class MemberMessageManager {
    private static MemberMessageManager ms_memberManager = new MemberMessageManager();
    /**
     * Both flags start true, so callers see a new message and an update until something sets them
     * to false.
     */
    private boolean hasNewMessage = true;
    private boolean hasUpdate = true;

    private MemberMessageManager() {
    }

    public static synchronized MemberMessageManager getInstance() {
        return ms_memberManager;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public boolean ishasUpdate() {
        return hasUpdate;
    }

    public void sethasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }
}
