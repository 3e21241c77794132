package unnamed;

import android.view.View;

/** A list's children and bounds as a bounds check reads them (RecyclerView's ViewBoundsCheck.Callback role). */
public interface ViewBoundsCallback {
    View getChildAt(int index);

    int getItemCount();

    int getRemainingSpace();

    int getDecoratedStart(View view);

    int getDecoratedBottom(View view);
}
