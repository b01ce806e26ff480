package app.ui;

import compat.InsetsHolder;
import compat.InsetsListener;

import android.view.View;

import events.EventNotifier;
import events.EventSource;
import events.EventTarget;

import graphics.InsetValues;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import textfield.TextFieldCallback;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

// kind 값에 따라 인셋 패딩 적용, 이벤트 전달, 컨테이너 생성 동작을 나눠 맡는다.
public final class MixedDispatcher implements InsetsListener, EventNotifier, TextFieldCallback, ObjectConstructor {
  /**
   * One kind value picks the behaviour for every interface at once. Each switch sends unmatched
   * kinds to its default, so a dispatch kind such as 8 also pads insets and builds a
   * LinkedTreeMap.
   */
  public final int kind;

  public MixedDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public void dispatch(EventTarget receiver, EventSource dataClass) {
    // Only kinds 8 to 11 have their own event. Every other kind, including the inset and container
    // kinds, calls onResume.
    switch (kind) {
      case 8: receiver.onStart(dataClass); break;
      case 9: receiver.onEnd(dataClass); break;
      case 10: receiver.onCancel(dataClass); break;
      case 11: receiver.onPause(); break;
      default: receiver.onResume(); break;
    }
  }

  @Override
  public InsetsHolder applyWindowInsets(View view, InsetsHolder insets) {
    switch (kind) {
      case 0: {
        // All inset branches pad the view the same way.
        InsetValues bars = insets.impl.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The same insets object is returned unchanged, so the padding does not consume the
        // insets.
        return insets;
      }
      case 1: {
        InsetValues bars = insets.impl.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
      }
      case 2: {
        InsetValues bars = insets.impl.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
      }
      case 3: {
        InsetValues bars = insets.impl.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
      }
      case 4: {
        InsetValues bars = insets.impl.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
      }
      default: {
        InsetValues bars = insets.impl.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
      }
    }
  }

  @Override
  public Object construct() {
    // Each call returns a new, empty container. Kinds outside 14 to 21 fall through to a
    // LinkedTreeMap.
    switch (kind) {
      case 14: return new LinkedHashMap();
      case 15: return new TreeMap();
      case 16: return new ConcurrentHashMap();
      case 17: return new ConcurrentSkipListMap();
      case 18: return new ArrayList();
      case 19: return new LinkedHashSet();
      case 20: return new TreeSet();
      case 21: return new ArrayDeque();
      default: return new LinkedTreeMap(true);
    }
  }
}
