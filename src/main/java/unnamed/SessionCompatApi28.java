/*
 * Session compatibility layer that reads the current controller from the platform session's
 * getCurrentControllerInfo and wraps it. setControllerInfo ignores its argument, so the platform
 * value is the only source.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSessionManager;
import android.os.Bundle;

public class SessionCompatApi28 extends SessionCompatBase {
   @Override
   public final ControllerUserInfo getControllerInfo() {
      MediaSessionManager.RemoteUserInfo info = session.getCurrentControllerInfo();
      return new ControllerUserInfo(info);
   }

   @Override
   public final void setControllerInfo(ControllerUserInfo info) {
   }

   public SessionCompatApi28(Context context, String tag, Bundle extras) {
      super(context, tag, extras);
   }
}
