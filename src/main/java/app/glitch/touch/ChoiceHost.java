/*
 * Declares no methods; IndexedClickListener casts its implementer to VideoMainActivity.
 */
package app.glitch.touch;

public interface ChoiceHost {
}
