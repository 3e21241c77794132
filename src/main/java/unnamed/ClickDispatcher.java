/*
 * Serves as one click listener for many unrelated views. The integer type fixed at construction
 * picks a branch in onClick, and target is cast to the class that branch expects. Branches dismiss
 * a dialog, finish the calendar screen, clear or mask an edit field, or show a scrollable help
 * dialog. Others record a promo display and open the subscription screen, pass a view's tag to a
 * selection handler, or hand the click to ad SDK classes. Type and target must be paired
 * correctly, because a mismatch only shows up as a ClassCastException when the view is clicked.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.Billing.SubscriptionActivity;
import com.dorroza.mgrabat.Calendar_Activity;
import com.dorroza.mgrabat.R;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Pairs a branch number with the object that branch casts to. Nothing is checked here, so type
     * 0 with a target that is not a Dialog fails only on click.
     */
    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    /**
     * The dialog argument is not used. This constructor always selects type 6, with the context as
     * the target.
     */
    public ClickDispatcher(com.dorroza.mgrabat.ReminderDialog dialog, Context context)
    {
        this.type = 6;
        this.target = context;
    }

    @Override
    public void onClick(View v) {
        // Any type outside 0 to 13, such as 14 or -1, falls to the default branch and is cast to
        // com.applovin.impl.y1.
        switch (type) {
            case 0:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            case 1:
                Calendar_Activity activity = (Calendar_Activity) target;
                int dateCorrection = Calendar_Activity.dateCorrection;
                activity.finish();
                break;
            case 2:
                ClearTextEndIcon clearTextIcon = (ClearTextEndIcon) target;
                // A missing edit field makes the whole branch do nothing, including the
                // refreshState call.
                if (clearTextIcon.editText != null) {
                    Editable editable = clearTextIcon.editText.getText();
                    // If the clicked view holds focus, focus moves to the edit field before the
                    // text is cleared, so focus ends up in the field rather than on the icon.
                    if (v.hasFocus()) {
                        clearTextIcon.editText.requestFocus();
                    }
                    if (editable != null) {
                        editable.clear();
                    }
                    clearTextIcon.refreshState();
                }
                break;
            case 3:
                FadeTarget fadeTarget = (FadeTarget) target;
                fadeTarget.handleClick();
                break;
            case 4:
                MaxNativeAd ad = (MaxNativeAd) target;
                MaxNativeAdView.b(ad, v);
                break;
            case 5:
                PasswordToggle toggle = (PasswordToggle) target;
                if (toggle.editText != null) {
                    // The cursor position is read before the transformation changes and is put
                    // back afterwards. getSelectionEnd returns -1 when the field has no selection,
                    // and the check below skips that case.
                    int selectionEnd = toggle.editText.getSelectionEnd();
                    // Toggles the mask: a password mask is removed to show plain text, and any
                    // other method, including none, is replaced by the password mask.
                    if (toggle.editText != null && toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.editText.setTransformationMethod(null);
                    } else {
                        toggle.editText
                                .setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggle.editText.setSelection(selectionEnd);
                    }
                    toggle.refreshState();
                }
                break;
            case 6:
                Context helpContext = (Context) target;
                AlertDialog.Builder helpDialog = new AlertDialog.Builder(helpContext);
                TextView messageTextView = new TextView(helpContext);
                Typeface customTypeface = Typeface.createFromAsset(helpContext.getAssets(), "font_text_v.arc");
                messageTextView.setTypeface(customTypeface);
                // Flag 0 is Html.FROM_HTML_MODE_LEGACY, and the font tags color each section
                // heading.
                messageTextView.setText(Html.fromHtml(
                "<font color=\"#E91E63\"><b>التذكير اليومي:</b></font> لإنشاء موعد تذكير بتوقيت محدد (الساعة والدقيقة)، وهذا التذكير يعاد كل يوم بشكل تلقائي بنفس التوقيت.<br><br>\n"
                        + "<font color=\"#E91E63\"><b> التذكير المخصص:</b></font> لإنشاء تذكير بتاريخ وتوقيت معين سواء لليوم الحالي او للأيام القادمة، هذا التذكير يظهر مرة واحدة فقط في التاريخ والوقت الذي  تم تعينه، ويمكن وضع العديد منه.<br><br>\n"
                        + "<font color=\"#E91E63\"><b>تنظيف القائمة:</b></font> يتم حذف كل المواعيد التي تم انشاؤها بشكل كامل.<br><br>\n"
                        + "<font color=\"#E91E63\"><b>حذف موعد محدد: </b></font> عبر الضغط على زر حذف بجانبه وسيتم ازالته، يتم حذف مواعيد التذكير المخصص المنتهية بشكل تلقائي، بينما اليومية يجب حذفها يدوياً لأنه لانهاية لها كونها تعاد كل يوم.<br><br>\n"
                        + "<font color=\"#E91E63\"><b> الطريقة: </b></font>اذا تم اختيار تذكير يومي تظهر نافذة اختيار الساعة والدقيقة يتم الضغط على رقم الساعة وثم تحريك عقرب الساعة للمكان المطلوب ونفس الشيء على الدقائق وأيضا الضغط على: ص أو م ، لتحديد صباحاً او مساءً، ثم يظهر مربع ادخال نص، وهو النص المراد أن يظهر في الإشعار، يمكن تركه فارغ وسيظهر نص افتراضي المهم الضغط على موافق، اذا تم الضغط على الغاء في أي من الخطوات ستلغى العملية؛<br>\n"
                        + "نفس الخطوات السابقة بالنسبة للتذكير المخصص ولكن بفارق أنه سيظهر التقويم لتحديد يوم معين منه.<br><br>\n", 0));
                messageTextView.setTextSize(20);
                messageTextView.setPadding(60, 40, 60, 40);
                // Wrapping the text in a ScrollView lets it scroll when it is taller than the
                // dialog, and the ScrollView becomes the dialog's custom view.
                ScrollView scrollView = new ScrollView(helpContext);
                scrollView.addView(messageTextView);
                helpDialog
                .setTitle(Html.fromHtml("<font color=\"#CD0000\"><b>مساعدة:</b></font>", 0))
                        .setView(scrollView)
                        .setPositiveButton("رجوع", new CancelClickListener(8))
                        .show();
                break;
            case 7:
                SubscriptionPromoDialog promoDialog = (SubscriptionPromoDialog) target;
                // The display time is saved under lastShownTime before the subscription screen
                // opens. apply writes it asynchronously, so the dismiss below does not wait on
                // storage.
                promoDialog.prefs.edit().putLong("lastShownTime", System.currentTimeMillis()).apply();
                Context context = promoDialog.getContext();
                context.startActivity(new Intent(context, SubscriptionActivity.class));
                promoDialog.dismiss();
                break;
            case 8:
                SelectionHandler handler = (SelectionHandler) target;
                // Each clicked view carries its own value under R.id.selection_type, so one
                // listener can serve several views. A view with no such tag passes null to select.
                Integer selectionType = (Integer) v.getTag(R.id.selection_type);
                handler.select(selectionType);
                break;
            // Branch 4, branches 9 to 13 and the default only cast target to an ad SDK class and
            // forward to it, some of them with the clicked view.
            case 9:
                ((ads_mobile_sdk.et0) target).a$1(2);
                break;
            case 10:
                com.applovin.impl.f1 adImpl = (com.applovin.impl.f1) target;
                com.applovin.impl.f1.f(adImpl, v);
                break;
            case 11:
                ads_mobile_sdk.z03 adState = (ads_mobile_sdk.z03) target;
                adState.g.set(true);
                break;
            case 12:
                com.applovin.impl.p1 adControl = (com.applovin.impl.p1) target;
                com.applovin.impl.p1.a(adControl, v);
                break;
            case 13:
                ads_mobile_sdk.rr1 adCallback = (ads_mobile_sdk.rr1) target;
                adCallback.a(true);
                break;
            default:
                com.applovin.impl.y1.b((com.applovin.impl.y1) target, v);
                break;
        }
    }
}
