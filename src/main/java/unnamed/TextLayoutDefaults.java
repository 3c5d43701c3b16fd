/*
 * Holds ALIGN_NORMAL as the shared default alignment. The static block reads FIRSTSTRONG_LTR only
 * into a local.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class TextLayoutDefaults {
  public static final Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

  static {
    TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
  }
}
