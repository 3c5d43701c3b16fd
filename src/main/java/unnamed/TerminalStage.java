/*
 * A shared Stage singleton whose draw step only ends the current path and ignores the context,
 * paint, transform and canvas.
 */
package unnamed;

public final class TerminalStage extends Stage {

    public static final TerminalStage INSTANCE = new TerminalStage(0, 0, 3);

    @Override
    public final void draw(RenderContext renderContext, PaintState paint, PathBuilder pathBuilder, Transform transform, StageCanvas opCanvas) {
        pathBuilder.end();
    }

    public TerminalStage(int first, int second, int third) {
        super(first, second, third);
    }
}
