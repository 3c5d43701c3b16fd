package unnamed;

import java.util.concurrent.Executor;

/* Stand-in: media3 MediaControllerHolder's executor lambda (Util.postOrRun on its handler) under a renamed, R8-merged name. */
public final class NodeCallback implements Executor {
    public final int kind;
    public final Node node;

    public NodeCallback(int kind, Node node) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public void execute(Runnable command) {
        Handlers.postOrRun(node.handler, command);
    }
}
