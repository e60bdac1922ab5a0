package loader;

/** Stands in for Glide ModelLoaderFactory (renamed). */
public interface LoaderFactory {
    ModelLoader createDataFetcher(MultiLoaderFactory factory);
}
