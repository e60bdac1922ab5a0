package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Stands in for Glide ModelLoader (renamed): says which models it takes and builds their fetcher. */
public interface ModelLoader {
    boolean handles(Uri model);

    DataFetcher buildFetcher(Uri model);
}
