/*
 * Checks the two duration formatters and the player's progress value against fixed millisecond
 * inputs.
 */
package id.garrotia.vivaeditor;

import static org.junit.Assert.assertEquals;

import id.garrotia.vivaeditor.glitchvideomaker.activity.MyCreation;
import id.garrotia.vivaeditor.glitchvideomaker.activity.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatRulesTest {
    @Test
    public void creationDurationsPadMinutesAndSecondsAfterTheFirstPart() {
        // 999 ms rounds down to zero seconds; an hours part appears only when non-zero, and the
        // leading part is unpadded.
        assertEquals("0:00", MyCreation.formatDuration(999));
        assertEquals("1:05", MyCreation.formatDuration(65000));
        assertEquals("1:02:03", MyCreation.formatDuration(3723000));
    }

    @Test
    public void playerDurationsPadEveryPartAndShowZeroUnderASecond() {
        // Here every part is two digits, including the leading one.
        assertEquals("00:00", VideoPlayActivity.formatDuration(999));
        assertEquals("01:05", VideoPlayActivity.formatDuration(65000));
        assertEquals("01:02:03", VideoPlayActivity.formatDuration(3723000));
    }

    @Test
    public void progressScalesByWholeSecondsOfTheDuration() {
        VideoPlayActivity activity = new VideoPlayActivity();
        // 60000 and 60999 give the same result, so only whole seconds of duration count; 999 ms
        // yields 0.
        assertEquals(3000000, activity.computeProgress(5000, 60000));
        assertEquals(3000000, activity.computeProgress(5000, 60999));
        assertEquals(0, activity.computeProgress(5000, 999));
    }
}
