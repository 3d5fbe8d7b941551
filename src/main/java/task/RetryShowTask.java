/*
 * One shared, stateless Runnable whose run calls SplashAdHelper.show once more.
 */
package task;

import com.torvotia.general.ad.SplashAdHelper;

/**
 * Tries the splash show again.
 */
public final class RetryShowTask implements Runnable {
    public static final RetryShowTask INSTANCE = new RetryShowTask();

    @Override
    public void run() {
        SplashAdHelper.show();
    }
}
