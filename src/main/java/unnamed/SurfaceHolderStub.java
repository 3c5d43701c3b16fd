/*
 * SurfaceHolder over an existing Surface that tracks a frame size and at most one callback but
 * cannot draw. Both lockCanvas forms throw, and the format, type, keep-screen-on and layout-sizing
 * calls are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public final class SurfaceHolderStub implements SurfaceHolder {
   public final Surface surface;
   /**
    * When built without a size, this stays an empty rect until setFixedSize runs.
    */
   public final Rect surfaceFrame = new Rect();
   public SurfaceHolder.Callback callback;

   public SurfaceHolderStub(Surface surface, int width, int height) {
      this.surface = surface;
      this.surfaceFrame.set(0, 0, width, height);
   }

   public SurfaceHolderStub(Surface surface) {
      this.surface = surface;
   }

   @Override
   public final void setSizeFromLayout() {
   }

   @Override
   public final void setFixedSize(int width, int height) {
      this.surfaceFrame.set(0, 0, width, height);
      SurfaceHolder.Callback callback = this.callback;
      if (callback != null) {
         // The registered callback is told of the new size with format 1.
         callback.surfaceChanged(this, 1, width, height);
      }

   }

   @Override
   public final void setKeepScreenOn(boolean screenOn) {
   }

   @Override
   public final void addCallback(SurfaceHolder.Callback callback) {
      // Replaces any earlier callback, so only one is kept.
      this.callback = callback;
   }

   @Override
   public final void removeCallback(SurfaceHolder.Callback callback) {
      // Clears the callback only when the same instance is passed.
      if (this.callback == callback) {
         this.callback = null;
      }

   }

   @Override
   public final boolean isCreating() {
      return false;
   }

   @Override
   public final void setType(int type) {
   }

   @Override
   public final Canvas lockCanvas() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Canvas lockCanvas(Rect dirty) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void unlockCanvasAndPost(Canvas canvas) {
   }

   @Override
   public final void setFormat(int format) {
   }

   @Override
   public final Surface getSurface() {
      return this.surface;
   }

   @Override
   public final Rect getSurfaceFrame() {
      // Returns the live rect, not a copy, so changes made by the caller alter this holder's
      // frame.
      return this.surfaceFrame;
   }
}
