package loader;

/** Stands in for Glide MultiModelLoaderFactory (renamed): handed to loader factories. */
public class MultiLoaderFactory {
}
