/* Stand-in: a renamed configuration block (RequestOptions.() -> Unit). */
package unnamed;

public interface OptionsBlock {
    void call(Object options);
}
