/*
 * Contract for reading position, count, progress, fraction and source, and for resolving entries
 * by index.
 */
package unnamed;

public interface ProgressProvider {
    int getPosition();

    float getProgress();

    ProgressSource getSource();

    Object resolve(int index, ResolveContext context);

    int getCount();

    float getFraction();
}
