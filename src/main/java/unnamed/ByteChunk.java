/*
 * Holds a version number, a payload byte array and a compressed flag in final fields, storing the
 * array reference exactly as it was passed in.
 */
package unnamed;

public final class ByteChunk
{
    public final int version;
    public final byte[] payload;
    public final boolean compressed;

    public ByteChunk(int version, byte[] payload, boolean compressed)
    {
        this.version = version;
        this.payload = payload;
        this.compressed = compressed;
    }

}
