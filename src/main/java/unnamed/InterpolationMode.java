package unnamed;

/**
 * How the player resamples: stored and sent by name(). The names are those of the decoders'
 * Interpolation, so the player can map one to the other by name.
 */
public enum InterpolationMode {
    NO_INTERPOLATION,
    LINEAR,
    CUBIC,
    SINC,
    AMIGA_500,
    AMIGA_1200;
}
