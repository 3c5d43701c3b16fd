/*
 * Declares the contract between the player and a native tune decoder: a module's bytes go in
 * through load, read fills separate left and right float buffers given a frame count, and unload
 * releases the tune. Between those calls the getters report song position, patterns, subsongs,
 * channels and names, and the setters change subsong, position, muting, repeat, interpolation and
 * stereo separation.
 */
package unnamed;

/**
 * A native module decoder as the player drives it: load a tune, render it as stereo floats, and read
 * or change its position, subsongs, channels, names and render settings.
 */
public interface ChipPlayer {
    void load(byte[] moduleData);

    int read(float[] left, float[] right, int frames);

    void unload();

    long getHandle();

    boolean isEnded();

    String getTitle();

    String getTracker();

    String getType();

    String getMetadata(String key);

    int getChannelCount();

    int getSongLength();

    int getCurrentSongPosition();

    int getCurrentPattern();

    int getCurrentRow();

    int getPatternCount();

    int getPatternNumRows(int pattern);

    PatternRowData getPatternRow(int pattern, int row, int channel);

    int getNumSubsongs();

    String getSubsongName(int index);

    boolean selectSubsong(int index);

    void setSongPosition(int index);

    String[] getSampleNames();

    String[] getInstrumentNames();

    void setChannelMuted(int channel, boolean muted);

    boolean isChannelMuted(int channel);

    float getChannelPan(int channel);

    float getChannelVu(int channel);

    float[] getChannelSamples(int channel);

    /** Stereo separation in percent. */
    void setRenderParam(int value);

    void setRepeat(boolean repeat);

    void setLinearInterpolation(InterpolationMode interpolation);
}
