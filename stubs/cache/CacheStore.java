package cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Stands in for libphonenumber's RegexCache (renamed): compiles each regex once, keeps the last `size`. */
public final class CacheStore {
    private final LinkedHashMap<String, Pattern> cache;

    public CacheStore(final int size) {
        cache = new LinkedHashMap<String, Pattern>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Pattern> eldest) {
                return size() > size;
            }
        };
    }

    /** The merged second constructor; the byte only tells it apart. */
    public CacheStore(byte unused, int size) {
        this(size);
    }

    public synchronized Pattern patternFor(String regex) {
        Pattern pattern = cache.get(regex);
        if (pattern == null) {
            pattern = Pattern.compile(regex);
            cache.put(regex, pattern);
        }
        return pattern;
    }
}
