/*
 * Gives each resampling choice one fixed int, which the constructor stores in the public value
 * field; declaration order runs from no filtering to the two Amiga resamplers.
 */
package unnamed;

/**
 * How the player resamples: stored and sent by name(). The value is libopenmpt's interpolation
 * filter length (1 none, 2 linear, 4 cubic, 8 sinc); above 100 it selects the Amiga resampler.
 */
public enum InterpolationMode {
    NO_INTERPOLATION(1),
    LINEAR(2),
    CUBIC(4),
    SINC(8),
    AMIGA_500(500),
    AMIGA_1200(1200);

    public final int value;

    InterpolationMode(int value) {
        this.value = value;
    }
}
