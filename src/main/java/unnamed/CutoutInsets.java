/*
 * Insets implementation that answers bounding-rectangle queries straight from the wrapped platform
 * WindowInsets, converting each type mask with InsetTypes.toPlatform first. It keeps no state of
 * its own, so resetState does nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class CutoutInsets extends BaseInsetsImpl {
   public CutoutInsets(CompatInsets compatInsets, WindowInsets insets) {
      super(compatInsets, insets);
   }

   @Override
   public List<Rect> getBoundingRects(int typeMask) {
      return this.platformInsets.getBoundingRects(InsetTypes.toPlatform(typeMask));
   }

   @Override
   public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
      return this.platformInsets.getBoundingRectsIgnoringVisibility(InsetTypes.toPlatform(typeMask));
   }

   @Override
   public void resetState() {
   }
}
