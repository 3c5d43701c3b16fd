/* Stand-in: appcompat TwilightManager.TwilightState, renamed TwilightInfo. */
package unnamed;

public final class TwilightInfo {
    public boolean isNight;
    public long nextUpdate;
}
