/*
 * Holds an enabled flag, a listener list and an owner, either a fragment or MainActivity, with
 * mode recording which one was given.
 */
package app.ui;

import androidx.activity.y_2;
import androidx.fragment.app.Fragment;

import com.dravaro.class11thsolutions.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

// Activity 또는 Fragment를 소유자로 두는 콜백. 활성 여부와 리스너 목록을 가진다.
public final class BackPressDispatcher {
  public int mode; // 0=Activity, 1=Fragment
  public boolean enabled;
  /**
   * A copy-on-write list, so iteration works on a snapshot even if listeners are added or removed
   * at the same time.
   */
  public final CopyOnWriteArrayList listeners;
  public Object owner;
  public y_2 callback;

  public BackPressDispatcher(boolean enabled) {
    this.enabled = enabled;
    this.listeners = new CopyOnWriteArrayList();
  }

  /**
   * Fragment-owned instances start disabled, with mode 1.
   */
  public BackPressDispatcher(Fragment owner) {
    this(false);
    mode = 1;
    this.owner = owner;
  }

  /**
   * Activity-owned instances start enabled, with mode 0.
   */
  public BackPressDispatcher(com.dravaro.class11thsolutions.MainActivity owner) {
    this(true);
    mode = 0;
    this.owner = owner;
  }
}
