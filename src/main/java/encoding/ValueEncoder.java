package encoding;

import java.io.IOException;

/**
 * Writes one value into a caller-chosen context; may throw IOException.
 */
public interface ValueEncoder<TValue, TContext> {
  void encode(TValue value, TContext valueEncoderContext) throws IOException;
}
