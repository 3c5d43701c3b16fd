/*
 * A message body whose whole content is exposed as a byte array.
 */
package unnamed;

public abstract class BinaryContent extends MessageBody {
    public abstract byte[] bytes();
}
