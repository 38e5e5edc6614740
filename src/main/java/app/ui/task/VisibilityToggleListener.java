package app.ui.task;

import android.view.View;
import android.widget.TextView;

import com.obmeren.ui.activity.AnyThingActivity;

public class VisibilityToggleListener
  implements View.OnClickListener
{
  public final TextView target;
  
  /**
   * The activity argument is not stored; only the TextView is used.
   */
  public VisibilityToggleListener(AnyThingActivity activity, TextView textView)
  {
    this.target = textView;
  }
  
  public void onClick(View view)
  {
    // 0 is View.VISIBLE and 8 is View.GONE. Any other state, including INVISIBLE (4), becomes
    // VISIBLE.
    if (this.target.getVisibility() == 0) {
      this.target.setVisibility(8);
    } else {
      this.target.setVisibility(0);
    }
  }
}
