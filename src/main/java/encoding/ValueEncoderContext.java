package encoding;

import java.io.IOException;

/**
 * Accepts a string or boolean value; each add may throw IOException.
 */
public interface ValueEncoderContext {
  ValueEncoderContext add(String value) throws IOException;

  ValueEncoderContext add(boolean value) throws IOException;
}
