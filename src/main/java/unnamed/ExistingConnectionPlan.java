/*
 * RoutePlanner for a route that is already connected: it reports itself ready and hands back its
 * route, while retry, connect, cancel and getResult each throw IllegalStateException. Only isReady
 * and getRoute return normally.
 */
package unnamed;

public final class ExistingConnectionPlan implements RoutePlanner {
    public final Route route;

    public ExistingConnectionPlan(Route route) {
        // A null route fails here with NullPointerException.
        route.getClass();
        this.route = route;
    }

    @Override // unnamed.RoutePlanner
    public final RoutePlanner retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override // unnamed.RoutePlanner
    public final Plan connect() {
        throw new IllegalStateException("already connected");
    }

    @Override // unnamed.RoutePlanner
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override // unnamed.RoutePlanner
    public final Route getRoute() {
        return this.route;
    }

    @Override // unnamed.RoutePlanner
    public final boolean isReady() {
        return true;
    }

    @Override // unnamed.RoutePlanner
    public final Plan getResult() {
        throw new IllegalStateException("already connected");
    }
}
