package format;

import java.util.Collections;
import java.util.List;

/** Stands in for ExoPlayer Format (renamed): an immutable track format built from a FormatBuilder. */
public final class WishlistStateEvent {
    public final String sampleMimeType;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public WishlistStateEvent(FormatBuilder builder) {
        sampleMimeType = builder.sampleMimeType;
        // Not normalized, unlike ExoPlayer's Format.
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
    }
}
