package com.syvotia.mix.the.right.crazy;

/**
 * One queued image load: the asset path and the callback to tell; callback may be null.
 */
final class LoadRequest {
    final ImageLoader loader;
    final String path;
    final ImageCallback callback;

    /**
     * Creates a new query
     * @param loader The ImageLoader that sent this request
     * @param path The asset name
     * @param callback A callback object to report back to when the loading is
     * finished.
     */
    public LoadRequest(ImageLoader loader, String path, ImageCallback callback) {
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }
}
