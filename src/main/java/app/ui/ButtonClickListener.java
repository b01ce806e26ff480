/*
 * Handles clicks for several screens in one listener: the kind set at construction picks a branch,
 * and data is cast to the object that branch acts on, so a mismatched pair fails with
 * ClassCastException. The reload branches, kinds 1 to 5, first check connectivity with
 * CacheUtils.isNetworkAvailable, then hide the activity's load button and call its loader; when
 * offline they only show a toast. The text-field branches, kind 7 and the default, change a
 * delegate's EditText and then ask that delegate to refresh its icon.
 */
package app.ui;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.callback.PdfLoadRunnable;

import com.google.android.material.datepicker.l_2;
import com.dravaro.class11thsolutions.R;
import com.dravaro.class11thsolutions.Utility.CacheUtils;
import com.dravaro.class11thsolutions.activities.AppsActivity;
import com.dravaro.class11thsolutions.activities.BooksActivity;
import com.dravaro.class11thsolutions.activities.ChaptersActivity;
import com.dravaro.class11thsolutions.activities.PdfActivity;
import com.dravaro.class11thsolutions.activities.SubjectActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import textfield.ClearTextDelegate;
import textfield.IconClickDelegate;
import textfield.PasswordToggleDelegate;

// 여러 화면의 버튼 클릭 처리를 kind로 분기해 한 클래스에 모은 리스너.
public final class ButtonClickListener implements View.OnClickListener {
  /**
   * Selects the branch; any value outside 0 to 8, such as 9 or -1, reaches the password toggle
   * branch, so data must then be a PasswordToggleDelegate.
   */
  public final int kind;
  public final Object data;

  public ButtonClickListener(int kind, Object data) {
    this.kind = kind;
    this.data = data;
  }

  @Override
  public final void onClick(View v) {
    int kind = this.kind;
    Object target = this.data;
    switch (kind) {
      case 0: { // 대화상자 닫기
        Dialog dialog = (Dialog) target;
        dialog.dismiss();
        break;
      }
      case 1: { // AppsActivity 다시 불러오기
        AppsActivity activity = (AppsActivity) target;
        if (CacheUtils.isNetworkAvailable(activity)) {
          // The retry button is hidden only when the network check passes. When
          // offline it stays visible and a short toast is shown.
          activity.loadButton.setVisibility(View.GONE);
          activity.loadApps();
        } else {
          Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 2: { // BooksActivity 다시 불러오기
        BooksActivity activity = (BooksActivity) target;
        if (CacheUtils.isNetworkAvailable(activity)) {
          // Replaced with a new empty list before reloading, so loadBooks starts from no items
          // rather than the previous contents.
          activity.items = new ArrayList<>();
          activity.loadButton.setVisibility(View.GONE);
          activity.loadBooks(activity.bookId);
        } else {
          Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 3: { // ChaptersActivity 다시 불러오기
        ChaptersActivity activity = (ChaptersActivity) target;
        if (CacheUtils.isNetworkAvailable(activity)) {
          // Reset for the same reason as in the books branch, before loadChapters refills it.
          activity.items = new ArrayList<>();
          activity.loadButton.setVisibility(View.GONE);
          activity.loadChapters(activity.bookId);
        } else {
          Toast.makeText(activity, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 4: { // PdfActivity 다시 불러오기 (단일 스레드에서 로드)
        PdfActivity activity = (PdfActivity) target;
        if (CacheUtils.isNetworkAvailable(activity)) {
          // The loader and seek bar are set up on the UI thread before the background load is
          // queued.
          activity.loader.show();
          activity.setupSeekBar();
          // Each click creates its own single-thread executor, so the PDF load runs off the UI
          // thread; its thread ends once the load does.
          ExecutorService executor = Executors.newSingleThreadExecutor();
          executor.execute(new PdfLoadRunnable(activity, 1));
          // shutdown still runs the task already queued; it only stops the executor from accepting
          // new ones.
          executor.shutdown();
          activity.loadButton.setVisibility(View.GONE);
        } else {
          Toast.makeText(activity, "कृपया Internet चालू रखें!", Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 5: { // SubjectActivity 다시 불러오기
        SubjectActivity activity = (SubjectActivity) target;
        if (CacheUtils.isNetworkAvailable(activity)) {
          activity.loadButton.setVisibility(View.GONE);
          // The load argument is the static SubjectActivity.sender, not a value held by this
          // listener.
          activity.loadSubjects(SubjectActivity.sender);
        } else {
          Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 6: {
        l_2 picker = (l_2) target;
        picker.G();
        throw null;
      }
      case 7: { // 입력란 비우기
        ClearTextDelegate delegate = (ClearTextDelegate) target;
        EditText editText = delegate.editText;
        // With no EditText attached, nothing is cleared and the icon is not refreshed.
        if (editText != null) {
          Editable text = editText.getText();
          // getText may return null; clearing in place empties the existing Editable instead of
          // setting a new string.
          if (text != null) text.clear();
          delegate.refreshIconState();
        }
        break;
      }
      case 8: {
        IconClickDelegate controller = (IconClickDelegate) target;
        controller.handleIconClick();
        break;
      }
      default: { // 비밀번호 표시/숨김 전환 (커서 위치 유지)
        PasswordToggleDelegate layout = (PasswordToggleDelegate) target;
        TextView inputView = layout.editText;
        if (inputView != null) {
          // Saved before the transformation changes and restored after it, so toggling visibility
          // keeps the cursor in place; a negative value, meaning no selection, is not restored.
          int position = inputView.getSelectionEnd();
          // If the field currently masks input, masking is removed; otherwise the password
          // transformation is applied, so each click flips the state.
          if (layout.editText != null && layout.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            layout.editText.setTransformationMethod(null);
          } else {
            layout.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }
          if (position >= 0) layout.editText.setSelection(position);
          // Called after the toggle so the icon matches the new masking state.
          layout.refreshIconState();
        }
        break;
      }
    }
  }
}
