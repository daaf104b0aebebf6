// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.SeekParameters; ExoPlayer is served by
// Google's Maven, not Maven Central): how a seek snaps to sync frames.
package com.google.android.exoplayer2;

public final class SeekParameters {
    public static final SeekParameters NEXT_SYNC = new SeekParameters();
}
