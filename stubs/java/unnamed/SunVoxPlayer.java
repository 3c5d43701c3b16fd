package unnamed;

/*
 * Stand-in: the SunVox player library (not served). It loads nothing: its handle stays 0, so the
 * player's load fails as its caller says ("Module could not be loaded"); every other call answers
 * as for no tune.
 */
public final class SunVoxPlayer implements ChipPlayer {
    public final int mixRate;

    public SunVoxPlayer(int mixRate) {
        this.mixRate = mixRate;
    }

    @Override
    public void load(byte[] moduleData) {
    }

    /**
     * Writes nothing into left or right and reports 0 frames for any request, so a caller only
     * ever gets silence.
     */
    @Override
    public int read(float[] left, float[] right, int frames) {
        return 0;
    }

    @Override
    public void unload() {
    }

    @Override
    public long getHandle() {
        return 0L;
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getTracker() {
        return "";
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public String getMetadata(String key) {
        return "";
    }

    @Override
    public int getChannelCount() {
        return 0;
    }

    @Override
    public int getSongLength() {
        return 0;
    }

    @Override
    public int getCurrentSongPosition() {
        return 0;
    }

    @Override
    public int getCurrentPattern() {
        return 0;
    }

    @Override
    public int getCurrentRow() {
        return 0;
    }

    @Override
    public int getPatternCount() {
        return 0;
    }

    @Override
    public int getPatternNumRows(int pattern) {
        return 0;
    }

    /**
     * Any pattern, row and channel gives a row of four "." placeholders.
     */
    @Override
    public PatternRowData getPatternRow(int pattern, int row, int channel) {
        return new PatternRowData(".", ".", ".", ".");
    }

    @Override
    public int getNumSubsongs() {
        return 0;
    }

    @Override
    public String getSubsongName(int index) {
        return "";
    }

    @Override
    public boolean selectSubsong(int index) {
        return false;
    }

    @Override
    public void setSongPosition(int index) {
    }

    @Override
    public String[] getSampleNames() {
        return new String[0];
    }

    @Override
    public String[] getInstrumentNames() {
        return new String[0];
    }

    @Override
    public void setChannelMuted(int channel, boolean muted) {
    }

    @Override
    public boolean isChannelMuted(int channel) {
        return false;
    }

    @Override
    public float getChannelPan(int channel) {
        return 0.0f;
    }

    @Override
    public float getChannelVu(int channel) {
        return 0.0f;
    }

    @Override
    public float[] getChannelSamples(int channel) {
        return new float[0];
    }

    @Override
    public void setRenderParam(int value) {
    }

    @Override
    public void setRepeat(boolean repeat) {
    }

    @Override
    public void setLinearInterpolation(InterpolationMode interpolation) {
    }
}
