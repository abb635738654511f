// Stand-in for NiceVideoPlayer (not served here): remembers the player that started last.
package com.xiao.nicevideoplayer;

public final class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /** Releases the player registered as current, if any. */
    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        current = player;
    }

    void clearCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }
}
