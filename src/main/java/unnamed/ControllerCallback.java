/*
 * Connects the playback controller to the media controller once its future is done: run reads the
 * result, stores it as the controller's player and then keeps the playback state flows current.
 * Publishing happens once right away and again on every player listener call, and each time
 * PlaybackFlows.publish comes before updatePlaybackState.
 */
package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs when the controller future completes (kind 16, the one kind built here): a connected
 * controller becomes the playback controller's player, and its state is published now and whenever
 * the service's player changes. A refused or cancelled connection leaves the player unset, so
 * commands are dropped.
 */
public final class ControllerCallback implements Runnable {
    public final int kind;
    public final PlaybackController owner;
    public final Node future;

    public ControllerCallback(int kind, PlaybackController owner, Node future) {
        this.kind = kind;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        Item controller;
        try {
            // getDone does not wait: it expects the future to be complete already, which holds
            // when run is the future's completion listener.
            controller = (Item) Futures.getDone(this.future);
        } catch (ExecutionException | CancellationException e) {
            Log.w("PlaybackController", "No connection to the playback service", e);
            return;
        }
        // The player is stored before the listener is added and before the first publish, so code
        // reacting to either already sees it.
        this.owner.playerState.setValue(controller);
        controller.addListener(player -> {
            PlaybackFlows.publish(controller);
            this.owner.updatePlaybackState(controller);
        });
        // Publishing here fills the flows with the current state without waiting for the first
        // listener call.
        PlaybackFlows.publish(controller);
        this.owner.updatePlaybackState(controller);
    }

    /**
     * The name is shared with MediaSessionCompat's controller callback, which TypedHolder's session
     * kind notifies; no such callback is registered in this app.
     */
    public void onPlaybackStateChanged(PlaybackStateData state) throws android.os.RemoteException {
    }
}
