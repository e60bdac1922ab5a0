package format;

import java.util.Locale;

/** Stands in for ExoPlayer MimeTypes (renamed): lower-cases and maps aliases to one name. */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static String normalize(String mimeType) {
        if (mimeType == null) return null;
        mimeType = mimeType.toLowerCase(Locale.ROOT);
        switch (mimeType) {
            case "audio/x-flac": return "audio/flac";
            case "audio/mp3": return "audio/mpeg";
            case "audio/x-wav": return "audio/wav";
            default: return mimeType;
        }
    }
}
