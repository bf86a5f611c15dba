package listeners;

/**
 * A registered listener: whether it is still active, the holder of its key and the client that
 * unregisters it. It is also the lock for these fields.
 */
public final class ListenerRegistration {
    public boolean active = true;
    public Object holder;
    public Object client;
}
