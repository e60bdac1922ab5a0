package urlloader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import cache.CacheStore;
import loader.ModelLoader;

/** Stands in for Glide UrlUriLoader (renamed): http(s) URIs to Glide's HTTP fetcher. */
public final class UrlLoader implements ModelLoader {
    private final CacheStore patterns;

    public UrlLoader(CacheStore patterns) {
        this.patterns = patterns;
    }

    @Override
    public boolean handles(Uri model) {
        return model.getScheme() != null && patterns.patternFor("https?").matcher(model.getScheme()).matches();
    }

    @Override
    public DataFetcher buildFetcher(Uri model) {
        return new HttpUrlFetcher(new GlideUrl(model.toString()), 2500);
    }
}
