/* Stand-in: renamed load options of a media/bitmap source. */
package unnamed;

public class LoadOptions {
}
