package com.weldato.xgassistant.pullrefresh;

/**
 * Contract for a pull-to-refresh header or footer: it receives pull progress and state changes,
 * and reports its size so the container knows how far a pull must go.
 */
public interface ILoadingLayout
{

    public enum State
    {
        /**
         * Initial state
         */
        NONE,

        /**
         * Reset state
         */
        RESET,

        /**
         * When User is Pull to Refresh
         */
        PULL_TO_REFRESH,

        /**
         * When Release to Refresh
         */
        RELEASE_TO_REFRESH,

        /**
         * When Refreshing
         */
        REFRESHING,

        /**
         * @deprecated
         */
        LOADING,

        /**
         * Nomore data state
         */
        NO_MORE_DATA,
    }

    /**
     * When pull up and down when scroll
     * 
     * @param scale
     */
    public void onPull(float scale);

    /**
     * Set pull refresh and scroll refresh state
     * 
     * @param state
     */
    public void setState(State state);

    public State getState();

    /**
     * Size of the visible content along the pull direction, used as the pull distance threshold.
     */
    public int getContentSize();

}
