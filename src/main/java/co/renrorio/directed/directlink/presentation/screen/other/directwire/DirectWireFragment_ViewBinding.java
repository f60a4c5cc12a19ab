/*
 * Looks up the three views of DirectWireFragment by id in the inflated layout and assigns them to
 * its fields, after the base class has bound its own views. unbind clears them again.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class DirectWireFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
    private DirectWireFragment target;

    public DirectWireFragment_ViewBinding(DirectWireFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at once, naming the quoted field, if the id is missing or the view has
        // another type.
        target.mDirectWireList = Utils.findRequiredViewAsType(source, R.id.direct_wire_list, "field 'mDirectWireList'", RecyclerView.class);
        target.mDirectWireListTitle = Utils.findRequiredViewAsType(source, R.id.direct_wire_list_title, "field 'mDirectWireListTitle'", TextView.class);
        target.mFullScreenImage = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mFullScreenImage'", ImageViewTouch.class);
    }

    @Override
    public void unbind() {
        DirectWireFragment target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw. Dropping the view references lets a
        // destroyed view hierarchy be freed while the fragment itself lives on.
        this.target = null;

        target.mDirectWireList = null;
        target.mDirectWireListTitle = null;
        target.mFullScreenImage = null;

        super.unbind();
    }
}
