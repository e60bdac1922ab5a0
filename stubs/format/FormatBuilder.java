package format;

import java.util.List;

/** Stands in for ExoPlayer Format.Builder (renamed): the fields the caption parser sets. */
public final class FormatBuilder {
    public String sampleMimeType;
    public String language;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
}
