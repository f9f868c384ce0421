// Stand-in for the support library's android.support.v4.util.LruCache (com.android.support:support-v4,
// not served), which android-priority-jobqueue subclasses; androidx.collection's LruCache does the work.
package android.support.v4.util;

public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
