/*
 * Shares one kind-0 MultiAdapter whose target holds emoji load state, or null when unconfigured.
 */
package app.core;

import emoji.EmojiLoader;

public final class Singleton {
    public static final MultiAdapter instance;

    static {
        instance = new MultiAdapter(0);
        instance.target = EmojiLoader.isConfigured() ? instance.initFuture() : null;
    }
}
