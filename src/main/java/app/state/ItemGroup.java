package app.state;

import java.util.ArrayList;

/**
 * children must hold only ItemGroup, or ClassCastException is thrown. The children must also form
 * a tree, because a group that reaches itself recurses until StackOverflowError. An empty list
 * gives false.
 */
public final class ItemGroup {

	public final ArrayList children = new ArrayList();

    // Asks every child, without stopping early, and reports whether any answered true.
    public final boolean hasEnabledChild() {
        boolean z = false;
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (((ItemGroup) arrayList.get(i)).hasEnabledChild()) {
                z = true;
            }
        }
        return z;
    }
}
