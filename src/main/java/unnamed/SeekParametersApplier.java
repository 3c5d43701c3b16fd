/*
 * Applies a new requested command set to a connected controller, or sends that set to a callback.
 * When the set changes, the available commands are recomputed as its intersection with the session
 * commands. Only if that result changes are the custom and button layouts rebuilt and event 13
 * queued and flushed. A changed layout then involves the owner's callback, which must run on the
 * owner handler's thread.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import java.util.Objects;

public final class SeekParametersApplier implements ControllerTask, SessionCall {
   public final CommandSet seekParameters;

   public SeekParametersApplier(CommandSet seekParameters) {
      this.seekParameters = seekParameters;
   }

   @Override
   public void applySeekParameters(ControllerImpl controller) {
      Item owner = controller.owner;
      // A disconnected controller, or a set equal to the current one, leaves all state unchanged.
      if (controller.isConnected()) {
         CommandSet current = controller.requestedCommands;
         CommandSet seekParameters = this.seekParameters;
         if (!Objects.equals(current, seekParameters)) {
            controller.requestedCommands = seekParameters;
            CommandSet previousAvailable = controller.availableCommands;
            CommandSet available = controller.intersectCommands(controller.sessionCommands, seekParameters);
            controller.availableCommands = available;
            boolean layoutChanged;
            boolean buttonLayoutChanged;
            if (!available.equals(previousAvailable)) {
               LayoutList previousLayout = controller.customLayout;
               LayoutList previousButtonLayout = controller.buttonLayout;
               controller.customLayout = ControllerImpl.resolveLayout(controller.pendingLayout, controller.commandGroup, controller.buttonSource, controller.availableCommands, controller.layoutExtras);
               // The button layout is derived from the freshly built custom layout, so it must be
               // computed second.
               controller.buttonLayout = ControllerImpl.resolveButtonLayout(controller.customLayout, controller.commandGroup, controller.layoutExtras, controller.buttonSource, controller.availableCommands, controller.currentOptions());
               layoutChanged = controller.customLayout.equals(previousLayout) ^ true;
               buttonLayoutChanged = controller.buttonLayout.equals(previousButtonLayout) ^ true;
               EventDispatcher listeners = controller.listeners;
               listeners.queueEvent(13, new ControllerEvent(controller, 1));
               listeners.flushEvents();
            } else {
               layoutChanged = false;
               buttonLayoutChanged = false;
            }

            if (buttonLayoutChanged) {
               // checkState requires the current thread's looper to be the owner handler's looper.
               Checks.checkState(Looper.myLooper() == owner.handler.getLooper());
               owner.callback.getClass();
            }

            if (layoutChanged) {
               boolean onOwnerThread;
               if (Looper.myLooper() == owner.handler.getLooper()) {
                  onOwnerThread = true;
               } else {
                  onOwnerThread = false;
               }

               // A changed custom layout requires the same thread before onChanged is called.
               Checks.checkState(onOwnerThread);
               owner.callback.onChanged();
            }
         }

      }
   }

   @Override
   public void sendSeekParameters(ControllerCallback callback, int sequence) throws RemoteException {
      callback.deliver(sequence, this.seekParameters);
   }
}
