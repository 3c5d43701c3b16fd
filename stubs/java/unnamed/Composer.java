package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/* Stand-in: Compose runtime's Composer (ComposerImpl), the one composer object behind every name the
 * files use for it (UiComposer extends it; the instance is a UiComposer). It composes into plain
 * Android views: groups are keyed by (key, occurrence) within their parent group and keep their
 * remember slots by position; nodes are views (row and column policies give LinearLayouts, any other
 * a FrameLayout, a vertical scroll wraps it in a ScrollView) whose children are set when the node
 * ends; an overlay node (dialog, popup) goes to the root, above the content. Nothing is skipped: a
 * state write recomposes the whole root, posted to the main looper. */
public class Composer {
    static final int NODE_KEY = 125;
    /** The composer composing now, which a state read records. */
    static Composer composing;

    public boolean inserting;
    public long compositeKeyHash;
    /** Compose's slot table; this composer keeps its slots in its groups, so the table stays empty. */
    public final SlotTable slotTable = new SlotTable();
    /** The change list writer, reader, node count overrides and provider updates that SwitchTask
     *  kind 2 swaps (unused here). */
    public ComposerChangeListWriter changeListWriter;
    public SlotReader reader;
    public int[] nodeCountOverrides;
    public MutableIntObjectMap providerUpdates;
    public final Context context;
    public final FrameLayout root;
    final HashMap<CompositionLocal, Object> locals = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Group rootGroup = new Group();
    private final ArrayList<Group> stack = new ArrayList<>();
    private Function2<Object, Object, Object> content;
    private boolean pending;
    private boolean disposed;

    /** One remembered group: its slots by position, its child groups by (key, occurrence). */
    static final class Group {
        final ArrayList<Object> slots = new ArrayList<>();
        final HashMap<Long, Group> children = new HashMap<>();
        final HashMap<Integer, Integer> occurrences = new HashMap<>();
        final HashSet<Long> used = new HashSet<>();
        int slot;
        long hash;
        boolean node;
        boolean overlay;
        boolean created;
        View view;
        MeasurePolicy policy;
        Modifier modifier;
        RestartScope scope;
        ArrayList<View> emitted = new ArrayList<>();

        void begin() {
            slot = 0;
            occurrences.clear();
            used.clear();
            emitted = new ArrayList<>();
        }

        void end() {
            children.entrySet().removeIf(e -> {
                if (used.contains(e.getKey())) {
                    return false;
                }
                e.getValue().forget();
                return true;
            });
        }

        void forget() {
            // Only Jobs and Releasable values are let go here; Compose instead calls onForgotten
            // on each remembered RememberObserver.
            for (Object o : slots) {
                if (o instanceof Job) {
                    ((Job) o).cancel(null);
                } else if (o instanceof Releasable) {
                    ((Releasable) o).release();
                }
            }
            for (Group g : children.values()) {
                g.forget();
            }
        }
    }

    /** Layout values a node's modifier gives its parent. */
    static final class Style {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = -1;
        boolean scroll;
        boolean clickSet;
        boolean backgroundSet;
    }

    protected Composer(Context context) {
        this.context = context;
        this.root = new FrameLayout(context);
        // The root view keeps its composer, as a composition view does, so states can reach it.
        this.root.setTag(this);
        rootGroup.node = true;
        rootGroup.view = root;
    }

    public static Composer create(Context context) {
        return new UiComposer(context);
    }

    // ---- composition ----

    public final void setContent(Function2<Object, Object, Object> content) {
        this.content = content;
        recompose();
    }

    public final void recompose() {
        pending = false;
        if (disposed || content == null) {
            return;
        }
        Composer outer = composing;
        composing = this;
        try {
            stack.clear();
            rootGroup.begin();
            stack.add(rootGroup);
            compositeKeyHash = 0;
            content.invoke(this, 0);
            rootGroup.end();
            reconcile(root, rootGroup.emitted);
        } finally {
            stack.clear();
            composing = outer;
        }
    }

    /** A state this composition read has changed: the whole root composes again, posted. */
    public final void invalidate() {
        if (!pending && !disposed) {
            pending = true;
            handler.post(this::recompose);
        }
    }

    public final void dispose() {
        disposed = true;
        rootGroup.forget();
    }

    // ---- groups ----

    private Group current() {
        return stack.get(stack.size() - 1);
    }

    private Group enter(int key, boolean node) {
        Group parent = current();
        int occurrence = parent.occurrences.merge(key, 1, Integer::sum) - 1;
        long id = ((long) key << 32) | (occurrence & 0xffffffffL);
        Group group = parent.children.get(id);
        if (group == null) {
            group = new Group();
            group.node = node;
            parent.children.put(id, group);
        }
        parent.used.add(id);
        group.begin();
        // Combined as parent hash times 31 plus id, whereas Compose rotates and xors each key in,
        // so these hashes differ from a real composition's.
        group.hash = parent.hash * 31 + id;
        compositeKeyHash = group.hash;
        stack.add(group);
        return group;
    }

