/*
 * Creates a job that, after a0(parent), works out once what its S() returns. It reads a value from
 * itself through the na1.h updater, follows dy nodes through j(), and stops at the first job whose
 * S() is true. U() returns true, and resumeWithUnit passes Unit.INSTANCE to d0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

public class ChainedJob extends na1 {
  public final boolean handlesExceptions;

  public ChainedJob(fa1 parent) {
    super(true);
    this.a0(parent);
    boolean result = true;
    AtomicReferenceFieldUpdater updater = na1.h;
    cy current = (cy) updater.get(this);
    ia1 node;
    // If the value read after a0 is not a dy, the walk never starts and the result is false.
    if (current instanceof dy) {
      node = (dy) current;
    } else {
      node = null;
    }
    // Walks up the parent chain looking for a job that handles exceptions.
    if (node != null) {
      na1 job = node.j();
      while (true) {
        if (job.S()) {
          result = true;
          break;
        }
        cy next = (cy) updater.get(job);
        ia1 nextNode;
        if (next instanceof dy) {
          nextNode = (dy) next;
        } else {
          nextNode = null;
        }
        // A job whose updater value is not a dy ends the chain, so the walk stops with false.
        if (nextNode == null) {
          result = false;
          break;
        }
        job = nextNode.j();
      }
    } else {
      result = false;
    }
    this.handlesExceptions = result;
  }

  @Override
  public final boolean S() {
    return this.handlesExceptions;
  }

  @Override
  public final boolean U() {
    return true;
  }

  public final void resumeWithUnit() {
    this.d0(Unit.INSTANCE);
  }
}
