package app.glitch.touch;

/**
 * Marker type for the player host; listeners cast it to VideoMainActivity.
 */
public interface PlayerCallback {
}
