// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which Maven Central does not serve.
package androidx.viewbinding;

import android.view.View;

/** A typed handle to an inflated layout. */
public interface ViewBinding {
    /** The outermost view of the layout. */
    View getRoot();
}
