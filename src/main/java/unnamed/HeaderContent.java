/*
 * Composable body with two roles, chosen by flags. Flags 0 builds one layout node and runs the
 * Function2 held in flow inside it. The node's modifier gets remembered semantics and a callback
 * built from source, and po3.K is also applied when source cannot calculate its position. Any
 * other flags value wraps a flags-0 copy, which shares source and flow, and hands it to hm.e.
 * Remembered values are stored in the composer the first time they are needed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderContent extends cc1
    implements Function2<Object, Object, Object> {

  public final int flags;
  public final dh2 source;
  public final MutableState flow;

  public HeaderContent(dh2 source, MutableState flow, int tag) {
    super(2);
    this.flags = tag;
    this.source = source;
    this.flow = flow;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Unit unit = Unit.INSTANCE;
    switch (this.flags) {
      case 0: {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Emits content unless the low two bits of changed equal 2; in that case composer.skipToGroupEnd skips
        // the group.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          // The EMPTY sentinel means nothing is stored yet, so l7.p is saved only on the first run
          // and reused by every later recomposition.
          Object remembered = composer.rememberedValue();
          if (remembered == ComposerConstants.EMPTY) {
            remembered = l7.p;
            composer.updateRememberedValue(remembered);
          }
          Function1 semantics = (Function1) remembered;
          Modifier modifier = uu2.a(ModifierFactory.modifier, false, semantics);
          boolean sourceChanged = composer.changedInstance(this.source);
          Object callback = composer.rememberedValue();
          // The callback is rebuilt when source is a different instance or nothing is stored, so
          // it never captures an old source.
          if (sourceChanged || callback == ComposerConstants.EMPTY) {
            callback = new eb(this.source, 1);
            composer.updateRememberedValue(callback);
          }
          Modifier positioned = vr3.u(modifier, (Function1) callback);
          float alpha;
          if (this.source.getCanCalculatePosition()) {
            alpha = 1.0F;
          } else {
            alpha = 0.0F;
          }
          // The alpha is only ever 1 or 0. po3.K is applied only for 0, so when
          // getCanCalculatePosition is true the modifier stays as it is.
          if (alpha != 1.0F) {
            positioned = po3.K(positioned, alpha, 0.0F, null, 520187);
          }
          j40 defaults = ib.a;
          // Reading flow here during composition means a new value stored in it is used at the
          // next recomposition.
          Function2 content = (Function2) this.flow.getValue();
          Object policy = composer.rememberedValue();
          if (policy == ComposerConstants.EMPTY) {
            policy = e9.c;
            composer.updateRememberedValue(policy);
          }
          fn1 measurePolicy = (fn1) policy;
          // Long.hashCode folds the 64-bit key hash into the int that is stored on the node.
          int hash = Long.hashCode(composer.compositeKeyHash);
          ScopeContext locals = composer.currentCompositionLocalScope();
          Modifier materialized = ModifierMaterializer.merge(composer, positioned);
          // composer.inserting selects between creating the node from the factory and the useNode path.
          composer.startNode();
          if (composer.inserting) {
            composer.createNode(NodeProperties.constructor);
          } else {
            composer.useNode();
          }

          // The node properties are set after the node is started and before content runs.
          // Whatever content emits therefore lands inside this node, which endNode(true) then
          // closes.
          NodeUpdater.set(composer, NodeProperties.measurePolicy, measurePolicy);
          NodeUpdater.set(composer, NodeProperties.localScope, locals);
          NodeUpdater.setInt(composer, hash, NodeProperties.compositeKeyHash);
          NodeUpdater.reset(composer, NodeProperties.reset);
          NodeUpdater.set(composer, NodeProperties.modifier, materialized);
          content.invoke(composer, 0);
          composer.endNode(true);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
      default: {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          // The flags-0 copy is wrapped by yo2.G under a fixed key, so its group stays stable
          // across recompositions. hm.e receives it as content together with flags 56.
          hm.e(ib.b.a(Boolean.TRUE), yo2.G(1022273628, new HeaderContent(this.source, this.flow, 0), composer), composer, 56);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
    }
  }
}
