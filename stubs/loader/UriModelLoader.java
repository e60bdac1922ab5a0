package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Arrays;
import java.util.List;

/** Stands in for Glide UriLoader (renamed): file, android.resource and content URIs. */
public final class UriModelLoader implements ModelLoader {
    private static final List<String> SCHEMES = Arrays.asList("file", "android.resource", "content");
    private final UriFetcherFactory factory;

    public UriModelLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Uri model) {
        return SCHEMES.contains(model.getScheme());
    }

    @Override
    public DataFetcher buildFetcher(Uri model) {
        return factory.createUriFetcher(model);
    }
}
