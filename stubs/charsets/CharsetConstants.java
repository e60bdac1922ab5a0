package charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stands in for Guava's Charsets (renamed). */
public final class CharsetConstants {
    public static final Charset standard = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
