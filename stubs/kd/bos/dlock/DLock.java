// Stand-in: platform lock, one per key in this process.
package kd.bos.dlock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class DLock extends ReentrantLock {
    private static final Map<String, DLock> LOCKS = new ConcurrentHashMap<>();

    public static DLock create(String key) {
        return LOCKS.computeIfAbsent(key, k -> new DLock());
    }

    public boolean tryLock(long millis) throws InterruptedException {
        return tryLock(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void unlock() {
        // Unlike ReentrantLock, which throws, an unheld unlock does nothing here.
        if (isHeldByCurrentThread()) {
            super.unlock();
        }
    }
}
