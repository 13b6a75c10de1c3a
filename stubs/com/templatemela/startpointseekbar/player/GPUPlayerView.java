// Stand-in for the GPUVideo fork's GPUPlayerView, a renderer that is not rebuilt: a plain view
// standing for the preview, holding its sizes, player and filter.
package com.templatemela.startpointseekbar.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import c.f.b.a.g1;

public class GPUPlayerView extends View implements g1.VideoListener {
    /** The video size and the output size. */
    public Size f, c;
    /** The player shown. */
    public g1 d;
    public final Renderer e = new Renderer();
    public c.g.a.c.b_2 filter;

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Draws only black; no video frames are rendered.
        setBackgroundColor(0xFF000000);
    }

    public static class Renderer {
        public g1 s;
    }

    public void setGlFilter(c.g.a.c.b_2 filter) {
        this.filter = filter;
    }

    public void onResume() {
    }
}
