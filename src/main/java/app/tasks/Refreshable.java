package app.tasks;

/// Something that a message on the main thread asks to refresh (MessageDispatcher, message 1).
public interface Refreshable {
    void refresh();
}
