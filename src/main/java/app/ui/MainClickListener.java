/*
 * Click listener for MainActivity in which kind picks the action: 0 toggles night mode and saves
 * the choice, 1 finishes the activity, and any other value shows the menu.
 */
package app.ui;

import android.view.View;

import com.dravaro.class11thsolutions.MainActivity;

import appcompat.NightModeDelegate;

// MainActivity: 나이트모드 전환(kind=0) / 종료(1) / 그 밖(2) 클릭 리스너를
// kind로 분기해 하나의 클래스로 처리한다.
public final class MainClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int kind;

  public MainClickListener(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    MainActivity activity = this.activity;
    switch (kind) {
      case 0: {
        // Branches on the static MainActivity.nightMode flag, which this method reads but never
        // changes; the saved "night" value becomes its opposite.
        if (MainActivity.nightMode) {
          NightModeDelegate.setNightMode(1);
          activity.editor = activity.preferences.edit();
          activity.editor.putBoolean("night", false);
        } else {
          NightModeDelegate.setNightMode(2);
          activity.editor = activity.preferences.edit();
          activity.editor.putBoolean("night", true);
        }
        // One apply covers both branches and writes the edit to preferences asynchronously.
        activity.editor.apply();
        break;
      }
      case 1: {
        activity.finish();
        break;
      }
      default: {
        activity.showMenu();
        break;
      }
    }
  }
}
