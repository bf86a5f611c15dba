// Stand-in for androidx.core's font worker thread: runs its task at background priority.
package androidx.core.provider;

import android.os.Process;

public final class i extends Thread {
    public i(Runnable task) {
        super(task, "fonts-androidx");
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
