/*
 * Has no members and no public constructor, so only its class object can be used.
 */
package lock;

/**
 * Monitor for creating the DiskCache singleton: synchronized (CacheLock.class).
 */
public final class CacheLock
{
    private CacheLock()
    {
    }
}
