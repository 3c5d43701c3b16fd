/* Stand-in: okhttp3.internal.connection Exchange with its codec (streams, cancel), renamed. */
package unnamed;

public class Exchange {
    public final Codec codec;

    public Exchange(Codec codec) {
        this.codec = codec;
    }

    public interface Codec {
        Streams streams();

        void cancel();
    }

    public interface Streams {
        DataSource source();

        DataSink sink();
    }
}
