/* Stand-in for RxCache (com.github.VictorAlbertos.RxCache:runtime, package io.rx_cache2): not served here; only the members this app calls. */
package io.rx_cache2.internal;

/**
 * Only the builder option the app's configuration sets; no cache is built from it here.
 */
public final class RxCache {
    private RxCache() {
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
