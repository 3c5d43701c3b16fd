package unnamed;

/* Stand-in: AndroidX core's WindowInsetsControllerCompat.Impl (light status and navigation bar icons). */
public abstract class WindowController {
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
