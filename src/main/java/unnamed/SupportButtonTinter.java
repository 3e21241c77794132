/*
 * Declares reading and setting a button's tint color list, and setting its PorterDuff tint mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportButtonTinter {

	ColorStateList getSupportButtonTintList();

	void setSupportButtonTintList(ColorStateList tint);

	void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
