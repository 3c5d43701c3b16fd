/*
 * Lists the three VU choices: none, a meter per channel, or one master meter.
 */
package unnamed;

/** Which VU meters the tracker view shows. */
public enum VuMeterMode {
    OFF,
    PER_CHANNEL,
    MASTER;
}
