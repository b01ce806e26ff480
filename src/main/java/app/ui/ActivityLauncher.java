/*
 * Click listener that starts the target activity from the clicked view's context, passing the
 * sender string as the "sender" extra only when it is not null.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

// 대상 Activity를 열고, sender가 있으면 "sender" extra로 함께 넘긴다.
public final class ActivityLauncher implements View.OnClickListener {
  public final Class target;
  public final String sender;

  public ActivityLauncher(Class target, String sender) {
    this.target = target;
    this.sender = sender;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(v.getContext(), target);
    String sender = this.sender;
    if (sender != null) {
      intent.putExtra("sender", sender);
    }
    v.getContext().startActivity(intent);
  }
}
