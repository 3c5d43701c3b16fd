/*
 * Two callbacks that set target.h. a() resets it to kc0.g. b() first sets state to true and then
 * stores a new a51(true).
 */
package unnamed;

public final class ToggleCallbacks extends ll0 {
  public final r92 state;
  public final pn1 target;

  public ToggleCallbacks(r92 state, pn1 target) {
    this.state = state;
    this.target = target;
  }

  @Override
  public final void a() {
    this.target.h = kc0.g;
  }

  @Override
  public final void b() {
    this.state.setValue(Boolean.TRUE);
    a51 loaded = new a51(true);
    this.target.h = loaded;
  }
}
