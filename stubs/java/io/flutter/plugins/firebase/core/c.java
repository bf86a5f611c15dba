// Stand-in for firebase_core's initialize step on its thread pool: completes the answer to Dart
// with the initialized app's name and options.
package io.flutter.plugins.firebase.core;

public final class c implements Runnable {
    private final d plugin;
    private final com.google.firebase.h app;
    private final com.google.android.gms.tasks.h completion;

    public c(d plugin, com.google.firebase.h app, com.google.android.gms.tasks.h completion) {
        this.plugin = plugin;
        this.app = app;
        this.completion = completion;
    }

    @Override
    public void run() {
        l options = new l();
        options.a = app.b.b;
        options.b = app.b.a;
        options.c = app.b.e;
        options.d = app.b.g;
        options.e = (String) d.c.get(app.a);
        options.f = app.b.c;
        options.g = app.b.f;
        options.i = app.b.d;
        completion.b(new m(app.a, options));
    }
}
