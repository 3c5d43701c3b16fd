package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/* Stand-in: Compose foundation's clickable node (AbstractClickableNode) as the focus/enabled callback
   sees it, renamed: its pending presses, the current press and the interaction source. */
public class InteractionNode {
    public final SlotMap pendingPresses = new SlotMap();
    public Object interactionSource;
    public PressEvent currentPress;
    public boolean active;
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public CoroutineScope getScope() {
        return scope;
    }
}
