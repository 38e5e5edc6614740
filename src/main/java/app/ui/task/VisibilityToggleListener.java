/*
 * A click listener that flips one text view between VISIBLE and GONE on each click; the activity
 * argument is accepted but not stored.
 */
package app.ui.task;

import android.view.View;
import android.widget.TextView;

import com.obmeren.ui.activity.AnyThingActivity;

public class VisibilityToggleListener
  implements View.OnClickListener
{
  public final TextView target;
  
  public VisibilityToggleListener(AnyThingActivity activity, TextView textView)
  {
    this.target = textView;
  }
  
  public void onClick(View view)
  {
    // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
    if (this.target.getVisibility() == View.VISIBLE) {
      // GONE rather than INVISIBLE, so the hidden view gives up its layout space.
      this.target.setVisibility(View.GONE);
    } else {
      this.target.setVisibility(View.VISIBLE);
    }
  }
}
