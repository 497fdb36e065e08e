package app.listener;

/// Hands a listener's state to a path build (CornerPathBuilder takes a PathListenerState).
public final class PathListenerHolder {

    public final Object state;

    public PathListenerHolder(Object state) {
        this.state = state;
    }
}
