package unnamed;

public final class HeaderContent extends cc1
    implements ev0 {

  public final int flags;
  public final dh2 source;
  public final lz1 flow;

  public HeaderContent(dh2 source, lz1 flow, int tag) {
    super(2);
    this.flags = tag;
    this.source = source;
    this.flow = flow;
  }

  @Override
  public final Object g(Object composerArg, Object changedArg) {
    mk3 unit = mk3.a;
    switch (this.flags) {
      case 0: {
        u30 composer = (u30) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Emits content unless the low two bits of changed equal 2; in that case composer.T skips
        // the group.
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
          Object remembered = composer.N();
          yq3 empty = o30.a;
          // The remembered slot returns the empty sentinel on first composition; a value is stored
          // once and reused afterwards.
          if (remembered == empty) {
            remembered = l7.p;
            composer.i0(remembered);
          }
          qu0 semantics = (qu0) remembered;
          mw1 modifier = uu2.a(jw1.a, false, semantics);
          // The callback is rebuilt whenever source changes, so it never holds a stale source.
          boolean sourceChanged = composer.h(this.source);
          Object callback = composer.N();
          if (sourceChanged || callback == empty) {
            callback = new eb(this.source, 1);
            composer.i0(callback);
          }
          mw1 positioned = vr3.u(modifier, (qu0) callback);
          float alpha;
          // Content is fully transparent while the position cannot be calculated, and the alpha
          // modifier is added only in that case.
          if (this.source.getCanCalculatePosition()) {
            alpha = 1.0F;
          } else {
            alpha = 0.0F;
          }
          if (alpha != 1.0F) {
            positioned = po3.K(positioned, alpha, 0.0F, null, 520187);
          }
          j40 defaults = ib.a;
          ev0 content = (ev0) this.flow.getValue();
          Object policy = composer.N();
          if (policy == empty) {
            policy = e9.c;
            composer.i0(policy);
          }
          fn1 measurePolicy = (fn1) policy;
          int hash = Long.hashCode(composer.T);
          jb2 locals = composer.l();
          mw1 materialized = ModifierMaterializer.merge(composer, (Modifier2) positioned);
          h40 factory = k30.b;
          // composer.S selects between creating the node from the factory and the l0 path.
          composer.b0();
          if (composer.S) {
            composer.k(factory);
          } else {
            composer.l0();
          }

          // Measure policy, locals, hash and modifier are written into the node before the content
          // is emitted.
          w62.q(composer, k30.f, measurePolicy);
          w62.q(composer, k30.e, locals);
          w62.m(composer, hash, k30.g);
          w62.p(composer, k30.h);
          w62.q(composer, k30.d, materialized);
          content.g(composer, 0);
          composer.p(true);
        } else {
          composer.T();
        }

        return unit;
      }
      default: {
        u30 composer = (u30) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
          // Wraps a kind 0 instance built from the same source and flow.
          hm.e(ib.b.a(Boolean.TRUE), yo2.G(1022273628, new HeaderContent(this.source, this.flow, 0), composer), composer, 56);
        } else {
          composer.T();
        }

        return unit;
      }
    }
  }
}
