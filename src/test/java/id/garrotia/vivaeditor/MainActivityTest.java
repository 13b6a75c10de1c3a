/*
 * Checks that MainActivity's two entry views start VideoListActivity_A and MyCreation when
 * clicked.
 */
package id.garrotia.vivaeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import id.garrotia.vivaeditor.glitchvideomaker.activity.MainActivity;
import id.garrotia.vivaeditor.glitchvideomaker.activity.MyCreation;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoListActivity_A;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void entriesOpenTheVideoListAndTheCreations() {
        // setup runs the lifecycle through resume, so the click listeners are in place.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.layout_video).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent from the second click.
        assertEquals(VideoListActivity_A.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layout_creation).performClick();
        assertEquals(MyCreation.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
