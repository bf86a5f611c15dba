// Stand-in for an obfuscated sync-tree step (tag 2: remove every user write); call() gives the
// events that the step raises.
package androidx.loader.content;

import com.google.firebase.database.core.F;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class b implements Callable<Object> {
    public final F a;
    public final int b;

    public b(F syncTree, int kind) {
        this.a = syncTree;
        this.b = kind;
    }

    @Override
    public Object call() {
        return new ArrayList<>();
    }
}
