package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Stands in for Glide UriLoader.LocalUriFetcherFactory (renamed). */
public interface UriFetcherFactory {
    DataFetcher createUriFetcher(Uri uri);
}
