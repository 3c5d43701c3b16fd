/*
 * Carries a target, a mode and a position for three kinds of session or controller task. Each
 * method casts target to a different type, so an instance only works through the interface whose
 * method matches what target holds.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

public final class RemoteCallAdapter implements RemoteTask, PlayerTask, SessionTask {
   public final Object target;
   public final int mode;
   public final long position;

   public RemoteCallAdapter(long position, Object target, int mode) {
      this.target = target;
      this.mode = mode;
      this.position = position;
   }

   @Override
   public void sendResult(ControllerStub stub, int sequence) throws RemoteException {
      ControllerImpl controller = (ControllerImpl)this.target;
      long position = this.position;
      stub.send(controller.sessionStub, sequence, this.mode, position);
   }

   @Override
   public void writePosition(SessionPlayer player, ControllerHandle handle) {
      ItemProvider provider = (ItemProvider)this.target;
      player.applyAt(this.position, provider.provide(handle, player, this.mode));
   }

   @Override
   public Object resolve(SessionImpl session, ControllerHandle handle, int sequence) {
      List items = (List)this.target;
      int mode = this.mode;
      int index;
      // Mode -1 means use the player's current item index and current position. For example, mode
      // 2 with position 5000 sets the items starting at index 2, position 5000.
      if (mode == -1) {
         index = session.player.getCurrentItemIndex();
      } else {
         index = mode;
      }

      long startPosition;
      if (mode == -1) {
         startPosition = session.player.getCurrentPosition();
      } else {
         startPosition = this.position;
      }

      return session.setMediaItems(handle, items, index, startPosition);
   }
}
