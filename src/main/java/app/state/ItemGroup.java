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
        boolean anyEnabled = false;
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            if (((ItemGroup) this.children.get(i)).hasEnabledChild()) {
                anyEnabled = true;
            }
        }
        return anyEnabled;
    }
}