    private Group exit() {
        Group group = stack.remove(stack.size() - 1);
        group.end();
        compositeKeyHash = current().hash;
        return group;
    }

    private Group parentNode() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).node) {
                return stack.get(i);
            }
        }
        return rootGroup;
    }

    /** The groups open now, outermost first, by their key hashes. */
    public final List<Long> currentStack() {
        ArrayList<Long> hashes = new ArrayList<>();
        for (Group group : stack) {
            hashes.add(group.hash);
        }
        return hashes;
    }

    public final void startReplaceGroup(int key) {
        enter(key, false);
    }

    public final void endReplaceGroup() {
        exit();
    }

    public final Composer startRestartGroup(int key) {
        enter(key, false);
        return this;
    }

    /** The restart scope of the group that ends; recomposition restarts the root, not the scope. */
    public final RestartScope endRestartGroup() {
        // A scope comes back for every group here, while Compose returns null when the scope was
        // not used, so callers always get a scope to update.
        Group group = exit();
        if (group.scope == null) {
            group.scope = new RestartScope();
        }
        return group.scope;
    }

    /** Ends a node when isNode is set, otherwise the group opened last. */
    public final void endNode(boolean isNode) {
        if (isNode) {
            finishNode();
        } else {
            exit();
        }
    }

    /** No skipping: every body runs. */
    public final boolean shouldExecute(int restarted, boolean mustRun) {
        return true;
    }

    /**
     * Does nothing here; Compose's skipToGroupEnd moves past the rest of the current group's slots
     * and nodes.
     */
    public final void skipToGroupEnd() {
    }

    // ---- slots ----

    public final Object rememberedValue() {
        Group group = current();
        if (group.slot < group.slots.size()) {
            return group.slots.get(group.slot++);
        }
        group.slots.add(ComposerConstants.EMPTY);
        group.slot++;
        return ComposerConstants.EMPTY;
    }

    public final void updateRememberedValue(Object value) {
        Group group = current();
        group.slots.set(group.slot - 1, value);
    }

    public final boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != ComposerConstants.EMPTY && Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public final boolean changed(int value) {
        return changed((Object) value);
    }

    public final boolean changed(long value) {
        return changed((Object) value);
    }

    public final boolean changedInstance(Object value) {
        // Compares with equals here, whereas Compose's changedInstance compares by identity, so an
        // equal but distinct instance counts as unchanged only in this stub.
        return changed(value);
    }

    // ---- composition locals ----

    public final Object consume(CompositionLocal local) {
        return locals.containsKey(local) ? locals.get(local) : local.defaultValue;
    }

    public final ScopeContext currentCompositionLocalScope() {
        return new ScopeContext(new HashMap<>(locals));
    }

    // ---- nodes ----

    public final void startNode() {
        Group group = enter(NODE_KEY, true);
        inserting = !group.created;
    }

    /** Starts a node laid over the whole window (a dialog or popup) rather than placed in its parent. */
    public final void startOverlayNode() {
        startNode();
        current().overlay = true;
    }

    public final void createNode(NodeFactory factory) {
        // The factory is never called here; the view is built in finishNode or emitView instead,
        // whereas Compose records inserting the node the factory makes.
        current().created = true;
    }

    public final void useNode() {
    }

    final void setPolicy(MeasurePolicy policy) {
        current().policy = policy;
    }

    final void setModifier(Modifier modifier) {
        current().modifier = modifier;
    }

    /** Emits a leaf view of the given class at this position, reusing the one made before. */
    public final <T extends View> T emitView(Class<T> type, Modifier modifier) {
        Group group = enter(type.getName().hashCode(), true);
        inserting = group.view == null;
        if (inserting) {
            try {
                group.view = type.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        View view = group.view;
        applyModifier(view, modifier);
        exit();
        parentNode().emitted.add(view);
        return type.cast(view);
    }

    private void finishNode() {
        Group group = current();
        Style style = styleOf(group.modifier);
        MeasurePolicy policy = group.policy;
        int orientation = policy == null ? -1 : policy.orientation;
        View view = group.view;
        ViewGroup box = view == null ? null : (ViewGroup) (view instanceof ScrollView ? ((ScrollView) view).getChildAt(0) : view);
        boolean fits = view != null && (view instanceof ScrollView) == style.scroll
                && (orientation < 0 ? !(box instanceof LinearLayout) : box instanceof LinearLayout && ((LinearLayout) box).getOrientation() == orientation);
        if (!fits) {
            box = orientation < 0 ? new FrameLayout(context) : new LinearLayout(context);
            view = box;
            if (style.scroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view = scroll;
            }
            group.view = view;
        }
        if (box instanceof LinearLayout) {
            LinearLayout linear = (LinearLayout) box;
            linear.setOrientation(orientation);
            linear.setGravity(policy.gravity);
            if (policy.spacing > 0) {
                GradientDrawable gap = new GradientDrawable();
                int px = px(policy.spacing);
                gap.setSize(px, px);
                linear.setDividerDrawable(gap);
                linear.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
        }
        reconcile(box, group.emitted);
        applyModifier(view, group.modifier);
        exit();
        if (group.overlay) {
            // Raised above the content it precedes in the root, so it draws and takes touches first.
            view.setTranslationZ(px(24));
            rootGroup.emitted.add(view);
        } else {
            parentNode().emitted.add(view);
        }
    }

    private void reconcile(ViewGroup box, List<View> views) {
        boolean same = box.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) {
            same = box.getChildAt(i) == views.get(i);
        }
        if (!same) {
            box.removeAllViews();
            for (View child : views) {
                if (child.getParent() instanceof ViewGroup) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
                box.addView(child);
            }
        }
        for (View child : views) {
            Style style = child.getTag() instanceof Style ? (Style) child.getTag() : new Style();
            if (box instanceof LinearLayout) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.width, style.height);
                params.gravity = style.gravity;
                child.setLayoutParams(params);
            } else {
                child.setLayoutParams(new FrameLayout.LayoutParams(style.width, style.height, style.gravity));
            }
        }
    }

    // ---- modifiers ----

    final int px(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private Style styleOf(Modifier modifier) {
        Style style = new Style();
        if (modifier != null) {
            for (Modifier element : modifier.elements()) {
                if (element instanceof ViewModifier && ((ViewModifier) element).kind == ViewModifier.SCROLL) {
                    style.scroll = true;
                }
            }
        }
        return style;
    }

    /** Padding, size, alignment, background, border and click of a modifier, set on the view. */
    final void applyModifier(View view, Modifier modifier) {
        Style old = view.getTag() instanceof Style ? (Style) view.getTag() : null;
        Style style = styleOf(modifier);
        float[] padding = null;
        GradientDrawable background = null;
        kotlin.jvm.functions.Function0<?> click = null;
        kotlin.jvm.functions.Function0<?> longClick = null;
        if (modifier != null) {
            for (Modifier element : modifier.elements()) {
                if (element instanceof BorderElement) {
                    BorderElement border = (BorderElement) element;
                    background = background != null ? background : new GradientDrawable();
                    background.setStroke(px(border.width), ColorValues.toArgb(border.brush.color));
                    background.setCornerRadius(px(border.shape.radius));
                    continue;
                }
                if (!(element instanceof ViewModifier)) {
                    continue;
                }
                ViewModifier m = (ViewModifier) element;
                switch (m.kind) {
                    case ViewModifier.PADDING:
                        padding = padding != null ? padding : new float[4];
                        padding[0] += m.a;
                        padding[1] += m.b;
                        padding[2] += m.c;
                        padding[3] += m.d;
                        break;
                    case ViewModifier.WIDTH:
                        style.width = m.a < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : px(m.a);
                        break;
                    case ViewModifier.HEIGHT:
                        style.height = m.a < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : px(m.a);
                        break;
                    case ViewModifier.ALIGN:
                        style.gravity = m.alignment.gravity;
                        break;
                    case ViewModifier.BACKGROUND:
                        background = background != null ? background : new GradientDrawable();
                        background.setColor(ColorValues.toArgb(m.color));
                        if (m.shape != null) {
                            background.setCornerRadius(px(m.shape.radius));
                        }
                        break;
                    case ViewModifier.CLICK:
                        click = m.onClick;
                        break;
                    case ViewModifier.LONG_CLICK:
                        longClick = m.onClick;
                        break;
                    default:
                        break;
                }
            }
        }
        if (padding != null) {
            view.setPadding(px(padding[0]), px(padding[1]), px(padding[2]), px(padding[3]));
        }
        if (background != null) {
            view.setBackground(background);
            style.backgroundSet = true;
        } else if (old != null && old.backgroundSet) {
            // A view used again where its modifier has no background loses the one it had.
            view.setBackground(null);
        }
        if (click != null) {
            kotlin.jvm.functions.Function0<?> onClick = click;
            view.setOnClickListener(v -> onClick.invoke());
            if (longClick != null) {
                kotlin.jvm.functions.Function0<?> onLongClick = longClick;
                view.setOnLongClickListener(v -> {
                    onLongClick.invoke();
                    return true;
                });
            }
            style.clickSet = true;
        } else if (old != null && old.clickSet) {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        view.setTag(style);
    }
}
