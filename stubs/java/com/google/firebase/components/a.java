// Stand-in for sqflite's obfuscated worker pool (merged under this name): idle workers (d), busy
// ones (e), queued tasks (c) and the worker that owns each database (g).
package com.google.firebase.components;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.DispatchRunnable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

public class a {
    public final LinkedList<com.tekartik.sqflite.f> c = new LinkedList<>();
    public final HashSet<com.tekartik.sqflite.g> d = new HashSet<>();
    public final HashSet<com.tekartik.sqflite.g> e = new HashSet<>();
    public final HashMap<Object, com.tekartik.sqflite.g> g = new HashMap<>();

    // Hands the next queued task that this worker may take to it, if the worker is idle.
    public void g(com.tekartik.sqflite.g worker) {
        for (com.tekartik.sqflite.f task : c) {
            com.tekartik.sqflite.g owner = g.get(task.a());
            if (d.contains(worker) && (owner == null || owner == worker)) {
                c.remove(task);
                d.remove(worker);
                e.add(worker);
                g.put(task.a(), worker);
                new DispatchRunnable(25, worker, task).run();
                return;
            }
        }
    }
}
