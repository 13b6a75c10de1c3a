// Stand-in for AndroidX Fragment (obfuscated b.m.b.m), over the platform Fragment so a layout's
// <fragment> tag creates it; the platform callbacks forward to the obfuscated ones.
package b.m.b;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends Fragment {
    /** The arguments. */
    public Bundle i;
    /** Set once a lifecycle callback has run through its super. */
    public boolean F;

    /** onAttach. */
    public void I(Context context) {
        // Unlike AndroidX Fragment, F is set only in R, not here or in L.
        i = getArguments();
    }

    /** onCreate. */
    public void L(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onDetach. */
    public void R() {
        F = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        I(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return O(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        R();
    }
}
