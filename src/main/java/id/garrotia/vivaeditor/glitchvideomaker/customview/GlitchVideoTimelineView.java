/*
 * Draws a timeline that scrolls horizontally and is centered on currentTime, with media
 * thumbnails, filter bars, a tick ruler with second labels and a red center line. Time maps to
 * pixels through f = visibleDuration / viewWidth milliseconds per pixel. The left edge of the view
 * is at currentTime - visibleDuration / 2. In TRIM mode, onDraw also builds the startHandle and
 * endHandle hit rects for the first media item. onTouchEvent uses those rects on ACTION_DOWN to
 * choose dragMode, then ACTION_MOVE calls dragTo and ACTION_UP calls commitPosition. Touches
 * require callback to be a PendingMarker.
 */
package id.garrotia.vivaeditor.glitchvideomaker.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import c.f.b.a.g1;

import app.timeline.TimeSegment;
import app.timeline.BitmapScaler;
import app.timeline.marker.Marker;
import app.timeline.marker.PendingMarker;
import common.graphics.app.constants.FilterColors;

import java.util.ArrayList;
import java.util.List;

public class GlitchVideoTimelineView extends SurfaceView {

    /**
     * The int given to each constant is not stored. Code compares the constants themselves, and
     * only TRIM changes how items are drawn and touched.
     */
    public enum TimelineMode {
        EFFECT(0),
        FILTER(1),
        TRIM(2),
        MUSIC(3);

        TimelineMode(int value) {
        }
    }


    /**
     * Ruler ticks at multiples of this many milliseconds get a 4 px mark and a seconds label, so
     * 10000 labels every 10 s.
     */
    public int majorTickInterval = 10000;
    public long currentTime = 0;


    public List<TimeSegment> filterUsedList = new ArrayList<>();
    public TimeSegment filterUsedTemp;
    public List<BitmapScaler> mediaList = new ArrayList<>();


    public TimelineMode mode = TimelineMode.TRIM;

    /**
     * Spacing of ruler ticks in milliseconds. With the 60000 ms window, about 31 ticks fall on
     * screen.
     */
    public int minorTickInterval = 2000;
    public long dragStartTime = 0;
    public PointF touchStart;
    /**
     * Milliseconds spanned by the full view width. At 1200 px wide this gives 50 ms per pixel.
     */
    public int visibleDuration = 60000;
    public int viewWidth, viewHeight;
    public int dragMode = 3; // 3 none, 1 start 2 end
    /**
     * The trim value of the first media item captured at ACTION_DOWN. Each move is measured from
     * it, so deltas do not accumulate.
     */
    public long dragOrigin;
    /**
     * Hit areas rebuilt on each TRIM draw. They are much wider than the yellow bars drawn for the
     * handles.
     */
    public Rect startHandle, endHandle;
    public Marker callback;

    public GlitchVideoTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Draws a segment as a bar in the band from 85% to 95% of the height, colored by
     * FilterColors.colors[t.index]. For example, with startOfView 10000, segment 15000 to 20000
     * and f 50, the bar spans x 100 to 200.
     */
    public final void drawFilter(Canvas canvas, long startOfView, TimeSegment t) {

        long start = t.startMs - startOfView;
        long end = t.endMs - startOfView;

        float f = (float) visibleDuration / viewWidth;
        fillRect(canvas, new Rect(
                        (int) (start / f),
                        (int) (viewHeight * 0.85),
                        (int) (end / f),
                        (int) (viewHeight * 0.95f)),
                Color.parseColor(FilterColors.colors[t.index]));
    }

