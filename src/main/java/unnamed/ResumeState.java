/*
 * A suspension frame for BrowseHelper.getPlayableQueue: resuming stores the result, marks the
 * frame as resumed and calls that method again with this frame.
 */
package unnamed;

public final class ResumeState extends SuspendFrame {
    public String path;
    public Object value;
    public int flags;
    public final BrowseHelper owner;

    public ResumeState(BrowseHelper browseHelper, SuspendFrame frame) {
        super(frame);
        this.owner = browseHelper;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.value = obj;
        // sign bit marks the frame as resumed
        this.flags |= Integer.MIN_VALUE;
        // Calls getPlayableQueue again with this frame and returns whatever it returns.
        return this.owner.getPlayableQueue(null, this);
    }
}
