package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

public final class TimePickerDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
   public final TimePickerView timePickerView;

   public TimePickerDoubleTapListener(TimePickerView timePickerView) {
      this.timePickerView = timePickerView;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent e) {
      TimePickerPresenter presenter = this.timePickerView.x;
      if (presenter != null) {
         presenter.inputMode = 1;
         presenter.applyInputMode(presenter.modeToggle);
         presenter.inputPresenter.reset();
         return true;
      } else {
         return false;
      }
   }
}