    /**
     * Called on ACTION_UP. It pushes the final currentTime to the video player and, when present,
     * the audio player. Playback resumes only if it was running at ACTION_DOWN.
     */
    public void commitPosition() {
        PendingMarker pm = (PendingMarker) callback;
        g1 videoPlayer = pm.videoPlayer;
        // Both players receive the same currentTime, so they line up after the drag.
        videoPlayer.d(videoPlayer.l(), currentTime);
        g1 audioPlayer = pm.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.d(audioPlayer.l(), currentTime);
        }
        // resume playback if it was running when the drag began
        if (pm.wasPlaying) {
            pm.videoPlayer.x(true);
            if (pm.audioPlayer != null) pm.audioPlayer.x(true);
        }
    }

    /**
     * Turns the finger's pixel distance from touchStart into milliseconds via f. When scrubbing,
     * moving right lowers currentTime so the content follows the finger. For example, with f 50, a
     * 40 px move to the right subtracts 2000 from dragStartTime, and the result is clamped at 0.
     * The trim branches edit mediaList.get(0), so the list must not be empty.
     */
    public void dragTo(float offsetX) {
        if (dragMode == 3) {
            long startTime = dragStartTime;
            float f = (float) visibleDuration / viewWidth;
            startTime -= (long) ((offsetX - touchStart.x) * f);
            currentTime = startTime;
            if (currentTime < 0) currentTime = 0;
        } else if (dragMode == 1) {
            long startDuration = dragOrigin;
            float f = (float) visibleDuration / viewWidth;
            // The start trim is clamped between 0 and the end trim.
            startDuration += (long) ((offsetX - touchStart.x) * f);
            // For example, with dragOrigin 3000, a 100 px move to the left at f 50 gives 1000. A
            // 200 px move gives -7000, which is clamped to 0.
            long startDuration2;

            startDuration2 = startDuration >= 0 ? startDuration : 0;

            BitmapScaler m = mediaList.get(0);
            if (startDuration2 > m.endTime) startDuration2 = m.endTime;
            m.startTime = startDuration2;
        } else if (dragMode == 2) {
            long endDuration = dragOrigin;
            float f = (float) visibleDuration / (float) viewWidth;
            endDuration += (long) ((offsetX - touchStart.x) * f);
            long endDuration2;

            // The end trim is kept between the start trim and outMs, the full length.
            endDuration2 = endDuration > mediaList.get(0).outMs ? mediaList.get(0).outMs : endDuration;
            // This clamp runs last, so if outMs were below startTime the end would still equal
            // startTime.
            if (endDuration2 < mediaList.get(0).startTime) endDuration2 = mediaList.get(0).startTime;

            BitmapScaler m = mediaList.get(0);
            m.endTime = endDuration2;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i = 0;

        // i counts every item, including those skipped as off-screen. Handles therefore belong
        // only to the list's first element, and appear only while it is visible.
        for (BitmapScaler m : mediaList) {
            // Draw the item only if [positionMs, positionMs + endTime] overlaps the visible window of
            // visibleDuration centered on currentTime.
            if (m.positionMs < currentTime + visibleDuration / 2
                    && m.positionMs + m.endTime > currentTime - visibleDuration / 2) {

                // The time at x = 0.
                long startOfView = currentTime - visibleDuration / 2;

                // d* is the trimmed span, from positionMs + startTime to positionMs + endTime. u* is
                // the untrimmed span, from positionMs to positionMs + outMs.
                long dBmpStrt = (m.positionMs - startOfView + m.startTime);
                long dBmpEnd = m.positionMs - startOfView + m.endTime; // endTrim
                long uBmpStrt = m.positionMs - startOfView;
                long uBmpEnd = uBmpStrt + m.outMs;

                // Float division keeps fractional ms per pixel. Integer division would truncate
                // it, for example 60000/1100.
                float f = (float) visibleDuration / (float) viewWidth;

                // Both rects occupy the band from 25% to 75% of the view height. Only their
                // horizontal extent differs.
                Rect dRect = new Rect(
                        (int) (dBmpStrt / f),
                        (int) (viewHeight * 0.25),
                        (int) (dBmpEnd / f),
                        (int) (viewHeight * 0.25 + viewHeight / 2));
                Rect uRect = new Rect(
                        (int) (uBmpStrt / f),
                        (int) (viewHeight * 0.25),
                        (int) (uBmpEnd / f),
                        (int) (viewHeight * 0.25 + viewHeight / 2));

                Bitmap bmp = m.bitmap;

                if (mode == TimelineMode.TRIM) {

                    // The whole bitmap is stretched across the untrimmed span, and the overlays
                    // below dim the cut parts.
                    Rect tInBmpRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

                    // non trimmed area
                    canvas.drawBitmap(bmp, tInBmpRect, uRect, null);

                    // darken the parts cut off before and after the trim
                    fillRect(canvas, new Rect(
                                    (int) (uBmpStrt / f),
                                    uRect.top,
                                    (int) (dBmpStrt / f),
                                    uRect.bottom),
                            Color.argb(200, 0, 0, 0));

                    fillRect(canvas, new Rect(
                                    (int) (dBmpEnd / f),
                                    uRect.top,
                                    (int) (uBmpEnd / f),
                                    uRect.bottom),
                            Color.argb(200, 0, 0, 0));
                } else {
                    // The source rect crops the bitmap to the trimmed fraction, because the right
                    // edge equals endTime/outMs * width. For example, with width 1000, outMs 10000,
                    // startTime 2000 and endTime 8000, the crop is 200..800.
                    Rect tInBmpRect = new Rect(
                            (int) ((m.startTime / (float) m.outMs) * bmp.getWidth()),
                            0,
                            bmp.getWidth() - (int) (((m.outMs - m.endTime) / (float) m.outMs) * bmp.getWidth()),
                            bmp.getHeight());
                    canvas.drawBitmap(bmp, tInBmpRect, dRect, null);
                }
                if (mode == TimelineMode.TRIM && i == 0) {

                    // These repeat dBmpStrt, dBmpEnd and f from above, with the same values.
                    long startOfView_ = currentTime - visibleDuration / 2;
                    long trimStart = (m.positionMs + m.startTime - startOfView_);
                    long trimEnd = m.positionMs - startOfView_ + m.endTime;

                    float f_ = (float) visibleDuration / (float) viewWidth;

                    start_trim:
                    {
                        // The start bar is 2% of the height wide and sits just left of trimStart.
                        // The end bar sits just right of trimEnd, so both bars stay outside the
                        // kept span.
                        int leftStartOfHandle = (int) (trimStart / f_) - (int) (viewHeight * 0.02);
                        Rect st = new Rect(
                                leftStartOfHandle,
                                (int) (viewHeight * 0.22),
                                (int) (trimStart / f_),
                                (int) ((viewHeight * 0.56) + (int) (viewHeight * 0.22)));

                        int handleWidth = (int) (viewHeight * 0.2);
                        // The hit area extends 0.2 * viewHeight to each side of the trim edge.
                        // With height 100 it is 40 px wide.
                        startHandle = new Rect(
                                (int) (trimStart / f_) - handleWidth,
                                (int) (viewHeight * 0.22),
                                (int) (trimStart / f_) + handleWidth,
                                (int) ((viewHeight * 0.56) + (int) (viewHeight * 0.22)));

                        fillRect(canvas, st, Color.YELLOW);
                        // The knob is centered about 47% down the view, with a radius of 7% of the
                        // height.
                        canvas.drawCircle(
                                (int) (leftStartOfHandle + viewHeight * 0.005),
                                (int) ((int) (viewHeight * 0.22) + viewHeight * 0.25),
                                (int) (viewHeight * 0.07),
                                getCircePaint());
                    }
                    end_trim:
                    {
                        int leftStartOfHandle = (int) (trimEnd / f_);
                        Rect st = new Rect(
                                leftStartOfHandle,
                                (int) (viewHeight * 0.22),
                                leftStartOfHandle + (int) (viewHeight * 0.02),
                                (int) ((viewHeight * 0.56) + (int) (viewHeight * 0.22)));

                        int handleWidth = (int) (viewHeight * 0.2);
                        endHandle = new Rect(
                                leftStartOfHandle - handleWidth,
                                (int) (viewHeight * 0.22),
                                leftStartOfHandle + handleWidth,
                                (int) ((viewHeight * 0.56) + (int) (viewHeight * 0.22)));
                        fillRect(canvas, st, Color.YELLOW);
                        canvas.drawCircle(
                                (int) (leftStartOfHandle + viewHeight * 0.005),
                                (int) ((int) (viewHeight * 0.22) + viewHeight * 0.25),
                                (int) (viewHeight * 0.07),
                                getCircePaint());
                    }
                }
            }
            // Incremented outside the visibility test, so it stays equal to the item's index in
            // mediaList.
            i++;
        }

        // Uses the same formula as inside the loop. It is recomputed because that value is scoped
        // to visible items.
        long startOfView = currentTime - (visibleDuration / 2);


        for (TimeSegment t : filterUsedList) {
            drawFilter(canvas, startOfView, t);
        }

        // The in-progress segment, once set, is drawn after the committed ones, so it appears on
        // top.
        if (filterUsedTemp != null) drawFilter(canvas, startOfView, filterUsedTemp);

        // This opaque band over the top 20% hides anything drawn there earlier. Ticks and labels
        // come later, so they stay visible.
        fillRect(canvas, new Rect(
                0, 0, viewWidth, (int) (viewHeight * 0.2)), Color.argb(255, 255, 255, 255));
        int centerX = viewWidth / 2;
        fillRect(canvas, new Rect(
                centerX, 0, centerX + 2, viewHeight), Color.RED);

        float f = (float) visibleDuration / viewWidth;
        // Rounds startOfView down to a minor tick. For example, 7300 becomes 6000. Java's % keeps
        // the dividend's sign, so a negative start still lands on a multiple: -5000 gives -4000.
        long firstTick = startOfView - startOfView % minorTickInterval;
        // Goes one interval past the right edge, so a partly visible last tick is still drawn.
        long lastTick = visibleDuration + firstTick + minorTickInterval;
        for (long tick = firstTick; tick <= lastTick; tick += minorTickInterval) {
            int left = (int) ((tick - startOfView) / f);
            if (tick % majorTickInterval == 0) {
                fillRect(canvas, new Rect(left, (int) (viewHeight * 0.15), left + 4, (int) (viewHeight * 0.20)), Color.GRAY);
                // Integer division gives whole seconds, so 20000 is labelled "20" and -10000 is
                // labelled "-10".
                String secStr = "" + tick / 1000;
                Paint textPaint = new Paint();
                textPaint.setColor(Color.GRAY);
                textPaint.setTextSize(12);
                canvas.drawText(secStr, left, (int) (viewHeight * 0.1), textPaint);
            } else {
                fillRect(canvas, new Rect(left, (int) (viewHeight * 0.15), left + 2, (int) (viewHeight * 0.20)), Color.GRAY);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so the view keeps receiving the rest of the gesture.
        float offsetX = event.getX();
        float offsetY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStart = new PointF(offsetX, offsetY);
                // Each new touch starts as a scrub unless a handle is hit below.
                dragMode = 3;
                if (mode == TimelineMode.TRIM) {
                    // The handles are checked only in TRIM mode, once drawn. A touch anywhere else
                    // scrubs.
                    if (startHandle != null && startHandle.contains((int) offsetX, (int) offsetY)) {
                        dragMode = 1;
                        dragOrigin = mediaList.get(0).startTime;
                    } else if (endHandle != null && endHandle.contains((int) offsetX, (int) offsetY)) {
                        dragMode = 2;
                        dragOrigin = mediaList.get(0).endTime;
                    }
                }
                // The anchor that dragTo offsets from when scrubbing.
                dragStartTime = currentTime;

                // remember whether playback was running, then pause while dragging
                PendingMarker pm = ((PendingMarker) callback);
                // The value stored here is read by commitPosition at ACTION_UP.
                pm.wasPlaying = pm.videoPlayer.a();
                pm.videoPlayer.x(false);
                if (pm.audioPlayer != null) pm.audioPlayer.x(false);
                break;
            case MotionEvent.ACTION_MOVE:
                dragTo(offsetX);
                break;
            case MotionEvent.ACTION_UP:
                commitPosition();
                break;
        }
        return true;
    }

    /**
     * Builds a new yellow fill paint on each call, twice per TRIM draw.
     */
    private Paint getCircePaint() {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.YELLOW);
        return p;
    }

    /**
     * Allocates a fresh Paint for each rectangle drawn.
     */
    public final void fillRect(Canvas canvas, Rect r, int c) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(c);

        canvas.drawRect(r, p);
    }

    public TimelineMode getMode() {
        return this.mode;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // All time-to-pixel math divides by viewWidth. Both fields stay 0 until the first size
        // change.
        this.viewWidth = w;
        this.viewHeight = h;
    }

    public void setCallback(Marker callback) {
        this.callback = callback;
    }

    public void setCurrentTime(long curTime) {
        // Only stores the value. It takes effect in the next onDraw and as the scrub anchor of the
        // next ACTION_DOWN.
        this.currentTime = curTime;
    }

    public void setFilterUsedList(List<TimeSegment> filterUsedList) {
        // The list is kept by reference and read on every draw.
        this.filterUsedList = filterUsedList;
    }

    public void setFilterUsedTemp(TimeSegment filterUsedTemp) {
        this.filterUsedTemp = filterUsedTemp;
    }

    public void setMediaList(List<BitmapScaler> mediaList) {
        // The first element is the one trim handles draw for and dragTo edits.
        this.mediaList = mediaList;
    }

    public void setMode(final TimelineMode mode) {
        // Switching into or out of TRIM changes both how thumbnails are cropped and whether
        // handles respond to touch.
        this.mode = mode;
    }
}
