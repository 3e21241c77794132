/*
 * List adapter that highlights the row whose text equals the owner's current text. updateColors
 * turns the owner's ripple color and selected-item color into two cached ColorStateLists. getView
 * builds the matching row's background from those lists, so updateColors must run again whenever
 * those owner colors change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

public final class ColorArrayAdapter extends ArrayAdapter {
    public final ColorOwner owner;
    public ColorStateList textColor;
    public ColorStateList rippleColor;

    public ColorArrayAdapter(ColorOwner owner, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.owner = owner;
        updateColors();
    }
    public final void updateColors() {
        ColorStateList ripple;
        ColorOwner owner = this.owner;
        // Pressed rows get the owner's pressed ripple color, and every other state maps to 0,
        // which is fully transparent.
        if (owner.itemRippleColor != null) {
            int[] colorStates = {android.R.attr.state_pressed};
            ripple = new ColorStateList(new int[][]{colorStates, new int[0]},
                    new int[]{owner.itemRippleColor.getColorForState(colorStates, 0), 0});
        }
        else ripple = null;
        rippleColor = ripple;

        ColorStateList tint;
        // Both owner colors are needed here. Entries are matched in order, so a row that is both
        // selected and hovered takes the selected entry. Each state entry composites that state's
        // ripple color over selectedItemColor: a half-transparent white over a solid color gives a
        // lighter shade, while the default entry is the plain color.
        if (owner.selectedItemColor != 0 && owner.itemRippleColor != null) {
            int[] hoveredStates = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedStates = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int selectedRipple = owner.itemRippleColor.getColorForState(selectedStates, 0);
            int hoveredRipple = owner.itemRippleColor.getColorForState(hoveredStates, 0);
            tint = new ColorStateList(new int[][]{selectedStates, hoveredStates, new int[0]},
                    new int[]{ColorUtils.compositeColors(selectedRipple, owner.selectedItemColor), ColorUtils.compositeColors(hoveredRipple, owner.selectedItemColor), owner.selectedItemColor});
        } else {
            tint = null;
        }
        textColor = tint;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        if (itemView instanceof TextView) {
            TextView textView = (TextView) itemView;
            Drawable rippleDrawable = null;
            ColorOwner colorOwner = this.owner;
            // Rows whose text differs from the owner's get a null background, which also clears
            // any highlight left on a recycled convertView.
            if (colorOwner.getText().toString().contentEquals(textView.getText())) {
                if (colorOwner.selectedItemColor != 0) {
                    Drawable colorDrawable = new ColorDrawable(colorOwner.selectedItemColor);
                    // Without a ripple list the row gets the flat selected color. With one, the
                    // color is tinted by textColor and wrapped in a RippleDrawable.
                    if (this.rippleColor != null) {
                        colorDrawable.setTintList(this.textColor);
                        rippleDrawable = new RippleDrawable(this.rippleColor, colorDrawable, null);
                    }
                    else rippleDrawable = colorDrawable;

                }
                else rippleDrawable = null;

            }
            textView.setBackground(rippleDrawable);
        }
        return itemView;
    }
}
