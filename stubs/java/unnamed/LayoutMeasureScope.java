package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/* Stand-in: Compose UI's MeasureScope (roundToPx, layout); views measure themselves, so nothing here runs it. */
public interface LayoutMeasureScope {
    int roundToPx(float dp);

    Object layout(int width, int height, Map alignmentLines, Function1 placement);

    Object layoutWithBase(int width, int height, Map alignmentLines, Function1 rulers, Function1 placement);
}
