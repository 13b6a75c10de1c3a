/*
 * Declares no methods; ChoiceClickListener casts its implementer to VideoMainActivity.
 */
package app.glitch.touch;

public interface VideoEditorHost {
}
