package loader;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Stands in for Glide AssetUriLoader (renamed): file:///android_asset/ URIs to asset fetchers. */
public final class AssetUriLoader implements ModelLoader {
    private static final String PREFIX = "file:///android_asset/";
    private final AssetManager assets;
    private final AssetFetcherFactory factory;

    /** The leading int is the merged class's kind; 0 is this loader. */
    public AssetUriLoader(int kind, AssetManager assets, AssetFetcherFactory factory) {
        this.assets = assets;
        this.factory = factory;
    }

    @Override
    public boolean handles(Uri model) {
        return model.toString().startsWith(PREFIX) && model.toString().length() > PREFIX.length();
    }

    @Override
    public DataFetcher buildFetcher(Uri model) {
        return factory.createAssetFetcher(assets, model.toString().substring(PREFIX.length()));
    }
}
